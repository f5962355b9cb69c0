/*
 * Butter Knife binding for QuizFragment. The constructor looks up each bound id in the inflated
 * view and assigns it to the fragment's package-private fields; it throws if a view is missing or
 * has the wrong type. The attach icon also gets a click listener that calls the fragment's
 * no-argument onAttach. unbind clears every field, detaches that listener, and throws if it is
 * called a second time.
 */
package com.belbevo.lfgos.elearning_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.MathJaxView;

public class QuizFragment_ViewBinding implements Unbinder {
  private QuizFragment target;

  /**
   * Kept so unbind can remove the click listener from the attach icon.
   */
  private View attachView;

  @UiThread
  public QuizFragment_ViewBinding(final QuizFragment target, View source) {
    this.target = target;

    target.recyclerView_objective = Utils.findRequiredViewAsType(source, R.id.recyclerView_objective, "field 'recyclerView_objective'", RecyclerView.class);
    target.llSubjective = Utils.findRequiredViewAsType(source, R.id.llSubjective, "field 'llSubjective'", LinearLayout.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
    target.wv_question = Utils.findRequiredViewAsType(source, R.id.wv_question, "field 'wv_question'", WebView.class);
    target.mjv_question = Utils.findRequiredViewAsType(source, R.id.mjv_question, "field 'mjv_question'", MathJaxView.class);
    target.nsv_question = Utils.findRequiredViewAsType(source, R.id.nsv_question, "field 'nsv_question'", NestedScrollView.class);
    target.tv_attach = Utils.findRequiredViewAsType(source, R.id.tv_attach, "field 'tv_attach'", TextView.class);
    // Fetched as a plain View because the click listener is set on it; the description names both
    // the field and the method for the error message.
    View view = Utils.findRequiredView(source, R.id.iv_attachAlumni, "field 'iv_attachAlumni' and method 'onAttach'");
    target.iv_attachAlumni = Utils.castView(view, R.id.iv_attachAlumni, "field 'iv_attachAlumni'", ImageView.class);
    attachView = view;
    // A debouncing listener, so a burst of rapid taps triggers only one onAttach call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttach();
      }
    });
    target.rv_Attach = Utils.findRequiredViewAsType(source, R.id.rv_Attach, "field 'rv_Attach'", RecyclerView.class);
    target.rlAttachment = Utils.findRequiredViewAsType(source, R.id.rlAttachment, "field 'rlAttachment'", RelativeLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizFragment target = this.target;
    // The target is cleared first, so any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_objective = null;
    target.llSubjective = null;
    target.tv_question = null;
    target.tv_answer = null;
    target.et_answer = null;
    target.wv_question = null;
    target.mjv_question = null;
    target.nsv_question = null;
    target.tv_attach = null;
    target.iv_attachAlumni = null;
    target.rv_Attach = null;
    target.rlAttachment = null;
    target.tvAnswer = null;

    // Removing the listener stops a click after unbinding from calling into a fragment whose views
    // are now null.
    attachView.setOnClickListener(null);
    attachView = null;
  }
}
