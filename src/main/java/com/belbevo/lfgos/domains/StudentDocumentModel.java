/*
 * Maps a document response into two lists of StudentDocumentData, one under a registration key and
 * one under a general key, sharing the same item type. Each item records a document's ids, name,
 * file name and path, submission state and date, expiry date and submitter, all as strings. Items
 * are Parcelable, and the Parcel constructor and writeToParcel agree on a nine-string order that
 * differs from field declaration order.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentDocumentModel {

    /**
     * Keys are matched exactly as written. A missing key leaves its list null, not empty, so
     * callers must check before iterating.
     */
    @SerializedName(value = "registration_documnet_array")
    private List<StudentDocumentData> registrationDocuments;
    @SerializedName(value = "documnet_array")
    private List<StudentDocumentData> documents;

    public List<StudentDocumentData> getRegistrationDocuments() {
        return registrationDocuments;
    }

    public List<StudentDocumentData> getDocuments() {
        return documents;
    }

    public static class StudentDocumentData implements Parcelable {

        @SerializedName(value = "id")
        private String recordId;
        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "filename")
        private String fileName;
        @SerializedName(value = "filepath")
        private String filePath;
        /**
         * Kept as a string, not a boolean; a JSON true or false arrives as the text "true" or
         * "false".
         */
        @SerializedName(value = "submitted")
        private String submitted;
        @SerializedName(value = "documentid")
        private String documentId;
        /**
         * The JSON key is "submitdate" and the accessors are setSubmitDate and getSubmitDate,
         * while the field itself is submittedDate.
         */
        @SerializedName(value = "submitdate")
        private String submittedDate;
        @SerializedName(value = "expiredate")
        private String expireDate;
        @SerializedName(value = "submittedBy")
        private String submittedBy;

        /**
         * Reads name, recordId, fileName, submitted, filePath, documentId, submittedDate,
         * expireDate, then submittedBy. All nine are strings, so a mismatch with writeToParcel
         * would not throw; it would shift values into the wrong fields.
         */
        protected StudentDocumentData(Parcel in) {
            name = in.readString();
            recordId = in.readString();
            fileName = in.readString();
            submitted = in.readString();
            filePath = in.readString();
            documentId = in.readString();
            submittedDate = in.readString();
            expireDate = in.readString();
            submittedBy = in.readString();
        }

        public String getSubmittedBy() {
            return submittedBy;
        }

        public void setSubmittedBy(String submittedBy) {
            this.submittedBy = submittedBy;
        }

        public String getName() {
            return name;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setDocumentId(String documentId) {
            this.documentId = documentId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDocumentId() {
            return documentId;
        }

        public void setSubmitDate(String submitDate) {
            this.submittedDate = submitDate;
        }

        public String getSubmitDate() {
            return submittedDate;
        }

        /**
         * A new field must go at the same position here and in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(recordId);
            dest.writeString(fileName);
            dest.writeString(submitted);
            dest.writeString(filePath);
            dest.writeString(documentId);
            dest.writeString(submittedDate);
            dest.writeString(expireDate);
            dest.writeString(submittedBy);
        }

        public static final Creator<StudentDocumentData> CREATOR = new Creator<StudentDocumentData>() {
            @Override
            public StudentDocumentData createFromParcel(Parcel in) {
                return new StudentDocumentData(in);
            }

            @Override
            public StudentDocumentData[] newArray(int size) {
                return new StudentDocumentData[size];
            }
        };
    }
}
