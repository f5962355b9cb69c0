/*
 * Wraps the fee_deposit_array list that Gson parses from a fee receipt response. Each
 * FeeReceiptData element is a Room entity, so the same objects can be stored and read back, while
 * the outer class is not stored and only exposes the list.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeeReceiptModel {
    /**
     * Null when the response has no fee_deposit_array key.
     */
    @SerializedName("fee_deposit_array")
    private ArrayList<FeeReceiptData> feeDepositArray;

    public ArrayList<FeeReceiptData> getFeeDepositArray() {
        return feeDepositArray;
    }

    @Entity
    public static class FeeReceiptData {

        /**
         * Taken from the uniqueId JSON key rather than generated by Room, so the server's value
         * becomes the row key and must differ between receipts meant as separate rows.
         */
        @PrimaryKey
        @SerializedName("uniqueId")
        private int uniqueId;

        @SerializedName("receiptno")
        private String receiptNo;

        @SerializedName("date")
        private String date;

        /**
         * Kept as text, so any arithmetic on the amount needs the caller to parse it first.
         */
        @SerializedName("payable_amount")
        private String payableAmount;

        @SerializedName("paymenttype")
        private String paymentType;

        @SerializedName("receipt_print_path")
        private String receiptPrintPath;


        public int getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(int uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setReceiptNo(String receiptNo) {
            this.receiptNo = receiptNo;
        }

        public String getReceiptNo() {
            return receiptNo;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        public String getPayableAmount() {
            return payableAmount;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setReceiptPrintPath(String receiptPrintPath) {
            this.receiptPrintPath = receiptPrintPath;
        }

        public String getReceiptPrintPath() {
            return receiptPrintPath;
        }
    }

}
