// Stand-in for com.paytm.pgsdk.PaytmPaymentTransactionCallback (Paytm pgsdk is not served by Maven Central).
// a(String), b(String), a(), b() are the names the app's (obfuscated) code overrides for
// someUIErrorOccurred, clientAuthenticationFailed, networkNotAvailable and onBackPressedCancelTransaction.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {

    void onTransactionResponse(Bundle inResponse);

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);

    void a(String inErrorMessage);

    void b(String inErrorMessage);

    void a();

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    void b();
}
