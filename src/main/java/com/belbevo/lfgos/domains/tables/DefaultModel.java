/*
 * Holds one id-name-type record with an activity group id. Gson fills it from JSON and Room stores
 * it as a row.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class DefaultModel {

    /**
     * Local key, separate from serverId, which takes the JSON id. It stays 0 unless set, so stored
     * rows need distinct values.
     */
    @PrimaryKey
    private int rowId;
    /**
     * The group id arrives as text under activity_groupid, unlike the numeric serverId.
     */
    @SerializedName(value = "activity_groupid")
    private String activityGroupId;
    @SerializedName(value = "id")
    private int serverId;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "type")
    private String type;


    public String getActivityGroupId() {
        return activityGroupId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setActivityGroupId(String activityGroupId) {
        this.activityGroupId = activityGroupId;
    }

    public String getType() {
        return type;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getServerId() {
        return serverId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getRowId() {
        return rowId;
    }
}
