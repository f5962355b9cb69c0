/*
 * Connects the staff-list row holder to its layout. The constructor finds each child view of the
 * row by id, casts it to the expected widget type and stores it in a holder field. unbind later
 * clears those fields, and it can run only once per binding. The designation field is read from
 * the view with id tvText1.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminStaffListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind runs and is null afterwards, which is how a second unbind
   * call is detected.
   */
  private AdminStaffListAdapter.ViewHolder target;

  @UiThread
  public AdminStaffListAdapter$ViewHolder_ViewBinding(AdminStaffListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout lacking the id, or holding a different widget type
    // there, fails with an error that names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvDesignation'", TextView.class);
    target.tv_enrollmentNo = Utils.findRequiredViewAsType(source, R.id.tv_enrollmentNo, "field 'tv_enrollmentNo'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminStaffListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesignation = null;
    target.tv_enrollmentNo = null;
    target.ivImage = null;
    target.rlMain = null;
  }
}
