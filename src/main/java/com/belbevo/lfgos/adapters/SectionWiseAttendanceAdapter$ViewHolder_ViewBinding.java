/*
 * Stores the section row's name and count text views and its clickable layout into
 * SectionWiseAttendanceAdapter.ViewHolder, found by id in the inflated row, and clears them on
 * unbind. The row layout must contain all three ids with these view types, or the constructor
 * throws naming the field.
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

public class SectionWiseAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SectionWiseAttendanceAdapter.ViewHolder target;

  @UiThread
  public SectionWiseAttendanceAdapter$ViewHolder_ViewBinding(
      SectionWiseAttendanceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_className = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tv_className'", TextView.class);
    target.tv_attendanceCount = Utils.findRequiredViewAsType(source, R.id.tv_attendanceCount, "field 'tv_attendanceCount'", TextView.class);
    target.rl_mainClassCount = Utils.findRequiredViewAsType(source, R.id.rl_mainClassCount, "field 'rl_mainClassCount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionWiseAttendanceAdapter.ViewHolder target = this.target;
    // Once target is cleared, a further unbind throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_className = null;
    target.tv_attendanceCount = null;
    target.rl_mainClassCount = null;
  }
}
