/*
 * Stores one attendance status option as a Room row: a name, its short form and a type id. The
 * server's "id" is kept in serverId, and a separate localId serves as the primary key.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class AttendanceStatusData {

    @SerializedName("id")
    private int serverId;

    /**
     * typeId is kept as the text from "typeid", unlike serverId, which Gson parses as an int.
     */
    @SerializedName("typeid")
    private String typeId;

    @PrimaryKey
    private int localId;

    @SerializedName("name")
    private String name;

    @SerializedName("short_name")
    private String shortName;

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

    public int getLocalId() {
        return localId;
    }
}
