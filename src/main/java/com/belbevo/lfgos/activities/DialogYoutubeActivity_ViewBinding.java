/*
 * Binds the video dialog's WebView and toolbar onto the activity after the base binding has run.
 * The WebView lookup is required and throws if the view is missing, while the toolbar lookup is
 * optional and leaves the field null when the layout has no toolbar.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class DialogYoutubeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DialogYoutubeActivity target;

  @UiThread
  public DialogYoutubeActivity_ViewBinding(DialogYoutubeActivity target, View source) {
    super(target, source);
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }
}
