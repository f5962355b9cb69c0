/*
 * Binds an inspection row's header, its expandable detail section and its four text fields to
 * InspectionAdapter.ViewHolder, and releases them on unbind. The adapter shows or hides rl_data
 * when rl_header is tapped, so both layouts must exist in the row.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class InspectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionAdapter.ViewHolder target;

  @UiThread
  public InspectionAdapter$ViewHolder_ViewBinding(InspectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws when the id is missing or the view has another class, naming the field so
    // the failing layout can be found.
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.tv_inspectionDate = Utils.findRequiredViewAsType(source, R.id.tv_inspectionDate, "field 'tv_inspectionDate'", TextView.class);
    target.tv_inspectionType = Utils.findRequiredViewAsType(source, R.id.tv_inspectionType, "field 'tv_inspectionType'", TextView.class);
    target.tv_inspectionBy = Utils.findRequiredViewAsType(source, R.id.tv_inspectionBy, "field 'tv_inspectionBy'", TextView.class);
    target.tv_inspectionRemark = Utils.findRequiredViewAsType(source, R.id.tv_inspectionRemark, "field 'tv_inspectionRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionAdapter.ViewHolder target = this.target;
    // A repeat unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_header = null;
    target.rl_data = null;
    target.tv_inspectionDate = null;
    target.tv_inspectionType = null;
    target.tv_inspectionBy = null;
    target.tv_inspectionRemark = null;
  }
}
