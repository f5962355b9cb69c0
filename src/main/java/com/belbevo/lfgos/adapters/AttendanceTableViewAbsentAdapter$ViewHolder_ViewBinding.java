/*
 * Looks up the seven views of an absent-attendance table row by id in the constructor. These are
 * the header layout, its serial-number, name and department labels, and the three matching data
 * cells. A missing id, or a view of another type, makes the lookup fail; unbind nulls all seven
 * fields.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AttendanceTableViewAbsentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AttendanceTableViewAbsentAdapter.ViewHolder target;

    @UiThread
    public AttendanceTableViewAbsentAdapter$ViewHolder_ViewBinding(AttendanceTableViewAbsentAdapter.ViewHolder target, View source) {
        this.target = target;

        // The header layout is a child of each row; the adapter hides it on every row but the
        // first.
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
        target.tvSNoHeader = Utils.findRequiredViewAsType(source, R.id.tvSNoHeader, "field 'tvSNoHeader'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
        target.tvSNo = Utils.findRequiredViewAsType(source, R.id.tvSNo, "field 'tvSNo'", TextView.class);
        target.tvNameData = Utils.findRequiredViewAsType(source, R.id.tvNameData, "field 'tvNameData'", TextView.class);
        target.tvDepartmentData = Utils.findRequiredViewAsType(source, R.id.tvDepartmentData, "field 'tvDepartmentData'", TextView.class);
    }

    @Override
    public void unbind() {
        AttendanceTableViewAbsentAdapter.ViewHolder target = this.target;
        // The target is cleared before its fields, so a second unbind call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHeader = null;
        target.tvSNoHeader = null;
        target.tvName = null;
        target.tvDepartment = null;
        target.tvSNo = null;
        target.tvNameData = null;
        target.tvDepartmentData = null;
    }
}
