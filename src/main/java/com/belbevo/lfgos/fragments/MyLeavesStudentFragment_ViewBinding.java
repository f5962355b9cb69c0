/*
 * Assigns the fragment's four view fields from its inflated layout by id, failing with the field
 * name if a view is missing or of the wrong type. unbind clears those fields and the target
 * reference. No click listeners are attached here, because the fragment installs its own refresh
 * and spinner listeners.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class MyLeavesStudentFragment_ViewBinding implements Unbinder {
    private MyLeavesStudentFragment target;

    @UiThread
    public MyLeavesStudentFragment_ViewBinding(MyLeavesStudentFragment target, View source) {
        this.target = target;

        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
        target.sp_leaveStatusSpinner = Utils.findRequiredViewAsType(source, R.id.sp_leaveStatusSpinner, "field 'sp_leaveStatusSpinner'", Spinner.class);
    }

    @CallSuper
    public void unbind() {
        MyLeavesStudentFragment target = this.target;
        // target is cleared first, so any unbind call after the first finds null and does nothing.
        if (target != null) {
            this.target = null;
            target.tv_noData = null;
            target.recyclerView = null;
            target.srl_swipeToRefresh = null;
            target.sp_leaveStatusSpinner = null;
        }
    }
}
