/*
 * Connects CreateHostelAttendanceFragment to its inflated layout. The constructor assigns each
 * bound field of target from a Utils call given source, that field's id and its type, then
 * attaches the submit button's click to getAttendance. It must run before the fragment touches any
 * of these fields.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CreateHostelAttendanceFragment_ViewBinding implements Unbinder {
  private CreateHostelAttendanceFragment target;

  /**
   * Kept so the submit button's listener stays reachable after construction; the button itself is
   * not stored in any fragment field.
   */
  private View viewSubmit;

  @UiThread
  public CreateHostelAttendanceFragment_ViewBinding(final CreateHostelAttendanceFragment target,
      View source) {
    this.target = target;

    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tvTotalPresent = Utils.findRequiredViewAsType(source, R.id.tvTotalPresent, "field 'tvTotalPresent'", TextView.class);
    target.tvTotalAbsent = Utils.findRequiredViewAsType(source, R.id.tvTotalAbsent, "field 'tvTotalAbsent'", TextView.class);
    target.tvTotalLeave = Utils.findRequiredViewAsType(source, R.id.tvTotalLeave, "field 'tvTotalLeave'", TextView.class);
    target.tvTotalOther = Utils.findRequiredViewAsType(source, R.id.tvTotalOther, "field 'tvTotalOther'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    viewSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'getAttendance'");
    // Clicks go through ButterKnife's DebouncingOnClickListener, whose doClick simply forwards to
    // the fragment's getAttendance.
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getAttendance();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateHostelAttendanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_noData = null;
    target.tvTotalPresent = null;
    target.tvTotalAbsent = null;
    target.tvTotalLeave = null;
    target.tvTotalOther = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvNo = null;
    target.recyclerView = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
