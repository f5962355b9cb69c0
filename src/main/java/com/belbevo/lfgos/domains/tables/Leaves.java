/*
 * Carries leave records between JSON responses and a Room table. Gson fills the outer object's
 * lists from whichever of four response keys are present and leaves the others null, and every
 * list holds the same LeavesData type. Each LeavesData is a Room row keyed by a local integer that
 * no annotation maps from JSON, so code that stores rows sets that key first through setLocalId.
 * Flags marked @Ignore, such as the checked and expand states, live only in memory and are not
 * restored when a row is read back from the database.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The outer class has getters but no setters, so its lists are filled by Gson parsing; a response
 * that lacks one of the four keys leaves that list null, and callers check for null before
 * iterating.
 */
@Entity
public class Leaves {

    @SerializedName(value = "leavedata")
    private List<LeavesData> leavesData;

    @SerializedName(value = "employee_leaves")
    private List<LeavesData> employeesArray;

    @SerializedName(value = "student_leave_array")
    private List<LeavesData> studentLeaveArray;

    @SerializedName(value = "leaves")
    private List<LeavesData> leavesArray;

    /**
     * Returns the same list reference as getLeavesData at the bottom of the class, so the two are
     * interchangeable and a change made through one is seen through the other.
     */
    public List<LeavesData> getLeaveData() {
        return leavesData;
    }

    public List<LeavesData> getEmployeeLeaves() {
        return employeesArray;
    }

    public List<LeavesData> getStudentLeaveArray() {
        return studentLeaveArray;
    }

    public List<LeavesData> getLeaves() {
        return leavesArray;
    }

    @Entity
    public static class LeavesData {

        /**
         * No autoGenerate is set and no JSON key is mapped by annotation, so a row whose localId
         * is never assigned keeps 0; callers storing several rows give each a distinct value
         * through setLocalId so the keys stay unique.
         */
        @PrimaryKey
        private int localId;

        @SerializedName(value = "todayid")
        private String todayid;

        @SerializedName(value = "approvalDate")
        private String approvalDate;

        /**
         * Returns the text from the "approve_reject_remarks" key, which is held apart from the
         * plain "remarks" and "updateremarks" values; nothing here copies one into another.
         */
        public String getApproveRejectRemarks() {
            return approveRejectRemarks;
        }

        @SerializedName(value = "approve_reject_remarks")
        private String approveRejectRemarks;

        @SerializedName(value = "employeeId")
        private String employeeId;

        public void setTodayId(String todayId) {
            this.todayid = todayId;
        }

        @SerializedName(value = "leaveCode")
        private String leaveCode;

        @SerializedName(value = "updateremarks")
        private String updateremarks;

        @SerializedName(value = "updatedby")
        private String updatedby;

        public String getFromDayId() {
            return fromDayId;
        }

        /**
         * fromDayId comes from its own key, separate from fromdate; both stay as strings and
         * nothing in this class parses or compares them.
         */
        @SerializedName(value = "fromdayid")
        private String fromDayId;

        /**
         * Two attachment-path fields exist. This one, keyed "filepath", is reached through
         * setFilePath and getFilePath, while filePath below, keyed "file_path", is reached through
         * setAttachmentPath and getAttachmentPath; neither is ever copied into the other.
         */
        @SerializedName(value = "filepath")
        private String filepath;

        @SerializedName(value = "updatedon")
        private String updatedon;

        @SerializedName(value = "statusid")
        private String statusid;

        @SerializedName(value = "fromdate")
        private String fromdate;

        @SerializedName(value = "todate")
        private String todate;

        @SerializedName(value = "status")
        private String status;

        @SerializedName(value = "reason")
        private String reason;

        @SerializedName(value = "file_path")
        private String filePath;

        /**
         * Writes filepath, the "filepath" value, not the filePath field, so a value set here comes
         * back from getFilePath and never from getAttachmentPath.
         */
        public void setFilePath(String filePath) {
            this.filepath = filePath;
        }

        public String getTodayId() {
            return todayid;
        }

        public void setApprovalDate(String approvalDate) {
            this.approvalDate = approvalDate;
        }

        public String getFilePath() {
            return filepath;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getApprovalDate() {
            return approvalDate;
        }

        public void setLeaveCode(String leaveCode) {
            this.leaveCode = leaveCode;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getLeaveCode() {
            return leaveCode;
        }

        public int getLocalId() {
            return localId;
        }

        public void setLocalId(int localId) {
            this.localId = localId;
        }

        public void setUpdateRemarks(String update_remarks) {
            this.updateremarks = update_remarks;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getUpdateRemarks() {
            return updateremarks;
        }

        public void setUpdatedBy(String updated_by) {
            this.updatedby = updated_by;
        }

        public String getUpdatedBy() {
            return updatedby;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }

        /**
         * Writes filePath, the "file_path" value; a response that sends only "filepath" leaves
         * getAttachmentPath returning null even though getFilePath has a path.
         */
        public void setAttachmentPath(String attachment_path) {
            this.filePath = attachment_path;
        }

        public String getAttachmentPath() {
            return filePath;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setUpdatedOn(String updated_on) {
            this.updatedon = updated_on;
        }

        public String getUpdatedOn() {
            return updatedon;
        }

        public void setStatusId(String status_id) {
            this.statusid = status_id;
        }

        public String getStatusId() {
            return statusid;
        }

        public void setFromDate(String from_date) {
            this.fromdate = from_date;
        }

        public String getFromDate() {
            return fromdate;
        }

        public void setToDate(String to_date) {
            this.todate = to_date;
        }

        public String getToDate() {
            return todate;
        }

        /**
         * Room skips this flag, so it is false on every object Room builds and a value set through
         * setChecked is never written to the table.
         */
        @Ignore
        private boolean checked;

        @SerializedName(value = "approval_name")
        private String approvalName;

        public void setApprovalName(String approvalName) {
            this.approvalName = approvalName;
        }

        public void setCreationDateTime(String creationDateTime) {
            this.creationDateTime = creationDateTime;
        }

        public boolean isChecked() {
            return checked;
        }

        public String getApprovalName() {
            return approvalName;
        }

        public void setEmployeeCode(String employeeCode) {
            this.employeeCode = employeeCode;
        }

        @SerializedName(value = "creation_date_time")
        private String creationDateTime;

        public String getCreationDateTime() {
            return creationDateTime;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getEmployeeCode() {
            return employeeCode;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        @SerializedName(value = "employee_code")
        private String employeeCode;


        public String getEmployeeName() {
            return employeeName;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setType(String type) {
            this.type = type;
        }

        @SerializedName(value = "employee_name")
        private String employeeName;


        public String getRemarks() {
            return remarks;
        }

        public void setLeaveTypeId(String leaveTypeId) {
            this.leaveTypeId = leaveTypeId;
        }

        /**
         * The server's "id" lands in recordId, which is kept apart from the localId primary key;
         * the same server record stored twice under two different localIds therefore produces two
         * rows.
         */
        @SerializedName(value = "id")
        private String recordId;

        public String getType() {
            return type;
        }

        public void setLeaveImageUrl(String leaveImageUrl) {
            this.leaveImageUrl = leaveImageUrl;
        }

        @SerializedName(value = "remarks")
        private String remarks;

        public String getLeaveTypeId() {
            return leaveTypeId;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        @SerializedName(value = "type")
        private String type;

        public String getLeaveImageUrl() {
            return leaveImageUrl;
        }

        public void setApproveRejectOn(String approveRejectOn) {
            this.approveRejectOn = approveRejectOn;
        }

        @SerializedName(value = "leavetypeid")
        private String leaveTypeId;

        public String getStatusName() {
            return statusName;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        @SerializedName(value = "leave_img_universalurl")
        private String leaveImageUrl;

        public String getApproveRejectOn() {
            return approveRejectOn;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        @SerializedName(value = "statusname")
        private String statusName;

        public String getClassName() {
            return className;
        }

        public void setApproveRejectBy(String approveRejectBy) {
            this.approveRejectBy = approveRejectBy;
        }

        @SerializedName(value = "approve_reject_on")
        private String approveRejectOn;

        public String getSectionName() {
            return sectionName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        @SerializedName(value = "classname")
        private String className;

        public String getApproveRejectBy() {
            return approveRejectBy;
        }

        public void setApproveRejectRemarks(String approveRejectRemarks) {
            this.approveRejectRemarks = approveRejectRemarks;
        }

        @SerializedName(value = "sectionname")
        private String sectionName;

        public String getStudentName() {
            return studentName;
        }

        public void setFromDayId(String fromDayId) {
            this.fromDayId = fromDayId;
        }

        @SerializedName(value = "approve_reject_by")
        private String approveRejectBy;

        @SerializedName(value = "studentname")
        private String studentName;


        /**
         * leavePath and leaveStatus are read by Gson but skipped by Room, and they have no
         * setters, so they hold values only on objects parsed from JSON and are null on rows
         * loaded from the database.
         */
        @Ignore
        @SerializedName(value = "leavePath")
        private String leavePath;

        @Ignore
        @SerializedName(value = "leaveStatus")
        private String leaveStatus;

        /**
         * Parsed from "expand" when the response has it and otherwise toggled in memory through
         * setExpand; it defaults to false and is not stored by Room.
         */
        @Ignore
        @SerializedName(value = "expand")
        private boolean expand;

        public String getLeavePath() {
            return leavePath;
        }

        public String getLeaveStatus() {
            return leaveStatus;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }

    /**
     * Same reference as getLeaveData; both read the list parsed from the "leavedata" key.
     */
    public List<Leaves.LeavesData> getLeavesData() {
        return leavesData;
    }
}
