/*
 * Connects CalendarYearlyViewFragment's three view fields to views in an inflated layout, and
 * disconnects them again. The constructor looks each view up by id in source and assigns it to the
 * fragment. unbind sets those fields to null.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CalendarYearlyViewFragment_ViewBinding implements Unbinder {

  private CalendarYearlyViewFragment target;

  @UiThread
  public CalendarYearlyViewFragment_ViewBinding(CalendarYearlyViewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
        RecyclerView.class);
    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'",
        SwipeRefreshLayout.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarYearlyViewFragment target = this.target;
    // Bindings can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srl_swipeToRefresh = null;
    target.tv_noData = null;
  }
}
