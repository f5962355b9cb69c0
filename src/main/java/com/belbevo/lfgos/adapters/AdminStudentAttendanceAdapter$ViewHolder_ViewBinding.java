/*
 * Connects the attendance-status row holder to its layout. The constructor finds the name text,
 * the coloured circle, the count text and the row container by id and stores each in the holder as
 * its expected widget type. unbind clears those fields and refuses a second call.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminStudentAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private AdminStudentAttendanceAdapter.ViewHolder target;

  @UiThread
  public AdminStudentAttendanceAdapter$ViewHolder_ViewBinding(AdminStudentAttendanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong widget type fails with an error naming
    // the field.
    target.tv_AttendanceName = Utils.findRequiredViewAsType(source, R.id.tv_attendanceName, "field 'tv_AttendanceName'", TextView.class);
    target.tv_circle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tv_circle'", TextView.class);
    target.tv_attendance_count = Utils.findRequiredViewAsType(source, R.id.tv_attendance_count, "field 'tv_attendance_count'", TextView.class);
    target.rl_mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_mainLayout, "field 'rl_mainLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminStudentAttendanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_AttendanceName = null;
    target.tv_circle = null;
    target.tv_attendance_count = null;
    target.rl_mainLayout = null;
  }
}
