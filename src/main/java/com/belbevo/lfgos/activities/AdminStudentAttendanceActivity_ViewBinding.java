/*
 * Connects the attendance activity's fields to views in the inflated layout by id, after the base
 * binding has set its own fields. Each lookup fails with the quoted field description when the
 * view is missing or has the wrong type, so the layout must contain all six ids.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminStudentAttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AdminStudentAttendanceActivity target;

    @UiThread
    public AdminStudentAttendanceActivity_ViewBinding(AdminStudentAttendanceActivity target, View source) {
        // The parent binding runs first, so BaseActivity's fields are assigned before this class's
        // fields.
        super(target, source);
        this.target = target;

        // Each assignment depends only on its own id, so the order of these lookups carries no
        // meaning.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.tv_totalStuCount = Utils.findRequiredViewAsType(source, R.id.tv_totalStuCount, "field 'tv_totalStuCount'", TextView.class);
        target.tv_totalStd = Utils.findRequiredViewAsType(source, R.id.tv_totalStd, "field 'tv_totalStd'", TextView.class);
        target.tv_date_val = Utils.findRequiredViewAsType(source, R.id.tv_date_val, "field 'tv_date_val'", TextView.class);
        target.rl_mainDetail = Utils.findRequiredViewAsType(source, R.id.rl_mainDetail, "field 'rl_mainDetail'", RelativeLayout.class);
    }
}
