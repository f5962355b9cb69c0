/*
 * Connects a ViewHostelAttendanceAdapter row holder to its room number, name and status text views
 * by id, and unbind nulls those three fields. unbind clears its target first, so a second call
 * throws IllegalStateException.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ViewHostelAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewHostelAttendanceAdapter.ViewHolder target;

  @UiThread
  public ViewHostelAttendanceAdapter$ViewHolder_ViewBinding(
      ViewHostelAttendanceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, with an error that names the field, if the layout lacks the id or
    // the view is not a TextView.
    target.tvRoomNo = Utils.findRequiredViewAsType(source, R.id.tvRoomNo, "field 'tvRoomNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHostelAttendanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomNo = null;
    target.tvName = null;
    target.tvStatus = null;
  }
}
