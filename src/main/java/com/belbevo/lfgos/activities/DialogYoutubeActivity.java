/*
 * Shows an HTML string passed in the launching intent inside a WebView with JavaScript and zoom
 * enabled, and supports full-screen playback of embedded video through a custom WebChromeClient.
 * When the page asks for a custom view, the client adds that view over the whole window decor,
 * applies full-screen UI flags and saves the earlier UI visibility and orientation. Hiding the
 * view restores both settings and tells the WebView it is gone. The toolbar is optional in the
 * layout.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;

public class DialogYoutubeActivity extends BaseActivity {

  @BindView(R.id.webView)
  WebView webView;
  @Nullable
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  /**
   * Stays null when the intent has no extra under the R.string.msg key; it is then passed to
   * loadData as is.
   */
  private String htmlData;

  //region onCreate
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dialog_youtube);
    ButterKnife.bind(this);
    setupToolbar();
    readIntentExtras();
    setupWebView();
  }
  //endregion

  //region readIntentExtras
  private void readIntentExtras() {
    final Intent intent = getIntent();
    // The extra's key is a string resource, so the sender must use the same resource value.
    if (intent.hasExtra(getString(R.string.msg))) {
      htmlData = intent.getStringExtra(getString(R.string.msg));
    }
  }
  //endregion

  //region setupWebView
  private void setupWebView() {
    webView.setWebChromeClient(new MyChrome());
    // The string is loaded as data with a text/html type and UTF-8 encoding, not from a URL.
    webView.loadData(htmlData, "text/html", "UTF-8");
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setLoadWithOverviewMode(true);
  }
  //endregion

  //region MyChrome
  private class MyChrome extends WebChromeClient {

    private View customView;
    private CustomViewCallback customViewCallback;
    /**
     * Bit mask set on the decor view while the custom view is shown; onHideCustomView replaces it
     * with the saved originalUiVisibility.
     */
    final int fullscreenUiFlags = 3847;

    private int originalOrientation;
    private int originalUiVisibility;

    MyChrome() {
      super();
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback)   {
      // If a custom view is already showing, the current one is hidden and the new request is
      // dropped; the new callback is not stored.
      if (customView != null) {
        onHideCustomView();
        return;
      }
      customView = view;
      // remember the current state so it can be restored when the custom view is hidden
      originalUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
      originalOrientation = getRequestedOrientation();
      customViewCallback = callback;

      FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      // The window's decor view is cast to FrameLayout so the custom view can be laid over all
      // content, filling it in both directions.
      FrameLayout mContentView = (FrameLayout) getWindow().getDecorView();
      mContentView.addView(customView, frameLayout);

      getWindow().getDecorView().setSystemUiVisibility(fullscreenUiFlags);
    }

    @Override
    public void onHideCustomView()   {
      FrameLayout mContentView = (FrameLayout) getWindow().getDecorView();
      mContentView.removeView(customView);
      customView = null;
      getWindow().getDecorView().setSystemUiVisibility(originalUiVisibility); // exit fullscreen
      setRequestedOrientation(originalOrientation);
      // Tells the WebView that the custom view is gone, then clears the callback so a later show
      // starts fresh.
      customViewCallback.onCustomViewHidden();
      customViewCallback = null;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
      // Returns the poster bitmap only while a custom view is showing; otherwise it returns null.
      if (customView == null) {
        return null;
      }
      return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.video_poster);
    }
  }
  //endregion
}
