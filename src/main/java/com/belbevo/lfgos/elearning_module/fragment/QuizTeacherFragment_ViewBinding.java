/*
 * Connects QuizTeacherFragment's view fields to the inflated layout and later disconnects them.
 * The constructor looks up each of the sixteen views by id and assigns it to the matching field.
 * unbind clears the same fields and can only be called once.
 */
package com.belbevo.lfgos.elearning_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.MathJaxView;

public class QuizTeacherFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private QuizTeacherFragment target;

  /**
   * Each lookup is a required view, so a layout missing any of these ids, or holding a view of the
   * wrong type, fails here instead of leaving a null field.
   */
  @UiThread
  public QuizTeacherFragment_ViewBinding(QuizTeacherFragment target, View source) {
    this.target = target;

    target.recyclerView_objective = Utils.findRequiredViewAsType(source, R.id.recyclerView_objective, "field 'recyclerView_objective'", RecyclerView.class);
    target.llSubjective = Utils.findRequiredViewAsType(source, R.id.llSubjective, "field 'llSubjective'", LinearLayout.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
    target.wv_question = Utils.findRequiredViewAsType(source, R.id.wv_question, "field 'wv_question'", WebView.class);
    target.mjv_question = Utils.findRequiredViewAsType(source, R.id.mjv_question, "field 'mjv_question'", MathJaxView.class);
    target.nsv_question = Utils.findRequiredViewAsType(source, R.id.nsv_question, "field 'nsv_question'", NestedScrollView.class);
    target.tv_attach = Utils.findRequiredViewAsType(source, R.id.tv_attach, "field 'tv_attach'", TextView.class);
    target.rv_attach_teacher = Utils.findRequiredViewAsType(source, R.id.rv_attach_teacher, "field 'rv_attach_teacher'", RecyclerView.class);
    target.rv_attach_student = Utils.findRequiredViewAsType(source, R.id.rv_attach_student, "field 'rv_attach_student'", RecyclerView.class);
    target.sp_correctType = Utils.findRequiredViewAsType(source, R.id.sp_correctType, "field 'sp_correctType'", Spinner.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.et_marks = Utils.findRequiredViewAsType(source, R.id.et_marks, "field 'et_marks'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizTeacherFragment target = this.target;
    // Throws IllegalStateException on a second call, because target was already set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code that touches any of these views would throw a
    // NullPointerException.
    target.recyclerView_objective = null;
    target.llSubjective = null;
    target.tv_question = null;
    target.tv_answer = null;
    target.tvInfo = null;
    target.et_answer = null;
    target.wv_question = null;
    target.mjv_question = null;
    target.nsv_question = null;
    target.tv_attach = null;
    target.rv_attach_teacher = null;
    target.rv_attach_student = null;
    target.sp_correctType = null;
    target.tvMark = null;
    target.etRemarks = null;
    target.et_marks = null;
  }
}
