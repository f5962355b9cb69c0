/*
 * Models the same e-resources JSON key as EContentModel, but as a list of chapters parsed by Gson.
 * Each chapter holds topics of type ELearningTopicData and media lists of type
 * ELearningCommonData. The list getters return the parsed list or null, and the count methods turn
 * a missing list into 0. Chapters here also carry image_count, which EContentModel's chapters
 * lack.
 */
package com.belbevo.lfgos.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ELearningChaptersModel {

    @SerializedName(value = "e-resources")
    private ArrayList<ChaptersData> chapters;

    public static class ChaptersData {

        @SerializedName(value = "chapterid")
        private String chapterId;

        @SerializedName(value = "chapter_name")
        private String chapterName;

        @SerializedName(value = "chapter_description")
        private String chapterDescription;

        @SerializedName(value = "seen_on")
        private String seenOn;

        /**
         * Holds the chapter's topics: getTopicCount gives their number, and getTopics gives the
         * list itself, possibly null.
         */
        @SerializedName(value = "chapter_topic_array")
        private ArrayList<ELearningTopicData> topics;

        @SerializedName(value = "chapter_audio_array")
        private ArrayList<ELearningCommonData> audios;

        @SerializedName(value = "chapter_content_array")
        private ArrayList<ELearningCommonData> contents;

        @SerializedName(value = "chapter_video_array")
        private ArrayList<ELearningCommonData> videos;

        @SerializedName(value = "chapter_document_array")
        private ArrayList<ELearningCommonData> documents;

        @SerializedName(value = "chapter_webdocument_array")
        private ArrayList<ELearningCommonData> webDocuments;

        /**
         * image_count is kept as a string and returned unparsed. A caller that needs a number must
         * parse it and handle null or non-numeric text.
         */
        @SerializedName(value = "image_count")
        private String imageCount;

        public String getImageCount() {
            return imageCount;
        }

        public String getSeenOn() {
            return seenOn;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getChapterDescription() {
            return chapterDescription;
        }

        public ArrayList<ELearningCommonData> getWebDocuments() {
            return webDocuments;
        }

        public ArrayList<ELearningCommonData> getDocuments() {
            return documents;
        }

        public ArrayList<ELearningCommonData> getVideos() {
            return videos;
        }

        public ArrayList<ELearningCommonData> getContents() {
            return contents;
        }

        public ArrayList<ELearningCommonData> getAudios() {
            return audios;
        }

        public ArrayList<ELearningTopicData> getTopics() {
            return topics;
        }

        /**
         * Counts only the topics directly in this chapter: 3 entries in chapter_topic_array give 3
         * whatever they contain, and a missing array gives 0.
         */
        public int getTopicCount() {
            if (topics != null) {
                return topics.size();
            }
            return 0;
        }

        public int getVideoCount() {
            if (videos != null) {
                return videos.size();
            }
            return 0;
        }

        public int getAudioCount() {
            if (audios != null) {
                return audios.size();
            }
            return 0;
        }

        public int getContentCount() {
            if (contents != null) {
                return contents.size();
            }
            return 0;
        }

        public int getDocumentCount() {
            if (documents != null) {
                return documents.size();
            }
            return 0;
        }

        /**
         * The same null-safe pattern as the other counts: a null webDocuments list yields 0.
         */
        public int getWebDocumentCount() {
            if (webDocuments != null) {
                return webDocuments.size();
            }
            return 0;
        }
    }

    /**
     * Returns null if the JSON has no e-resources key.
     */
    public ArrayList<ChaptersData> getChapters() {
        return chapters;
    }
}
