/*
 * Butter Knife binding for one bus stop list row holder. The constructor finds the required tvText
 * view in the row and stores it on the holder, and unbind clears both the holder reference and
 * that field.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class BusStopLocationAdminActivity$BusStopAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private BusStopLocationAdminActivity.BusStopAdapter.ViewHolder target;

    @UiThread
    public BusStopLocationAdminActivity$BusStopAdapter$ViewHolder_ViewBinding(BusStopLocationAdminActivity.BusStopAdapter.ViewHolder target, View source)
    {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    }

    @CallSuper
    public void unbind()
    {
        BusStopLocationAdminActivity.BusStopAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
    }
}
