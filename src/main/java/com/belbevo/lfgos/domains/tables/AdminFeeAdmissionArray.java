/*
 * Carries fee and admission report data: two category label lists, two lists of named string
 * series and a list of enquiry summary rows, all parsed by Gson. The class is a Room entity keyed
 * by localId and is Parcelable. writeToParcel and the Parcel constructor move the six fields in
 * one shared order. The nested row types are Serializable, so Parcel.writeList can store them as
 * serialized values.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Entity
public class AdminFeeAdmissionArray implements Parcelable {

    @SerializedName("category_array")
    private ArrayList<String> categoryArray;

    @SerializedName("category_array_new")
    private ArrayList<String> categoryArrayNew;

    @SerializedName("admission_array")
    private ArrayList<AdminFeeAdmissionArrayInfo> admissionArray;

    @SerializedName("admission_array_per_day")
    private ArrayList<AdminFeeAdmissionArrayInfo> admissionArrayPerDay;

    /**
     * Filled from the "summarydata" key. It is null if the response omits it.
     */
    @SerializedName("summarydata")
    private ArrayList<AdmissionSummaryDetailData> summaryData;

    @PrimaryKey
    private int localId;

    /**
     * Stores the given lists by reference without copying them, so later changes to a caller's
     * list show up through the getters here.
     */
    public AdminFeeAdmissionArray(int localId, ArrayList<String> categoryArray, ArrayList<String> categoryArrayNew, ArrayList<AdminFeeAdmissionArrayInfo> admissionArray, ArrayList<AdmissionSummaryDetailData> summaryData) {
        this.localId = localId;
        this.categoryArray = categoryArray;
        this.categoryArrayNew = categoryArrayNew;
        this.admissionArray = admissionArray;
        // The per-day list starts out as the same list as the admission list.
        this.admissionArrayPerDay = admissionArray;
        this.summaryData = summaryData;
    }

    public int getLocalId() {
        return localId;
    }

    /**
     * Replaces the shared reference, so the per-day list and the admission list become
     * independent. Until this is called, changing one through its getter also changes the other.
     */
    public void setAdmissionArrayPerDay(ArrayList<AdminFeeAdmissionArrayInfo> admissionArrayPerDay) {
        this.admissionArrayPerDay = admissionArrayPerDay;
    }

    public ArrayList<String> getCategoryArray() {
        return categoryArray;
    }

    public ArrayList<String> getCategoryArrayNew() {
        return categoryArrayNew;
    }

    public ArrayList<AdminFeeAdmissionArrayInfo> getAdmissionArray() {
        return admissionArray;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<AdminFeeAdmissionArrayInfo> getAdmissionArrayPerDay() {
        return admissionArrayPerDay;
    }

    public ArrayList<AdmissionSummaryDetailData> getSummaryData() {
        return summaryData;
    }

    public static final Creator<AdminFeeAdmissionArray> CREATOR = new Creator<AdminFeeAdmissionArray>() {
        @Override
        public AdminFeeAdmissionArray createFromParcel(Parcel in) {
            return new AdminFeeAdmissionArray(in);
        }

        @Override
        public AdminFeeAdmissionArray[] newArray(int size) {
            return new AdminFeeAdmissionArray[size];
        }
    };

    /**
     * Writes localId, then the two string lists, then the three generic lists; the Parcel
     * constructor reads in the same order. Each list is written in full even when
     * admissionArrayPerDay is the same object as admissionArray, so after a round trip they are
     * two separate lists with equal contents.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(localId);
        dest.writeStringList(categoryArray);
        dest.writeStringList(categoryArrayNew);
        dest.writeList(admissionArray);
        dest.writeList(admissionArrayPerDay);
        dest.writeList(summaryData);
    }

    /**
     * createStringArrayList pairs with writeStringList. readArrayList uses this class's loader to
     * resolve the Serializable nested types, and each call returns a new ArrayList.
     */
    protected AdminFeeAdmissionArray(Parcel in) {
        localId = in.readInt();
        categoryArray = in.createStringArrayList();
        categoryArrayNew = in.createStringArrayList();
        admissionArray = in.readArrayList(AdminFeeAdmissionArray.class.getClassLoader());
        admissionArrayPerDay = in.readArrayList(AdminFeeAdmissionArray.class.getClassLoader());
        summaryData = in.readArrayList(AdminFeeAdmissionArray.class.getClassLoader());
    }

    /**
     * One row of the admission enquiry summary. Implementing Serializable is what lets the outer
     * writeList store it in a parcel.
     */
    public static class AdmissionSummaryDetailData implements Serializable {

        @SerializedName("enquiryno")
        private String enquiryNo;

        @SerializedName("fathername")
        private String fatherName;

        @SerializedName("classname")
        private String className;

        @SerializedName("name")
        private String name;

        @SerializedName("mobileno")
        private String mobileNo;

        public String getEnquiryNo() {
            return enquiryNo;
        }

        public String getFatherName() {
            return fatherName;
        }

        public String getClassName() {
            return className;
        }

        public String getName() {
            return name;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        /**
         * Kept in addition to name and enquiryNo. Each key maps to its own field, so whichever
         * keys the response omits stay null.
         */
        @SerializedName(value = "referenceno")
        private String referenceNo;

        @SerializedName(value = "studentname")
        private String studentName;

        public String getReferenceNo() {
            return referenceNo;
        }

        public String getStudentName() {
            return studentName;
        }
    }

    /**
     * One named series. name labels it, and data holds its values as strings in the order the
     * server sent them.
     */
    public static class AdminFeeAdmissionArrayInfo implements Serializable {

        @SerializedName("data")
        private String[] data;

        @SerializedName("name")
        private String name;

        public String[] getData() {
            return data;
        }

        public String getName() {
            return name;
        }
    }
}
