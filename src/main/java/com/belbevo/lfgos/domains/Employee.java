/*
 * Extends User with employee fields from a login response that Gson reads from snake_case keys:
 * self attendance setting, admission and current academic year, profile image, display details,
 * user name, and school code and name. Some of these values can also be overwritten through
 * setters after parsing.
 */
package com.belbevo.lfgos.domains;

import com.belbevo.lfgos.domains.tables.User;
import com.google.gson.annotations.SerializedName;

public class Employee extends User {

    /**
     * Kept as the raw string from "is_self_attendance_from_mobile_app" rather than a boolean;
     * callers compare its text.
     */
    @SerializedName(value = "is_self_attendance_from_mobile_app")
    private String selfAttendanceFromMobileApp;

    @SerializedName(value = "admission_academicyearid")
    private String admissionAcademicYearId;

    public String getSelfAttendanceFromMobileApp() {
        return selfAttendanceFromMobileApp;
    }

    public String getAdmissionAcademicYearId() {
        return admissionAcademicYearId;
    }

    @SerializedName(value = "academic_year_name")
    private String academicYearName;

    @SerializedName(value = "profile_image")
    private String profileImage;

    public String getAcademicYearName() {
        return academicYearName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    /**
     * primaryDetail and secondaryDetail have setters as well as getters, so code can replace the
     * parsed values; schoolCode and schoolName have only setters in this class.
     */
    @SerializedName(value = "primary_detail")
    private String primaryDetail;

    @SerializedName(value = "secondary_detail")
    private String secondaryDetail;

    @SerializedName(value = "user_name")
    private String userName;

    @SerializedName(value = "school_code")
    private String schoolCode;

    @SerializedName(value = "school_name")
    private String schoolName;

    public String getPrimaryDetail() {
        return primaryDetail;
    }

    public String getSecondaryDetail() {
        return secondaryDetail;
    }

    public void setPrimaryDetail(String primaryDetail) {
        this.primaryDetail = primaryDetail;
    }

    public void setSecondaryDetail(String secondaryDetail) {
        this.secondaryDetail = secondaryDetail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setAcademicYearName(String academicYearName) {
        this.academicYearName = academicYearName;
    }
}
