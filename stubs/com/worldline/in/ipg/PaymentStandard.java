// Stand-in for com.worldline.in.ipg.PaymentStandard (Worldline sdk is not served by Maven Central): opens
// nothing and ends at once, cancelled, i.e. not paid.
package com.worldline.in.ipg;

import android.app.Activity;
import android.os.Bundle;

public class PaymentStandard extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
