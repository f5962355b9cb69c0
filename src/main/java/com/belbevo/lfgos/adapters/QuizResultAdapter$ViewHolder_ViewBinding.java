/*
 * Binds the quiz result row's seven views to the fields of QuizResultAdapter.ViewHolder and later
 * releases them. The constructor finds each view by id in the inflated row and stores it. unbind
 * clears the holder reference first and then every field.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class QuizResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuizResultAdapter.ViewHolder target;

  @UiThread
  public QuizResultAdapter$ViewHolder_ViewBinding(QuizResultAdapter.ViewHolder target, View source
  ) {
    this.target = target;

    // Each lookup passes the field's name, so a missing or wrongly typed view stops the binding
    // with an exception naming that field. The layout must contain every id listed here with the
    // matching view type.
    target.cl_quiz_result = Utils.findRequiredViewAsType(source, R.id.cl_quiz_result, "field 'cl_quiz_result'", ConstraintLayout.class);
    target.tv_title_subject = Utils.findRequiredViewAsType(source, R.id.tv_title_subject, "field 'tv_title_subject'", TextView.class);
    target.tv_quizTitle = Utils.findRequiredViewAsType(source, R.id.tv_quizTitle, "field 'tv_quizTitle'", TextView.class);
    target.tv_quiz_result_date = Utils.findRequiredViewAsType(source, R.id.tv_quiz_result_date, "field 'tv_quiz_result_date'", TextView.class);
    target.tv_reportBtn = Utils.findRequiredViewAsType(source, R.id.tv_reportBtn, "field 'tv_reportBtn'", TextView.class);
    target.tv_marksDetails = Utils.findRequiredViewAsType(source, R.id.tv_marksDetails, "field 'tv_marksDetails'", TextView.class);
    target.tv_marks = Utils.findRequiredViewAsType(source, R.id.tv_marks, "field 'tv_marks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizResultAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing twice;
    // each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_quiz_result = null;
    target.tv_title_subject = null;
    target.tv_quizTitle = null;
    target.tv_quiz_result_date = null;
    target.tv_reportBtn = null;
    target.tv_marksDetails = null;
    target.tv_marks = null;
  }
}
