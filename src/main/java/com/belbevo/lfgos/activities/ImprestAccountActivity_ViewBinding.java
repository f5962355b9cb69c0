/*
 * Looks up the five views of ImprestAccountActivity in the inflated layout and assigns them to its
 * package-visible fields, after the superclass constructor has done the base binding.
 * findRequiredViewAsType throws with the quoted field name when an id is missing or the view has
 * another type, so the layout must contain all five ids.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ImprestAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ImprestAccountActivity target;

    @UiThread
    public ImprestAccountActivity_ViewBinding(ImprestAccountActivity target, View source) {
        super(target, source);

        this.target = target;

        target.sv_table = Utils.findRequiredViewAsType(source, R.id.sv_table, "field 'sv_table'", NestedScrollView.class);
        target.llTables = Utils.findRequiredViewAsType(source, R.id.llTables, "field 'llTables'", LinearLayout.class);
        target.tlColumnsStatus = Utils.findRequiredViewAsType(source, R.id.tlColumnsStatus, "field 'tlColumnsStatus'", TableLayout.class);
        target.tlRowDepartment = Utils.findRequiredViewAsType(source, R.id.tlRowDepartment, "field 'tlRowDepartment'", LinearLayout.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);

    }

}
