/*
 * Connects the four view fields of a class-row ViewHolder to their views in the row layout and
 * clears them on unbind. unbind() may run once after construction; a second call throws
 * IllegalStateException.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ELearningTeacherClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ELearningTeacherClassAdapter.ViewHolder target;

  @UiThread
  public ELearningTeacherClassAdapter$ViewHolder_ViewBinding(
      ELearningTeacherClassAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing under the source view or
    // the view has another type.
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tv_subject_count = Utils.findRequiredViewAsType(source, R.id.tv_subject_count, "field 'tv_subject_count'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ELearningTeacherClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the row views once the binding is cleared.
    target.tv_subject = null;
    target.ll_main = null;
    target.tv_subject_count = null;
    target.tv_class = null;
  }
}
