// Stand-in for com.billdesk.sdk.LibraryPaymentStatusProtocol (BillDesk sdk is not served by Maven
// Central): the callback (intent extra "callback") the payment screen tells the payment's status to.
package com.billdesk.sdk;

import android.app.Activity;

public interface LibraryPaymentStatusProtocol {

    void paymentStatus(String status, Activity context);
}
