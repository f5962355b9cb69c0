/*
 * Binds the other-reports screen's no-data label and expandable report list into the activity
 * after the base binding; both views are required, so a layout lacking either id makes
 * construction throw.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class OtherReportsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OtherReportsActivity target;

  @UiThread
  public OtherReportsActivity_ViewBinding(OtherReportsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.expv_otherReport = Utils.findRequiredViewAsType(source, R.id.expv_otherReport, "field 'expv_otherReport'", ExpandableListView.class);
  }
}
