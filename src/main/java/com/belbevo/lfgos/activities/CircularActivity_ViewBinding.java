/*
 * Binds CircularActivity's view fields to the inflated layout. The superclass binds BaseActivity's
 * fields first. Each view is then found by id in source and cast to the field's type, with the
 * quoted field name used in the error message.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CircularActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CircularActivity activity;

  @UiThread
  public CircularActivity_ViewBinding(CircularActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // findRequiredViewAsType fails instead of returning null when the id is missing or the view
    // has another type. The activity's fields are therefore never null after binding.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    activity.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    activity.sp_academicYear = Utils.findRequiredViewAsType(source, R.id.sp_academicYear, "field 'sp_academicYear'", Spinner.class);
    activity.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }
}
