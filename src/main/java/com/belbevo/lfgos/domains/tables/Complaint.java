/*
 * Maps one server response about complaints into three lists: registered complaints, complaint
 * types and severity levels. Gson parses each entry into the same ComplaintData shape. Only the
 * nested ComplaintData class is a Room entity, so single entries can be stored as rows while the
 * wrapper is only a parse target. Any key missing from an entry leaves its field null, or 0 for
 * the two int fields, so code reading an entry must expect fields that its list does not send.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Complaint {

    /**
     * Registered complaints, one ComplaintData per entry.
     */
    @SerializedName(value = "complaint_register_array")
    private ArrayList<ComplaintData> complaintRegisterArray;

    /**
     * Complaint types use the same element class as the other two lists, so code handling an entry
     * must know which list it came from.
     */
    @SerializedName(value = "complaint_type_array")
    private ArrayList<ComplaintData> complaintTypeArray;

    /**
     * Severity levels, parsed into the same class.
     */
    @SerializedName(value = "severity_array")
    private ArrayList<ComplaintData> severityArray;

    /**
     * Returns the list itself, not a copy, so changes a caller makes show through this object.
     */
    public ArrayList<ComplaintData> getComplaintRegisterArray() {
        return complaintRegisterArray;
    }

    public ArrayList<ComplaintData> getComplaintTypeArray() {
        return complaintTypeArray;
    }

    public ArrayList<ComplaintData> getSeverityArray() {
        return severityArray;
    }

    /**
     * Every field here becomes a column. Apart from the two int ids, dates, amounts and ids are
     * kept as text exactly as received, and this class neither parses nor checks them.
     */
    @Entity
    public static class ComplaintData {

        /**
         * Dates are raw strings, so comparing or sorting them means parsing them first. String
         * order matches date order only for formats such as year-month-day, where "2019-02-01"
         * sorts before "2019-10-01".
         */
        @SerializedName(value = "actual_close_date")
        private String actualCloseDate;

        /**
         * The amount is stored as text, so using it as a number means parsing it first, and blank
         * or non-numeric text would fail at that step.
         */
        @SerializedName(value = "amount")
        private String amount;

        @SerializedName(value = "assignedtoid")
        private String assignedToId;

        @SerializedName(value = "blockid")
        private String blockId;

        @SerializedName(value = "classid")
        private String classId;

        /**
         * Gson matches the JSON key exactly as written in the annotation. The Java field name can
         * change freely, but the annotation value must follow the server's spelling.
         */
        @SerializedName(value = "commited_closure_date")
        private String committedClosureDate;

        @SerializedName(value = "complaintby")
        private String complaintBy;

        @SerializedName(value = "complaintdate")
        private String complaintDate;

        /**
         * Complaint number as text, separate from both serverId and rowId.
         */
        @SerializedName(value = "complaintno")
        private String complaintNo;

        @SerializedName(value = "complainttype")
        private String complaintType;

        @SerializedName(value = "complainttypecategoryid")
        private String complaintTypeCategoryId;

        @SerializedName(value = "complainttypeid")
        private String complaintTypeId;

        @SerializedName(value = "creationdatetime")
        private String creationDateTime;

        /**
         * The resolution date, the actual close date and the two closure dates come from distinct
         * keys and are stored as separate columns. None is derived from another.
         */
        @SerializedName(value = "dateofresolution")
        private String dateOfResolution;

        @SerializedName(value = "description")
        private String description;

        @SerializedName(value = "employeename")
        private String employeeName;

        @SerializedName(value = "expected_closure_date")
        private String expectedClosureDate;

        /**
         * Local row key. Gson fills it only if the JSON carries a key spelled rowId, so callers
         * assign it with setRowId before storing more than one entry.
         */
        @PrimaryKey
        private int rowId;

        /**
         * Server id from the JSON id key, kept apart from the local key.
         */
        @SerializedName(value = "id")
        private int serverId;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "filename")
        private String fileName;

        @SerializedName(value = "filepath")
        private String filePath;

        @SerializedName(value = "floorid")
        private String floorId;

        /**
         * The resolution flag is kept as text, so a check must compare the string the server sends
         * rather than test a boolean. A null value means the key was absent.
         */
        @SerializedName(value = "isresolved")
        private String isResolved;

        @SerializedName(value = "roomno")
        private String roomNo;

        @SerializedName(value = "remarks")
        private String remarks;

        @SerializedName(value = "resolvedby")
        private String resolvedBy;

        @SerializedName(value = "resolvedbyid")
        private String resolvedById;

        @SerializedName(value = "roomid")
        private String roomId;

        @SerializedName(value = "sectionid")
        private String sectionId;

        @SerializedName(value = "severityid")
        private String severityId;

        @SerializedName(value = "staffid")
        private String staffId;

        @SerializedName(value = "studentid")
        private String studentId;

        /**
         * Mapped from the key exactly as spelled in the annotation, which differs from the field
         * name.
         */
        @SerializedName(value = "univeral_file_path")
        private String universalFilePath;

        /**
         * The school-level room, floor and block ids come from keys separate from roomid, floorid
         * and blockid, and they are stored as separate columns. Neither set is filled from the
         * other.
         */
        @SerializedName(value = "school_room_id")
        private String schoolRoomId;

        @SerializedName(value = "school_floor_id")
        private String schoolFloorId;

        @SerializedName(value = "school_block_id")
        private String schoolBlockId;


        public String getFilePath() {
            return filePath;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getIsResolved() {
            return isResolved;
        }

        public void setIsResolved(String isResolved) {
            this.isResolved = isResolved;
        }

        public void setResolvedBy(String resolvedBy) {
            this.resolvedBy = resolvedBy;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setResolvedById(String resolvedById) {
            this.resolvedById = resolvedById;
        }

        public String getResolvedBy() {
            return resolvedBy;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getResolvedById() {
            return resolvedById;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setSeverityId(String severityId) {
            this.severityId = severityId;
        }

        public String getSectionId() {
            return sectionId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getSeverityId() {
            return severityId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStaffId() {
            return staffId;
        }

        public void setUniversalFilePath(String universalFilePath) {
            this.universalFilePath = universalFilePath;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getUniversalFilePath() {
            return universalFilePath;
        }

        public String getSchoolRoomId() {
            return schoolRoomId;
        }

        /**
         * Sets the local key Room uses to tell rows apart. Two entries stored with the same value
         * share one key.
         */
        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setSchoolRoomId(String schoolRoomId) {
            this.schoolRoomId = schoolRoomId;
        }

        public String getSchoolFloorId() {
            return schoolFloorId;
        }

        public void setServerId(int serverId) {
            this.serverId = serverId;
        }

        public void setSchoolFloorId(String schoolFloorId) {
            this.schoolFloorId = schoolFloorId;
        }

        public String getSchoolBlockId() {
            return schoolBlockId;
        }

        public void setSchoolBlockId(String schoolBlockId) {
            this.schoolBlockId = schoolBlockId;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getFloorId() {
            return floorId;
        }

        public void setFloorId(String floorId) {
            this.floorId = floorId;
        }

        public String getBlockId() {
            return blockId;
        }

        public void setBlockId(String blockId) {
            this.blockId = blockId;
        }

        public int getRowId() {
            return rowId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getServerId() {
            return serverId;
        }

        public void setActualCloseDate(String actualCloseDate) {
            this.actualCloseDate = actualCloseDate;
        }

        public String getName() {
            return name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getActualCloseDate() {
            return actualCloseDate;
        }

        public void setAssignedToId(String assignedToId) {
            this.assignedToId = assignedToId;
        }

        public String getAmount() {
            return amount;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getAssignedToId() {
            return assignedToId;
        }

        public void setCommittedClosureDate(String committedClosureDate) {
            this.committedClosureDate = committedClosureDate;
        }

        public String getClassId() {
            return classId;
        }

        public void setComplaintBy(String complaintBy) {
            this.complaintBy = complaintBy;
        }

        public String getCommittedClosureDate() {
            return committedClosureDate;
        }

        public void setComplaintDate(String complaintDate) {
            this.complaintDate = complaintDate;
        }

        public String getComplaintBy() {
            return complaintBy;
        }

        public void setComplaintNo(String complaintNo) {
            this.complaintNo = complaintNo;
        }

        public String getComplaintDate() {
            return complaintDate;
        }

        public void setComplaintType(String complaintType) {
            this.complaintType = complaintType;
        }

        public String getComplaintNo() {
            return complaintNo;
        }

        public void setComplaintTypeCategoryId(String complaintTypeCategoryId) {
            this.complaintTypeCategoryId = complaintTypeCategoryId;
        }

        public String getComplaintType() {
            return complaintType;
        }

        public void setComplaintTypeId(String complaintTypeId) {
            this.complaintTypeId = complaintTypeId;
        }

        public String getComplaintTypeCategoryId() {
            return complaintTypeCategoryId;
        }

        public void setCreationDateTime(String creationDateTime) {
            this.creationDateTime = creationDateTime;
        }

        public String getComplaintTypeId() {
            return complaintTypeId;
        }

        public void setDateOfResolution(String dateOfResolution) {
            this.dateOfResolution = dateOfResolution;
        }

        public String getCreationDateTime() {
            return creationDateTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDateOfResolution() {
            return dateOfResolution;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getDescription() {
            return description;
        }

        public void setExpectedClosureDate(String expectedClosureDate) {
            this.expectedClosureDate = expectedClosureDate;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getExpectedClosureDate() {
            return expectedClosureDate;
        }

        public void setFilePath(final String filePath) {
            this.filePath = filePath;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
