/*
 * Maps visitor entries from a "visitor_array" JSON list into MeetingRemarkData objects that Room
 * can store as rows. Each entry carries the visitor's details, in and out times, status and
 * teacher remarks, mostly as strings. The server's "id" is kept as visitorId, separate from the
 * localId used as the table key. The outer class has only a getter, so Gson parsing fills the
 * list, and a response without the key leaves it null.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetingRemark {

    @SerializedName(value = "visitor_array")
    private List<MeetingRemarkData> visitorArray;

    public List<MeetingRemarkData> getVisitorArray() {
        return visitorArray;
    }

    @Entity


    public static class MeetingRemarkData {

        @PrimaryKey
        private int localId;

        @SerializedName(value = "address")
        private String address;

        /**
         * Parsed as an int, so a missing "id" becomes 0 and a non-numeric value makes Gson fail
         * the whole response.
         */
        @SerializedName(value = "id")
        private int visitorId;

        /**
         * inTime and outTime are plain strings; nothing here checks their format or that the out
         * time follows the in time, and outTime stays null when the key is absent.
         */
        @SerializedName(value = "intime")
        private String inTime;

        @SerializedName(value = "mobileno")
        private String mobileNo;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "outtime")
        private String outTime;

        @SerializedName(value = "purpose")
        private String purpose;

        /**
         * statusId and statusName arrive under separate keys and are set independently, so this
         * class does not keep them consistent with each other.
         */
        @SerializedName(value = "statusid")
        private String statusId;

        @SerializedName(value = "status_name")
        private String statusName;

        @SerializedName(value = "visitor_image")
        private String visitorImage;

        @SerializedName(value = "teacher_remarks")
        private String teacherRemarks;

        @SerializedName(value = "passno")
        private String passNo;

        @SerializedName(value = "staffFullName")
        private String staffFullName;

        public int getLocalId() {
            return localId;
        }

        public void setLocalId(int localId) {
            this.localId = localId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getVisitorId() {
            return visitorId;
        }

        public void setVisitorId(int visitorId) {
            this.visitorId = visitorId;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public String getAddress() {
            return address;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getInTime() {
            return inTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getName() {
            return name;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setVisitorImage(String visitorImage) {
            this.visitorImage = visitorImage;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setTeacherRemarks(String teacherRemarks) {
            this.teacherRemarks = teacherRemarks;
        }

        public String getVisitorImage() {
            return visitorImage;
        }

        public void setPassNo(String passNo) {
            this.passNo = passNo;
        }

        public String getTeacherRemarks() {
            return teacherRemarks;
        }

        public void setStaffFullName(String staffFullName) {
            this.staffFullName = staffFullName;
        }

        public String getPassNo() {
            return passNo;
        }

        public String getStaffFullName() {
            return staffFullName;
        }
    }
}
