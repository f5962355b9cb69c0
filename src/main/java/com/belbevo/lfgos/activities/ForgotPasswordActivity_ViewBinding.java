/*
 * Binds ForgotPasswordActivity's labels, spinner, text fields and send button to the inflated
 * layout. It also routes send-button clicks to getForgotPassApi through a debouncing listener.
 * That method is package-private, so it is reachable here only because both classes share a
 * package.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPasswordActivity target;

  private View btnSendView;

  /**
   * The superclass binding runs first. Every view is required, and a missing id or wrong type
   * fails the lookup with the quoted field name. The send button is found once, then cast, stored
   * and given its click listener.
   */
  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tvUserType, "field 'tvUserType'", TextView.class);
    target.tvAdmissionnNo = Utils.findRequiredViewAsType(source, R.id.tvAdmissionnNo, "field 'tvAdmissionnNo'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tvMobileNo, "field 'tvMobileNo'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.spUserType = Utils.findRequiredViewAsType(source, R.id.spUserType, "field 'spUserType'", Spinner.class);
    target.etAdmissionNo = Utils.findRequiredViewAsType(source, R.id.etAdmissionNo, "field 'etAdmissionNo'", EditText.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'etMobileNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sendAlumni, "field 'btn_send' and method 'getForgotPassApi'");
    target.btn_send = Utils.castView(view, R.id.btn_sendAlumni, "field 'btn_send'", Button.class);
    btnSendView = view;
    // Debouncing drops rapid repeat taps, so one tap sends at most one reset request at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getForgotPassApi();
      }
    });
  }
}
