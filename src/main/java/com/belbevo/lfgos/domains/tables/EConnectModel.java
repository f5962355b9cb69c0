/*
 * Maps a server response that lists online meetings into EConnectData items, each a Room entity
 * with its own row. Besides the plain getters, each item offers a second set of accessors, such as
 * getTitle, getStartTime and getUrl, that return the same fields under other names. The wrapper
 * likewise exposes its list through both getEConnectArray and getData. A change to what a field
 * holds therefore reaches every accessor that returns it.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Not an entity; only the nested items are stored.
 */
public class EConnectModel {

    /**
     * The list as parsed. Both list getters return this same object, not a copy.
     */
    @SerializedName(value = "e_connect_array")
    private ArrayList<EConnectData> eConnectArray;

    public ArrayList<EConnectData> getEConnectArray() {
        return eConnectArray;
    }

    @Entity
    public static class EConnectData {

        @SerializedName(value = "class_name")
        private String className;

        @SerializedName(value = "description")
        private String description;

        @SerializedName(value = "employee_image")
        private String employeeImage;

        @SerializedName(value = "employeename")
        private String employeeName;

        /**
         * Local key, separate from the JSON id held in serverId. It stays 0 unless set, so stored
         * items need distinct values.
         */
        @PrimaryKey
        private int rowId;

        @SerializedName(value = "id")
        private int serverId;

        /**
         * The date and times are kept as the server's text and are not combined into one timestamp
         * here.
         */
        @SerializedName(value = "meeting_date")
        private String meetingDate;

        @SerializedName(value = "meeting_end_time")
        private String meetingEndTime;

        @SerializedName(value = "meeting_time")
        private String meetingTime;

        @SerializedName(value = "meeting_url")
        private String meetingUrl;

        @SerializedName(value = "section_name")
        private String sectionName;

        @SerializedName(value = "subject")
        private String subject;

        @SerializedName(value = "subject_name")
        private String subjectName;

        @Ignore
        private boolean flagged;

        public String getEmployeeImage() {
            return employeeImage;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setEmployeeImage(final String employeeImage) {
            this.employeeImage = employeeImage;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setServerId(int serverId) {
            this.serverId = serverId;
        }

        public void setSectionName(final String sectionName) {
            this.sectionName = sectionName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(final String className) {
            this.className = className;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(final String employeeName) {
            this.employeeName = employeeName;
        }

        public int getRowId() {
            return rowId;
        }

        public void setSubject(final String subject) {
            this.subject = subject;
        }

        public void setMeetingUrl(final String meetingUrl) {
            this.meetingUrl = meetingUrl;
        }

        public boolean isFlagged() {
            return flagged;
        }

        public int getServerId() {
            return serverId;
        }

        public void setMeetingTime(final String meetingTime) {
            this.meetingTime = meetingTime;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubjectName(final String subjectName) {
            this.subjectName = subjectName;
        }

        public String getMeetingUrl() {
            return meetingUrl;
        }

        public void setDescription(final String description) {
            this.description = description;
        }

        public String getMeetingTime() {
            return meetingTime;
        }

        public void setMeetingEndTime(final String meetingEndTime) {
            this.meetingEndTime = meetingEndTime;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setMeetingDate(final String meetingDate) {
            this.meetingDate = meetingDate;
        }

        public String getDescription() {
            return description;
        }

        public String getMeetingEndTime() {
            return meetingEndTime;
        }

        public String getMeetingDate() {
            return meetingDate;
        }

        /**
         * Alias of getMeetingDate; getDate below returns the same value.
         */
        public String getBookedDate() {
            return meetingDate;
        }

        /**
         * Returns className alone. The section name is not joined in; getSection returns it
         * separately.
         */
        public String getClassAndSection() {
            return className;
        }

        public String getDate() {
            return meetingDate;
        }

        public String getEndTime() {
            return meetingEndTime;
        }

        /**
         * Returns the employee image string held in employeeImage.
         */
        public String getIcon() {
            return employeeImage;
        }

        /**
         * Alias that returns employeeName.
         */
        public String getName() {
            return employeeName;
        }

        public String getSection() {
            return sectionName;
        }

        public String getStartTime() {
            return meetingTime;
        }

        /**
         * getTitle returns subjectName while getTopic returns subject. The two come from different
         * JSON keys.
         */
        public String getTitle() {
            return subjectName;
        }

        public String getTopic() {
            return subject;
        }

        public String getUrl() {
            return meetingUrl;
        }
    }

    /**
     * Returns the same list as getEConnectArray.
     */
    public ArrayList<EConnectData> getData() {
        return eConnectArray;
    }
}
