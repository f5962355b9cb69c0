// Stand-in for com.paytm.pgsdk.PaytmPaymentTransactionCallback (Paytm pgsdk is not served by Maven Central).
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {

    void onTransactionResponse(Bundle inResponse);

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);

    void someUIErrorOccurred(String inErrorMessage);

    void clientAuthenticationFailed(String inErrorMessage);

    void networkNotAvailable();

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    void onBackPressedCancelTransaction();
}
