/*
 * Holds only a nested PaymentData, whose single list Gson fills from the finearray key with
 * PaymentSubData entries; a missing key leaves it null.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentResponse {

    public static class PaymentData {

        @SerializedName(value = "finearray")
        private List<PaymentSubData> fineArray;

        public List<PaymentSubData> getFineArray() {
            return fineArray;
        }
    }
}
