/*
 * Binds AlertAndApprovalsActivity's list, empty-state text and refresh-layout fields to views in
 * the given root view, after the superclass constructor has bound BaseActivity's fields. Each
 * lookup throws an exception naming the field when the id is missing or the view has the wrong
 * type.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AlertAndApprovalsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields this constructor fills.
     */
    private AlertAndApprovalsActivity target;


    @UiThread
    public AlertAndApprovalsActivity_ViewBinding(AlertAndApprovalsActivity target, View view) {
        super(target, view);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(view, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(view, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);


    }
}
