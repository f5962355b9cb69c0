/*
 * Binds the two TextViews of a MyAttendanceAdapter calendar cell: the date text comes from tv_date
 * and the underline from calendar_dayvalue_gridcell, which must also be a TextView or binding
 * throws. unbind() nulls both and may run only once.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class MyAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAttendanceAdapter.ViewHolder target;

  @UiThread
  public MyAttendanceAdapter$ViewHolder_ViewBinding(MyAttendanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'textView'", TextView.class);
    target.underLine = Utils.findRequiredViewAsType(source, R.id.calendar_dayvalue_gridcell, "field 'underLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttendanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.underLine = null;
  }
}
