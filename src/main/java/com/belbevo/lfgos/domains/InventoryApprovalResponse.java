/*
 * Parses an inventory approval reply with Gson into up to five lists that share one record type,
 * each list under its own JSON key. A single record can be passed between Android components
 * through a Parcel. Which lists a reply fills depends on the keys it contains, and a list whose
 * key is absent stays null. Records have getters only, and the Parcel constructor and
 * writeToParcel keep the twelve strings in the same order.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Five keys map to the same element type, so data, items, alerts, pending_approvals and
 * approved_items can all be handled by the same code. The outer class itself is not Parcelable, so
 * only single records or lists of them can travel through a Parcel.
 */
public class InventoryApprovalResponse {

    @SerializedName(value = "data")
    private List<InventoryApprovalData> data;
    @SerializedName(value = "items")
    private List<InventoryApprovalData> items;
    @SerializedName(value = "alerts")
    private List<InventoryApprovalData> alerts;
    @SerializedName(value = "pending_approvals")
    private List<InventoryApprovalData> pendingApprovals;
    @SerializedName(value = "approved_items")
    private List<InventoryApprovalData> approvedItems;

    public List<InventoryApprovalData> getData() {
        return data;
    }

    public List<InventoryApprovalData> getItems() {
        return items;
    }

    public List<InventoryApprovalData> getAlerts() {
        return alerts;
    }

    public List<InventoryApprovalData> getPendingApprovals() {
        return pendingApprovals;
    }

    public List<InventoryApprovalData> getApprovedItems() {
        return approvedItems;
    }

    /**
     * One requisition record; amount, dates and priority are raw strings with no numeric or date
     * parsing, and a key missing from the JSON leaves its field null.
     */
    public static class InventoryApprovalData implements Parcelable {

        @SerializedName(value = "id")
        private String id;
        @SerializedName(value = "requisition_no")
        private String requisitionNo;
        @SerializedName(value = "requisition_type")
        private String requisitionType;
        @SerializedName(value = "requisition_by")
        private String requisitionBy;
        @SerializedName(value = "store_id")
        private String storeId;
        @SerializedName(value = "date")
        private String date;
        @SerializedName(value = "amount")
        private String amount;
        @SerializedName(value = "required_date")
        private String requiredDate;
        @SerializedName(value = "remark")
        private String remark;
        @SerializedName(value = "department_filter")
        private String departmentFilter;
        @SerializedName(value = "priority")
        private String priority;
        @SerializedName(value = "status")
        private String status;

        /**
         * Reads fields in writeToParcel's order, id first and status last; Parcel stores values by
         * position, so a new field must be inserted at the same spot in both methods.
         */
        protected InventoryApprovalData(Parcel in) {
            id = in.readString();
            requisitionNo = in.readString();
            requisitionType = in.readString();
            requisitionBy = in.readString();
            storeId = in.readString();
            date = in.readString();
            amount = in.readString();
            requiredDate = in.readString();
            remark = in.readString();
            departmentFilter = in.readString();
            priority = in.readString();
            status = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getRequisitionNo() {
            return requisitionNo;
        }

        public String getRequisitionType() {
            return requisitionType;
        }

        public String getRequisitionBy() {
            return requisitionBy;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }

        public String getRequiredDate() {
            return requiredDate;
        }

        public String getRemark() {
            return remark;
        }

        public String getDepartmentFilter() {
            return departmentFilter;
        }

        public String getPriority() {
            return priority;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Returns zero since no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(requisitionNo);
            dest.writeString(requisitionType);
            dest.writeString(requisitionBy);
            dest.writeString(storeId);
            dest.writeString(date);
            dest.writeString(amount);
            dest.writeString(requiredDate);
            dest.writeString(remark);
            dest.writeString(departmentFilter);
            dest.writeString(priority);
            dest.writeString(status);
        }

        /**
         * Android finds this field by its exact name to recreate records, including inside typed
         * lists written with writeTypedList.
         */
        public static final Creator<InventoryApprovalData> CREATOR = new Creator<InventoryApprovalData>() {
            @Override
            public InventoryApprovalData createFromParcel(Parcel in) {
                return new InventoryApprovalData(in);
            }

            @Override
            public InventoryApprovalData[] newArray(int size) {
                return new InventoryApprovalData[size];
            }
        };
    }
}
