/*
 * Wires the five summary TextViews of a SummaryDataAdapter row holder to views found by id in the
 * row, and clears them again on unbind. The constructor runs once per holder with the inflated row
 * as source, and unbind may be called only once afterwards.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SummaryDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SummaryDataAdapter.ViewHolder target;

  @UiThread
  public SummaryDataAdapter$ViewHolder_ViewBinding(SummaryDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the source has no view with that
    // id, or when the view is not a TextView, so a constructed holder has every field set.
    target.tv_enquiryNo = Utils.findRequiredViewAsType(source, R.id.tv_enquiryNo, "field 'tv_enquiryNo'", TextView.class);
    target.tv_classSummary = Utils.findRequiredViewAsType(source, R.id.tv_classSummary, "field 'tv_classSummary'", TextView.class);
    target.tv_nameSummary = Utils.findRequiredViewAsType(source, R.id.tv_nameSummary, "field 'tv_nameSummary'", TextView.class);
    target.tv_fatherNameSummary = Utils.findRequiredViewAsType(source, R.id.tv_fatherNameSummary, "field 'tv_fatherNameSummary'", TextView.class);
    target.tv_mobileSummary = Utils.findRequiredViewAsType(source, R.id.tv_mobileSummary, "field 'tv_mobileSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference before clearing the fields makes any later unbind call fail
    // the check above.
    this.target = null;

    target.tv_enquiryNo = null;
    target.tv_classSummary = null;
    target.tv_nameSummary = null;
    target.tv_fatherNameSummary = null;
    target.tv_mobileSummary = null;
  }
}
