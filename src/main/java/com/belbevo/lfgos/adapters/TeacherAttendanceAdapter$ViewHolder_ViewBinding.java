/*
 * Binds the name, roll number and status TextViews of a TeacherAttendanceAdapter row holder from
 * the inflated row, and clears them on unbind. Construction happens once per holder, and unbind
 * may run only once.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class TeacherAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherAttendanceAdapter.ViewHolder target;

  @UiThread
  public TeacherAttendanceAdapter$ViewHolder_ViewBinding(TeacherAttendanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw an exception that
    // names the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_rollNo = Utils.findRequiredViewAsType(source, R.id.tv_rollNo, "field 'tv_rollNo'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAttendanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above reject a second unbind.
    this.target = null;

    target.tv_name = null;
    target.tv_rollNo = null;
    target.tv_status = null;
  }
}
