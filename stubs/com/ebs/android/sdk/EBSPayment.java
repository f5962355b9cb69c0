// Stand-in for com.ebs.android.sdk.EBSPayment (EBS sdk is not served by Maven Central): a billing service
// that opens nothing. The caller hands in no callback, so a started payment simply ends there, unpaid.
// a() is the name the app's (obfuscated) code calls for getInstance(), a(...) for init(...).
package com.ebs.android.sdk;

import android.content.Context;
import android.util.Log;

public class EBSPayment {

    private static EBSPayment instance;

    /** getInstance */
    public static synchronized EBSPayment a() {
        if (instance == null) {
            instance = new EBSPayment();
        }
        return instance;
    }

    /** init: would open the EBS payment screen for PaymentRequest.a(); nothing is opened, nothing paid */
    public void a(Context context, int accountId, String secretKey, Config.Mode mode, Config.Encryption encryption, String hostName) {
        Log.i("EBSPayment", "EBS payments are not available in this build; order " + PaymentRequest.a().get("referenceNo") + " not paid");
    }
}
