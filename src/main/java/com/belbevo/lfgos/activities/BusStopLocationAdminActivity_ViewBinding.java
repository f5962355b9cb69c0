/*
 * Butter Knife binding for the bus stop admin screen. After the base binding handles its own
 * views, the constructor finds each required view by id, casts it into the activity's fields, and
 * routes clicks on the stop label, the Get Data button and the Save button to openBusRoute,
 * getMyLocation and onSubmit. The clickable views are also kept in their own fields next to the
 * target.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class BusStopLocationAdminActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private BusStopLocationAdminActivity target;

    private View viewSelectBusStopText;

    private View viewSave;

    private View viewGetData;

    @UiThread
    public BusStopLocationAdminActivity_ViewBinding(final BusStopLocationAdminActivity target, View source)
    {
        super(target, source);

        this.target = target;

        View view;
        target.tvSelectBusStop = Utils.findRequiredViewAsType(source, R.id.tvSelectBusStop, "field 'tvSelectBusStop'", TextView.class);
        // findRequiredView throws if the id is missing from the layout. The message names both the
        // field and the click method, so the failure points to either one.
        view = Utils.findRequiredView(source, R.id.tvSelectBusStopText, "field 'tvSelectBusStopText' and method 'openBusRoute'");
        target.tvSelectBusStopText = Utils.castView(view, R.id.tvSelectBusStopText, "field 'tvSelectBusStopText'", TextView.class);
        viewSelectBusStopText = view;
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // handled, so a quick double tap does not open the dialog or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.openBusRoute();
            }
        });
        target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tvLatitude, "field 'tvLatitude'", TextView.class);
        target.tvLatitudeData = Utils.findRequiredViewAsType(source, R.id.tvLatitudeData, "field 'tvLatitudeData'", TextView.class);
        target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tvLongitude, "field 'tvLongitude'", TextView.class);
        target.tvLongitudeData = Utils.findRequiredViewAsType(source, R.id.tvLongitudeData, "field 'tvLongitudeData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnGetData, "field 'btnGetData' and method 'getMyLocation'");
        target.btnGetData = Utils.castView(view, R.id.btnGetData, "field 'btnGetData'", Button.class);
        viewGetData = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.getMyLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSubmit'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        viewSave = view;
        // The Save handler is wired last, and like the other two it calls straight into the
        // activity's annotated method.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onSubmit();
            }
        });
    }
}
