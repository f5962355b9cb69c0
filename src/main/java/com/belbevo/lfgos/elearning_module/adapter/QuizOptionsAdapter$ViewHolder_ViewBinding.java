/*
 * Attaches the views of one quiz option row to a QuizOptionsAdapter.ViewHolder. These are a
 * WebView and a MathJaxView for the answer, two TextViews that take the selection taps, the letter
 * label, and several containers. The constructor finds each view by id in the row. unbind clears
 * every field and may be called only once.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.MathJaxView;

public class QuizOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what the guard in unbind checks.
   */
  private QuizOptionsAdapter.ViewHolder target;

  @UiThread
  public QuizOptionsAdapter$ViewHolder_ViewBinding(QuizOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup fail, with the quoted field name in
    // the error.
    target.wv_answer = Utils.findRequiredViewAsType(source, R.id.wv_answer, "field 'wv_answer'", WebView.class);
    target.mjv_answer = Utils.findRequiredViewAsType(source, R.id.mjv_answer, "field 'mjv_answer'", MathJaxView.class);
    target.tv_webView_answer = Utils.findRequiredViewAsType(source, R.id.tv_webView_answer, "field 'tv_webView_answer'", TextView.class);
    target.tv_mjv_answer = Utils.findRequiredViewAsType(source, R.id.tv_mjv_answer, "field 'tv_mjv_answer'", TextView.class);
    target.tv_alphabet = Utils.findRequiredViewAsType(source, R.id.tv_alphabet, "field 'tv_alphabet'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ll_webview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'll_webview'", LinearLayout.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
    target.fl_answer = Utils.findRequiredViewAsType(source, R.id.fl_answer, "field 'fl_answer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QuizOptionsAdapter.ViewHolder target = this.target;
    // Guards against a second release, since the first unbind leaves the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_answer = null;
    target.mjv_answer = null;
    target.tv_webView_answer = null;
    target.tv_mjv_answer = null;
    target.tv_alphabet = null;
    target.view = null;
    target.ll_webview = null;
    target.rl_view = null;
    target.fl_answer = null;
  }
}
