/*
 * Binds the six views of a discussion list row to the fields of DiscussionAdapter.ViewHolder
 * through Butter Knife, and clears them again on unbind. The constructor looks each view up by id
 * in the row, and unbind nulls the same fields so the holder no longer points at them.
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

public class DiscussionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscussionAdapter.ViewHolder target;

  @UiThread
  public DiscussionAdapter$ViewHolder_ViewBinding(DiscussionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted field
    // name appears in that error.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_creationData = Utils.findRequiredViewAsType(source, R.id.tv_creationData, "field 'tv_creationData'", TextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_Name = null;
    target.tv_title = null;
    target.tv_creationData = null;
    target.tv_download = null;
    target.rlMain = null;
  }
}
