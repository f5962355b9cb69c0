/*
 * Wires AdminInspectionSearchActivity's three bound fields, the recycler, the no-data text and the
 * staff search box, to its layout views. ButterKnife.bind in the activity's onCreate builds this
 * object. Each lookup raises an error naming the field if the view is absent from the layout.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminInspectionSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AdminInspectionSearchActivity target;

    @UiThread
    public AdminInspectionSearchActivity_ViewBinding(AdminInspectionSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.act_searchEmp = Utils.findRequiredViewAsType(source, R.id.act_searchEmp, "field 'act_searchEmp'", AutoCompleteTextView.class);
    }
}
