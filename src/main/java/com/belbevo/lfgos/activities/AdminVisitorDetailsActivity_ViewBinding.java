package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminVisitorDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AdminVisitorDetailsActivity target;

    private View mobileNoView;


    @UiThread
    public AdminVisitorDetailsActivity_ViewBinding(AdminVisitorDetailsActivity target, View view) {
        super(target, view);
        this.target = target;

        target.tvMeetingTo = Utils.b(view, R.ViewIds.tvMeetingTo, "field 'tvMeetingTo'", TextView.class);
        target.ll_studentName = Utils.b(view, R.ViewIds.ll_studentName, "field 'll_studentName'", LinearLayout.class);
        target.ll_relation = Utils.b(view, R.ViewIds.ll_relation, "field 'll_relation'", LinearLayout.class);
        target.tvVisitorName = Utils.b(view, R.ViewIds.tvVisitorName, "field 'tvVisitorName'", TextView.class);
        target.tvVisitorDetails = Utils.b(view, R.ViewIds.tvVisitorDetails, "field 'tvVisitorDetails'", TextView.class);
        target.tvVisitorPass = Utils.b(view, R.ViewIds.tvVisitorPass, "field 'tvVisitorPass'", TextView.class);
        target.tvStudentName = Utils.b(view, R.ViewIds.tvStudentName, "field 'tvStudentName'", TextView.class);
        target.tvRelation = Utils.b(view, R.ViewIds.tvRelation, "field 'tvRelation'", TextView.class);
        target.tvAddress = Utils.b(view, R.ViewIds.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvMobileNo = Utils.b(view, R.ViewIds.tvMobileNo, "field 'tvMobileNo'", TextView.class);
        target.tvInTime = Utils.b(view, R.ViewIds.tvInTime, "field 'tvInTime'", TextView.class);
        target.tvOutTime = Utils.b(view, R.ViewIds.tvOutTime, "field 'tvOutTime'", TextView.class);
        target.tvPurpose = Utils.b(view, R.ViewIds.tvPurpose, "field 'tvPurpose'", TextView.class);
        target.tvVisitorPassData = Utils.b(view, R.ViewIds.tvVisitorPassData, "field 'tvVisitorPassData'", TextView.class);
        target.tvStudentNameData = Utils.b(view, R.ViewIds.tvStudentNameData, "field 'tvStudentNameData'", TextView.class);
        target.tvRelationData = Utils.b(view, R.ViewIds.tvRelationData, "field 'tvRelationData'", TextView.class);
        target.tvAddressData = Utils.b(view, R.ViewIds.tvAddressData, "field 'tvAddressData'", TextView.class);


        View view2 = Utils.a(view, R.ViewIds.tvMobileNoData, "field 'tvMobileNoData' and method 'onMobileNoClick'");

        target.tvMobileNoData = Utils.c(view2, R.ViewIds.tvMobileNoData, "field 'tvMobileNoData'", TextView.class);
        mobileNoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View clickedView) {
                target.onMobileNoClick();
            }

        });

        target.tvInTimeData = Utils.b(view, R.ViewIds.tvInTimeData, "field 'tvInTimeData'", TextView.class);
        target.tvOutTimeData = Utils.b(view, R.ViewIds.tvOutTimeData, "field 'tvOutTimeData'", TextView.class);
        target.tvPurposeData = Utils.b(view, R.ViewIds.tvPurposeData, "field 'tvPurposeData'", TextView.class);
    }
}
