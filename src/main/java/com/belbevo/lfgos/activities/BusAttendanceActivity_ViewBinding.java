/*
 * Binds the eight views of BusAttendanceActivity after the base class binds its own. Each view is
 * looked up by id in the source view and cast to its field's type. Utils.findRequiredViewAsType
 * throws, naming the quoted field, when a view is missing or has another type.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class BusAttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BusAttendanceActivity target;

  @UiThread
  public BusAttendanceActivity_ViewBinding(BusAttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required, so a layout without one of these ids fails at binding instead of
    // leaving the field null.
    target.ll_busAllStop = Utils.findRequiredViewAsType(source, R.id.ll_busAllStop, "field 'll_busAllStop'", LinearLayout.class);
    target.rv_busStopRecycler = Utils.findRequiredViewAsType(source, R.id.rv_busStopRecycler, "field 'rv_busStopRecycler'", RecyclerView.class);
    target.rv_studentData = Utils.findRequiredViewAsType(source, R.id.rv_studentData, "field 'rv_studentData'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_noDataForStd = Utils.findRequiredViewAsType(source, R.id.tv_noDataForStd, "field 'tv_noDataForStd'", TextView.class);
    target.tv_stdlistof = Utils.findRequiredViewAsType(source, R.id.tv_stdlistof, "field 'tv_stdlistof'", TextView.class);
    target.txtViewAllStop = Utils.findRequiredViewAsType(source, R.id.txtViewAllStop, "field 'txtViewAllStop'", TextView.class);
    target.tv_allStopTxt = Utils.findRequiredViewAsType(source, R.id.tv_allStopTxt, "field 'tv_allStopTxt'", TextView.class);
  }
}
