/*
 * Describes one homework item that Gson parses and Room stores under rowId, while the server's id
 * goes to homeworkId. It carries text for class, section, subject, dates, type and file, plus
 * attachments that reuse CircularModel's AttachmentArray type. A selected flag is held only in
 * memory. The class is Serializable, so an item can be passed whole in a Bundle or Intent.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.belbevo.lfgos.domains.tables.CircularModel.Circular.AttachmentArray;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Entity
public class Homework implements Serializable {

    /**
     * Local row key, neither generated nor read from JSON; callers set it with setRowId, and
     * distinct items need distinct values.
     */
    @PrimaryKey
    private int rowId;

    /**
     * Holds the server's id key, which is not the Room key.
     */
    @SerializedName("id")
    private int homeworkId;

    @SerializedName("description")
    private String description;

    @SerializedName("name")
    private String name;

    @SerializedName("classname")
    private String className;

    @SerializedName("path")
    private String path;

    @SerializedName("assignmenttype")
    private String assignmentType;

    /**
     * Ignored by Room, so items read back from the database start unselected. Gson and Java
     * serialization still carry it because it is not transient.
     */
    @Ignore
    private boolean selected;

    @SerializedName("sectionname")
    private String sectionName;

    @SerializedName("subjectname")
    private String subjectName;

    @SerializedName("filename")
    private String fileName;

    /**
     * Java serialization of a Homework also writes this list's elements, so it succeeds only if
     * AttachmentArray is Serializable too.
     */
    @SerializedName("attachment_array")
    private ArrayList<AttachmentArray> attachmentArray;

    @SerializedName("deadlinedate")
    private String deadlineDate;

    @SerializedName("date")
    private String date;

    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAttachmentArray(ArrayList<AttachmentArray> attachmentArray) {
        this.attachmentArray = attachmentArray;
    }

    /**
     * Changes only in-memory state, because Room never writes this flag.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getRowId() {
        return rowId;
    }

    public void setHomeworkId(int homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDescription() {
        return description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setAssignmentType(String assignmentType) {
        this.assignmentType = assignmentType;
    }

    public String getClassName() {
        return className;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getPath() {
        return path;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getAssignmentType() {
        return assignmentType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setDeadlineDate(String deadlineDate) {
        this.deadlineDate = deadlineDate;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDeadlineDate() {
        return deadlineDate;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<AttachmentArray> getAttachmentArray() {
        return attachmentArray;
    }
}
