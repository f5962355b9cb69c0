package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class StudentInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StudentInfoActivity activity;
    private View sectionsView;
    private View classesView;

    @UiThread
    public StudentInfoActivity_ViewBinding(final StudentInfoActivity activity, View source) {
        super(activity, source);
        this.activity = activity;
        activity.sv_table = Utils.b(source, R.ViewIds.sv_table, "field 'sv_table'", NestedScrollView.class);
        activity.llTables = Utils.b(source, R.ViewIds.llTables, "field 'llTables'", LinearLayout.class);
        activity.llTotalStudents = Utils.b(source, R.ViewIds.llTotalStudents, "field 'llTotalStudents'", LinearLayout.class);
        activity.tlColumnsStatus = Utils.b(source, R.ViewIds.tlColumnsStatus, "field 'tlColumnsStatus'", TableLayout.class);
        activity.tlRowDepartment = Utils.b(source, R.ViewIds.tlRowDepartment, "field 'tlRowDepartment'", LinearLayout.class);
        activity.tv_noData = Utils.b(source, R.ViewIds.tv_noData, "field 'tv_noData'", TextView.class);
        activity.tvTotalStudent = Utils.b(source, R.ViewIds.tvTotalStudent, "field 'tvTotalStudent'", TextView.class);
        activity.llClassOrSectionWise = Utils.b(source, R.ViewIds.llClassOrSectionWise, "field 'llClassOrSectionWise'", LinearLayout.class);
        View sectionsView = Utils.findRequiredView(source, R.ViewIds.tvSections, "field 'tvSections' and method 'onSectionClick'");
        activity.tvSections = Utils.c(sectionsView, R.ViewIds.tvSections, "field 'tvSections'", TextView.class);
        this.sectionsView = sectionsView;
        sectionsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onSectionClick();
            }
        });
        View classesView = Utils.findRequiredView(source, R.ViewIds.tvClasses, "field 'tvClasses' and method 'onClassesClick'");
        activity.tvClasses = Utils.c(classesView, R.ViewIds.tvClasses, "field 'tvClasses'", TextView.class);
        this.classesView = classesView;
        classesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClassesClick();
            }
        });
        activity.tvTotalInactiveStudent = Utils.b(source, R.ViewIds.tvTotalInactiveStudent, "field 'tvTotalInactiveStudent'", TextView.class);
    }
}
