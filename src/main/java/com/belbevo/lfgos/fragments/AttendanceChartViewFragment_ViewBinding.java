/*
 * Connects the chart fragment's three annotated view fields to views found in the inflated layout
 * by id, and clears those fields again on unbind. The constructor runs inside ButterKnife.bind.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.github.mikephil.charting.charts.BarChart;

public class AttendanceChartViewFragment_ViewBinding implements Unbinder {
    @UiThread
    public AttendanceChartViewFragment_ViewBinding(AttendanceChartViewFragment target, View source) {
        this.target = target;
        // The required lookup throws if the id is missing or the view has another type.
        target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", com.github.mikephil.charting.charts.BarChart.class);
        target.llChart = Utils.findRequiredViewAsType(source, R.id.llChart, "field 'llChart'", LinearLayout.class);
        target.llTable = Utils.findRequiredViewAsType(source, R.id.llTable, "field 'llTable'", LinearLayout.class);
    }

    private AttendanceChartViewFragment target;

    @Override
    @CallSuper
    public void unbind() {
        AttendanceChartViewFragment target = this.target;
        // Unbinding a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barChart = null;
        target.llChart = null;
        target.llTable = null;
    }
}
