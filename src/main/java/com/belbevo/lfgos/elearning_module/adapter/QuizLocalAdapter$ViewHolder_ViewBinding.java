/*
 * Attaches the views of one quiz list row to the fields of a QuizLocalAdapter.ViewHolder, and
 * later detaches them. The constructor looks up each view by id in the row and stores it on the
 * holder. unbind clears every field and can run only once for each binding.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class QuizLocalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. After that it is null, which marks the binding as
   * released.
   */
  private QuizLocalAdapter.ViewHolder target;

  @UiThread
  public QuizLocalAdapter$ViewHolder_ViewBinding(QuizLocalAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the row lacks this id or the view has another type. The quoted field
    // name appears in that error, so a layout change breaks here rather than at first use.
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_examDate = Utils.findRequiredViewAsType(source, R.id.tv_examDate, "field 'tv_examDate'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btnStart, "field 'btnStart'", Button.class);
    target.btnInstruction = Utils.findRequiredViewAsType(source, R.id.btnInstruction, "field 'btnInstruction'", Button.class);
    // Only this entry uses the untyped lookup, so the field receives a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.cl_Quiz = Utils.findRequiredViewAsType(source, R.id.cl_Quiz, "field 'cl_Quiz'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    QuizLocalAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_topic = null;
    target.tv_endTime = null;
    target.tv_time = null;
    target.tv_examDate = null;
    target.tv_subject = null;
    target.btnStart = null;
    target.btnInstruction = null;
    target.view = null;
    target.cl_Quiz = null;
  }
}
