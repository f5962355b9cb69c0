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

    target.name = Utils.b(source, R.id.name, "field 'name'", TextView.class);
    target.mobile = Utils.b(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.email = Utils.b(source, R.id.email, "field 'email'", TextView.class);
    target.interest = Utils.b(source, R.id.interest, "field 'interest'", TextView.class);
    View view;
    view = Utils.a(source, R.id.btnLogin, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.c(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.login();
      }
    });
    view = Utils.a(source, R.id.btnGoogle, "field 'googleSignInButton' and method 'signIn'");
    target.googleSignInButton = Utils.c(view, R.id.btnGoogle, "field 'googleSignInButton'", SignInButton.class);
    googleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.signIn();
      }
    });
    view = Utils.a(source, R.id.btn_fbLogin, "field 'btn_fbLogin' and method 'fbLogin'");
    target.btn_fbLogin = Utils.c(view, R.id.btn_fbLogin, "field 'btn_fbLogin'", Button.class);
    fbLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.fbLogin();
      }
    });
  }
}
