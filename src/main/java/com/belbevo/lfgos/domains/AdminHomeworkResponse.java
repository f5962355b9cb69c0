/*
 * Maps a JSON response whose "data" array holds homework items, and lets each item be passed
 * between Android components as a Parcelable. Gson fills the fields by reflection from the keys
 * given in @SerializedName, and several of those keys differ from the Java names. The items have
 * no setters and no public constructor, so they come only from Gson or from a Parcel.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminHomeworkResponse {

    /**
     * Gson leaves this null when the response has no "data" key, so callers must check getData
     * before iterating.
     */
    @SerializedName(value = "data")
    private List<AdminHomeworkData> data;

    public List<AdminHomeworkData> getData() {
        return data;
    }

    public static class AdminHomeworkData implements Parcelable {

        @SerializedName(value = "classname")
        private String className;
        @SerializedName(value = "sectionname")
        private String sectionName;
        @SerializedName(value = "subjectname")
        private String subjectName;
        @SerializedName(value = "subject")
        private String subject;
        /**
         * The JSON key name fills assignmentName, and further down deadlinedate fills
         * submissionDate and created_on fills createdOn. Searches by JSON key must use these
         * pairs.
         */
        @SerializedName(value = "name")
        private String assignmentName;
        @SerializedName(value = "assignmenttype")
        private String assignmentType;
        @SerializedName(value = "deadlinedate")
        private String submissionDate;
        @SerializedName(value = "created_on")
        private String createdOn;
        @SerializedName(value = "createdby")
        private String createdBy;
        @SerializedName(value = "description")
        private String description;
        @SerializedName(value = "attachment")
        private String attachment;

        /**
         * Reads the eleven strings in exactly the order writeToParcel writes them. Any field that
         * is added, removed or moved must change both methods the same way, or values land in the
         * wrong fields.
         */
        protected AdminHomeworkData(Parcel in) {
            className = in.readString();
            sectionName = in.readString();
            subjectName = in.readString();
            subject = in.readString();
            assignmentName = in.readString();
            assignmentType = in.readString();
            submissionDate = in.readString();
            createdOn = in.readString();
            createdBy = in.readString();
            description = in.readString();
            attachment = in.readString();
        }

        public String getClassName() {
            return className;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubject() {
            return subject;
        }

        public String getAssignmentName() {
            return assignmentName;
        }

        public String getAssignmentType() {
            return assignmentType;
        }

        public String getSubmissionDate() {
            return submissionDate;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getDescription() {
            return description;
        }

        public String getAttachment() {
            return attachment;
        }

        @Override
        public int describeContents() {
            // Zero means no parcelled value holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(className);
            dest.writeString(sectionName);
            dest.writeString(subjectName);
            dest.writeString(subject);
            dest.writeString(assignmentName);
            dest.writeString(assignmentType);
            dest.writeString(submissionDate);
            dest.writeString(createdOn);
            dest.writeString(createdBy);
            dest.writeString(description);
            dest.writeString(attachment);
        }

        /**
         * Android reads this public static CREATOR field to rebuild items from a Parcel, and
         * newArray builds typed arrays of the requested size.
         */
        public static final Creator<AdminHomeworkData> CREATOR = new Creator<AdminHomeworkData>() {
            @Override
            public AdminHomeworkData createFromParcel(Parcel in) {
                return new AdminHomeworkData(in);
            }

            @Override
            public AdminHomeworkData[] newArray(int size) {
                return new AdminHomeworkData[size];
            }
        };
    }
}
