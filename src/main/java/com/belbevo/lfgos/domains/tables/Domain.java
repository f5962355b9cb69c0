/*
 * Describes one domain record that Gson fills from server JSON, that Room stores as a row, and
 * that can be passed in Serializable form. Its primary key is the server's own id, and the school
 * details are flattened into the same table through @Embedded.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.belbevo.lfgos.domains.SchoolDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public class Domain implements Serializable {

    /**
     * The JSON id is the primary key itself, so a record with an id already stored maps to that
     * same row.
     */
    @SerializedName(value = "id")
    @PrimaryKey
    private int id;

    @SerializedName(value = "domain")
    private String domain;

    @SerializedName(value = "projectid")
    private String projectId;

    @SerializedName(value = "forget_pwd_hide")
    private boolean forgetPwdHide;

    @Embedded
    @SerializedName(value = "school_detail")
    private SchoolDetail schoolDetail;

    /**
     * The three auxiliary strings have no SerializedName, so Gson matches them only by their own
     * field names. They are stored as plain columns.
     */
    private String auxiliaryOne;
    private String auxiliaryTwo;
    private String auxiliaryThree;

    public String getAuxiliaryThree() {
        return auxiliaryThree;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSchoolDetail(SchoolDetail schoolDetail) {
        this.schoolDetail = schoolDetail;
    }

    public void setAuxiliaryThree(String auxiliaryThree) {
        this.auxiliaryThree = auxiliaryThree;
    }

    public void setForgetPwdHide(boolean forgetPwdHide) {
        this.forgetPwdHide = forgetPwdHide;
    }

    public String getAuxiliaryOne() {
        return auxiliaryOne;
    }

    public void setAuxiliaryOne(String auxiliaryOne) {
        this.auxiliaryOne = auxiliaryOne;
    }

    public String getAuxiliaryTwo() {
        return auxiliaryTwo;
    }

    public void setAuxiliaryTwo(String auxiliaryTwo) {
        this.auxiliaryTwo = auxiliaryTwo;
    }

    public int getId() {
        return id;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public SchoolDetail getSchoolDetail() {
        return schoolDetail;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getDomain() {
        return domain;
    }

    public String getProjectId() {
        return projectId;
    }

    public boolean isForgetPwdHide() {
        return forgetPwdHide;
    }
}
