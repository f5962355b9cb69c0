/*
 * Holds one group, parsed by Gson from the name and id keys and stored by Room as a row keyed by
 * rowId.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class GroupData {
    /**
     * Not mapped from JSON and not generated, so it is set through setRowId and is separate from
     * groupId.
     */
    @PrimaryKey
    private int rowId;

    @SerializedName("name")
    private String groupName;

    @SerializedName("id")
    private int groupId;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
