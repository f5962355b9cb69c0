/*
 * Binds the timetable screen's tables, empty-state text, scroll view and tab container into
 * TeacherTimeTableActivity, and wires the filter button and the two tab labels to onFilter,
 * onMyTimeTableClick and onMyClassClick. The constructor runs on the UI thread after the base
 * binding; each clickable view is stored in both the activity field and this binding, and clicks
 * pass through ButterKnife's debouncing listener.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class TeacherTimeTableActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeacherTimeTableActivity target;

  private View viewFilter;

  private View viewMyTimeTable;

  private View viewMyClass;

  @UiThread
  public TeacherTimeTableActivity_ViewBinding(final TeacherTimeTableActivity target, View source) {
    // The base binding runs first, so BaseActivity's views are bound before this screen's fields.
    super(target, source);

    this.target = target;

    View view;
    target.tl_days_rows = Utils.findRequiredViewAsType(source, R.id.tl_days_rows, "field 'tl_days_rows'", TableLayout.class);
    target.tl_columns = Utils.findRequiredViewAsType(source, R.id.tl_columns, "field 'tl_columns'", TableLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.sv_table = Utils.findRequiredViewAsType(source, R.id.sv_table, "field 'sv_table'", ScrollView.class);
    // The filter button is both the fab_filter field and the click target that starts
    // FilterActivity through onFilter.
    view = Utils.findRequiredView(source, R.id.fab_filter, "field 'fab_filter' and method 'onFilter'");
    target.fab_filter = Utils.castView(view, R.id.fab_filter, "field 'fab_filter'", FloatingActionButton.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilter();
      }
    });
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.llTabs, "field 'llTabs'", LinearLayout.class);
    // The My Time Table tab label is both a field and the click target that switches back to
    // teacher mode.
    view = Utils.findRequiredView(source, R.id.tvMyTimeTable, "field 'tvMyTimeTable' and method 'onMyTimeTableClick'");
    target.tvMyTimeTable = Utils.castView(view, R.id.tvMyTimeTable, "field 'tvMyTimeTable'", TextView.class);
    viewMyTimeTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyTimeTableClick();
      }
    });
    // The My Class tab label is both a field and the click target that switches to section mode.
    view = Utils.findRequiredView(source, R.id.tvMyClass, "field 'tvMyClass' and method 'onMyClassClick'");
    target.tvMyClass = Utils.castView(view, R.id.tvMyClass, "field 'tvMyClass'", TextView.class);
    viewMyClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClassClick();
      }
    });
  }
}
