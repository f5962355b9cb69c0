/*
 * Fills the activity's view fields from the source view and wires the previous, next and calendar
 * views to their click handlers on the activity. Each clickable view is stored in its own field
 * next to the target. Each listener's doClick method forwards the click to onPreviousClick,
 * onNextClick or onCalanderClick, the handlers those methods read and update fields on.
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
        target.tv_tableHeading = Utils.findRequiredViewAsType(source, R.id.tv_tableHeading, "field 'tv_tableHeading'", TextView.class);
        // This view is both stored in tv_previous and given the listener, so the field and click
        // target are one object.
        View view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tv_previous' and method 'onPreviousClick'");
        target.tv_previous = Utils.castView(view, R.id.tv_previous, "field 'tv_previous'", TextView.class);
        viewPrevious = view;
        // Each click goes through the listener's doClick method into onPreviousClick, which moves
        // the window back seven days.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPreviousClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNextClick'");
        target.tv_next = Utils.castView(view2, R.id.tv_next, "field 'tv_next'", TextView.class);
        viewNext = view2;
        // Clicks reach onNextClick, moving the window forward seven days.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNextClick();
            }
        });
        target.tv_feeText = Utils.findRequiredViewAsType(source, R.id.tv_feeText, "field 'tv_feeText'", TextView.class);
        target.tv_dateValue = Utils.findRequiredViewAsType(source, R.id.tv_dateValue, "field 'tv_dateValue'", TextView.class);
        target.tv_dateValueSet = Utils.findRequiredViewAsType(source, R.id.tv_dateValueSet, "field 'tv_dateValueSet'", TextView.class);
        target.tvEnquiryData = Utils.findRequiredViewAsType(source, R.id.tvEnquiryData, "field 'tvEnquiryData'", TextView.class);
        target.tvFormSaleData = Utils.findRequiredViewAsType(source, R.id.tvFormSaleData, "field 'tvFormSaleData'", TextView.class);
        target.tvRegistrationData = Utils.findRequiredViewAsType(source, R.id.tvRegistrationData, "field 'tvRegistrationData'", TextView.class);
        target.tvAdmissionData = Utils.findRequiredViewAsType(source, R.id.tvAdmissionData, "field 'tvAdmissionData'", TextView.class);
        target.tvEnquiry = Utils.findRequiredViewAsType(source, R.id.tvEnquiry, "field 'tvEnquiry'", TextView.class);
        target.tvFormSale = Utils.findRequiredViewAsType(source, R.id.tvFormSale, "field 'tvFormSale'", TextView.class);
        target.tvRegistration = Utils.findRequiredViewAsType(source, R.id.tvRegistration, "field 'tvRegistration'", TextView.class);
        target.tvAdmission = Utils.findRequiredViewAsType(source, R.id.tvAdmission, "field 'tvAdmission'", TextView.class);
        target.ll_tableHeader = Utils.findRequiredViewAsType(source, R.id.ll_tableHeader, "field 'll_tableHeader'", LinearLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.spAcademicYear = Utils.findRequiredViewAsType(source, R.id.spAcademicYear, "field 'spAcademicYear'", Spinner.class);
        target.spAcademicClass = Utils.findRequiredViewAsType(source, R.id.spAcademicClass, "field 'spAcademicClass'", Spinner.class);
        // The calendar icon view serves as both tv_calenderAdmission and the view with the click
        // listener.
        View view3 = Utils.findRequiredView(source, R.id.tv_calenderAdmission, "field 'tv_calenderAdmission' and method 'onCalanderClick'");
        target.tv_calenderAdmission = Utils.castView(view3, R.id.tv_calenderAdmission, "field 'tv_calenderAdmission'", TextView.class);
        viewCalender = view3;
        // Clicks reach onCalanderClick, which opens the date picker.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCalanderClick();
            }
        });
    }

    @Override
    public void unbind() {
        AdminAdmissionActivity target = this.target;
        this.target = null;

        target.tv_tableHeading = null;
        target.tv_previous = null;
        target.tv_next = null;
        target.tv_feeText = null;
        target.tv_dateValue = null;
        target.tv_dateValueSet = null;
        target.tvEnquiryData = null;
        target.tvFormSaleData = null;
        target.tvRegistrationData = null;
        target.tvAdmissionData = null;
        target.tvEnquiry = null;
        target.tvFormSale = null;
        target.tvRegistration = null;
        target.tvAdmission = null;
        target.ll_tableHeader = null;
        target.tabs = null;
        target.viewPager = null;
        target.spAcademicYear = null;
        target.spAcademicClass = null;
        target.tv_calenderAdmission = null;

        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewCalender.setOnClickListener(null);
        viewCalender = null;

        super.unbind();
    }
}
