/*
 * Wires LoginInfoChartViewFragment's headings, no-data texts, charts and table scroll views from
 * its inflated layout. The two no-data texts also get debounced click listeners that call onRetry
 * and onRetryStudent. unbind nulls the fields, removes both listeners, and throws if called again.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.github.mikephil.charting.charts.LineChart;

public class LoginInfoChartViewFragment_ViewBinding implements Unbinder {
    private LoginInfoChartViewFragment target;

    /**
     * These hold the two clickable views so unbind can still detach their listeners after the
     * fragment's fields are nulled.
     */
    private View noDataTeacherView;
    private View noDataStudentView;

    @UiThread
    public LoginInfoChartViewFragment_ViewBinding(final LoginInfoChartViewFragment target, View source) {
        this.target = target;

        View view;
        target.tv_tableHeading_student = Utils.findRequiredViewAsType(source, R.id.tv_tableHeading_student, "field 'tv_tableHeading_student'", TextView.class);
        target.tv_tableHeading_teacher = Utils.findRequiredViewAsType(source, R.id.tv_tableHeading_teacher, "field 'tv_tableHeading_teacher'", TextView.class);
        // The teacher no-data text is both a field and the retry trigger. It is found once,
        // type-checked as a TextView, and given a listener that calls onRetry.
        view = Utils.findRequiredView(source, R.id.tv_noData_teacher, "field 'tv_noData_teacher' and method 'onRetry'");
        target.tv_noData_teacher = Utils.castView(view, R.id.tv_noData_teacher, "field 'tv_noData_teacher'", TextView.class);
        noDataTeacherView = view;
        // The debouncing listener drops a repeat tap that arrives before the first is handled, so
        // a double tap triggers one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetry();
            }
        });
        // The student counterpart: the same lookup and listener, calling onRetryStudent.
        view = Utils.findRequiredView(source, R.id.tv_noData_student, "field 'tv_noData_student' and method 'onRetryStudent'");
        target.tv_noData_student = Utils.castView(view, R.id.tv_noData_student, "field 'tv_noData_student'", TextView.class);
        noDataStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryStudent();
            }
        });
        // The chart ids must name LineChart views in the layout, or binding fails with an
        // exception naming the field.
        target.chart_teacher = Utils.findRequiredViewAsType(source, R.id.chart_teacher, "field 'chart_teacher'", LineChart.class);
        target.chart_student = Utils.findRequiredViewAsType(source, R.id.chart_student, "field 'chart_student'", LineChart.class);
        target.sv_table_teacher = Utils.findRequiredViewAsType(source, R.id.sv_table_teacher, "field 'sv_table_teacher'", NestedScrollView.class);
        target.sv_table_student = Utils.findRequiredViewAsType(source, R.id.sv_table_student, "field 'sv_table_student'", NestedScrollView.class);
    }

    /**
     * Must be called only once per binding; after it, the fragment's bound fields are null.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginInfoChartViewFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tableHeading_student = null;
        target.tv_tableHeading_teacher = null;
        target.tv_noData_teacher = null;
        target.tv_noData_student = null;
        target.chart_teacher = null;
        target.chart_student = null;
        target.sv_table_teacher = null;
        target.sv_table_student = null;

        // Detaching the listeners releases their references to the fragment held through the
        // views.
        noDataTeacherView.setOnClickListener(null);
        noDataTeacherView = null;
        noDataStudentView.setOnClickListener(null);
        noDataStudentView = null;
    }
}
