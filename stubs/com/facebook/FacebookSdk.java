// Stand-in for the Facebook SDK (Facebook Login needs Facebook's servers, which can't be had here):
// nothing to start; no request leaves the device.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context applicationContext) {
    }
}
