/*
 * Holds a guest's name, email, mobile, interest and news opt-in, parsed by Gson and stored by Room
 * under rowId. Being Serializable lets the whole object go into a Bundle or an Intent extra.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public class GuestUser implements Serializable {
    /**
     * Neither generated nor part of the JSON mapping, so callers assign it with setRowId before
     * storing.
     */
    @PrimaryKey
    private int rowId;

    /**
     * Read from is_news and false when the key is missing, since a primitive boolean cannot hold
     * null.
     */
    @SerializedName("is_news")
    private boolean news;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("interest")
    private String interest;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getNews() {
        return news;
    }

    public String getName() {
        return name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getMobile() {
        return mobile;
    }

    public String getInterest() {
        return interest;
    }
}
