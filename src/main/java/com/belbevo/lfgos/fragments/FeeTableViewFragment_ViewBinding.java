/*
 * Connects FeeTableViewFragment's nine annotated view fields to views in its layout, and clears
 * them on unbind. The constructor looks up each id once, throwing if a view is absent or of the
 * wrong class. unbind drops its fragment reference and then nulls the same fields.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class FeeTableViewFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbound, which also guards against a second unbind.
     */
    private FeeTableViewFragment target;

    @UiThread
    public FeeTableViewFragment_ViewBinding(FeeTableViewFragment target, View source) {
        this.target = target;
        target.tlColumnsDate = Utils.findRequiredViewAsType(source, R.id.tlColumnsDate, "field 'tlColumnsDate'", TableLayout.class);
        target.tlRowName = Utils.findRequiredViewAsType(source, R.id.tlRowName, "field 'tlRowName'", TableLayout.class);
        target.tlColumnsParticulars = Utils.findRequiredViewAsType(source, R.id.tlColumnsParticulars, "field 'tlColumnsParticulars'", TableLayout.class);
        target.tlRowNameParticulasrs = Utils.findRequiredViewAsType(source, R.id.tlRowNameParticulasrs, "field 'tlRowNameParticulasrs'", TableLayout.class);

        target.llTableInfo = Utils.findRequiredViewAsType(source, R.id.llTableInfo, "field 'llTableInfo'", LinearLayout.class);
        target.llTableParticulars = Utils.findRequiredViewAsType(source, R.id.llTableParticulars, "field 'llTableParticulars'", LinearLayout.class);
        target.llChart = Utils.findRequiredViewAsType(source, R.id.llChart, "field 'llChart'", LinearLayout.class);
        target.llTable = Utils.findRequiredViewAsType(source, R.id.llTable, "field 'llTable'", LinearLayout.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FeeTableViewFragment target = this.target;
        // A second call throws IllegalStateException instead of nulling the fields again;
        // @CallSuper requires overriding subclasses to call this.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlColumnsDate = null;
        target.tlRowName = null;
        target.tlColumnsParticulars = null;
        target.tlRowNameParticulasrs = null;
        target.llTableInfo = null;
        target.llTableParticulars = null;
        target.llChart = null;
        target.llTable = null;
        target.tv_noData = null;
    }
}
