/*
 * Holds two News lists, one from news_array and one from news_data, with getters only. Each News
 * is a Room entity keyed by uniqueId. It carries the JSON id, subject, description, both dates,
 * file path, file name and title, and its setters let Room and other code fill rows field by
 * field.
 */
package com.belbevo.lfgos.domains;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsModel implements Serializable {

    @SerializedName("news_array")
    private List<News> newsArray;

    @SerializedName("news_data")
    private List<News> news;


    public List<News> getNews() {
        return news;
    }

    public List<News> getNewsArray() {
        return newsArray;
    }


    /**
     * This class is static nested, so Room and Gson can create News without an enclosing
     * NewsModel; Login reuses this type for its own news_data list.
     */
    @Entity
    public static class News implements Serializable{

        /**
         * The Room key is separate from id. With no autoGenerate, rows share key 0 unless
         * setUniqueId or the uniqueId JSON key gives each one its own value.
         */
        @SerializedName("uniqueId")
        @PrimaryKey
        private int uniqueId;

        /**
         * id is an int, so a missing key yields 0 rather than null, unlike the string fields.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("subject")
        private String subject;

        @SerializedName("description")
        private String description;

        @SerializedName("news_date")
        private String newsDate;

        @SerializedName("file_path")
        private String filePath;

        @SerializedName("file_name")
        private String fileName;

        @SerializedName("title")
        private String title;

        /**
         * creationDate and newsDate are separate string fields, each read from its own key and
         * stored as received, with no date parsing.
         */
        @SerializedName("creationdate")
        private String creationDate;

        public int getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(int uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setNewsDate(String newsDate) {
            this.newsDate = newsDate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getNewsDate() {
            return newsDate;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getDescription() {
            return description;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getSubject() {
            return subject;
        }

        public String getFileName() {
            return fileName;
        }
    }

}
