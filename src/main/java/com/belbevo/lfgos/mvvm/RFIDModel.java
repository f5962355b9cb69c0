/*
 * Gson target for the attendance response: a list under my_rfid_attendance whose entries hold in
 * time, out time and date as strings, exactly as the server sends them.
 */
package com.belbevo.lfgos.mvvm;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RFIDModel {
    /**
     * Stays null when the key is absent from the JSON.
     */
    @SerializedName("my_rfid_attendance")
    private List<RFIDAttendanceData> rfidAttendance;

    public List<RFIDAttendanceData> getRfidAttendance() {
        return rfidAttendance;
    }

    public class RFIDAttendanceData {
        @SerializedName("intime")
        private String inTime;

        @SerializedName("outtime")
        private String outTime;

        @SerializedName("att_date")
        private String attDate;

        public String getInTime() {
            return inTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getAttDate() {
            return attDate;
        }
    }
}
