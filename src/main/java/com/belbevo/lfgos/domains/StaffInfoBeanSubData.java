/*
 * Pairs a subject name with a class section, read from JSON by Gson and made Parcelable so it can
 * be passed between components. The parcel layout is just the two strings, subject first, so the
 * Parcel constructor and writeToParcel must keep that order.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StaffInfoBeanSubData implements Parcelable {

    @SerializedName(value = "subject_name")
    private String subjectName;
    @SerializedName(value = "class_section")
    private String classSection;

    /**
     * No other constructor is declared, so code cannot build an instance directly; values arrive
     * through deserialization or a parcel.
     */
    protected StaffInfoBeanSubData(Parcel in) {
        subjectName = in.readString();
        classSection = in.readString();
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getClassSection() {
        return classSection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectName);
        dest.writeString(classSection);
    }

    public static final Creator<StaffInfoBeanSubData> CREATOR = new Creator<StaffInfoBeanSubData>() {
        @Override
        public StaffInfoBeanSubData createFromParcel(Parcel in) {
            return new StaffInfoBeanSubData(in);
        }

        @Override
        public StaffInfoBeanSubData[] newArray(int size) {
            return new StaffInfoBeanSubData[size];
        }
    };
}
