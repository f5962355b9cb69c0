// Stand-in for com.billdesk.sdk.PaymentOptions (BillDesk sdk is not served by Maven Central): opens
// nothing; it tells the callback the caller handed in (extra "callback") that the payment was not made,
// and ends.
package com.billdesk.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

public class PaymentOptions extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        Parcelable callback = getIntent().getParcelableExtra("callback");
        if (callback instanceof LibraryPaymentStatusProtocol) {
            ((LibraryPaymentStatusProtocol) callback).paymentStatus("Payment not made: BillDesk payments are not available in this build.", this);
        }
        if (!isFinishing()) {
            finish();
        }
    }
}
