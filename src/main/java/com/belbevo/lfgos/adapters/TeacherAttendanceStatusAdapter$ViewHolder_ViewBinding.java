/*
 * Binds the count and status TextViews of a TeacherAttendanceStatusAdapter row holder by id, and
 * clears both on unbind, which may run only once per binding.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class TeacherAttendanceStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherAttendanceStatusAdapter.ViewHolder target;

  @UiThread
  public TeacherAttendanceStatusAdapter$ViewHolder_ViewBinding(
      TeacherAttendanceStatusAdapter.ViewHolder target, View source) {
    this.target = target;

    // Either lookup throws an exception naming the field if its id is missing from the row or the
    // view is not a TextView.
    target.tvStatusCount = Utils.findRequiredViewAsType(source, R.id.tvStatusCount, "field 'tvStatusCount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAttendanceStatusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail the check above.
    this.target = null;

    target.tvStatusCount = null;
    target.tvStatus = null;
  }
}
