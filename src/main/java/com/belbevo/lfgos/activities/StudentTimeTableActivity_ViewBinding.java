/*
 * Binds the timetable screen's two tables, empty-state text, scroll container, spinner and filter
 * button onto the activity's fields. Each lookup throws if the inflated layout lacks the id and
 * names the field in the message. The constructor must run on the UI thread.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class StudentTimeTableActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StudentTimeTableActivity activity;

    @UiThread
    public StudentTimeTableActivity_ViewBinding(StudentTimeTableActivity activity, View source) {
        super(activity, source);
        this.activity = activity;
        // tl_days_rows receives the day header and the cell rows, and tl_columns receives the
        // period labels; swapping the ids would swap what each table shows.
        activity.tl_days_rows = Utils.findRequiredViewAsType(source, R.id.tl_days_rows, "field 'tl_days_rows'", TableLayout.class);
        activity.tl_columns = Utils.findRequiredViewAsType(source, R.id.tl_columns, "field 'tl_columns'", TableLayout.class);
        activity.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        // The typed lookup throws if the view with this id is not a ScrollView.
        activity.sv_table = Utils.findRequiredViewAsType(source, R.id.sv_table, "field 'sv_table'", ScrollView.class);
        activity.spn_teacher = Utils.findRequiredViewAsType(source, R.id.spn_teacher, "field 'spn_teacher'", Spinner.class);
        activity.fab_filter = Utils.findRequiredViewAsType(source, R.id.fab_filter, "field 'fab_filter'", FloatingActionButton.class);
    }
}
