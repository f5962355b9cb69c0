/*
 * Assigns QuizActivity's list and empty-state text views from the given hierarchy after the base
 * binding. Both lookups are required, so activity_quiz must define recyclerView and tv_noData with
 * these types.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity_ViewBinding;

public class QuizActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuizActivity target;

  @UiThread
  public QuizActivity_ViewBinding(QuizActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted string names the field in the error raised when the id is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }
}
