// Stand-in for com.paytm.pgsdk.easypay.manager.PaytmAssist (Paytm pgsdk is not served by Maven Central):
// keeps the context of the last payment started through PaytmPGService; b() is the name the app's
// (obfuscated) code calls to get it (null when no payment was started).
package com.paytm.pgsdk.easypay.manager;

import android.content.Context;

public class PaytmAssist {

    private static Context context;

    public static void setContext(Context newContext) {
        context = newContext;
    }

    /** the context of the last payment started */
    public static Context b() {
        return context;
    }
}
