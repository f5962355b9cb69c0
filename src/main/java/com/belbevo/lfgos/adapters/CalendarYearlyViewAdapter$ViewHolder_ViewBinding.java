/*
 * Fills the four row views of a CalendarYearlyViewAdapter.ViewHolder from the yearly row layout,
 * and clears them on unbind.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CalendarYearlyViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarYearlyViewAdapter.ViewHolder target;

  @UiThread
  public CalendarYearlyViewAdapter$ViewHolder_ViewBinding(CalendarYearlyViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming its field if the id is absent or the view has another
    // type, so the month banner, title, date and text views are all non-null after construction.
    target.ll_month_image = Utils.findRequiredViewAsType(source, R.id.ll_month_image, "field 'll_month_image'", LinearLayout.class);
    target.tv_monthAndYear = Utils.findRequiredViewAsType(source, R.id.tv_monthAndYear, "field 'tv_monthAndYear'", TextView.class);
    target.tv_dateWithDay = Utils.findRequiredViewAsType(source, R.id.tv_dateWithDay, "field 'tv_dateWithDay'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarYearlyViewAdapter.ViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw. The four fields are then cleared so the
    // holder releases the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_month_image = null;
    target.tv_monthAndYear = null;
    target.tv_dateWithDay = null;
    target.tv_text = null;
  }
}
