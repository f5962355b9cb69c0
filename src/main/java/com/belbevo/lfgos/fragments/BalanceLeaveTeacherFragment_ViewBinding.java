/*
 * Looks up four views by ID in the given root view and stores them in the fragment's fields, then
 * sets those fields back to null on unbind. The constructor does every lookup at once, so the
 * layout must contain all four IDs. unbind works once per instance: it clears its own target
 * reference, so a second call throws.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class BalanceLeaveTeacherFragment_ViewBinding implements Unbinder {
  private BalanceLeaveTeacherFragment target;

  @UiThread
  public BalanceLeaveTeacherFragment_ViewBinding(BalanceLeaveTeacherFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by ID and casts it to the given class, failing with an error that
    // names the field if the view is missing.
    target.tl_days_rows = Utils.findRequiredViewAsType(source, R.id.tl_days_rows, "field 'tl_days_rows'", TableLayout.class);
    target.tl_columns = Utils.findRequiredViewAsType(source, R.id.tl_columns, "field 'tl_columns'", TableLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.sv_table = Utils.findRequiredViewAsType(source, R.id.sv_table, "field 'sv_table'", ScrollView.class);
  }

  @Override
  public void unbind() {
    BalanceLeaveTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_days_rows = null;
    target.tl_columns = null;
    target.tvNoData = null;
    target.sv_table = null;
  }
}
