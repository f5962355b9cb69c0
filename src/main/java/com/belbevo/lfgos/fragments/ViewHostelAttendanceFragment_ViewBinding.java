package com.belbevo.lfgos.fragments;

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
    this.target = target;

    target.tv_noData = Utils.b(source, R.ViewIds.tv_noData, "field 'tv_noData'", TextView.class);
    target.tvTotalPresent = Utils.b(source, R.ViewIds.tvTotalPresent, "field 'tvTotalPresent'", TextView.class);
    target.tvTotalAbsent = Utils.b(source, R.ViewIds.tvTotalAbsent, "field 'tvTotalAbsent'", TextView.class);
    target.tvTotalLeave = Utils.b(source, R.ViewIds.tvTotalLeave, "field 'tvTotalLeave'", TextView.class);
    target.tvTotalOther = Utils.b(source, R.ViewIds.tvTotalOther, "field 'tvTotalOther'", TextView.class);
    target.tvStatus = Utils.b(source, R.ViewIds.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.b(source, R.ViewIds.tvName, "field 'tvName'", TextView.class);
    target.tvNo = Utils.b(source, R.ViewIds.tvNo, "field 'tvNo'", TextView.class);
    target.recyclerView = Utils.b(source, R.ViewIds.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
