/*
 * Emission source that walks the activity's fee items, setting aside those with a due-days count
 * as previous fines and emitting the rest downstream. Items without an installment id are skipped,
 * and completion is signalled only when the item list is non-null and non-empty; otherwise nothing
 * is emitted at all.
 */
package com.belbevo.lfgos.activities;

import com.belbevo.lfgos.domains.PaymentSubData;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class OnlineFeeInstallmentFineSource implements ObservableOnSubscribe<PaymentSubData> {
    final OnlineFeePaymentActivity activity;

    OnlineFeeInstallmentFineSource(final OnlineFeePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(final ObservableEmitter<PaymentSubData> observableEmitter) {
        if (this.activity.feeItems != null && this.activity.feeItems.size() > 0) {
            for (final PaymentSubData paymentSubData : this.activity.feeItems) {
                if (paymentSubData.getInstallmentId() != null) {
                    // Due days must be non-null, non-empty and parse to a non-zero integer for the
                    // item to count as a fine: "3" goes to previousFineList, while "0", "" or null
                    // fall through to onNext; a non-numeric value makes parseInt throw.
                    if (paymentSubData.getDueDays() != null && (paymentSubData.getDueDays() != null && !paymentSubData.getDueDays().isEmpty()) && (paymentSubData.getDueDays() == null || Integer.parseInt(paymentSubData.getDueDays()) != 0)) {
                        this.activity.previousFineList.add(paymentSubData);
                    } else if (!observableEmitter.isDisposed()) {
                        observableEmitter.onNext(paymentSubData);
                    }
                }
            }
            if (!observableEmitter.isDisposed()) {
                observableEmitter.onComplete();
            }
        }
    }
}
