/*
 * Looks up the department-wise row's name, in-time and out-time texts and its root layout by id in
 * the constructor, and assigns them to the holder's fields. A missing id, or a view of the wrong
 * type, makes the lookup fail. unbind clears the four fields.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AttendanceDepartmentWiseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AttendanceDepartmentWiseAdapter.ViewHolder target;

    @UiThread
    public AttendanceDepartmentWiseAdapter$ViewHolder_ViewBinding(AttendanceDepartmentWiseAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tv_inTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tv_inTime'", TextView.class);
        target.tv_outTime = Utils.findRequiredViewAsType(source, R.id.tv_outTime, "field 'tv_outTime'", TextView.class);
        target.rl_departmentMain = Utils.findRequiredViewAsType(source, R.id.rl_departmentMain, "field 'rl_departmentMain'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AttendanceDepartmentWiseAdapter.ViewHolder target = this.target;
        // The target reference is dropped before the fields are cleared, so calling unbind a
        // second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tv_inTime = null;
        target.tv_outTime = null;
        target.rl_departmentMain = null;
    }
}
