/*
 * Binds the fee chart fragment's chart area, table area, no-data label and chart by id, with no
 * click handlers. unbind nulls those four fields and throws if it is called after the bindings
 * were cleared.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.github.mikephil.charting.charts.LineChart;

public class FeeChartViewFragment_ViewBinding implements Unbinder {
  private FeeChartViewFragment target;

  @UiThread
  public FeeChartViewFragment_ViewBinding(FeeChartViewFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the layout or the
    // view has a different type.
    target.llChart = Utils.findRequiredViewAsType(source, R.id.llChart, "field 'llChart'", LinearLayout.class);
    target.llTable = Utils.findRequiredViewAsType(source, R.id.llTable, "field 'llTable'", LinearLayout.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeChartViewFragment target = this.target;
    // target becomes null after the first unbind, so a repeated call fails here rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChart = null;
    target.llTable = null;
    target.tv_noData = null;
    target.chart = null;
  }
}
