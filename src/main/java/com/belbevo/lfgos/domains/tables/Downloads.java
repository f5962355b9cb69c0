/*
 * Maps a server response that holds a list of downloadable items and an academic year filter. Each
 * item is parsed into DownloadsData, a Room entity with its own row. Attached images reuse
 * AttachmentArray from the circular model, so changes to that class affect how download images
 * parse.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.belbevo.lfgos.domains.tables.CircularModel.Circular.AttachmentArray;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Entity
public class Downloads {

    /**
     * The list as sent, or null if the response omits the key.
     */
    @SerializedName(value = "downloads")
    private List<DownloadsData> downloads;

    /**
     * A single filter string for the whole response, not one per item.
     */
    @SerializedName(value = "academic_year_filter")
    private String academicYearFilter;

    public List<DownloadsData> getDownloads() {
        return downloads;
    }

    public String getAcademicYearFilter() {
        return academicYearFilter;
    }

    @Entity
    public static class DownloadsData {

        /**
         * Local key, separate from serverId. It stays 0 unless setRowId is called, so each stored
         * item needs its own value.
         */
        @PrimaryKey
        private int rowId;

        @SerializedName(value = "description")
        private String description;

        @SerializedName(value = "id")
        private int serverId;

        @SerializedName(value = "path")
        private String path;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "weburl")
        private String webUrl;

        /**
         * The categories arrive as one string, not as a list.
         */
        @SerializedName(value = "downloadcategories")
        private String downloadCategories;

        @SerializedName(value = "date")
        private String date;

        @SerializedName(value = "image_array")
        private ArrayList<AttachmentArray> imageArray;

        @Ignore
        private boolean flagged;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImageArray(ArrayList<AttachmentArray> imageArray) {
            this.imageArray = imageArray;
        }

        public void setFlagged(boolean flagged) {
            this.flagged = flagged;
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

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getName() {
            return name;
        }

        public void setDownloadCategories(String downloadCategories) {
            this.downloadCategories = downloadCategories;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDownloadCategories() {
            return downloadCategories;
        }

        public String getDate() {
            return date;
        }

        public boolean isFlagged() {
            return flagged;
        }

        public ArrayList<AttachmentArray> getImageArray() {
            return imageArray;
        }
    }
}
