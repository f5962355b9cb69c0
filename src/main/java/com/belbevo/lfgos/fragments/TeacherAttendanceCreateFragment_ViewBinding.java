/*
 * Binds the views of a fragment layout into fields of TeacherAttendanceCreateFragment and connects
 * click handlers, then releases them again on unbind. The constructor looks up each view by id in
 * the given root and assigns it to the matching field. Three views, the calendar icon, the date
 * text and the submit button, also get debounced click listeners that call selectDate,
 * selectTextDate and onSubmit. unbind must be called at most once; it nulls every field it set.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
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

public class TeacherAttendanceCreateFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it is set to null in unbind, and that null marks the
   * binding as already cleared.
   */
  private TeacherAttendanceCreateFragment target;

  /**
   * These three hold the views that carry click listeners, so that unbind has a matching reference
   * for each one to drop.
   */
  private View tvCalenderView;

  private View tvDateView;

  private View btnSubmitView;

  @UiThread
  public TeacherAttendanceCreateFragment_ViewBinding(final TeacherAttendanceCreateFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the inflated layout. The description string is
    // used only in that error message, and it names both the field and the click method that rely
    // on the view.
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tv_calender' and method 'selectDate'");
    target.tv_calender = Utils.castView(view, R.id.tv_calender, "field 'tv_calender'", TextView.class);
    tvCalenderView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has
    // finished, so a double tap does not open the date picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'selectTextDate'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTextDate();
      }
    });
    // Views without click handlers are looked up and cast in one step. A view of the wrong type
    // throws here instead of later when it is used.
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_rollNo = Utils.findRequiredViewAsType(source, R.id.tv_rollNo, "field 'tv_rollNo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_statusCount = Utils.findRequiredViewAsType(source, R.id.ll_statusCount, "field 'll_statusCount'", LinearLayout.class);
    target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", TextView.class);
    target.tv_absent = Utils.findRequiredViewAsType(source, R.id.tv_absent, "field 'tv_absent'", TextView.class);
    target.tv_leave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tv_leave'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // The submit button is debounced as well, so a fast double tap results in a single onSubmit
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.btn_go = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btn_go'", Button.class);
    target.tv_stuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tv_stuName'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.sp_class_sections = Utils.findRequiredViewAsType(source, R.id.sp_class_sections, "field 'sp_class_sections'", Spinner.class);
    target.llClassSpinner = Utils.findRequiredViewAsType(source, R.id.llClassSpinner, "field 'llClassSpinner'", LinearLayout.class);
    target.rvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.rvAttendanceStatus, "field 'rvAttendanceStatus'", RecyclerView.class);
    target.ll_options = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'll_options'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAttendanceCreateFragment target = this.target;
    // A second unbind call fails at once, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds the view tree after its view is
    // destroyed.
    target.tv_calender = null;
    target.tv_date = null;
    target.tv_noData = null;
    target.tv_rollNo = null;
    target.recyclerView = null;
    target.ll_statusCount = null;
    target.tv_present = null;
    target.tv_absent = null;
    target.tv_leave = null;
    target.tv_other = null;
    target.btn_submit = null;
    target.btn_go = null;
    target.tv_stuName = null;
    target.tv_status = null;
    target.sp_class_sections = null;
    target.llClassSpinner = null;
    target.rvAttendanceStatus = null;
    target.ll_options = null;

    // The listeners stay attached to the views; only this object's references to those views are
    // dropped.
    tvCalenderView = null;
    tvDateView = null;
    btnSubmitView = null;
  }
}
