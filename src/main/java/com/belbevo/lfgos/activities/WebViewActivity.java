/*
 * Shows a single web page in a WebView. The address comes from the intent extras under
 * dataExtraKey, and an optional screen title comes under the key held in the screen string
 * resource. onCreate sets up the toolbar and title, reads the address and passes it to
 * setupWebView, which configures the view and starts loading. The custom WebViewClient keeps every
 * link inside this WebView and uses the pageReady and redirecting flags so that hideProgress runs
 * only when a page finishes that was not reached through a redirect.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.wv_website)
    WebView wv_website;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    public static String dataExtraKey = "data";

    String url = "";
    boolean pageReady = true;
    boolean redirecting = false;

    private void setupWebView(String urlName) {

        wv_website.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view,String url) {
                // Example: after onPageStarted sets pageReady false, a new URL request marks
                // redirecting; the next onPageFinished then skips hideProgress and clears
                // redirecting, and the finish after that sets pageReady and hides the progress.
                if( !redirecting )
                    pageReady = true;

                if( pageReady && !redirecting )
                    hideProgress();
                else
                    redirecting = false;
            }
            @Override
            public void onPageStarted(WebView view,String url,Bitmap favicon) {
                pageReady = false;
            }
            @Override
            public boolean shouldOverrideUrlLoading (WebView view,String url) {
                if( !pageReady )
                    redirecting = true;
                pageReady = false;
                view.loadUrl(url);
                return true;
            }
        });

        // Overview mode together with a wide viewport scales the page to fit the screen width;
        // zoom and JavaScript are enabled for the loaded page.
        wv_website.getSettings().setLoadWithOverviewMode(true);
        wv_website.getSettings().setUseWideViewPort(true);
        wv_website.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_website.setScrollbarFadingEnabled(false);
        wv_website.getSettings().setBuiltInZoomControls(true);
        wv_website.getSettings().setSupportZoom(true);
        wv_website.getSettings().setDefaultTextEncodingName("utf-8");
        wv_website.getSettings().setJavaScriptEnabled(true);

        wv_website.loadUrl(urlName);

    }

    private void setScreenTitle() {
        String screenName = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        // The title changes only when an action bar exists and the extra is non-empty; otherwise
        // the toolbar keeps its default title.
        if (getSupportActionBar() != null && screenName != null && !TextUtils.isEmpty(screenName)) {
            getSupportActionBar().setTitle(screenName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        setupToolbar();
        setScreenTitle();

        Bundle data = getIntent().getExtras();
        // Any extras bundle hides the no-data text, even one without the dataExtraKey entry, in
        // which case url stays empty; with no extras at all the text is shown and the empty url is
        // still passed to setupWebView.
        if(data != null) {
            url = data.getString(dataExtraKey,"");
            tv_noData.setVisibility(View.GONE);
        } else {
            tv_noData.setVisibility(View.VISIBLE);
        }

        setupWebView(url);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow arrives as android.R.id.home, and tapping it closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
