/*
 * Wraps the item lines of a detail reply parsed by Gson: one list under the data key, whose
 * records hold item names, codes, quantities and amounts as raw strings. Each line lets callers
 * overwrite its approved quantity and its initiate_po value, so a line can be edited in place.
 * Every other field is read-only after parsing, and neither class is Parcelable.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemDetailsInformationResponse {

    @SerializedName(value = "data")
    private List<ItemDetailsInformationData> data;

    public List<ItemDetailsInformationData> getData() {
        return data;
    }

    public static class ItemDetailsInformationData {

        @SerializedName(value = "item")
        private String item;
        @SerializedName(value = "main_item")
        private String mainItem;
        @SerializedName(value = "item_name")
        private String itemName;
        @SerializedName(value = "work_order_name")
        private String workOrderName;
        @SerializedName(value = "item_type")
        private String itemType;
        @SerializedName(value = "item_code")
        private String itemCode;
        @SerializedName(value = "quantity")
        private String quantity;
        @SerializedName(value = "remarks")
        private String remarks;
        @SerializedName(value = "item_description")
        private String itemDescription;
        @SerializedName(value = "item_amount")
        private String itemAmount;
        /**
         * approved_quantity starts as whatever the JSON held, or null if absent, and can later be
         * replaced through setApprovedQuantity. No check ties it to quantity, so any string is
         * accepted.
         */
        @SerializedName(value = "approved_quantity")
        private String approvedQuantity;
        /**
         * Kept as a string, not a boolean, and changed only through setInitiatePo, which stores
         * the given value as is, null included.
         */
        @SerializedName(value = "initiate_po")
        private String initiatePo;

        public String getItem() {
            return item;
        }

        public String getMainItem() {
            return mainItem;
        }

        public String getItemName() {
            return itemName;
        }

        public String getWorkOrderName() {
            return workOrderName;
        }

        public String getItemType() {
            return itemType;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getItemDescription() {
            return itemDescription;
        }

        public String getItemAmount() {
            return itemAmount;
        }

        public String getApprovedQuantity() {
            return approvedQuantity;
        }

        public void setApprovedQuantity(String approvedQuantity) {
            this.approvedQuantity = approvedQuantity;
        }

        public String getInitiatePo() {
            return initiatePo;
        }

        public void setInitiatePo(String initiatePo) {
            this.initiatePo = initiatePo;
        }
    }
}
