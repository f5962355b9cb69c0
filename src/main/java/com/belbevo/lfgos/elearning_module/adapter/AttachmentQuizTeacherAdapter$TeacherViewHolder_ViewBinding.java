/*
 * Links a teacher attachment holder to its image, delete icon and constraint container by id, and
 * clears those links on unbind so the holder stops holding the views.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AttachmentQuizTeacherAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private AttachmentQuizTeacherAdapter.TeacherViewHolder target;

  @UiThread
  public AttachmentQuizTeacherAdapter$TeacherViewHolder_ViewBinding(
      AttachmentQuizTeacherAdapter.TeacherViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the inflated layout lacks the id or the view is of another
    // type.
    target.iv_attachImg = Utils.findRequiredViewAsType(source, R.id.iv_attachImg, "field 'iv_attachImg'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentQuizTeacherAdapter.TeacherViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_attachImg = null;
    target.iv_delete = null;
    target.clMain = null;
  }
}
