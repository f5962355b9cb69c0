/*
 * Binds the performance screen's two tables and its scroll view into SubjectPerformanceActivity
 * after the base bindings are made. Each lookup fails if its view is missing or of another type.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SubjectPerformanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubjectPerformanceActivity target;

  @UiThread
  public SubjectPerformanceActivity_ViewBinding(SubjectPerformanceActivity target, View source) {
    // The shared base views are bound first.
    super(target, source);

    this.target = target;

    target.tl_data_rows = Utils.findRequiredViewAsType(source, R.id.tl_data_rows, "field 'tl_data_rows'", TableLayout.class);
    target.tl_data_columns = Utils.findRequiredViewAsType(source, R.id.tl_data_columns, "field 'tl_data_columns'", TableLayout.class);
    target.sv_suject_performance_table = Utils.findRequiredViewAsType(source, R.id.sv_suject_performance_table, "field 'sv_suject_performance_table'", ScrollView.class);
  }
}
