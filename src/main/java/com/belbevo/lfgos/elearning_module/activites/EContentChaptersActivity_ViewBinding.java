/*
 * Binds the chapter screen's four views to the activity's package-private fields after the base
 * binder handles the shared views.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity_ViewBinding;

public class EContentChaptersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EContentChaptersActivity target;

  @UiThread
  public EContentChaptersActivity_ViewBinding(EContentChaptersActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the ID is missing from the layout or the
    // view has another type, so the layout must contain all four.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
  }
}
