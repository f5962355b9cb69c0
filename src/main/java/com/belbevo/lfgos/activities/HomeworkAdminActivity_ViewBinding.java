/*
 * Wires HomeworkAdminActivity's views and click handlers after calling the base binding with the
 * same target and source. The calendar icon and the date text each call their own handler, and the
 * Go button calls getAssignment, which triggers the homework fetch. Missing ids or wrong view
 * types make ButterKnife's Utils throw during construction, before onCreate continues.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class HomeworkAdminActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeworkAdminActivity target;

  private View calendarView;

  private View dateView;

  private View goView;

  @UiThread
  public HomeworkAdminActivity_ViewBinding(HomeworkAdminActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tv_calender' and method 'selectDate'");
    target.tv_calender = Utils.castView(view, R.id.tv_calender, "field 'tv_calender'", TextView.class);
    calendarView = view;
    // DebouncingOnClickListener is ButterKnife's click wrapper that ignores further taps arriving
    // before the current one has been handled, so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'selectTextDate'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.selectTextDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'getAssignment'");
    target.btn_go = Utils.castView(view, R.id.btn_go, "field 'btn_go'", Button.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.getAssignment();
      }
    });
    // Fields without handlers are bound after the clickable ones; the spinner, no-data label,
    // footer text and list are all required, so the layout must contain each of them.
    target.spn_class = Utils.findRequiredViewAsType(source, R.id.spn_class, "field 'spn_class'", Spinner.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_powered = Utils.findRequiredViewAsType(source, R.id.tv_powered, "field 'tv_powered'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
