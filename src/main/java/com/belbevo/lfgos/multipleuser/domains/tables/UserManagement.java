/*
 * Holds one stored user account. It is both the Room entity behind the UserManagement table and,
 * through its @SerializedName keys, the shape Gson reads and writes as JSON. The constructor sets
 * every field except the id, which is applied later with setId, as getAll does after reading a
 * row.
 */
package com.belbevo.lfgos.multipleuser.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class UserManagement {
    @PrimaryKey
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("user_pass")
    private String userPass;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("user_info")
    private String userInfo;

    @SerializedName("school_name")
    private String schoolName;

    @SerializedName("school_info")
    private String schoolInfo;

    @SerializedName("school_images")
    private String schoolImages;

    /**
     * A primitive int, so it is never null and the DAO binds it directly.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("school_code")
    private String schoolCode;

    /**
     * The argument order matches the way getAll builds objects from cursor columns; the id is not
     * a parameter.
     */
    public UserManagement(String name, String userName, String userPass, String userType, String userInfo, String schoolName, String schoolInfo, String schoolImages, int status, String schoolCode) {
        this.name=name;
        this.userName=userName;
        this.userPass=userPass;
        this.userType=userType;
        this.userInfo=userInfo;
        this.schoolName=schoolName;
        this.schoolInfo=schoolInfo;
        this.schoolImages=schoolImages;
        this.status=status;
        this.schoolCode=schoolCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }

    public String getUserName() {
        return userName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserPass() {
        return userPass;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolInfo() {
        return schoolInfo;
    }

    public String getSchoolImages() {
        return schoolImages;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchoolCode() {
        return schoolCode;
    }
}
