/*
 * Holds one communication type record that Gson fills from server JSON and Room stores as a row.
 * Its four text fields map to the JSON keys name, label, key and type.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class CommunicationType {

    /**
     * Local primary key, separate from serverId, which takes the JSON id. It stays 0 unless set
     * before insertion, so stored rows need distinct values.
     */
    @PrimaryKey
    private int rowId;
    @SerializedName(value = "id")
    private int serverId;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "label")
    private String label;
    @SerializedName(value = "key")
    private String key;
    @SerializedName(value = "type")
    private String type;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
