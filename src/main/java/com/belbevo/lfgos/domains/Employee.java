package com.belbevo.lfgos.domains;

import com.belbevo.lfgos.domains.tables.User;
import com.google.gson.annotations.SerializedName;

public class Employee extends User {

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
}
