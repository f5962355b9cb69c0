/*
 * Binds the inspection screen's list, empty-state text and pull-to-refresh layout onto
 * InspectionActivity's fields after the base binding has run, and makes a tap on the company logo
 * call hitUrl.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class InspectionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InspectionActivity target;

    private View compLogoView;

    @UiThread
    public InspectionActivity_ViewBinding(InspectionActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
        // The source parameter is reused to hold the logo view, which is also kept in
        // compLogoView; the lookup fails with the given description if the layout lacks it.
        source = Utils.findRequiredView(source, R.id.comp_logo, "method 'hitUrl'");
        compLogoView = source;
        // The debouncing listener drops taps that come in rapid succession, so a double tap on the
        // logo triggers hitUrl once.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hitUrl();
            }
        });
    }

}
