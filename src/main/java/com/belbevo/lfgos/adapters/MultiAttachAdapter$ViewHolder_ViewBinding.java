/*
 * Connects the attachment thumbnail, delete button and file-name views of a MultiAttachAdapter row
 * holder to views found by id, and clears them on unbind.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class MultiAttachAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private MultiAttachAdapter.ViewHolder target;

  @UiThread
  public MultiAttachAdapter$ViewHolder_ViewBinding(MultiAttachAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class.
    target.iv_attachImg = Utils.findRequiredViewAsType(source, R.id.iv_attachImg, "field 'iv_attachImg'", ImageView.class);
    target.iv_deleteAttachment = Utils.findRequiredViewAsType(source, R.id.iv_deleteAttachment, "field 'iv_deleteAttachment'", ImageView.class);
    target.tv_attachFileName = Utils.findRequiredViewAsType(source, R.id.tv_attachFileName, "field 'tv_attachFileName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiAttachAdapter.ViewHolder target = this.target;
    // A second unbind throws, as the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_attachImg = null;
    target.iv_deleteAttachment = null;
    target.tv_attachFileName = null;
  }
}
