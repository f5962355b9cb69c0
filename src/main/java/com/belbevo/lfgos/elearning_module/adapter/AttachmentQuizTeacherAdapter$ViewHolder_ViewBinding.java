/*
 * Links the plain attachment holder's single image view by id and clears it again on unbind.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AttachmentQuizTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachmentQuizTeacherAdapter.ViewHolder target;

  @UiThread
  public AttachmentQuizTeacherAdapter$ViewHolder_ViewBinding(AttachmentQuizTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or the view is not an ImageView.
    target.iv_attachImg = Utils.findRequiredViewAsType(source, R.id.iv_attachImg, "field 'iv_attachImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentQuizTeacherAdapter.ViewHolder target = this.target;
    // A repeat unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_attachImg = null;
  }
}
