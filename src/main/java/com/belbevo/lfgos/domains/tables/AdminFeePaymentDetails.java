/*
 * Wraps the "payment_array" list from a JSON response. Only the nested payment row is a Room
 * entity, keyed by a local id, with its amount and name kept as strings.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Not an entity; it exists only to receive the list from Gson, and the list is null when the key
 * is absent.
 */
public class AdminFeePaymentDetails {

    @SerializedName("payment_array")
    private List<AdminFeePaymentDetailsInfo> paymentArray;

    public List<AdminFeePaymentDetailsInfo> getPaymentArray() {
        return paymentArray;
    }

    @Entity
    public static class AdminFeePaymentDetailsInfo {

        @PrimaryKey
        private int localId;

        /**
         * The amount is kept as the server's text, so any arithmetic must parse it first.
         */
        @SerializedName("amount")
        private String amount;

        @SerializedName("name")
        private String name;

        public int getLocalId() {
            return localId;
        }

        public void setLocalId(int localId) {
            this.localId = localId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAmount() {
            return amount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
