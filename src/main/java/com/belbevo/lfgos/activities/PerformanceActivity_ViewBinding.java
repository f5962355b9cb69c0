/*
 * Binds the four table and empty-state views of PerformanceActivity after the superclass binding
 * has run. findRequiredViewAsType looks each id up in source and casts it, and it throws
 * IllegalStateException naming the field if the view is missing or has another type. Nothing here
 * attaches listeners, so the binding only assigns fields.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class PerformanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PerformanceActivity target;

  @UiThread
  public PerformanceActivity_ViewBinding(PerformanceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tl_days_rows = Utils.findRequiredViewAsType(source, R.id.tl_days_rows, "field 'tl_days_rows'", TableLayout.class);
    target.tl_columns = Utils.findRequiredViewAsType(source, R.id.tl_columns, "field 'tl_columns'", TableLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.sv_table = Utils.findRequiredViewAsType(source, R.id.sv_table, "field 'sv_table'", ScrollView.class);
  }
}
