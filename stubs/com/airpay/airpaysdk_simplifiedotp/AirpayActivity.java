// Stand-in for com.airpay.airpaysdk_simplifiedotp.AirpayActivity (AirPay sdk is not served by Maven
// Central): opens nothing and ends at once, cancelled and without transaction data, i.e. not paid.
package com.airpay.airpaysdk_simplifiedotp;

import android.app.Activity;
import android.os.Bundle;

public class AirpayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
