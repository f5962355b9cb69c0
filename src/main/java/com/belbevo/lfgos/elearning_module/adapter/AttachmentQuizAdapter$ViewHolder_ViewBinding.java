/*
 * Links one attachment row holder to its image, delete icon, file name text and container layout
 * by id, and releases those links again on unbind.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AttachmentQuizAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachmentQuizAdapter.ViewHolder target;

  @UiThread
  public AttachmentQuizAdapter$ViewHolder_ViewBinding(AttachmentQuizAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks the id or the view has another type.
    target.iv_attachImg = Utils.findRequiredViewAsType(source, R.id.iv_attachImg, "field 'iv_attachImg'", ImageView.class);
    target.iv_deleteAttachment = Utils.findRequiredViewAsType(source, R.id.iv_deleteAttachment, "field 'iv_deleteAttachment'", ImageView.class);
    target.tv_attachFileName = Utils.findRequiredViewAsType(source, R.id.tv_attachFileName, "field 'tv_attachFileName'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentQuizAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views alive.
    target.iv_attachImg = null;
    target.iv_deleteAttachment = null;
    target.tv_attachFileName = null;
    target.rlMain = null;
  }
}
