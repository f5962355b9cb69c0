/*
 * Binds GuestUserLoginActivity's name, mobile, email and interest fields and its three buttons
 * from the source view, failing when a required view is missing or has the wrong type. Each
 * button's click is routed through a debouncing listener to the activity's login, signIn or
 * fbLogin, and the button views are also kept in this binding's own fields.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.google.android.gms.common.SignInButton;

public class GuestUserLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuestUserLoginActivity target;

  private View loginButtonView;

  private View googleButtonView;

  private View fbLoginButtonView;

  @UiThread
  public GuestUserLoginActivity_ViewBinding(final GuestUserLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.interest = Utils.findRequiredViewAsType(source, R.id.interest, "field 'interest'", TextView.class);
    // One local reference is reused for each button: found once, cast into the activity field,
    // stored here and given its click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap does not run login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoogle, "field 'googleSignInButton' and method 'signIn'");
    target.googleSignInButton = Utils.castView(view, R.id.btnGoogle, "field 'googleSignInButton'", SignInButton.class);
    googleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fbLogin, "field 'btn_fbLogin' and method 'fbLogin'");
    target.btn_fbLogin = Utils.castView(view, R.id.btn_fbLogin, "field 'btn_fbLogin'", Button.class);
    fbLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fbLogin();
      }
    });
  }
}
