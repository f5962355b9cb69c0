/*
 * Receives the name strings produced for fee items and records the activity's current item as a
 * previous fine when a name matches any key of the fee JSON, ignoring case. Subscription hands its
 * Disposable to the activity; completion and errors are only logged, so an error ends the stream
 * without changing previousFineList.
 */
package com.belbevo.lfgos.activities;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;

import org.json.JSONObject;

class OnlineFeePreviousFineObserver implements Observer<String> {
    final OnlineFeePaymentActivity activity;
    JSONObject feeJson;
    
    OnlineFeePreviousFineObserver(final OnlineFeePaymentActivity activity, final JSONObject feeJson) {
        this.activity = activity;
        this.feeJson = feeJson;
    }
    
    /**
     * Scans all keys without stopping early; for keys {"Tuition", "Bus"} and s = "tuition" the
     * flag is set and currentSubData, not s, is added once. An empty string, or a null or empty
     * JSON object, skips the check entirely.
     */
    public void countMatchingFine(final String s) {
        if (!s.isEmpty()) {
            boolean b = false;
            if (this.feeJson != null && this.feeJson.length() > 0) {
                final Iterator<String> keys = this.feeJson.keys();
                while (keys.hasNext()) {
                    if (keys.next().equalsIgnoreCase(s)) {
                        b = true;
                    }
                }
                if (b) {
                    this.activity.previousFineList.add(this.activity.currentSubData);
                }
                System.out.println("::: Length Previous FINE array: " + this.activity.previousFineList.size());
            }
        }
    }
    
    @Override
    public void onComplete() {
        System.out.println("::: On Complete");
    }
    
    @Override
    public void onError(final Throwable t) {
        System.out.println("::: On Error");
    }
    
    @Override
    public void onNext(final String s) {
        this.countMatchingFine(s);
    }
    
    @Override
    public void onSubscribe(final Disposable subscription) {
        System.out.println("::: On Subscribe");
        this.activity.disposable = subscription;
    }
}
