/*
 * Binds AdminTimeTableActivity's views from its inflated layout into the activity's fields, after
 * the base class binding in super runs, and wires the filter button to onFilter.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminTimeTableActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AdminTimeTableActivity target;

    private View viewFabFilter;

    @UiThread
    public AdminTimeTableActivity_ViewBinding(final AdminTimeTableActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup makes binding fail with an error naming the field if the id is
        // missing or the view has another type.
        target.tl_days_rows = Utils.findRequiredViewAsType(source, R.id.tl_days_rows, "field 'tl_days_rows'", TableLayout.class);
        target.tl_columns = Utils.findRequiredViewAsType(source, R.id.tl_columns, "field 'tl_columns'", TableLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.sv_table = Utils.findRequiredViewAsType(source, R.id.sv_table, "field 'sv_table'", ScrollView.class);
        target.spnteacherOrClassSections = Utils.findRequiredViewAsType(source, R.id.spn_teacher, "field 'spnteacherOrClassSections'", Spinner.class);
        View view;
        // The button is found once as a plain View and then cast, so the same instance gets the
        // click listener; viewFabFilter keeps that view.
        view = Utils.findRequiredView(source, R.id.fab_filter, "field 'fab_filter' and method 'onFilter'");
        target.fab_filter = Utils.castView(view, R.id.fab_filter, "field 'fab_filter'", FloatingActionButton.class);
        viewFabFilter = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // starts FilterActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilter();
            }
        });
    }
}
