/*
 * Fills the single date view of a CalendarMonthlyViewTeacherAdapter.ViewHolder from the shared
 * cell layout, and clears it again on unbind.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CalendarMonthlyViewTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarMonthlyViewTeacherAdapter.ViewHolder target;

  @UiThread
  public CalendarMonthlyViewTeacherAdapter$ViewHolder_ViewBinding(CalendarMonthlyViewTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming tv_date if the inflated layout has no TextView with that id.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarMonthlyViewTeacherAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null. Otherwise the view reference is
    // dropped so the holder stops holding the cell's view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
  }
}
