/*
 * Describes a subject-list JSON response for Gson, and also serves as a Room table of subjects.
 * Gson fills the outer list from "subject_array", and each element is an ELearningSubjectData
 * whose annotated fields map to JSON keys. The same nested class is a Room entity keyed by rowId.
 * Fields marked @Ignore are read from JSON but get no table column.
 */
package com.belbevo.lfgos.elearning_module.domain.tables;

import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ELearningSubjectModel {

    /**
     * Only Gson sets this, because there is no setter; it stays null when the JSON has no
     * "subject_array" key.
     */
    @SerializedName(value = "subject_array")
    private ArrayList<ELearningSubjectData> subjects;

    public ArrayList<ELearningSubjectData> getSubjects() {
        return subjects;
    }

    @Entity
    public static class ELearningSubjectData {

        @PrimaryKey
        private int rowId;

        @SerializedName(value = "subjectname")
        private String subjectName;

        @SerializedName(value = "univeral_file_path")
        private String filePath;

        @SerializedName(value = "employeecode")
        private String employeeCode;

        @SerializedName(value = "subjectid")
        private String subjectId;

        @SerializedName(value = "employeename")
        private String employeeName;

        /**
         * Kept as the JSON string; nothing here parses it to a number.
         */
        @SerializedName(value = "chaptercount")
        private String chapterCount;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setEmployeeCode(String employeeCode) {
            this.employeeCode = employeeCode;
        }

        public String getEmployeeCode() {
            return employeeCode;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setChapterCount(String chapterCount) {
            this.chapterCount = chapterCount;
        }

        public String getChapterCount() {
            return chapterCount;
        }

        /**
         * These three fields have getters only, so only Gson fills them, and objects read back
         * from Room carry them as null.
         */
        @Ignore
        @SerializedName(value = "subjecticon")
        private String subjectIcon;

        @Ignore
        @SerializedName(value = "teachermail")
        private String teacherMail;

        @Ignore
        @SerializedName(value = "teachername")
        private String teacherName;

        public String getSubjectIcon() {
            return subjectIcon;
        }

        public String getTeacherMail() {
            return teacherMail;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }
}
