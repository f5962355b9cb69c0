/*
 * Binds QuizResultActivity's list and empty-state views from the inflated layout, after the base
 * class binds its own views.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class QuizResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuizResultActivity target;

  @UiThread
  public QuizResultActivity_ViewBinding(QuizResultActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if no view has the id or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }
}
