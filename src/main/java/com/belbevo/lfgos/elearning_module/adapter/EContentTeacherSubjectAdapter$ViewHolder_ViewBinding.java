/*
 * Connects the four views of one subject row to the fields of
 * EContentTeacherSubjectAdapter.ViewHolder and releases them in unbind. The holder's
 * ButterKnife.bind call finds this class by its name.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class EContentTeacherSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EContentTeacherSubjectAdapter.ViewHolder target;

  @UiThread
  public EContentTeacherSubjectAdapter$ViewHolder_ViewBinding(EContentTeacherSubjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field, so the
    // layout and these fields must change together.
    target.tv_subjectText = Utils.findRequiredViewAsType(source, R.id.tv_subjectText, "field 'tv_subjectText'", TextView.class);
    target.tv_chapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tv_chapter'", TextView.class);
    target.tv_chapter_count = Utils.findRequiredViewAsType(source, R.id.tv_chapter_count, "field 'tv_chapter_count'", TextView.class);
    target.rl_subjectData = Utils.findRequiredViewAsType(source, R.id.rl_subjectData, "field 'rl_subjectData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EContentTeacherSubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws at the check above.
    this.target = null;

    target.tv_subjectText = null;
    target.tv_chapter = null;
    target.tv_chapter_count = null;
    target.rl_subjectData = null;
  }
}
