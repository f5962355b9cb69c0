/*
 * Finds the three views of a class attendance row by resource id, stores them in the holder's
 * fields, and later drops those references. The constructor fills the fields and unbind empties
 * them, which may happen only once.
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

public class ClassWiseAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassWiseAttendanceAdapter.ViewHolder viewHolder;

  @UiThread
  public ClassWiseAttendanceAdapter$ViewHolder_ViewBinding(ClassWiseAttendanceAdapter.ViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;
    // Each lookup searches the row view for the id and casts the result to the given type. A
    // missing or mismatched view fails here, and the quoted field name appears in the error.
    viewHolder.tv_className = Utils.findRequiredViewAsType(source,
        R.id.tv_className, "field 'tv_className'", TextView.class);
    viewHolder.tv_attendanceCount = Utils.findRequiredViewAsType(source,
        R.id.tv_attendanceCount, "field 'tv_attendanceCount'", TextView.class);
    viewHolder.rl_mainClassCount = Utils.findRequiredViewAsType(source,
        R.id.rl_mainClassCount, "field 'rl_mainClassCount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassWiseAttendanceAdapter.ViewHolder viewHolder = this.viewHolder;
    // A second call finds the reference already cleared and throws instead of nulling the fields
    // again.
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;

    viewHolder.tv_className = null;
    viewHolder.tv_attendanceCount = null;
    viewHolder.rl_mainClassCount = null;
  }
}
