/*
 * Loads a payment page in a WebView and closes itself once navigation reaches a return URL.
 * onCreate configures the WebView, then readPaymentUrl pulls the page URL and the return URL out
 * of whichever extras the caller supplied. The return URL is stored in a field that the
 * WebViewClient checks at the start of every page load. With no URL, an HTML string in the
 * test_data extra is rendered instead; failing that, the screen toasts an error and finishes. Back
 * steps through the WebView's history before leaving.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.PaymentInitializeResponse;
import com.belbevo.lfgos.domains.StudentInfoForPaymentModel;

import org.json.JSONObject;

/**
 * Opens the payment gateway page (PayU, Axis, JusPay and others chosen by the school) in a WebView.
 * Started by PaymentDetailActivity (fee payment) and EventDetailsActivity (alumni event ticket).
 * The screen closes when the gateway sends the browser back to the school's return URL.
 */
public class MultiplePaymentActivity extends BaseActivity {

    /**
     * Intent extra keys shared with callers; readPaymentUrl reads the student-info,
     * payment-response and alumni-payment-info keys.
     */
    public static final String STUDENT_INFO_EXTRA = "STUDENT_INFO";
    public static final String PAYMENT_RESPONSE_EXTRA = "PAYMENT_RESPONSE";
    public static final String PAYMENT_GATEWAY_EXTRA = "PAYMENT_GATEWAY";
    public static final String alumniInfoExtraKey = "ALUMNI_INFO";
    public static final String alumniPaymentInfoExtraKey = "ALUMNI_PAYMENT_INFO";
    public static final String paymentTypeExtraKey = "PAYMENT_TYPE";

    @BindView(R.id.webview)
    WebView webView;

    /**
     * Prefix of the URL that ends the payment flow, set only by readPaymentUrl; while it is null
     * or empty, no page closes the screen on its own.
     */
    private String returnUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_payment);
        ButterKnife.bind(this);
        setupToolbar();

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on so that gateway pages relying on scripts and
        // localStorage can run inside the WebView.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress(MultiplePaymentActivity.this);
                // This is a prefix match, so a return URL ending in /ret also catches
                // /ret?status=ok. The screen finishes as that page begins loading, and the
                // progress shown just above is hidden before finishing.
                if (returnUrl != null && !TextUtils.isEmpty(returnUrl) && url != null && url.startsWith(returnUrl)) {
                    hideProgress();
                    finish();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every page start shows progress, so every page finish hides it.
                hideProgress();
            }
        });

        // readPaymentUrl also sets returnUrl, and this has to happen before loadUrl starts the
        // first page.
        String url = readPaymentUrl(getIntent());
        if (url != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (getIntent().hasExtra("test_data")) {
            webView.loadDataWithBaseURL(null, getIntent().getStringExtra("test_data"), "text/html", "UTF-8", null);
        } else {
            showToast(getString(R.string.an_error_occurred));
            finish();
        }
    }

    /**
     * Extras are read in a fixed order, so later sources win. The student-info URL comes first,
     * and the fee data's URL only fills a URL that is still empty. The alumni JSON overwrites both
     * the URL and the return URL when its keys are present. Example: student info with URL A plus
     * fee data with URL B and return R gives A and R.
     */
    private String readPaymentUrl(Intent intent) {
        String url = null;
        if (intent.hasExtra(STUDENT_INFO_EXTRA)) {
            StudentInfoForPaymentModel user = intent.getParcelableExtra(STUDENT_INFO_EXTRA);
            if (user != null)
                url = user.getUrl();
        }
        if (intent.hasExtra(PAYMENT_RESPONSE_EXTRA)) {
            PaymentInitializeResponse paymentResponse = intent.getParcelableExtra(PAYMENT_RESPONSE_EXTRA);
            if (paymentResponse != null && paymentResponse.getFeeData() != null) {
                PaymentInitializeResponse.PaymentInitializeData feeData = paymentResponse.getFeeData();
                if (url == null || TextUtils.isEmpty(url))
                    url = feeData.getUrl();
                // The return URL is taken from the fee data even when the page URL came from
                // student info.
                returnUrl = feeData.getReturnUrl();
            }
        }
        if (intent.hasExtra(alumniPaymentInfoExtraKey)) {
            try {
                // A malformed or absent JSON string throws here and is only logged, so the URL and
                // return URL keep whatever earlier extras set.
                JSONObject jsonObject = new JSONObject(intent.getStringExtra(alumniPaymentInfoExtraKey));
                if (jsonObject.has("url"))
                    url = jsonObject.getString("url");
                if (jsonObject.has("returnurl"))
                    returnUrl = jsonObject.getString("returnurl");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back moves within the gateway's pages first and leaves the screen only when there is no
        // history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
