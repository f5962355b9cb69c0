/*
 * Binds the five TextViews of an event-list row, each found by its resource id in the row view,
 * into the given ViewHolder's fields, and unbind drops the reference to that holder.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CalendarMonthlyViewFragment$EventListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarMonthlyViewFragment.EventListAdapter.ViewHolder holder;

  @UiThread
  public CalendarMonthlyViewFragment$EventListAdapter$ViewHolder_ViewBinding(
      CalendarMonthlyViewFragment.EventListAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    // Each lookup is required: a missing id or a view that is not a TextView makes ButterKnife
    // throw, and the quoted field text names the culprit in the exception message.
    holder.tv_eventDescription = Utils.findRequiredViewAsType(view,R.id.tv_eventDescription, "field 'tv_eventDescription'", TextView.class);
    holder.tv_event_name = Utils.findRequiredViewAsType(view, R.id.tv_event_name, "field 'tv_event_name'", TextView.class);
    holder.tv_link = Utils.findRequiredViewAsType(view, R.id.tv_link, "field 'tv_link'", TextView.class);
    holder.tv_startDate = Utils.findRequiredViewAsType(view, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
    holder.tv_endDate = Utils.findRequiredViewAsType(view, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
  }

  @Override
  public void unbind() {
    holder = null;
  }
}
