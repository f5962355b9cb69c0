/*
 * Binds the syllabus screen's no-data text, list and swipe layout into SyllabusActivity after the
 * base bindings are made. Each lookup fails if its view is missing or of another type.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SyllabusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SyllabusActivity target;

  @UiThread
  public SyllabusActivity_ViewBinding(SyllabusActivity target, View source) {
    // The shared base views are bound first.
    super(target, source);

    this.target = target;

    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
  }
}
