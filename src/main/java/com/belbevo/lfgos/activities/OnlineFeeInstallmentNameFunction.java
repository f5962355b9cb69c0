/*
 * Maps each fee item to an observable of strings by delegating to the activity's fetchSubDataName;
 * apply and queryPayment return the same source, so how the lookup is done is decided by the
 * activity.
 */
package com.belbevo.lfgos.activities;

import com.belbevo.lfgos.domains.PaymentSubData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class OnlineFeeInstallmentNameFunction implements Function<PaymentSubData, ObservableSource<String>> {
    final OnlineFeePaymentActivity activity;
    
    OnlineFeeInstallmentNameFunction(final OnlineFeePaymentActivity activity) {
        this.activity = activity;
    }
    
    public ObservableSource<String> queryPayment(final PaymentSubData paymentSubData) {
        return this.activity.fetchSubDataName(paymentSubData);
    }

    @Override
    public ObservableSource<String> apply(final PaymentSubData paymentSubData) {
        return this.queryPayment(paymentSubData);
    }
}
