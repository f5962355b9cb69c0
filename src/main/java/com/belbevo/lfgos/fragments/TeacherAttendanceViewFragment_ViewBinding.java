package com.belbevo.lfgos.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class TeacherAttendanceViewFragment_ViewBinding implements Unbinder {
  private TeacherAttendanceViewFragment target;

  private View tvCalenderView;

  private View tvDateView;

  private View btnGoView;

  @UiThread
  public TeacherAttendanceViewFragment_ViewBinding(final TeacherAttendanceViewFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.ViewIds.tv_calender, "field 'tv_calender' and method 'selectDate'");
    target.tv_calender = Utils.c(view, R.ViewIds.tv_calender, "field 'tv_calender'", TextView.class);
    tvCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_date, "field 'tv_date' and method 'selectTextDate'");
    target.tv_date = Utils.c(view, R.ViewIds.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectTextDate();
      }
    });
    target.tv_noData = Utils.b(source, R.ViewIds.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_rollNo = Utils.b(source, R.ViewIds.tv_rollNo, "field 'tv_rollNo'", TextView.class);
    target.recyclerView = Utils.b(source, R.ViewIds.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_statusCount = Utils.b(source, R.ViewIds.ll_statusCount, "field 'll_statusCount'", LinearLayout.class);
    target.tv_present = Utils.b(source, R.ViewIds.tv_present, "field 'tv_present'", TextView.class);
    target.tv_absent = Utils.b(source, R.ViewIds.tv_absent, "field 'tv_absent'", TextView.class);
    target.tv_leave = Utils.b(source, R.ViewIds.tv_leave, "field 'tv_leave'", TextView.class);
    target.tv_other = Utils.b(source, R.ViewIds.tv_other, "field 'tv_other'", TextView.class);
    target.tv_stuName = Utils.b(source, R.ViewIds.tv_stuName, "field 'tv_stuName'", TextView.class);
    target.tv_status = Utils.b(source, R.ViewIds.tv_status, "field 'tv_status'", TextView.class);
    view = Utils.findRequiredView(source, R.ViewIds.btn_go, "field 'btn_go' and method 'onGoClick'");
    target.btn_go = Utils.c(view, R.ViewIds.btn_go, "field 'btn_go'", Button.class);
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGoClick();
      }
    });
    target.rvAttendanceStatus = Utils.b(source, R.ViewIds.rvAttendanceStatus, "field 'rvAttendanceStatus'", RecyclerView.class);
    target.llClassSpinner = Utils.b(source, R.ViewIds.llClassSpinner, "field 'llClassSpinner'", LinearLayout.class);
    target.ll_options = Utils.b(source, R.ViewIds.ll_options, "field 'll_options'", LinearLayout.class);
    target.sp_class_sections = Utils.b(source, R.ViewIds.sp_class_sections, "field 'sp_class_sections'", Spinner.class);
  }
}
