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
        endTripActivity.tvTotal = Utils.b(view, R.ViewIds.tvTotal, "field 'tvTotal'", TextView.class);
        endTripActivity.tvPresent = Utils.b(view, R.ViewIds.tvPresent, "field 'tvPresent'", TextView.class);
        endTripActivity.tvAbsent = Utils.b(view, R.ViewIds.tvAbsent, "field 'tvAbsent'", TextView.class);
        endTripActivity.tvOthers = Utils.b(view, R.ViewIds.tvOthers, "field 'tvOthers'", TextView.class);
    }
}
