package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AlertAndApprovalsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AlertAndApprovalsActivity target;


    @UiThread
    public AlertAndApprovalsActivity_ViewBinding(AlertAndApprovalsActivity target, View view) {
        super(target, view);
        this.target = target;

        target.recyclerView = Utils.b(view, R.ViewIds.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_noData = Utils.b(view, R.ViewIds.tv_noData, "field 'tv_noData'", TextView.class);
        target.srl_swipeToRefresh = Utils.b(view, R.ViewIds.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);


    }
}
