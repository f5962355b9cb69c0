/*
 * Fills the activity's view fields from the source view and wires the previous, next and calendar
 * views to their click handlers on the activity. Each clickable view is stored in its own field
 * next to the target. Each listener's a method forwards the click to onPreviousClick, onNextClick
 * or onCalanderClick, the handlers those methods read and update fields on.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminAdmissionActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled in and whose click handlers the listeners call.
     */
    private AdminAdmissionActivity target;
    /**
     * The previous, next and calendar views are kept here after their listeners are set.
     */
    private View viewPrevious;
    private View viewNext;
    private View viewCalender;

    @UiThread
    public AdminAdmissionActivity_ViewBinding(AdminAdmissionActivity target,View source) {
        super(target,source);
        this.target = target;
        target.tv_tableHeading = Utils.b(source, R.ViewIds.tv_tableHeading, "field 'tv_tableHeading'", TextView.class);
        // This view is both stored in tv_previous and given the listener, so the field and click
        // target are one object.
        View view = Utils.a(source, R.ViewIds.tv_previous, "field 'tv_previous' and method 'onPreviousClick'");
        target.tv_previous = Utils.c(view, R.ViewIds.tv_previous, "field 'tv_previous'", TextView.class);
        viewPrevious = view;
        // Each click goes through the listener's a method into onPreviousClick, which moves the
        // window back seven days.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View clickedView) {
                target.onPreviousClick();
            }
        });
        View view2 = Utils.a(source, R.ViewIds.tv_next, "field 'tv_next' and method 'onNextClick'");
        target.tv_next = Utils.c(view2, R.ViewIds.tv_next, "field 'tv_next'", TextView.class);
        viewNext = view2;
        // Clicks reach onNextClick, moving the window forward seven days.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View clickedView) {
                target.onNextClick();
            }
        });
        target.tv_feeText = Utils.b(source, R.ViewIds.tv_feeText, "field 'tv_feeText'", TextView.class);
        target.tv_dateValue = Utils.b(source, R.ViewIds.tv_dateValue, "field 'tv_dateValue'", TextView.class);
        target.tv_dateValueSet = Utils.b(source, R.ViewIds.tv_dateValueSet, "field 'tv_dateValueSet'", TextView.class);
        target.tvEnquiryData = Utils.b(source, R.ViewIds.tvEnquiryData, "field 'tvEnquiryData'", TextView.class);
        target.tvFormSaleData = Utils.b(source, R.ViewIds.tvFormSaleData, "field 'tvFormSaleData'", TextView.class);
        target.tvRegistrationData = Utils.b(source, R.ViewIds.tvRegistrationData, "field 'tvRegistrationData'", TextView.class);
        target.tvAdmissionData = Utils.b(source, R.ViewIds.tvAdmissionData, "field 'tvAdmissionData'", TextView.class);
        target.tvEnquiry = Utils.b(source, R.ViewIds.tvEnquiry, "field 'tvEnquiry'", TextView.class);
        target.tvFormSale = Utils.b(source, R.ViewIds.tvFormSale, "field 'tvFormSale'", TextView.class);
        target.tvRegistration = Utils.b(source, R.ViewIds.tvRegistration, "field 'tvRegistration'", TextView.class);
        target.tvAdmission = Utils.b(source, R.ViewIds.tvAdmission, "field 'tvAdmission'", TextView.class);
        target.ll_tableHeader = Utils.b(source, R.ViewIds.ll_tableHeader, "field 'll_tableHeader'", LinearLayout.class);
        target.tabs = Utils.b(source, R.ViewIds.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.b(source, R.ViewIds.viewPager, "field 'viewPager'", ViewPager.class);
        target.spAcademicYear = Utils.b(source, R.ViewIds.spAcademicYear, "field 'spAcademicYear'", Spinner.class);
        target.spAcademicClass = Utils.b(source, R.ViewIds.spAcademicClass, "field 'spAcademicClass'", Spinner.class);
        // The calendar icon view serves as both tv_calenderAdmission and the view with the click
        // listener.
        View view3 = Utils.a(source, R.ViewIds.tv_calenderAdmission, "field 'tv_calenderAdmission' and method 'onCalanderClick'");
        target.tv_calenderAdmission = Utils.c(view3, R.ViewIds.tv_calenderAdmission, "field 'tv_calenderAdmission'", TextView.class);
        viewCalender = view3;
        // Clicks reach onCalanderClick, which opens the date picker.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View clickedView) {
                target.onCalanderClick();
            }
        });
    }
}
