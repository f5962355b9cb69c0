/*
 * Binds the department-wise fragment's eight annotated views by id and connects clicks on the
 * calendar icon, the date text and the Go button to its onCalendarClick, onDateClick and onGoClick
 * methods. Those three views are kept in fields so unbind can remove their listeners as well as
 * null the fragment's fields.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AttendanceDepartmentWiseFragment_ViewBinding implements Unbinder {
    @UiThread
    public AttendanceDepartmentWiseFragment_ViewBinding(AttendanceDepartmentWiseFragment target, View source) {
        this.target = target;
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
        target.spnDepartment = Utils.findRequiredViewAsType(source, R.id.spnDepartment, "field 'spnDepartment'", Spinner.class);
        View view;
        // castView checks the view's type. The description names both the field and the click
        // method, so an error message about a missing or wrongly typed view names both.
        target.tv_calender = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tv_calender' and method 'onCalendarClick'"), R.id.tv_calender, "field 'tv_calender'", TextView.class);
        // Kept so unbind can detach this view's listener later.
        calenderView = view;
        // DebouncingOnClickListener ignores a click that comes right after another one has been
        // handled, so a quick double tap does not run onCalendarClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCalendarClick();
            }
        });
        target.tv_date = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onDateClick'"), R.id.tv_date, "field 'tv_date'", TextView.class);
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateClick();
            }
        });
        target.btn_go = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'onGoClick'"), R.id.btn_go, "field 'btn_go'", Button.class);
        goView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGoClick();
            }
        });
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    }

    private AttendanceDepartmentWiseFragment target;
    private View calenderView, dateView, goView;

    @Override
    @CallSuper
    public void unbind() {
        AttendanceDepartmentWiseFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDepartment = null;
        target.spnDepartment = null;
        target.tv_calender = null;
        target.tv_date = null;
        target.btn_go = null;
        target.tv_noData = null;
        target.recyclerView = null;
        target.srl_swipeToRefresh = null;

        // Detaching the click listeners means clicks after unbind no longer reach the fragment
        // through this binding.
        calenderView.setOnClickListener(null);
        this.calenderView = null;
        dateView.setOnClickListener(null);
        this.dateView = null;
        goView.setOnClickListener(null);
        this.goView = null;
    }
}
