/*
 * Room entity storing one saved text message per row, keyed by uniqueId. The same fields carry
 * Gson key names, so the object can also be read from or written as JSON.
 */
package com.belbevo.lfgos.domains;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class SavedMessages {

    @SerializedName(value = "uniqueId")
    @PrimaryKey
    private int uniqueId;

    @SerializedName(value = "smsValue")
    private String smsValue;

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setSmsValue(String smsValue) {
        this.smsValue = smsValue;
    }

    public String getSmsValue() {
        return smsValue;
    }
}
