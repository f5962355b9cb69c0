/*
 * Binds the attendance fragment's no-data label, list and filter button to views in its layout.
 * Clicks on the filter button go through a debouncing listener to onFabClick. unbind clears the
 * three fields and the listener, and throws IllegalStateException if called a second time.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.fab.FloatingActionButton;

public class StaffAttendanceFragment_ViewBinding implements Unbinder {
    private StaffAttendanceFragment target;

    private View viewFabFilter;

    @UiThread
    public StaffAttendanceFragment_ViewBinding(final StaffAttendanceFragment target, View source) {
        this.target = target;

        View view;
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.rvAttendance = Utils.findRequiredViewAsType(source, R.id.rvAttendance, "field 'rvAttendance'", RecyclerView.class);
        // The filter button is both a field and a click target, so it is found once, cast, and
        // kept in viewFabFilter so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.fabFilter, "field 'fabFilter' and method 'onFabClick'");
        target.fabFilter = Utils.castView(view, R.id.fabFilter, "field 'fabFilter'", FloatingActionButton.class);
        viewFabFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFabClick();
            }
        });
    }

    @Override
    public void unbind() {
        StaffAttendanceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_noData = null;
        target.rvAttendance = null;
        target.fabFilter = null;

        viewFabFilter.setOnClickListener(null);
        viewFabFilter = null;
    }
}
