/*
 * Binds the webview view into MultiplePaymentActivity.webView after the base activity binding. A
 * layout without a WebView under that id makes the required lookup throw.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class MultiplePaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MultiplePaymentActivity target;

    @UiThread
    public MultiplePaymentActivity_ViewBinding(MultiplePaymentActivity target, View source) {
        super(target, source);
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }
}
