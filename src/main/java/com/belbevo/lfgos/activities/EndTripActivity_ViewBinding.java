/*
 * Binds the four count labels of EndTripActivity by id into its fields after the base binding has
 * run. A missing view, or one of the wrong type, raises an error that names the field.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class EndTripActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EndTripActivity target;

    @UiThread
    public EndTripActivity_ViewBinding(EndTripActivity endTripActivity, View view) {
        super(endTripActivity, view);
        this.target = endTripActivity;
        endTripActivity.tvTotal = Utils.findRequiredViewAsType(view, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        endTripActivity.tvPresent = Utils.findRequiredViewAsType(view, R.id.tvPresent, "field 'tvPresent'", TextView.class);
        endTripActivity.tvAbsent = Utils.findRequiredViewAsType(view, R.id.tvAbsent, "field 'tvAbsent'", TextView.class);
        endTripActivity.tvOthers = Utils.findRequiredViewAsType(view, R.id.tvOthers, "field 'tvOthers'", TextView.class);
    }
}
