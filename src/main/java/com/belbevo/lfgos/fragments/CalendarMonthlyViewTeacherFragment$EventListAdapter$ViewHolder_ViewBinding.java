/*
 * Connects one row holder of the event-list adapter to its row layout. The constructor looks up
 * the four TextViews by id in the row view and stores them in the holder's fields, and unbind
 * drops the reference to the holder.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CalendarMonthlyViewTeacherFragment$EventListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CalendarMonthlyViewTeacherFragment.EventListAdapter.ViewHolder target;

    @UiThread
    public CalendarMonthlyViewTeacherFragment$EventListAdapter$ViewHolder_ViewBinding(CalendarMonthlyViewTeacherFragment.EventListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws while binding if the row layout lacks this id or the view
        // is not a TextView, so the layout must keep all four ids.
        target.tv_eventDescription = Utils.findRequiredViewAsType(source, R.id.tv_eventDescription, "field 'tv_eventDescription'", TextView.class);
        target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", TextView.class);
        target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
        target.tv_endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
