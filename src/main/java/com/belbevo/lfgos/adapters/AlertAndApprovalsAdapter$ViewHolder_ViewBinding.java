/*
 * Connects the approval row holder to its layout. The constructor finds the info container, five
 * text views for date, priority, requisition number, type and requester, the status image and the
 * clickable frame by id. It stores each in the holder as its expected widget type. unbind nulls
 * all eight fields and can run only once, since a second call finds the target already cleared and
 * throws IllegalStateException.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AlertAndApprovalsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as released.
   */
  private AlertAndApprovalsAdapter.ViewHolder target;

  @UiThread
  public AlertAndApprovalsAdapter$ViewHolder_ViewBinding(AlertAndApprovalsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids, or with a different widget
    // type there, fails with an error naming the field.
    target.rl_info = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_priority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tv_priority'", TextView.class);
    target.tv_requisition_no = Utils.findRequiredViewAsType(source, R.id.tv_requisition_no, "field 'tv_requisition_no'", TextView.class);
    target.tv_requisition_type = Utils.findRequiredViewAsType(source, R.id.tv_requisition_type, "field 'tv_requisition_type'", TextView.class);
    target.tv_requisition_by = Utils.findRequiredViewAsType(source, R.id.tv_requisition_by, "field 'tv_requisition_by'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // The frame found here is the view whose taps the adapter reports.
    target.fl_view = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'fl_view'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertAndApprovalsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_info = null;
    target.tv_date = null;
    target.tv_priority = null;
    target.tv_requisition_no = null;
    target.tv_requisition_type = null;
    target.tv_requisition_by = null;
    target.iv_image = null;
    target.fl_view = null;
  }
}
