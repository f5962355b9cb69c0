/*
 * Describes one family list entry that carries student, user, class, section and academic year
 * ids. Gson fills it from JSON, Room stores it as a row keyed on a local rowId, and it can be
 * passed in Serializable form. Every id is kept as text. The logged-in flag is stored per entry,
 * and nothing in this class keeps more than one entry from being flagged, so callers that switch
 * entries must clear the others themselves.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public class FamilyList implements Serializable {

    /**
     * Local key; no field here maps a JSON id key, so rowId must be set before storing several
     * entries.
     */
    @PrimaryKey
    private int rowId;

    @SerializedName(value = "academicyearid")
    private String academicYearId;

    @SerializedName(value = "classid")
    private String classId;

    @SerializedName(value = "class_name")
    private String className;

    @SerializedName(value = "enrollmentno")
    private String enrollmentNo;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "sectionid")
    private String sectionId;

    @SerializedName(value = "section_name")
    private String sectionName;

    /**
     * The student, profile, type and user ids come from separate keys and are stored as separate
     * text columns. None is derived from another.
     */
    @SerializedName(value = "studentid")
    private String studentId;

    @SerializedName(value = "studentprofileid")
    private String studentProfileId;

    @SerializedName(value = "studenttypeid")
    private String studentTypeId;

    @SerializedName(value = "userid")
    private String userId;

    @SerializedName(value = "isCurrentlyLoggedIn")
    private boolean isCurrentlyLoggedIn;

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets only this entry's flag; other entries keep theirs.
     */
    public void setCurrentlyLoggedIn(boolean currentlyLoggedIn) {
        isCurrentlyLoggedIn = currentlyLoggedIn;
    }

    public boolean isCurrentlyLoggedIn() {
        return isCurrentlyLoggedIn;
    }

    public int getRowId() {
        return rowId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getName() {
        return name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setStudentProfileId(String studentProfileId) {
        this.studentProfileId = studentProfileId;
    }

    public String getUserId() {
        return userId;
    }

    public void setStudentTypeId(String studentTypeId) {
        this.studentTypeId = studentTypeId;
    }

    public String getStudentProfileId() {
        return studentProfileId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getStudentTypeId() {
        return studentTypeId;
    }

    public void setAcademicYearId(String academicYearId) {
        this.academicYearId = academicYearId;
    }

    public String getClassName() {
        return className;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getAcademicYearId() {
        return academicYearId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setEnrollmentNo(String enrollmentNo) {
        this.enrollmentNo = enrollmentNo;
    }

    public String getClassId() {
        return classId;
    }

    public String getEnrollmentNo() {
        return enrollmentNo;
    }
}
