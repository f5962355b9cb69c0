/*
 * Holds two syllabus lists from one response, syllabus_array and teacher_syllabus_array, both made
 * of SyllabusData, a Room row type with a local rowId key. Each entry carries the server id,
 * subject, description, class, section and an attachment's name and path. A selected flag is kept
 * for in-memory use only and is not stored.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class Syllabus {

    @SerializedName("syllabus_array")
    private List<SyllabusData> syllabusArray;

    /**
     * Both lists use the same row type, so if both are stored they share one table and one rowId
     * key space.
     */
    @SerializedName("teacher_syllabus_array")
    private List<SyllabusData> teacherSyllabusArray;

    public List<SyllabusData> getSyllabusArray() {
        return syllabusArray;
    }

    public List<SyllabusData> getTeacherSyllabusArray() {
        return teacherSyllabusArray;
    }

    @Entity
    public static class SyllabusData {

        /**
         * Local key without autoGenerate, so callers must assign values that are distinct across
         * both lists.
         */
        @PrimaryKey
        private int rowId;

        @SerializedName("description")
        private String description;

        /**
         * Ignore keeps this out of the table, so every row read back from the database starts as
         * false and any selection is lost once objects are reloaded. It has no SerializedName, so
         * none of the listed response keys set it.
         */
        @Ignore
        private boolean selected;

        @SerializedName("id")
        private int serverId;

        /**
         * Path and attachment name are kept as strings only, and nothing here opens or checks the
         * file.
         */
        @SerializedName("path")
        private String path;

        @SerializedName("subject")
        private String subject;

        @SerializedName("attachment_name")
        private String attachmentName;

        @SerializedName("classname")
        private String className;

        @SerializedName("sectionname")
        private String sectionName;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getServerId() {
            return serverId;
        }

        public void setServerId(int serverId) {
            this.serverId = serverId;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getDescription() {
            return description;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public String getPath() {
            return path;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getAttachmentName() {
            return attachmentName;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getSubject() {
            return subject;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getClassName() {
            return className;
        }

        public String getSectionName() {
            return sectionName;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
