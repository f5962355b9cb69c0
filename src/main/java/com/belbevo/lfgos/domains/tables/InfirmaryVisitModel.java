/*
 * Parses a list of infirmary visits from the infirmary_visit_array key. Each InfirmaryVisitData
 * element is a Room entity recording date, entry time, reason, prescription, who checked, medicine
 * and remarks. Each stored field has a getter and a setter, while time is parsed from JSON but
 * kept out of the database.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InfirmaryVisitModel {
    @SerializedName("infirmary_visit_array")
    private ArrayList<InfirmaryVisitData> infirmaryVisitArray;

    public ArrayList<InfirmaryVisitData> getInfirmaryVisitArray() {
        return infirmaryVisitArray;
    }

    @Entity
    public static class InfirmaryVisitData {

        /**
         * Read from the uniqueId JSON key and used unchanged as the Room key, so the server's
         * values must be unique across stored visits.
         */
        @PrimaryKey
        @SerializedName("uniqueId")
        private int uniqueId;

        /**
         * The JSON id is held as a String and is separate from uniqueId, which is the row key.
         */
        @SerializedName("id")
        private String visitId;

        @SerializedName("date")
        private String date;

        /**
         * The entry_time key is stored, while the separate time key below is not.
         */
        @SerializedName("entry_time")
        private String entryTime;

        @SerializedName("reason")
        private String reason;

        @SerializedName("prescription")
        private String prescription;

        @SerializedName("checked_by")
        private String checkedBy;

        @SerializedName("medicine")
        private String medicine;

        @SerializedName("remarks")
        private String remarks;


        public int getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(int uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setVisitId(String visitId) {
            this.visitId = visitId;
        }

        public String getVisitId() {
            return visitId;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }

        public void setPrescription(String prescription) {
            this.prescription = prescription;
        }

        public String getPrescription() {
            return prescription;
        }

        public void setCheckedBy(String checkedBy) {
            this.checkedBy = checkedBy;
        }

        public String getCheckedBy() {
            return checkedBy;
        }

        public void setMedicine(String medicine) {
            this.medicine = medicine;
        }

        public String getMedicine() {
            return medicine;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * Ignored by Room and without a setter, so only objects fresh from Gson have it; visits
         * loaded from the database return null from getTime.
         */
        @Ignore
        @SerializedName(value = "time")
        private String time;

        public String getTime() {
            return time;
        }
    }

}
