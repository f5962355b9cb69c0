/*
 * Holds one day's list of lead travel records, which Gson reads from the lead_travels array into
 * the outer list, and defines the Room row type for each record. Each MyDayData carries the
 * server's values as strings, apart from the numeric id, plus a local rowId that serves as the
 * table key. Nothing here parses times or amounts, so callers get them back exactly as the server
 * sent them.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyDay {

    /**
     * Stays null when the response has no lead_travels key, while an empty JSON array gives an
     * empty list, so callers must check for both.
     */
    @SerializedName("lead_travels")
    private List<MyDayData> leadTravels;

    public List<MyDayData> getLeadTravels() {
        return leadTravels;
    }

    /**
     * Room stores each record as one row and reads and writes every column through the getter and
     * setter pair each private field has here.
     */
    @Entity
    public static class MyDayData {

        /**
         * The local table key. It has no SerializedName, so none of the response keys listed below
         * fill it, and without autoGenerate Room does not assign it either. Records left at the
         * default 0 all share one key, and what an insert then does depends on the DAO's conflict
         * strategy.
         */
        @PrimaryKey
        private int rowId;

        /**
         * Kept as text, so any arithmetic needs parsing by the caller, which must allow for null
         * or non-numeric values.
         */
        @SerializedName("expense_amt")
        private String expenseAmount;

        @SerializedName("meeting_remarks")
        private String meetingRemarks;

        @SerializedName("contact_person")
        private String contactPerson;

        @SerializedName("end_time")
        private String endTime;

        @SerializedName("travel_type_name")
        private String travelTypeName;

        @SerializedName("destination")
        private String destination;

        @SerializedName("lead_id")
        private String leadId;

        /**
         * The server's own id, kept apart from rowId. Gson reads it as an int, so the key must
         * hold a whole number.
         */
        @SerializedName("id")
        private int serverId;

        /**
         * Start and end times are plain strings in whatever format the server sends, and nothing
         * here compares or orders them.
         */
        @SerializedName("start_time")
        private String startTime;

        @SerializedName("purpose")
        private String purpose;

        @SerializedName("travel_type_id")
        private String travelTypeId;

        @SerializedName("contact_person_mobileno")
        private String contactPersonMobileNo;

        @SerializedName("lead_name")
        private String leadName;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public String getExpenseAmount() {
            return expenseAmount;
        }

        public void setExpenseAmount(String expenseAmount) {
            this.expenseAmount = expenseAmount;
        }

        public String getMeetingRemarks() {
            return meetingRemarks;
        }

        public void setMeetingRemarks(String meetingRemarks) {
            this.meetingRemarks = meetingRemarks;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getTravelTypeName() {
            return travelTypeName;
        }

        public void setTravelTypeName(String travelTypeName) {
            this.travelTypeName = travelTypeName;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getLeadId() {
            return leadId;
        }

        public void setLeadId(String leadId) {
            this.leadId = leadId;
        }

        public int getServerId() {
            return serverId;
        }

        public void setServerId(int serverId) {
            this.serverId = serverId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getTravelTypeId() {
            return travelTypeId;
        }

        public void setTravelTypeId(String travelTypeId) {
            this.travelTypeId = travelTypeId;
        }

        public String getContactPersonMobileNo() {
            return contactPersonMobileNo;
        }

        public void setContactPersonMobileNo(String contactPersonMobileNo) {
            this.contactPersonMobileNo = contactPersonMobileNo;
        }

        public String getLeadName() {
            return leadName;
        }

        public void setLeadName(String leadName) {
            this.leadName = leadName;
        }
    }
}
