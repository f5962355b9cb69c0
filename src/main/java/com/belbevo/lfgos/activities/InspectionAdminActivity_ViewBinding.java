/*
 * Binds InspectionAdminActivity's views and click handlers after the base binding runs. Each
 * required view is looked up in source, the ones the activity keeps as fields are cast and
 * assigned, and debouncing click listeners forward taps to selectDate, selectTextDate,
 * searchEmployee and getInspection. Each view that receives a listener is also kept in a field of
 * this binding.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class InspectionAdminActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InspectionAdminActivity target;

    private View calenderView;

    private View dateView;

    private View searchButtonView;

    private View goButtonView;

    @UiThread
    public InspectionAdminActivity_ViewBinding(InspectionAdminActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // tv_calender is both a field and a click target, so one lookup serves both, then it is
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tv_calender' and method 'selectDate'");
        target.tv_calender = Utils.castView(view, R.id.tv_calender, "field 'tv_calender'", TextView.class);
        calenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDate();
            }
        });
        // tv_date is handled the same way: it becomes a field and tapping it opens the date
        // picker.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'selectTextDate'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTextDate();
            }
        });
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.tv_powered = Utils.findRequiredViewAsType(source, R.id.tv_powered, "field 'tv_powered'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // btn_search and btn_go have no field on the activity; only their click listeners are set.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'searchEmployee'");
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchEmployee();
            }
        });
        // Tapping Go calls getInspection, which reloads the list for the date shown in tv_date.
        view = Utils.findRequiredView(source, R.id.btn_go, "method 'getInspection'");
        goButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getInspection();
            }
        });
    }

}
