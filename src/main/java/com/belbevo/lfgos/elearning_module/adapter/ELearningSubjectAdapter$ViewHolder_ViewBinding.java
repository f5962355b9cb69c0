/*
 * Connects the subject row holder's six fields (four text views, an image view and the clickable
 * container) to the views of an inflated row by resource id, and clears them on unbind. unbind
 * clears the stored target first, so only the first call succeeds.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ELearningSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ELearningSubjectAdapter.ViewHolder target;

  @UiThread
  public ELearningSubjectAdapter$ViewHolder_ViewBinding(ELearningSubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or holds a different
    // view type, so layout ids and holder fields must match.
    target.tv_subject_text = Utils.findRequiredViewAsType(source, R.id.tv_subject_text, "field 'tv_subject_text'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_chapter_count = Utils.findRequiredViewAsType(source, R.id.tv_chapter_count, "field 'tv_chapter_count'", TextView.class);
    target.tv_chapters = Utils.findRequiredViewAsType(source, R.id.tv_chapters, "field 'tv_chapters'", TextView.class);
    target.iv_userImage = Utils.findRequiredViewAsType(source, R.id.iv_userImage, "field 'iv_userImage'", ImageView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ELearningSubjectAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subject_text = null;
    target.tv_teacher_name = null;
    target.tv_chapter_count = null;
    target.tv_chapters = null;
    target.iv_userImage = null;
    target.ll_main = null;
  }
}
