/*
 * Connects a SchoolCodeActivity to its layout. Each view is looked up by id in source and stored
 * in the matching field of target, and the ButterKnife Utils lookups throw if a required view is
 * absent or has the wrong type. Clicks on the other-option text go to target.otherOption() and
 * clicks on the proceed button go to target.proceed(). Both pass through a
 * DebouncingOnClickListener, which ignores repeat clicks fired in quick succession.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SchoolCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolCodeActivity target;

  private View btnProceedView;

  private View tvOtherOptionView;

  @UiThread
  public SchoolCodeActivity_ViewBinding(final SchoolCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSchoolCode = Utils.findRequiredViewAsType(source, R.id.etSchoolCode, "field 'etSchoolCode'", EditText.class);
    target.text_thanku = Utils.findRequiredViewAsType(source, R.id.text_thanku, "field 'text_thanku'", TextView.class);
    target.tvBelbevoOther = Utils.findRequiredViewAsType(source, R.id.tvBelbevoOther, "field 'tvBelbevoOther'", TextView.class);
    target.tvBelbevo = Utils.findRequiredViewAsType(source, R.id.tvBelbevo, "field 'tvBelbevo'", TextView.class);
    // The view is fetched once as a plain View, so the same instance can be cast into the field
    // and also carry the click listener.
    view = Utils.findRequiredView(source, R.id.tvOtherOption, "field 'tvOtherOption' and method 'otherOption'");
    target.tvOtherOption = Utils.castView(view, R.id.tvOtherOption, "field 'tvOtherOption'", TextView.class);
    tvOtherOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.otherOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'proceed'");
    target.btnProceed = Utils.castView(view, R.id.btnProceed, "field 'btnProceed'", Button.class);
    btnProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.proceed();
      }
    });
  }
}
