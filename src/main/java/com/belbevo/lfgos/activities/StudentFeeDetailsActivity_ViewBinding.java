/*
 * Connects StudentFeeDetailsActivity's pager, no-data label and indicator fields to the inflated
 * layout, after the parent binding handles BaseActivity's views. A view that is missing or of
 * another type makes the lookup throw. No click handlers are wired.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.CustomCircleIndicator;

public class StudentFeeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StudentFeeDetailsActivity target;

    @UiThread
    public StudentFeeDetailsActivity_ViewBinding(StudentFeeDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CustomCircleIndicator.class);
    }
}
