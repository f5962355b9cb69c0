/*
 * Copies the seven views of a staff attendance card (date, name, biometric code, in and out times,
 * remark, and the outer ConstraintLayout) from the inflated card into its holder's fields. It
 * nulls them again on unbind.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class StaffAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StaffAttendanceAdapter.ViewHolder target;

  @UiThread
  public StaffAttendanceAdapter$ViewHolder_ViewBinding(StaffAttendanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids throws, and the message names
    // the field that was being bound.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_empName = Utils.findRequiredViewAsType(source, R.id.tv_empName, "field 'tv_empName'", TextView.class);
    target.tv_empCode = Utils.findRequiredViewAsType(source, R.id.tv_empCode, "field 'tv_empCode'", TextView.class);
    target.tv_inTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tv_inTime'", TextView.class);
    target.tv_outTime = Utils.findRequiredViewAsType(source, R.id.tv_outTime, "field 'tv_outTime'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffAttendanceAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields are cleared so the holder no longer keeps the card's views reachable.
    target.tv_date = null;
    target.tv_empName = null;
    target.tv_empCode = null;
    target.tv_inTime = null;
    target.tv_outTime = null;
    target.tv_remark = null;
    target.clMain = null;
  }
}
