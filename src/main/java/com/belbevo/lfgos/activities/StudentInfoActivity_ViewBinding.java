/*
 * Binds the student-info screen's views onto the activity's fields and sends taps on the sections
 * and classes labels to the activity's handlers. The constructor must run on the UI thread after
 * the layout has been inflated into source. Each lookup throws if its id is missing from that
 * layout and names the field in the message, so a layout edit that drops one of these ids fails
 * here rather than later.
 */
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
    /**
     * Activity whose fields are filled in here; the click listeners capture the constructor
     * parameter rather than this field.
     */
    private StudentInfoActivity activity;
    /**
     * Kept references to the two clickable views that receive listeners below.
     */
    private View sectionsView;
    private View classesView;

    @UiThread
    public StudentInfoActivity_ViewBinding(final StudentInfoActivity activity, View source) {
        super(activity, source);
        this.activity = activity;
        activity.sv_table = Utils.findRequiredViewAsType(source, R.id.sv_table, "field 'sv_table'", NestedScrollView.class);
        activity.llTables = Utils.findRequiredViewAsType(source, R.id.llTables, "field 'llTables'", LinearLayout.class);
        activity.llTotalStudents = Utils.findRequiredViewAsType(source, R.id.llTotalStudents, "field 'llTotalStudents'", LinearLayout.class);
        activity.tlColumnsStatus = Utils.findRequiredViewAsType(source, R.id.tlColumnsStatus, "field 'tlColumnsStatus'", TableLayout.class);
        activity.tlRowDepartment = Utils.findRequiredViewAsType(source, R.id.tlRowDepartment, "field 'tlRowDepartment'", LinearLayout.class);
        activity.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        activity.tvTotalStudent = Utils.findRequiredViewAsType(source, R.id.tvTotalStudent, "field 'tvTotalStudent'", TextView.class);
        activity.llClassOrSectionWise = Utils.findRequiredViewAsType(source, R.id.llClassOrSectionWise, "field 'llClassOrSectionWise'", LinearLayout.class);
        // This view is both a field and a click target, so it is looked up untyped once and then
        // cast for the field.
        View sectionsView = Utils.findRequiredView(source, R.id.tvSections, "field 'tvSections' and method 'onSectionClick'");
        activity.tvSections = Utils.castView(sectionsView, R.id.tvSections, "field 'tvSections'", TextView.class);
        this.sectionsView = sectionsView;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a rapid double tap runs onSectionClick once.
        sectionsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onSectionClick();
            }
        });
        // Same pattern as the sections label: one lookup, a cast for the field, and a debounced
        // listener that calls onClassesClick.
        View classesView = Utils.findRequiredView(source, R.id.tvClasses, "field 'tvClasses' and method 'onClassesClick'");
        activity.tvClasses = Utils.castView(classesView, R.id.tvClasses, "field 'tvClasses'", TextView.class);
        this.classesView = classesView;
        classesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClassesClick();
            }
        });
        activity.tvTotalInactiveStudent = Utils.findRequiredViewAsType(source, R.id.tvTotalInactiveStudent, "field 'tvTotalInactiveStudent'", TextView.class);
    }
}
