/*
 * Maps a staff attendance response: a list of per-employee day records under one key, plus a free
 * string under "data". Each record's date, times, status and remarks stay as raw strings, so
 * formatting and parsing are left to the caller.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaffAttendanceModel {

    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName(value = "attendanceviewaccessdetailsdata")
    private List<StaffAttendanceData> attendanceData;

    public List<StaffAttendanceData> getAttendanceData() {
        return attendanceData;
    }

    public static class StaffAttendanceData {

        /**
         * The key is matched exactly as written in the annotation.
         */
        @SerializedName(value = "biomatric_code")
        private String biometricCode;
        @SerializedName(value = "status")
        private String status;
        @SerializedName(value = "remarks")
        private String remarks;
        @SerializedName(value = "employeename")
        private String employeeName;
        @SerializedName(value = "date")
        private String date;
        /**
         * In and out times are independent strings, and either may be null when its key is
         * missing.
         */
        @SerializedName(value = "intime")
        private String inTime;
        @SerializedName(value = "outtime")
        private String outTime;

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }

        public String getInTime() {
            return inTime;
        }

        public String getBiometricCode() {
            return biometricCode;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getRemarks() {
            return remarks;
        }
    }

    @SerializedName(value = "data")
    private String data;

    public String getData() {
        return data;
    }
}
