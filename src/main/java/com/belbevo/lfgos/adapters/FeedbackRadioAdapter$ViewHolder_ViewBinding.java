/*
 * Attaches the single radio_feedback button of a feedback choice row to its holder field and
 * clears it on unbind. ButterKnife.bind in the holder creates it. The lookup fails with an
 * exception if the id is missing, and unbind throws if called a second time.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class FeedbackRadioAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackRadioAdapter.ViewHolder target;

  @UiThread
  public FeedbackRadioAdapter$ViewHolder_ViewBinding(FeedbackRadioAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.radio_feedback = Utils.findRequiredViewAsType(source, R.id.radio_feedback, "field 'radio_feedback'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackRadioAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio_feedback = null;
  }
}
