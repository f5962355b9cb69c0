/*
 * Models the e-resources JSON as a three-level tree parsed by Gson, in which chapters hold topics
 * and topics hold subtopics. Each level carries five media lists (audio, content, video, document
 * and web document) under keys prefixed with the level name, plus seen and description fields.
 * Each media list has a getter that returns the parsed list itself, which may be null, and a count
 * method that returns its size or 0 when the list is absent. Topics and subtopics also carry a
 * weblinks list and topic text fields, which chapters lack.
 */
package com.belbevo.lfgos.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EContentModel {

    @SerializedName(value = "e-resources")
    private ArrayList<ChaptersData> chapters;

    /**
     * The leaf of the tree: it has no nested list, only media lists under subtopic_ keys.
     */
    public static class EContentSubTopicData {

        @SerializedName(value = "subtopicid")
        private String subtopicId;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "description")
        private String description;

        @SerializedName(value = "seen_on")
        private String seenOn;

        /**
         * Each list stays null when its key is absent from the JSON, because Gson does not create
         * an empty list.
         */
        @SerializedName(value = "subtopic_audio_array")
        private ArrayList<EContentCommonData> audios;

        @SerializedName(value = "subtopic_content_array")
        private ArrayList<EContentCommonData> contents;

        @SerializedName(value = "subtopic_video_array")
        private ArrayList<EContentCommonData> videos;

        @SerializedName(value = "subtopic_document_array")
        private ArrayList<EContentCommonData> documents;

        @SerializedName(value = "subtopic_webdocument_array")
        private ArrayList<EContentCommonData> webDocuments;

        /**
         * topicid is kept as the string received, and nothing in this class links it to an
         * EContentTopicData object.
         */
        @SerializedName(value = "topicid")
        private String topicId;

        public String getSeenOn() {
            return seenOn;
        }

        /**
         * A null-safe count: a missing subtopic_video_array gives 0 and so does an empty one, so
         * callers cannot tell the two apart here. The other count methods work the same way.
         */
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

        public int getWebDocumentCount() {
            if (webDocuments != null) {
                return webDocuments.size();
            }
            return 0;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getSubtopicId() {
            return subtopicId;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the parsed list itself, not a copy, and may return null. Changes a caller makes
         * are seen by later calls.
         */
        public ArrayList<EContentCommonData> getWebDocuments() {
            return webDocuments;
        }

        public ArrayList<EContentCommonData> getDocuments() {
            return documents;
        }

        public ArrayList<EContentCommonData> getVideos() {
            return videos;
        }

        public ArrayList<EContentCommonData> getContents() {
            return contents;
        }

        public ArrayList<EContentCommonData> getAudios() {
            return audios;
        }

        /**
         * alphaAudios is a single string, not a list like the arrays above.
         */
        @SerializedName(value = "alpha_audios")
        private String alphaAudios;

        @SerializedName(value = "last_seen_by")
        private String lastSeenBy;

        @SerializedName(value = "topic_description")
        private String topicDescription;

        @SerializedName(value = "topic_name")
        private String topicName;

        /**
         * weblinks has no count method, unlike the five media lists, so callers must check it for
         * null.
         */
        @SerializedName(value = "weblinks")
        private ArrayList<EContentCommonData> weblinks;

        public String getAlphaAudios() {
            return alphaAudios;
        }

        public String getLastSeenBy() {
            return lastSeenBy;
        }

        public String getTopicDescription() {
            return topicDescription;
        }

        public String getTopicName() {
            return topicName;
        }

        public ArrayList<EContentCommonData> getWeblinks() {
            return weblinks;
        }
    }

    /**
     * The middle level of the tree: a topic carries its own media lists under topic_ keys and its
     * subtopics under subtopic_array.
     */
    public static class EContentTopicData {

        @SerializedName(value = "topicid")
        private String topicId;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "description")
        private String description;

        /**
         * seen_on is kept as the raw string from the JSON, and no date parsing is done here.
         */
        @SerializedName(value = "seen_on")
        private String seenOn;

        @SerializedName(value = "subtopic_array")
        private ArrayList<EContentSubTopicData> subTopics;

        @SerializedName(value = "topic_audio_array")
        private ArrayList<EContentCommonData> audios;

        @SerializedName(value = "topic_content_array")
        private ArrayList<EContentCommonData> contents;

        @SerializedName(value = "topic_video_array")
        private ArrayList<EContentCommonData> videos;

        @SerializedName(value = "topic_document_array")
        private ArrayList<EContentCommonData> documents;

        @SerializedName(value = "topic_webdocument_array")
        private ArrayList<EContentCommonData> webDocuments;

        /**
         * chapterid is stored as a string on each topic, and nothing here checks it against the
         * chapter that holds the topic.
         */
        @SerializedName(value = "chapterid")
        private String chapterId;

        public String getSeenOn() {
            return seenOn;
        }

        /**
         * Counts the parsed subtopic_array, which can differ from getTotalSubtopics, the separate
         * total_subtopics number as sent. For example, if the JSON sends total_subtopics 4 and no
         * subtopic_array, this returns 0 while getTotalSubtopics returns 4.
         */
        public int getSubTopicCount() {
            if (subTopics != null) {
                return subTopics.size();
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

        public int getWebDocumentCount() {
            if (webDocuments != null) {
                return webDocuments.size();
            }
            return 0;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public ArrayList<EContentCommonData> getWebDocuments() {
            return webDocuments;
        }

        public ArrayList<EContentCommonData> getDocuments() {
            return documents;
        }

        public ArrayList<EContentCommonData> getVideos() {
            return videos;
        }

        public ArrayList<EContentCommonData> getContents() {
            return contents;
        }

        public ArrayList<EContentCommonData> getAudios() {
            return audios;
        }

        /**
         * Returns the parsed list or null; getSubTopicCount gives a null-safe size.
         */
        public ArrayList<EContentSubTopicData> getSubTopics() {
            return subTopics;
        }

        /**
         * These fields use the same JSON keys as the subtopic's fields, and each class reads them
         * from its own object in the tree.
         */
        @SerializedName(value = "alpha_audios")
        private String alphaAudios;

        @SerializedName(value = "last_seen_by")
        private String lastSeenBy;

        @SerializedName(value = "topic_description")
        private String topicDescription;

        @SerializedName(value = "topic_name")
        private String topicName;

        /**
         * This is a primitive int, so a missing total_subtopics key reads as 0.
         */
        @SerializedName(value = "total_subtopics")
        private int totalSubtopics;

        @SerializedName(value = "weblinks")
        private ArrayList<EContentCommonData> weblinks;

        public String getAlphaAudios() {
            return alphaAudios;
        }

        public String getLastSeenBy() {
            return lastSeenBy;
        }

        public String getTopicDescription() {
            return topicDescription;
        }

        public String getTopicName() {
            return topicName;
        }

        public int getTotalSubtopics() {
            return totalSubtopics;
        }

        public ArrayList<EContentCommonData> getWeblinks() {
            return weblinks;
        }
    }

    /**
     * The top level of the tree. Unlike the two lower levels, it has no weblinks, alpha_audios or
     * topic text fields.
     */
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
         * Topics nest below chapters, so a single parse of the top-level object fills the whole
         * tree.
         */
        @SerializedName(value = "chapter_topic_array")
        private ArrayList<EContentTopicData> topics;

        /**
         * Chapter media use chapter_ prefixed keys. A chapter's count methods count only its own
         * lists, not those of its topics or subtopics.
         */
        @SerializedName(value = "chapter_audio_array")
        private ArrayList<EContentCommonData> audios;

        @SerializedName(value = "chapter_content_array")
        private ArrayList<EContentCommonData> contents;

        @SerializedName(value = "chapter_video_array")
        private ArrayList<EContentCommonData> videos;

        @SerializedName(value = "chapter_document_array")
        private ArrayList<EContentCommonData> documents;

        @SerializedName(value = "chapter_webdocument_array")
        private ArrayList<EContentCommonData> webDocuments;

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

        public ArrayList<EContentCommonData> getWebDocuments() {
            return webDocuments;
        }

        public ArrayList<EContentCommonData> getDocuments() {
            return documents;
        }

        public ArrayList<EContentCommonData> getVideos() {
            return videos;
        }

        public ArrayList<EContentCommonData> getContents() {
            return contents;
        }

        public ArrayList<EContentCommonData> getAudios() {
            return audios;
        }

        public ArrayList<EContentTopicData> getTopics() {
            return topics;
        }

        /**
         * Returns 0 both when chapter_topic_array is missing and when it is empty.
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

        public int getWebDocumentCount() {
            if (webDocuments != null) {
                return webDocuments.size();
            }
            return 0;
        }
    }

    /**
     * May return null when the response has no e-resources key, so callers should check before
     * iterating.
     */
    public ArrayList<ChaptersData> getChapters() {
        return chapters;
    }
}
