// Stand-in for com.atom.mobilepaymentsdk.PayActivity (Atom sdk is not served by Maven Central): opens
// nothing and ends at once, cancelled and without response data, i.e. not paid.
package com.atom.mobilepaymentsdk;

import android.app.Activity;
import android.os.Bundle;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
