// Stand-in for com.paytm.pgsdk.PaytmPGService (Paytm pgsdk is not served by Maven Central): a billing
// service that opens nothing; a started transaction is reported to the caller's callback as a failed
// transaction (STATUS TXN_FAILURE, as Paytm answers a payment that was not made), i.e. not paid.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;

import com.paytm.pgsdk.easypay.manager.PaytmAssist;

public class PaytmPGService {

    private final boolean staging;
    private PaytmOrder order;

    private PaytmPGService(boolean staging) {
        this.staging = staging;
    }

    public static PaytmPGService getStagingService() {
        return new PaytmPGService(true);
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService(false);
    }

    public void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        PaytmPaymentTransactionCallback callback) {
        PaytmAssist.setContext(context);
        Bundle response = new Bundle();
        if (order != null) {
            response.putString("ORDERID", order.getRequestParamMap().get("ORDER_ID"));
            response.putString("TXNAMOUNT", order.getRequestParamMap().get("TXN_AMOUNT"));
        }
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "Paytm payments are not available in this build; nothing was paid.");
        response.putString("TXNDATE", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date()));
        if (callback != null) {
            callback.onTransactionResponse(response);
        }
    }
}
