// Stand-in for com.ebs.android.sdk.EBSPayment (EBS sdk is not served by Maven Central): a billing service
// that opens nothing. The caller hands in no callback, so a started payment simply ends there, unpaid.
package com.ebs.android.sdk;

import android.content.Context;
import android.util.Log;

public class EBSPayment {

    private static EBSPayment instance;

    public static synchronized EBSPayment getInstance() {
        if (instance == null) {
            instance = new EBSPayment();
        }
        return instance;
    }

    /** would open the EBS payment screen for PaymentRequest.getInstance(); nothing is opened, nothing paid */
    public void init(Context context, int accountId, String secretKey, Config.Mode mode, Config.Encryption encryption, String hostName) {
        Log.i("EBSPayment", "EBS payments are not available in this build; order " + PaymentRequest.getInstance().get("referenceNo") + " not paid");
    }
}
