/*
 * Holds one guest menu entry, parsed by Gson from the sequence, path and label keys and stored by
 * Room under rowId.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class GuestMenu {
    /**
     * Set by the caller through setRowId, since it is neither generated nor read from JSON.
     */
    @PrimaryKey
    private int rowId;
    /**
     * Kept as a string, so sorting by it as text puts 10 before 2.
     */
    @SerializedName("sequence")
    private String sequence;
    @SerializedName("path")
    private String path;
    @SerializedName("label")
    private String label;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getSequence() {
        return sequence;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
