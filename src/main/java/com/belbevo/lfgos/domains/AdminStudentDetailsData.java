/*
 * Carries one student's identifiers (profile, student, academic year, class and section) as
 * strings that Gson can fill and that Android can pass between components as a Parcelable.
 * writeToParcel and the Parcel constructor move the five fields in the same fixed order, and
 * CREATOR rebuilds an instance from that stream.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdminStudentDetailsData implements Parcelable {
    /**
     * Android needs this static CREATOR to unmarshal the object; newArray only allocates an empty
     * typed array of the given size.
     */
    public static final Creator<AdminStudentDetailsData> CREATOR = new Creator<AdminStudentDetailsData>() {
        @Override
        public AdminStudentDetailsData createFromParcel(Parcel in) {
            return new AdminStudentDetailsData(in);
        }

        @Override
        public AdminStudentDetailsData[] newArray(int size) {
            return new AdminStudentDetailsData[size];
        }
    };

    @SerializedName(value = "studentProfileId")
    private String studentProfileId;

    @SerializedName(value = "studentId")
    private String studentId;

    @SerializedName(value = "academicYearId")
    private String academicYearId;

    @SerializedName(value = "classId")
    private String classId;

    @SerializedName(value = "sectionId")
    private String sectionId;

    /**
     * Leaves every field null so that callers or Gson can fill the instance through the setters or
     * by reflection.
     */
    public AdminStudentDetailsData() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; adding or reordering a
     * field in one method but not the other shifts every later value into the wrong field.
     */
    protected AdminStudentDetailsData(Parcel in) {
        studentProfileId = in.readString();
        studentId = in.readString();
        academicYearId = in.readString();
        classId = in.readString();
        sectionId = in.readString();
    }

    public String getStudentProfileId() {
        return studentProfileId;
    }

    public void setStudentProfileId(String studentProfileId) {
        this.studentProfileId = studentProfileId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getAcademicYearId() {
        return academicYearId;
    }

    public void setAcademicYearId(String academicYearId) {
        this.academicYearId = academicYearId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(studentProfileId);
        dest.writeString(studentId);
        dest.writeString(academicYearId);
        dest.writeString(classId);
        dest.writeString(sectionId);
    }
}
