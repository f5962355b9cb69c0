/*
 * Holds the student contact list that Gson reads from studentcontact and defines the Room row type
 * for each contact. Each StudentAttenderData pairs a person's name, relation, mobile number,
 * email, image path and date with the student's name, enrollment number and profile id, all as
 * strings, under a local rowId key. An admission number is also read from the response but kept
 * only in memory.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentAttender {

    @SerializedName("studentcontact")
    private List<StudentAttenderData> studentContacts;

    public List<StudentAttenderData> getStudentContacts() {
        return studentContacts;
    }

    @Entity
    public static class StudentAttenderData {

        /**
         * Local key without autoGenerate, so the inserting code must give each contact a distinct
         * value.
         */
        @PrimaryKey
        private int rowId;

        @SerializedName("emailid")
        private String emailId;

        @SerializedName("date")
        private String date;

        @SerializedName("imagepath")
        private String imagePath;

        /**
         * Separate from studentName below. The two come from different keys and are never copied
         * between each other.
         */
        @SerializedName("name")
        private String name;

        @SerializedName("studentname")
        private String studentName;

        @SerializedName("mobileno")
        private String mobileNo;

        @SerializedName("relationtypename")
        private String relationTypeName;

        @SerializedName("enrollmentno")
        private String enrollmentNo;

        @SerializedName("studentprofileid")
        private String studentProfileId;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setRelationTypeName(String relationTypeName) {
            this.relationTypeName = relationTypeName;
        }

        public String getRelationTypeName() {
            return relationTypeName;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public String getEmailId() {
            return emailId;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        public void setEnrollmentNo(String enrollmentNo) {
            this.enrollmentNo = enrollmentNo;
        }

        public String getEnrollmentNo() {
            return enrollmentNo;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentProfileId(String studentProfileId) {
            this.studentProfileId = studentProfileId;
        }

        public String getStudentProfileId() {
            return studentProfileId;
        }

        /**
         * Marked Ignore, so Room has no column for it. Gson fills it from the response, but a
         * contact read back from the database has it null.
         */
        @Ignore
        @SerializedName(value = "admissionno")
        private String admissionNo;

        /**
         * Returns the same field as getImagePath, so both names always give the same value.
         */
        public String getImage() {
            return imagePath;
        }

        /**
         * Returns the same field as getRelationTypeName.
         */
        public String getRelation() {
            return relationTypeName;
        }

        public void setAdmissionNo(String admissionNo) {
            this.admissionNo = admissionNo;
        }
    }
}
