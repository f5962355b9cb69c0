/*
 * Stores a banner's id, banner id and domain URL as a Room row. The JSON "id" is also the primary
 * key, so two banners with the same id map to one row. Serializable lets an instance go into a
 * Bundle.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public class BannerInfo implements Serializable {

    @SerializedName("id")
    @PrimaryKey
    private int id;

    /**
     * bannerId is a separate text key, distinct from the int id used as the primary key.
     */
    @SerializedName(value = "banner_id")
    private String bannerId;

    @SerializedName(value = "domain_url")
    private String domainUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }

    public String getDomainUrl() {
        return domainUrl;
    }
}
