/*
 * Stores one day's attendance as a Room row. It holds a date string and the whole attendance
 * payload as a single string, keyed by a locally assigned id.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class AdminAttendance {

    @SerializedName("date")
    private String date;

    /**
     * Kept as one opaque string. Nothing in this class parses or checks its contents.
     */
    @SerializedName("attendanceData")
    private String attendanceData;

    @PrimaryKey
    private int localId;

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setAttendanceData(String attendanceData) {
        this.attendanceData = attendanceData;
    }

    public String getAttendanceData() {
        return attendanceData;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
