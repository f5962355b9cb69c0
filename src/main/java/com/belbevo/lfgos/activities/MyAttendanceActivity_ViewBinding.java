/*
 * Wires the attendance screen's layout views into MyAttendanceActivity's fields and hooks three of
 * them to click handlers while the binding is being constructed. The constructor runs the parent
 * binding first. It then looks up each view in source by resource id and assigns it to the
 * matching field on target. A missing id, or a view of the wrong class, stops construction with an
 * error that includes the quoted description. The previous-month, next-month and mark-attendance
 * views are each found once and serve as both a field and a click target, and this binding also
 * keeps those three views.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class MyAttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Same activity the constructor fills; the click listeners below call methods on it.
   */
  private MyAttendanceActivity target;

  /**
   * View that carries the previous-month listener; nextMonthView and markAttendanceView hold the
   * other two listener targets in the same way.
   */
  private View prevMonthView;

  private View nextMonthView;

  private View markAttendanceView;

  /**
   * Must run on the UI thread, since it reads and changes views. Every id listed here must exist
   * in the layout held by source, or construction fails part way, with the earlier fields already
   * set.
   */
  @UiThread
  public MyAttendanceActivity_ViewBinding(final MyAttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the description names both and appears
    // in the error if prevMonth is absent from the layout.
    view = Utils.findRequiredView(source, R.id.prevMonth, "field 'previousMonth' and method 'previousMonth'");
    target.previousMonth = Utils.castView(view, R.id.prevMonth, "field 'previousMonth'", TextView.class);
    prevMonthView = view;
    // DebouncingOnClickListener drops taps that follow too closely on an earlier handled tap, so a
    // quick double tap calls previousMonth only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousMonth();
      }
    });
    // Views without a handler use findRequiredViewAsType, which does the lookup and the type check
    // in one call.
    target.currentMonth = Utils.findRequiredViewAsType(source, R.id.currentMonth, "field 'currentMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextMonth, "field 'nextMonth' and method 'nextMonth'");
    target.nextMonth = Utils.castView(view, R.id.nextMonth, "field 'nextMonth'", TextView.class);
    nextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextMonth();
      }
    });
    target.calendarHeaderGrid = Utils.findRequiredViewAsType(source, R.id.calenderHeaderGrid, "field 'calendarHeaderGrid'", GridView.class);
    // calendarView must be a RecyclerView and calendarHeaderGrid a GridView in the layout; any
    // other element type makes the cast step fail.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.present_tv = Utils.findRequiredViewAsType(source, R.id.present_tv, "field 'present_tv'", TextView.class);
    target.p_nod_tv = Utils.findRequiredViewAsType(source, R.id.p_nod_tv, "field 'p_nod_tv'", TextView.class);
    target.presentDays = Utils.findRequiredViewAsType(source, R.id.presentDays, "field 'presentDays'", TextView.class);
    target.holiday_tv = Utils.findRequiredViewAsType(source, R.id.holiday_tv, "field 'holiday_tv'", TextView.class);
    target.h_nod_tv = Utils.findRequiredViewAsType(source, R.id.h_nod_tv, "field 'h_nod_tv'", TextView.class);
    target.tv_halfDay_Holiday = Utils.findRequiredViewAsType(source, R.id.tv_halfDay_Holiday, "field 'tv_halfDay_Holiday'", TextView.class);
    target.absent_tv = Utils.findRequiredViewAsType(source, R.id.absent_tv, "field 'absent_tv'", TextView.class);
    target.a_nod_tv = Utils.findRequiredViewAsType(source, R.id.a_nod_tv, "field 'a_nod_tv'", TextView.class);
    target.absentDays = Utils.findRequiredViewAsType(source, R.id.absentDays, "field 'absentDays'", TextView.class);
    target.leave_tv = Utils.findRequiredViewAsType(source, R.id.leave_tv, "field 'leave_tv'", TextView.class);
    target.tv_lateComing = Utils.findRequiredViewAsType(source, R.id.tv_lateComing, "field 'tv_lateComing'", TextView.class);
    target.leaveDays = Utils.findRequiredViewAsType(source, R.id.leaveDays, "field 'leaveDays'", TextView.class);
    target.l_nod_tv = Utils.findRequiredViewAsType(source, R.id.l_nod_tv, "field 'l_nod_tv'", TextView.class);
    target.workingDays = Utils.findRequiredViewAsType(source, R.id.workingDays, "field 'workingDays'", TextView.class);
    target.working_dat_tv = Utils.findRequiredViewAsType(source, R.id.working_dat_tv, "field 'working_dat_tv'", TextView.class);
    target.ll_lateComing = Utils.findRequiredViewAsType(source, R.id.ll_lateComing, "field 'll_lateComing'", LinearLayout.class);
    target.lateComingNo_tv = Utils.findRequiredViewAsType(source, R.id.lateComingNo_tv, "field 'lateComingNo_tv'", TextView.class);
    target.lateComing_tv = Utils.findRequiredViewAsType(source, R.id.lateComing_tv, "field 'lateComing_tv'", TextView.class);
    target.tvPresentDays = Utils.findRequiredViewAsType(source, R.id.tvPresentDays, "field 'tvPresentDays'", TextView.class);
    target.tvTextAnnualPercent = Utils.findRequiredViewAsType(source, R.id.tvTextAnnualPercent, "field 'tvTextAnnualPercent'", TextView.class);
    target.tvAnnualPercentage = Utils.findRequiredViewAsType(source, R.id.tvAnnualPercentage, "field 'tvAnnualPercentage'", TextView.class);
    target.tvNoOfDaysPresent = Utils.findRequiredViewAsType(source, R.id.tvNoOfDaysPresent, "field 'tvNoOfDaysPresent'", TextView.class);
    target.tvWorkingDaysText = Utils.findRequiredViewAsType(source, R.id.tvWorkingDaysText, "field 'tvWorkingDaysText'", TextView.class);
    target.tvNoOfDays = Utils.findRequiredViewAsType(source, R.id.tvNoOfDays, "field 'tvNoOfDays'", TextView.class);
    target.tvWorkingDays = Utils.findRequiredViewAsType(source, R.id.tvWorkingDays, "field 'tvWorkingDays'", TextView.class);
    target.llWorkingDaysLayout = Utils.findRequiredViewAsType(source, R.id.llWorkingDaysLayout, "field 'llWorkingDaysLayout'", LinearLayout.class);
    target.llMoreAttendanceInfo = Utils.findRequiredViewAsType(source, R.id.llMoreAttendanceInfo, "field 'llMoreAttendanceInfo'", LinearLayout.class);
    // A tap on the mark-attendance view goes to the activity's no-argument onClick, not to a
    // method named after the view.
    view = Utils.findRequiredView(source, R.id.tvMarkAttendance, "field 'tvMarkAttendance' and method 'onClick'");
    target.tvMarkAttendance = Utils.castView(view, R.id.tvMarkAttendance, "field 'tvMarkAttendance'", TextView.class);
    markAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }
}
