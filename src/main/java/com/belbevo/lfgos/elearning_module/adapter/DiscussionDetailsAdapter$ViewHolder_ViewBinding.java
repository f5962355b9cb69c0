/*
 * Binds the ten views of a discussion comment row to DiscussionDetailsAdapter.ViewHolder through
 * Butter Knife: an avatar, a message, a date and a download marker for each of a left and a right
 * side, plus each side's container layout. The constructor fills the holder's fields by id from
 * the row view, and unbind clears them.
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

public class DiscussionDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscussionDetailsAdapter.ViewHolder target;

  @UiThread
  public DiscussionDetailsAdapter$ViewHolder_ViewBinding(DiscussionDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every field here is required, so a missing id or a view of another class makes the lookup
    // throw with the quoted field name.
    target.iv_left_img = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_left_img'", ImageView.class);
    target.iv_right_img = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'iv_right_img'", ImageView.class);
    target.tv_right_download = Utils.findRequiredViewAsType(source, R.id.tv_right_download, "field 'tv_right_download'", TextView.class);
    target.tv_left_Name_Date = Utils.findRequiredViewAsType(source, R.id.tv_left_Name_Date, "field 'tv_left_Name_Date'", TextView.class);
    target.tv_left_message = Utils.findRequiredViewAsType(source, R.id.tv_left_message, "field 'tv_left_message'", TextView.class);
    target.tv_right_date = Utils.findRequiredViewAsType(source, R.id.tv_right_date, "field 'tv_right_date'", TextView.class);
    target.tv_left_download = Utils.findRequiredViewAsType(source, R.id.tv_left_download, "field 'tv_left_download'", TextView.class);
    target.tv_right_message = Utils.findRequiredViewAsType(source, R.id.tv_right_message, "field 'tv_right_message'", TextView.class);
    // The two LinearLayouts are the containers that the adapter shows or hides to pick a side.
    target.ll_left_layout = Utils.findRequiredViewAsType(source, R.id.ll_left_layout, "field 'll_left_layout'", LinearLayout.class);
    target.ll_right_layout = Utils.findRequiredViewAsType(source, R.id.ll_right_layout, "field 'll_right_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionDetailsAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice: after the first call target is null, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields drops its references to the row's views.
    target.iv_left_img = null;
    target.iv_right_img = null;
    target.tv_right_download = null;
    target.tv_left_Name_Date = null;
    target.tv_left_message = null;
    target.tv_right_date = null;
    target.tv_left_download = null;
    target.tv_right_message = null;
    target.ll_left_layout = null;
    target.ll_right_layout = null;
  }
}
