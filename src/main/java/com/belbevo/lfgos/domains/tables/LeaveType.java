/*
 * Holds one leave type, parsed by Gson from the id, short_name and name keys and stored by Room
 * under rowId.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class LeaveType {
    /**
     * Local key set through setRowId; the server's id goes to leaveTypeId instead.
     */
    @PrimaryKey
    private int rowId;

    /**
     * Filled from the JSON id key and defaults to 0 when the key is missing.
     */
    @SerializedName("id")
    private int leaveTypeId;

    @SerializedName("short_name")
    private String shortName;

    @SerializedName("name")
    private String name;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLeaveTypeId() {
        return leaveTypeId;
    }

    public void setLeaveTypeId(int leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }
}
