/*
 * Receives circulars from JSON in two lists, under "studentcircular" and "circulars", both of the
 * same Circular type. Each Circular is a Room entity keyed by the server's id, holding text fields
 * and a list of attachments. Attachments are Serializable so they can be put into a Bundle.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The wrapper is not an entity and only receives Gson output. Either list is null when its key is
 * absent.
 */
public class CircularModel {

    @SerializedName("studentcircular")
    private List<Circular> studentCircular;

    public List<Circular> getStudentCircular() {
        return studentCircular;
    }

    @Entity
    public static class Circular {

        /**
         * The server id doubles as the primary key, so a circular that appears in both lists maps
         * to one row.
         */
        @PrimaryKey
        @SerializedName("id")
        private int id;

        @SerializedName("description")
        private String description;

        @SerializedName("name")
        private String name;

        /**
         * path and fileName describe the circular's own file, separate from any entries in
         * attachmentArray.
         */
        @SerializedName("path")
        private String path;

        @SerializedName("filename")
        private String fileName;

        @SerializedName("date")
        private String date;

        /**
         * Holds the nested "attachment_array" objects. It is null when the response omits that
         * key.
         */
        @SerializedName("attachment_array")
        private ArrayList<AttachmentArray> attachmentArray;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setAttachmentArray(ArrayList<AttachmentArray> attachmentArray) {
            this.attachmentArray = attachmentArray;
        }

        public String getDescription() {
            return description;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        public ArrayList<AttachmentArray> getAttachmentArray() {
            return attachmentArray;
        }

        /**
         * One attachment: content type, creation time, file names and the path or URL to fetch it,
         * all kept as strings. Being Serializable, a list of them can be put into an Intent or
         * Bundle.
         */
        public static class AttachmentArray implements Serializable {

            @SerializedName("content_type")
            private String contentType;

            @SerializedName("created_on")
            private String createdOn;

            @SerializedName("download_file_path")
            private String downloadFilePath;

            @SerializedName("filename")
            private String fileName;

            /**
             * "savefilename" is a separate key from "filename", so the two names can differ and
             * each has its own getter.
             */
            @SerializedName("savefilename")
            private String saveFileName;

            @SerializedName("servingUrl")
            private String servingUrl;

            public String getContentType() {
                return contentType;
            }

            public String getCreatedOn() {
                return createdOn;
            }

            public String getDownloadFilePath() {
                return downloadFilePath;
            }

            public String getFileName() {
                return fileName;
            }

            public String getSaveFileName() {
                return saveFileName;
            }

            public String getServingUrl() {
                return servingUrl;
            }
        }
    }

    /**
     * A second list of the same Circular type under a different key. It is an ordinary field of
     * the wrapper even though it is declared after the nested class.
     */
    @SerializedName(value = "circulars")
    private List<CircularModel.Circular> circulars;

    public List<CircularModel.Circular> getCirculars() {
        return circulars;
    }
}
