/*
 * Looks up each of AttendanceTableViewFragment's eight bound views by id in the inflated layout
 * and assigns it to the matching field; unbind sets the fields back to null. No click handlers are
 * attached here.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AttendanceTableViewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private AttendanceTableViewFragment target;

  @UiThread
  public AttendanceTableViewFragment_ViewBinding(AttendanceTableViewFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails binding at once
    // instead of leaving a null field.
    target.llChart = Utils.findRequiredViewAsType(source, R.id.llChart, "field 'llChart'", LinearLayout.class);
    target.llTable = Utils.findRequiredViewAsType(source, R.id.llTable, "field 'llTable'", LinearLayout.class);
    target.llRecyclerView = Utils.findRequiredViewAsType(source, R.id.llRecyclerView, "field 'llRecyclerView'", LinearLayout.class);
    target.tlColumnsStatus = Utils.findRequiredViewAsType(source, R.id.tlColumnsStatus, "field 'tlColumnsStatus'", TableLayout.class);
    target.tlRowDepartment = Utils.findRequiredViewAsType(source, R.id.tlRowDepartment, "field 'tlRowDepartment'", TableLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tvAbsentStatusDate = Utils.findRequiredViewAsType(source, R.id.tvAbsentStatusDate, "field 'tvAbsentStatusDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceTableViewFragment target = this.target;
    // Unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment keeps no views after its view is gone.
    target.llChart = null;
    target.llTable = null;
    target.llRecyclerView = null;
    target.tlColumnsStatus = null;
    target.tlRowDepartment = null;
    target.recyclerView = null;
    target.tv_noData = null;
    target.tvAbsentStatusDate = null;
  }
}
