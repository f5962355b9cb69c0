/*
 * Maps a student-list response into StudentData objects; items may arrive under "studentarray" or
 * "data". Each item carries ids, name, image URL, mobile, enrollment number and a selected flag.
 * The flag can be changed locally and travels with the item when it is parcelled. StudentData's
 * Parcel constructor reads nine values in the exact order writeToParcel writes them.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentDataResponse {

    @SerializedName(value = "studentarray")
    private List<StudentData> students;

    public List<StudentData> getStudents() {
        return students;
    }

    public static class StudentData implements Parcelable {

        @SerializedName(value = "studentprofileid")
        private String studentProfileId;
        @SerializedName(value = "id")
        private String recordId;
        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "image_url")
        private String imageUrl;
        @SerializedName(value = "mobile")
        private String mobile;
        @SerializedName(value = "enrollmentno")
        private String enrollmentNo;
        /**
         * Filled from the JSON key "isSelected" but also toggled with setSelected, so it holds
         * local selection state as well as server data.
         */
        @SerializedName(value = "isSelected")
        private boolean selected;

        /**
         * Lets callers build an item by hand and fill it with the setters, outside deserialization
         * and parceling.
         */
        public StudentData() {
        }

        /**
         * Reads in writeToParcel order, not declaration order: recordId, imageUrl, name,
         * studentProfileId, mobile, enrollmentNo, the flag byte, studentId, then userId.
         */
        protected StudentData(Parcel in) {
            recordId = in.readString();
            imageUrl = in.readString();
            name = in.readString();
            studentProfileId = in.readString();
            mobile = in.readString();
            enrollmentNo = in.readString();
            // A boolean travels as one byte. Any non-zero byte reads back as true, matching the 1
            // or 0 written in writeToParcel.
            selected = in.readByte() != 0;
            studentId = in.readString();
            userId = in.readString();
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setStudentProfileId(String studentProfileId) {
            this.studentProfileId = studentProfileId;
        }

        public String getStudentProfileId() {
            return studentProfileId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getEnrollmentNo() {
            return enrollmentNo;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(recordId);
            dest.writeString(imageUrl);
            dest.writeString(name);
            dest.writeString(studentProfileId);
            dest.writeString(mobile);
            dest.writeString(enrollmentNo);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeString(studentId);
            dest.writeString(userId);
        }

        public static final Creator<StudentData> CREATOR = new Creator<StudentData>() {
            @Override
            public StudentData createFromParcel(Parcel in) {
                return new StudentData(in);
            }

            @Override
            public StudentData[] newArray(int size) {
                return new StudentData[size];
            }
        };

        /**
         * Declared after CREATOR, but still part of the parcel layout as the last two strings.
         */
        @SerializedName(value = "studentid")
        private String studentId;

        @SerializedName(value = "userId")
        private String userId;

        /**
         * Returns the same field as getEnrollmentNo. getId and getRecordId are paired the same
         * way, as are getStudentName and getName, so each pair always agrees.
         */
        public String getEnrollNo() {
            return enrollmentNo;
        }

        public String getId() {
            return recordId;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return name;
        }

        public String getUserId() {
            return userId;
        }
    }

    /**
     * A second list of the same item type under the "data" key. Gson fills whichever of the two
     * keys the payload holds and leaves the other null.
     */
    @SerializedName(value = "data")
    private List<StudentDataResponse.StudentData> data;

    public List<StudentDataResponse.StudentData> getData() {
        return data;
    }
}
