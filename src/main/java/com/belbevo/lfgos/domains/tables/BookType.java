/*
 * Stores one book type from JSON as a Room row keyed by the server's id, with its name and default
 * flag. Serializable lets an instance be passed as a Bundle extra.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public class BookType implements Serializable{

    @SerializedName("id")
    @PrimaryKey
    private int id;

    /**
     * The default flag stays a String as received, not a boolean, so any check must compare text.
     */
    @SerializedName("isdefault")
    private String isDefault;

    @SerializedName("typename")
    private String typeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
