/*
 * Assigns the HomeworkViewFragment's two lists, its date and day labels and its no-data views from
 * the inflated layout, and nulls them all again in unbind. No click listeners are installed here.
 * Every lookup is required, so each id must exist with the stated type.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class HomeworkViewFragment_ViewBinding implements Unbinder {
    private HomeworkViewFragment target;

    @UiThread
    public HomeworkViewFragment_ViewBinding(HomeworkViewFragment target, View source) {
        this.target = target;

        // rv_date and rv_homework must be RecyclerViews in the layout. Otherwise the type check
        // here raises an exception naming the field.
        target.rv_date = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rv_date'", RecyclerView.class);
        target.rv_homework = Utils.findRequiredViewAsType(source, R.id.rv_homework, "field 'rv_homework'", RecyclerView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.tv_noData_text = Utils.findRequiredViewAsType(source, R.id.tv_noData_text, "field 'tv_noData_text'", TextView.class);
        target.rl_noData = Utils.findRequiredViewAsType(source, R.id.rl_noData, "field 'rl_noData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkViewFragment target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the binding no longer holds the fragment once
        // unbind returns.
        this.target = null;

        target.rv_date = null;
        target.rv_homework = null;
        target.tv_date = null;
        target.tv_day = null;
        target.tv_noData = null;
        target.tv_noData_text = null;
        target.rl_noData = null;
    }
}
