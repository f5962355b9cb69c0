/*
 * Binds GuestUserMainActivity's webView field to R.id.webView in the source view after the base
 * navigation binding runs, failing when that view is missing.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class GuestUserMainActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private GuestUserMainActivity target;

  @UiThread
  public GuestUserMainActivity_ViewBinding(GuestUserMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }
}
