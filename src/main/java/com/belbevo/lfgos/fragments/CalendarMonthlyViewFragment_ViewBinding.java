/*
 * Wires CalendarMonthlyViewFragment's view fields to views found by id in its root layout, and
 * routes clicks on tv_refresh to the fragment's refresh method. unbind removes that click listener
 * and drops the fragment reference, but leaves the view fields as assigned.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CalendarMonthlyViewFragment_ViewBinding implements Unbinder {
  private CalendarMonthlyViewFragment target;

  /**
   * Kept only so that unbind can detach the click listener set here.
   */
  private View refreshView;

  @UiThread
  public CalendarMonthlyViewFragment_ViewBinding(final CalendarMonthlyViewFragment target,
      View source) {
    this.target = target;

    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_events = Utils.findRequiredViewAsType(source, R.id.tv_events, "field 'tv_events'", TextView.class);
    target.tv_holiday = Utils.findRequiredViewAsType(source, R.id.tv_holiday, "field 'tv_holiday'", TextView.class);
    View view;
    // Looked up first as a plain View because the same view serves both the tv_refresh field and
    // the click binding.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tv_refresh' and method 'refresh'");
    target.tv_refresh = Utils.castView(view, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    refreshView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it after the
    // current one, so a double tap triggers a single refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refresh();
      }
    });
    target.rv_calendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rv_calendar'", RecyclerView.class);
    target.gridViewCalendar = Utils.findRequiredViewAsType(source, R.id.gridViewCalendar, "field 'gridViewCalendar'", GridView.class);
    target.view_holiday = Utils.findRequiredView(source, R.id.view_holiday, "field 'view_holiday'");
    target.view_event = Utils.findRequiredView(source, R.id.view_event, "field 'view_event'");
  }

  @Override
  public void unbind() {
    if (refreshView != null) {
      refreshView.setOnClickListener(null);
      refreshView = null;
    }
    target = null;
  }

}
