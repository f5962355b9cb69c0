/*
 * Holds one Gson-deserialised discussion response: a list of discussion summaries, the detail of
 * one discussion, and that discussion's comments, each bound from a JSON key by @SerializedName.
 * Gson fills the private fields by reflection, so the classes expose getters only. Any key missing
 * from the response leaves its field null, or 0 for the int id. The three nested static classes
 * are the element types of these fields.
 */
package com.belbevo.lfgos.discussion_module.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DiscussionModel {

    /**
     * Null when the response has no "discussion_list" key, so callers need a null check before
     * iterating.
     */
    @SerializedName("discussion_list")
    private ArrayList<DiscussionListData> discussionList;

    @SerializedName("discussion_object")
    private DiscussionData discussionObject;

    @SerializedName("comment_array")
    private ArrayList<DiscussionCommentData> commentArray;

    public DiscussionData getDiscussionObject() {
        return discussionObject;
    }

    public ArrayList<DiscussionCommentData> getCommentArray() {
        return commentArray;
    }

    public ArrayList<DiscussionListData> getDiscussionList() {
        return discussionList;
    }

    /**
     * One summary row of the discussion list; created_on is kept as the raw JSON string and is not
     * parsed here.
     */
    public static class DiscussionListData {
        @SerializedName("id")
        private int id;

        /**
         * Keys are matched literally, so this spelling must match the server's key or createdBy
         * stays null without any error; DiscussionData uses the same key.
         */
        @SerializedName("craeted_by")
        private String createdBy;

        @SerializedName("attachment")
        private String attachment;

        @SerializedName("created_on")
        private String createdOn;

        /**
         * Bound only by this exact key text; a differing key silently leaves the path null.
         */
        @SerializedName("employee_univeral_file_path")
        private String employeeUniversalFilePath;

        @SerializedName("title")
        private String title;

        public int getId() {
            return id;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public String getEmployeeUniversalFilePath() {
            return employeeUniversalFilePath;
        }

        public String getTitle() {
            return title;
        }

    }

    /**
     * Detail of one discussion; content and description come from separate keys, so either can be
     * null while the other is set.
     */
    public static class DiscussionData {

        @SerializedName("craeted_by")
        private String createdBy;

        @SerializedName("attachment")
        private String attachment;

        @SerializedName("created_on")
        private String createdOn;

        @SerializedName("content")
        private String content;

        public String getAttachment() {
            return attachment;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public String getContent() {
            return content;
        }

        /**
         * Gson binds by the annotation, so this field being declared after the getters has no
         * effect on deserialisation.
         */
        @SerializedName(value = "description")
        private String description;

        public String getDescription() {
            return description;
        }
    }

    /**
     * One comment on a discussion, with the commenting student's name, image path and profile id.
     */
    public static class DiscussionCommentData {

        @SerializedName("student_image_file_path")
        private String studentImageFilePath;

        @SerializedName("attachment")
        private String attachment;

        @SerializedName("created_on")
        private String createdOn;

        @SerializedName("studentname")
        private String studentName;

        /**
         * Read as a String, unlike the int id of list rows, so comparing the two needs a
         * conversion.
         */
        @SerializedName("studentprofileid")
        private String studentProfileId;

        @SerializedName("comment")
        private String comment;

        public String getStudentImageFilePath() {
            return studentImageFilePath;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentProfileId() {
            return studentProfileId;
        }

        public String getComment() {
            return comment;
        }
    }
}
