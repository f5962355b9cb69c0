/*
 * Holds one school entry, made of a record id, a school code and a URL, as a Room table row that
 * Gson fills from JSON. Java serialization can carry it whole.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public class VodafoneSchoolsItem implements Serializable {

    @PrimaryKey
    @SerializedName(value = "uniqueId")
    private int uniqueId;

    /**
     * The JSON key id fills schoolRecordId, separate from uniqueId, so the record id and table key
     * can differ.
     */
    @Expose
    @SerializedName(value = "id")
    private int schoolRecordId;

    @Expose
    @SerializedName(value = "school_code")
    private String schoolCode;

    @Expose
    @SerializedName(value = "url")
    private String url;

    public int getSchoolRecordId() {
        return schoolRecordId;
    }

    public void setSchoolRecordId(int schoolRecordId) {
        this.schoolRecordId = schoolRecordId;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUniqueId() {
        return uniqueId;
    }
}
