// Stand-in for com.paytm.pgsdk.easypay.manager.PaytmAssist (Paytm pgsdk is not served by Maven Central):
// keeps the context of the last payment started through PaytmPGService; getContext() gives it (null when
// no payment was started).
package com.paytm.pgsdk.easypay.manager;

import android.content.Context;

public class PaytmAssist {

    private static Context context;

    public static void setContext(Context newContext) {
        context = newContext;
    }

    /** the context of the last payment started */
    public static Context getContext() {
        return context;
    }
}
