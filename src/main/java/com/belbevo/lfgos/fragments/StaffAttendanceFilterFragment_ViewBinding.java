/*
 * Connects the filter fragment's annotated fields and click handlers to views in its inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id and stores
 * it in the fragment. For the two date labels and the Done button, it also keeps its own reference
 * and installs a debouncing click listener that forwards to onFromDateClick, onToDateClick or
 * onDoneClick. unbind nulls the fragment's fields and removes those three listeners.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;

public class StaffAttendanceFilterFragment_ViewBinding implements Unbinder {
    private StaffAttendanceFilterFragment target;

    /**
     * Held so that unbind can detach the click listeners; the fragment has no field for the Done
     * button.
     */
    private View viewSelectFromDate;
    private View viewDone;
    private View viewSelectToDate;

    @UiThread
    public StaffAttendanceFilterFragment_ViewBinding(final StaffAttendanceFilterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // names the field in the message.
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
        target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSelectFromDate, "field 'tvSelectFromDate' and method 'onFromDateClick'");
        target.tvSelectFromDate = Utils.castView(view, R.id.tvSelectFromDate, "field 'tvSelectFromDate'", TextView.class);
        viewSelectFromDate = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not open two
        // pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFromDateClick();
            }
        });
        target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tvToDate, "field 'tvToDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSelectToDate, "field 'tvSelectToDate' and method 'onToDateClick'");
        target.tvSelectToDate = Utils.castView(view, R.id.tvSelectToDate, "field 'tvSelectToDate'", TextView.class);
        viewSelectToDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToDateClick();
            }
        });
        target.tvWing = Utils.findRequiredViewAsType(source, R.id.tvWing, "field 'tvWing'", TextView.class);
        target.spDepartment = Utils.findRequiredViewAsType(source, R.id.spDepartment, "field 'spDepartment'", MultiSelectionSpinner.class);
        target.spWing = Utils.findRequiredViewAsType(source, R.id.spWing, "field 'spWing'", Spinner.class);
        target.spStatus = Utils.findRequiredViewAsType(source, R.id.spStatus, "field 'spStatus'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.btnDone, "method 'onDoneClick'");
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoneClick();
            }
        });
    }

    /**
     * Can run only once: a second call throws IllegalStateException because target has already
     * been cleared. Nulling the fields and listeners drops the references between the fragment and
     * its views.
     */
    @Override
    public void unbind() {
        StaffAttendanceFilterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDepartment = null;
        target.tvFromDate = null;
        target.tvSelectFromDate = null;
        target.tvToDate = null;
        target.tvSelectToDate = null;
        target.tvWing = null;
        target.spDepartment = null;
        target.spWing = null;
        target.spStatus = null;

        viewSelectFromDate.setOnClickListener(null);
        viewSelectFromDate = null;
        viewSelectToDate.setOnClickListener(null);
        viewSelectToDate = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
    }
}
