/*
 * Binds the single LineChart field of an AdminFeeChartAdapter row holder through a required lookup
 * and clears it in unbind, which throws if it is called a second time.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.github.mikephil.charting.charts.LineChart;

public class AdminFeeChartAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AdminFeeChartAdapter.ViewHolder target;

    @UiThread
    public AdminFeeChartAdapter$ViewHolder_ViewBinding(AdminFeeChartAdapter.ViewHolder target, View source) {
        this.target = target;

        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    }

    @Override
    public void unbind() {
        AdminFeeChartAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the chart reference lets the row's chart view be released along with its
        // layout.
        target.chart = null;
    }
}
