/*
 * Binds QuizStatusActivity's count labels, timer text, checkbox and submit button into its fields,
 * and routes clicks on the submit button through a debounced listener to onSubmitClick. The count
 * labels get no listeners here; the activity attaches those itself in setClickListeners.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity_ViewBinding;

public class QuizStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuizStatusActivity target;

  private View viewBtnSubmit;

  @UiThread
  public QuizStatusActivity_ViewBinding(final QuizStatusActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTotalNo = Utils.findRequiredViewAsType(source, R.id.tvTotalNo, "field 'tvTotalNo'", TextView.class);
    target.tvTotalNoText = Utils.findRequiredViewAsType(source, R.id.tvTotalNoText, "field 'tvTotalNoText'", TextView.class);
    target.tvUnAttempted = Utils.findRequiredViewAsType(source, R.id.tvUnAttempted, "field 'tvUnAttempted'", TextView.class);
    target.tvUnAttemptedText = Utils.findRequiredViewAsType(source, R.id.tvUnAttemptedText, "field 'tvUnAttemptedText'", TextView.class);
    target.tvAttempted = Utils.findRequiredViewAsType(source, R.id.tvAttempted, "field 'tvAttempted'", TextView.class);
    target.tvAttemptedText = Utils.findRequiredViewAsType(source, R.id.tvAttemptedText, "field 'tvAttemptedText'", TextView.class);
    target.tvInfo1_timer = Utils.findRequiredViewAsType(source, R.id.tvInfo1_timer, "field 'tvInfo1_timer'", TextView.class);
    // The submit button is looked up as a plain View first, so one instance serves as the field,
    // the saved viewBtnSubmit reference and the listener owner. A missing id throws instead of
    // binding null.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // The checkbox is bound after the button; onSubmitClick reads it, so both must be present in
    // the layout for submission to work.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }
}
