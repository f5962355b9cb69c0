/*
 * Holds a fee statement that Gson parses from JSON and that is stored as one Room row keyed by
 * feeInfoId. The row carries three lists: fee data from feedata, fines from finearray and
 * installments from feeinstallmentarray. All three lists use the nested FeeDataInfo type, and the
 * row also has a date string and a flag. FeeDataInfo is Parcelable, so single entries or lists of
 * them can be passed between Android components, and its parcel constructor and writeToParcel must
 * keep the same field order. After construction the outer object is only read, through its
 * getters.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.belbevo.lfgos.domains.FeeInstallmentSubArray;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Entity
public class FeeInfoDomain {

    @PrimaryKey
    private int feeInfoId;

    @SerializedName("feedata")
    private ArrayList<FeeDataInfo> feeDataList;

    @SerializedName("finearray")
    private ArrayList<FeeDataInfo> fineList;


    @SerializedName("feeinstallmentarray")
    private ArrayList<FeeDataInfo> feeInstallmentList;

    @SerializedName("date")
    private String date;

    @SerializedName("fee_component_wise_detail_hide")
    private Boolean feeComponentWiseDetailHide;

    /**
     * Room matches constructor parameters to fields by name, so each parameter keeps exactly its
     * field's name. The lists are kept by reference, not copied.
     */
    public FeeInfoDomain(int feeInfoId, ArrayList<FeeDataInfo> feeDataList, ArrayList<FeeDataInfo> fineList, ArrayList<FeeDataInfo> feeInstallmentList, String date, Boolean feeComponentWiseDetailHide) {
        this.feeInfoId = feeInfoId;
        this.feeDataList = feeDataList;
        this.fineList = fineList;
        this.feeInstallmentList = feeInstallmentList;
        this.date = date;
        this.feeComponentWiseDetailHide = feeComponentWiseDetailHide;
    }


    public int getFeeInfoId() {
        return feeInfoId;
    }

    public ArrayList<FeeDataInfo> getFeeDataList() {
        return feeDataList;
    }

    public ArrayList<FeeDataInfo> getFineList() {
        return fineList;
    }

    public ArrayList<FeeDataInfo> getFeeInstallmentList() {
        return feeInstallmentList;
    }

    public String getDate() {
        return date;
    }

    /**
     * Boxed, so it is null rather than false when the JSON lacks the key, and unboxing it straight
     * into a boolean would then throw a NullPointerException.
     */
    public Boolean getFeeComponentWiseDetailHide() {
        return feeComponentWiseDetailHide;
    }

    /**
     * One record type shared by the three outer lists. Gson fills only the fields whose keys
     * appear in each JSON object and leaves the rest at 0, 0f or null, so which fields carry
     * values depends on the list the entry came from.
     */
    public static class FeeDataInfo implements Parcelable {

        /**
         * The JSON key is spelled finapayable, unlike finepaid beside it. The payload must use
         * that exact spelling or this field stays 0.
         */
        @SerializedName("finapayable")
        private float finePayable;

        @SerializedName("finepaid")
        private float finePaid;

        @SerializedName("payableamount")
        private float payableAmount;

        @SerializedName("totalpaidamount")
        private float totalPaidAmount;

        @SerializedName("totalpayableamount")
        private float totalPayableAmount;

        @SerializedName("installmentname")
        private String installmentName;

        @SerializedName("installment_intimate_date")
        private String installmentIntimateDate;

        @SerializedName("fee_installment_array")
        private ArrayList<FeeInstallmentSubArray> feeInstallmentArray;

        /**
         * Public and without a getter, unlike every other field in this class, so callers read it
         * directly.
         */
        @SerializedName("duedays")
        public int dueDays;

        @SerializedName("finename")
        private String fineName;

        @SerializedName("date")
        private String date;

        @SerializedName("componentname")
        private String componentName;

        @SerializedName("fine_waiver")
        private float fineWaiver;

        /**
         * Gson can build instances through this no-argument constructor, so fields whose keys are
         * absent keep their Java defaults.
         */
        public FeeDataInfo() {
        }

        /**
         * Reads values in the order writeToParcel writes them: an int, three floats, two strings,
         * a float, a string, two floats, two strings, then the typed list. Parcel stores no field
         * names, so reordering only one side shifts every later value into the wrong field.
         */
        protected FeeDataInfo(Parcel in) {
            dueDays = in.readInt();
            finePayable = in.readFloat();
            finePaid = in.readFloat();
            fineWaiver = in.readFloat();
            fineName = in.readString();
            date = in.readString();
            payableAmount = in.readFloat();
            componentName = in.readString();
            totalPaidAmount = in.readFloat();
            totalPayableAmount = in.readFloat();
            installmentName = in.readString();
            installmentIntimateDate = in.readString();
            // Rebuilds each element through FeeInstallmentSubArray.CREATOR, and a list that was
            // written as null comes back as null.
            feeInstallmentArray = in.createTypedArrayList(FeeInstallmentSubArray.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dueDays);
            dest.writeFloat(finePayable);
            dest.writeFloat(finePaid);
            dest.writeFloat(fineWaiver);
            dest.writeString(fineName);
            dest.writeString(date);
            dest.writeFloat(payableAmount);
            dest.writeString(componentName);
            dest.writeFloat(totalPaidAmount);
            dest.writeFloat(totalPayableAmount);
            dest.writeString(installmentName);
            dest.writeString(installmentIntimateDate);
            dest.writeTypedList(feeInstallmentArray);
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this field by the exact name CREATOR when it unparcels a FeeDataInfo or
         * a typed list of them.
         */
        public static final Creator<FeeDataInfo> CREATOR = new Creator<FeeDataInfo>() {
            @Override
            public FeeDataInfo createFromParcel(Parcel in) {
                return new FeeDataInfo(in);
            }

            @Override
            public FeeDataInfo[] newArray(int size) {
                return new FeeDataInfo[size];
            }
        };

        public ArrayList<FeeInstallmentSubArray> getFeeInstallmentArray() {
            return feeInstallmentArray;
        }

        public float getFinePayable() {
            return finePayable;
        }

        public float getFinePaid() {
            return finePaid;
        }

        public float getPayableAmount() {
            return payableAmount;
        }

        public float getTotalPaidAmount() {
            return totalPaidAmount;
        }

        public float getTotalPayableAmount() {
            return totalPayableAmount;
        }

        public String getInstallmentName() {
            return installmentName;
        }

        public String getInstallmentIntimateDate() {
            return installmentIntimateDate;
        }

    }

}
