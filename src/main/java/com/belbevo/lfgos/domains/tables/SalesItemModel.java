/*
 * Holds the item list that Gson reads from itemlist and defines the Room row type for each sale
 * item. Unlike the other row types, this one uses the server's uniqueId itself as the table key
 * instead of a separate local rowId.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SalesItemModel {

    @SerializedName("itemlist")
    private ArrayList<SalesItemData> items;

    public ArrayList<SalesItemData> getItems() {
        return items;
    }

    @Entity
    public static class SalesItemData {

        /**
         * Filled straight from the uniqueId key and used as the primary key, so two items with the
         * same server value collide on insert, with the outcome set by the DAO's conflict
         * strategy. An item whose response lacks the key gets 0.
         */
        @PrimaryKey
        @SerializedName("uniqueId")
        private int uniqueId;

        @SerializedName("itemName")
        private String itemName;

        /**
         * Amount and sale date stay as the server's strings, so totals or date handling need
         * parsing by the caller, which must allow for null.
         */
        @SerializedName("totalamount")
        private String totalAmount;

        @SerializedName("saleDate")
        private String saleDate;

        @SerializedName("receiptno")
        private String receiptNo;

        public int getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(int uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemName() {
            return itemName;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setReceiptNo(String receiptNo) {
            this.receiptNo = receiptNo;
        }

        public String getReceiptNo() {
            return receiptNo;
        }

        public void setSaleDate(String saleDate) {
            this.saleDate = saleDate;
        }

        public String getSaleDate() {
            return saleDate;
        }
    }
}
