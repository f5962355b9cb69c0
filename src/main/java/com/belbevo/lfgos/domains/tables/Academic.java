/*
 * Holds one academic record that Gson parses from JSON and Room stores as a row. The server's "id"
 * goes into serverId, while a separate localId is the primary key. The "current" flag comes only
 * from JSON and is never stored.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class Academic {

    @SerializedName("name")
    private String name;

    @SerializedName("is_active")
    private boolean isActive;

    @SerializedName("id")
    private int serverId;

    @SerializedName("is_default")
    private boolean isDefault;

    @PrimaryKey
    private int localId;

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getName() {
        return name;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isActive() {
        return isActive;
    }

    public int getLocalId() {
        return localId;
    }

    @Ignore
    @SerializedName(value = "current")
    private boolean current;

    public boolean isCurrent() {
        return current;
    }
}
