/*
 * Binds AttendanceFragment's annotated fields to views found by id in the inflated layout, and
 * routes clicks on the calendar icon, the date label and the Go button to the fragment's handlers.
 * unbind clears the fields and listeners and releases the fragment.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AttendanceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private AttendanceFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View calenderView;
  private View dateView;
  private View goView;

  @UiThread
  public AttendanceFragment_ViewBinding(final AttendanceFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // Required lookup: a missing id fails binding at once, and castView then checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tv_calender' and method 'onCalendarClick'");
    target.tv_calender = Utils.castView(view, R.id.tv_calender, "field 'tv_calender'", TextView.class);
    calenderView = view;
    // A debouncing listener ignores rapid repeat clicks until the main thread runs again, so a
    // double tap starts a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onDateClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    target.tvStatusDate = Utils.findRequiredViewAsType(source, R.id.tvStatusDate, "field 'tvStatusDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'onGoClick'");
    target.btn_go = Utils.castView(view, R.id.btn_go, "field 'btn_go'", Button.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceFragment target = this.target;
    // Unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no views after its view is gone.
    target.tabs = null;
    target.viewPager = null;
    target.tv_calender = null;
    target.tv_date = null;
    target.tvStatusDate = null;
    target.btn_go = null;

    // Listeners are removed so the views no longer reference the fragment.
    calenderView.setOnClickListener(null);
    calenderView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
}
