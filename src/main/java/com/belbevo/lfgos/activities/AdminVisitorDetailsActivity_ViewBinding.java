/*
 * Binds AdminVisitorDetailsActivity's annotated fields to views inside the given root view and
 * connects the mobile number view's click to onMobileNoClick. The superclass constructor runs
 * first and binds BaseActivity's own fields. Each required lookup throws an exception naming the
 * field when the id is missing or the view has another type, so a layout change surfaces at bind
 * time rather than later. Because the fields are assigned directly from this class, they must not
 * be private.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminVisitorDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled and whose click method is called.
     */
    private AdminVisitorDetailsActivity target;

    /**
     * Holds the view that received the click listener.
     */
    private View mobileNoView;


    @UiThread
    public AdminVisitorDetailsActivity_ViewBinding(AdminVisitorDetailsActivity target, View view) {
        super(target, view);
        this.target = target;

        target.tvMeetingTo = Utils.findRequiredViewAsType(view, R.id.tvMeetingTo, "field 'tvMeetingTo'", TextView.class);
        target.ll_studentName = Utils.findRequiredViewAsType(view, R.id.ll_studentName, "field 'll_studentName'", LinearLayout.class);
        target.ll_relation = Utils.findRequiredViewAsType(view, R.id.ll_relation, "field 'll_relation'", LinearLayout.class);
        target.tvVisitorName = Utils.findRequiredViewAsType(view, R.id.tvVisitorName, "field 'tvVisitorName'", TextView.class);
        target.tvVisitorDetails = Utils.findRequiredViewAsType(view, R.id.tvVisitorDetails, "field 'tvVisitorDetails'", TextView.class);
        target.tvVisitorPass = Utils.findRequiredViewAsType(view, R.id.tvVisitorPass, "field 'tvVisitorPass'", TextView.class);
        target.tvStudentName = Utils.findRequiredViewAsType(view, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
        target.tvRelation = Utils.findRequiredViewAsType(view, R.id.tvRelation, "field 'tvRelation'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvMobileNo = Utils.findRequiredViewAsType(view, R.id.tvMobileNo, "field 'tvMobileNo'", TextView.class);
        target.tvInTime = Utils.findRequiredViewAsType(view, R.id.tvInTime, "field 'tvInTime'", TextView.class);
        target.tvOutTime = Utils.findRequiredViewAsType(view, R.id.tvOutTime, "field 'tvOutTime'", TextView.class);
        target.tvPurpose = Utils.findRequiredViewAsType(view, R.id.tvPurpose, "field 'tvPurpose'", TextView.class);
        target.tvVisitorPassData = Utils.findRequiredViewAsType(view, R.id.tvVisitorPassData, "field 'tvVisitorPassData'", TextView.class);
        target.tvStudentNameData = Utils.findRequiredViewAsType(view, R.id.tvStudentNameData, "field 'tvStudentNameData'", TextView.class);
        target.tvRelationData = Utils.findRequiredViewAsType(view, R.id.tvRelationData, "field 'tvRelationData'", TextView.class);
        target.tvAddressData = Utils.findRequiredViewAsType(view, R.id.tvAddressData, "field 'tvAddressData'", TextView.class);


        // The lookup and the cast are split here because the same view is both a field and a click
        // source. The message names both, so a missing id points to either use.
        View view2 = Utils.findRequiredView(view, R.id.tvMobileNoData, "field 'tvMobileNoData' and method 'onMobileNoClick'");

        target.tvMobileNoData = Utils.castView(view2, R.id.tvMobileNoData, "field 'tvMobileNoData'", TextView.class);
        mobileNoView = view2;
        // The debouncing listener ignores a second tap that arrives before the first one is
        // handled, so a quick double tap does not open the dialer twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the package-private onMobileNoClick, so that method must not be made
                // private.
                target.onMobileNoClick();
            }

        });

        target.tvInTimeData = Utils.findRequiredViewAsType(view, R.id.tvInTimeData, "field 'tvInTimeData'", TextView.class);
        target.tvOutTimeData = Utils.findRequiredViewAsType(view, R.id.tvOutTimeData, "field 'tvOutTimeData'", TextView.class);
        target.tvPurposeData = Utils.findRequiredViewAsType(view, R.id.tvPurposeData, "field 'tvPurposeData'", TextView.class);
    }
}
