/*
 * Binds the leave screen's tab strip and pager onto the activity's fields; each lookup throws if
 * the inflated layout lacks that id, and the constructor must run on the UI thread.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class StudentLeaveActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StudentLeaveActivity activity;

    @UiThread
    public StudentLeaveActivity_ViewBinding(StudentLeaveActivity activity, View source) {
        super(activity, source);
        this.activity = activity;
        activity.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }
}
