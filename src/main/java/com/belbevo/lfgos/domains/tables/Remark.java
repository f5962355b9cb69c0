/*
 * Carries two lists of daily remarks from one response, one under studentdailyremarks and one
 * under teacherdailyremarks, both made of the same RemarkData type. RemarkData is a Room row type,
 * so remarks from both lists go to a single table and share one rowId key space. Each remark keeps
 * the server's numeric id apart from the local key, and holds its date, category, type, text,
 * author and the student's class, section and enrollment details as strings.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Remark {

    /**
     * Null when the key is absent. The two lists are independent, so either may be present without
     * the other.
     */
    @SerializedName("studentdailyremarks")
    private List<RemarkData> studentDailyRemarks;

    @SerializedName("teacherdailyremarks")
    private List<RemarkData> teacherDailyRemarks;

    public List<RemarkData> getStudentDailyRemarks() {
        return studentDailyRemarks;
    }

    public List<RemarkData> getTeacherDailyRemarks() {
        return teacherDailyRemarks;
    }

    /**
     * No field here records which of the two lists a row came from, so if that matters it must be
     * carried by the server's own values.
     */
    @Entity
    public static class RemarkData {

        /**
         * Local table key with no autoGenerate. Because both lists share this table, values must
         * be distinct across the two lists, not just within one.
         */
        @PrimaryKey
        private int rowId;

        @SerializedName("category")
        private String category;

        /**
         * Server id, separate from rowId.
         */
        @SerializedName("id")
        private int serverId;

        @SerializedName("sectionname")
        private String sectionName;

        @SerializedName("classname")
        private String className;

        /**
         * Both name and studentName are kept from separate keys, and neither is derived from the
         * other.
         */
        @SerializedName("name")
        private String name;

        @SerializedName("enrollmentno")
        private String enrollmentNo;

        @SerializedName("type")
        private String type;

        /**
         * A plain string in the server's format, so any sort on it is text order unless the caller
         * parses it.
         */
        @SerializedName("remarksdate")
        private String remarksDate;

        @SerializedName("remarktype")
        private String remarkType;

        @SerializedName("remarks")
        private String remarks;

        @SerializedName("studentname")
        private String studentName;

        @SerializedName("createdby")
        private String createdBy;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getServerId() {
            return serverId;
        }

        public void setServerId(int serverId) {
            this.serverId = serverId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getRemarksDate() {
            return remarksDate;
        }

        public void setRemarksDate(String remarksDate) {
            this.remarksDate = remarksDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getRemarkType() {
            return remarkType;
        }

        public void setRemarkType(String remarkType) {
            this.remarkType = remarkType;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getEnrollmentNo() {
            return enrollmentNo;
        }

        public void setEnrollmentNo(String enrollmentNo) {
            this.enrollmentNo = enrollmentNo;
        }
    }
}
