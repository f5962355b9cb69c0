/*
 * Binds the fragment's five view fields to views in the inflated layout by id, and clears them
 * again. Each lookup requires a view of the given type, so construction fails if an id is missing
 * or the type differs. unbind may run only once.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class MyLeavesTeacherFragment_ViewBinding implements Unbinder
{
    /**
     * Non-null until unbind; its value is how a second unbind is detected.
     */
    private MyLeavesTeacherFragment target;

    @UiThread
    public MyLeavesTeacherFragment_ViewBinding(MyLeavesTeacherFragment target, View source)
    {
        this.target = target;

        // The quoted field name only labels the error raised when the view is missing or has the
        // wrong type.
        target.tv_noData = Utils.findRequiredViewAsType(source, (R.id.tv_noData), "field 'tv_noData'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, (R.id.srl_swipeToRefresh), "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
        target.fab_applyLeave = Utils.findRequiredViewAsType(source, R.id.fab_applyLeave, "field 'fab_applyLeave'", FloatingActionButton.class);
        target.sp_teacherLeaveStatusSpinner = Utils.findRequiredViewAsType(source, (R.id.sp_teacherLeaveStatusSpinner), "field 'sp_teacherLeaveStatusSpinner'", Spinner.class);
    }

    @Override
    public void unbind()
    {
        MyLeavesTeacherFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call throws instead of nulling them again.
        this.target = null;

        target.tv_noData = null;
        target.recyclerView = null;
        target.srl_swipeToRefresh = null;
        target.fab_applyLeave = null;
        target.sp_teacherLeaveStatusSpinner = null;
    }
}
