/*
 * Binds a ViewHostelAttendanceFragment's nine view fields: the no-data text, the four totals, the
 * three column headers and the list. Each view is looked up by id in the inflated layout and cast
 * to its widget type, so a missing or mistyped view fails during binding rather than on first use.
 * unbind nulls the same fields and works only once for each binding.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ViewHostelAttendanceFragment_ViewBinding implements Unbinder {
  private ViewHostelAttendanceFragment target;

  @UiThread
  public ViewHostelAttendanceFragment_ViewBinding(ViewHostelAttendanceFragment target,
      View source) {
    // Kept so unbind can reach the fragment; its null value also marks the binding as already
    // cleared.
    this.target = target;

    // The quoted field name appears only in the exception raised when the lookup or cast fails.
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tvTotalPresent = Utils.findRequiredViewAsType(source, R.id.tvTotalPresent, "field 'tvTotalPresent'", TextView.class);
    target.tvTotalAbsent = Utils.findRequiredViewAsType(source, R.id.tvTotalAbsent, "field 'tvTotalAbsent'", TextView.class);
    target.tvTotalLeave = Utils.findRequiredViewAsType(source, R.id.tvTotalLeave, "field 'tvTotalLeave'", TextView.class);
    target.tvTotalOther = Utils.findRequiredViewAsType(source, R.id.tvTotalOther, "field 'tvTotalOther'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHostelAttendanceFragment target = this.target;
    // Calling unbind twice throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to every view assigned in the constructor, one for one.
    target.tv_noData = null;
    target.tvTotalPresent = null;
    target.tvTotalAbsent = null;
    target.tvTotalLeave = null;
    target.tvTotalOther = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvNo = null;
    target.recyclerView = null;
  }
}
