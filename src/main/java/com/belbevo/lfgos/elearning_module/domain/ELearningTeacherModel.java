/*
 * Gson-bound response holding five lists: class and subject entries share ClassOrSubjectData,
 * while chapter, topic and subtopic entries share ChapterOrTopicData. Each list getter returns the
 * parsed list, or null when its key is missing from the JSON. The nested types expose counts and
 * names exactly as the server sends them; only the selection value is written by the app after
 * parsing.
 */
package com.belbevo.lfgos.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ELearningTeacherModel {

    @SerializedName(value = "class_array")
    private ArrayList<ClassOrSubjectData> classArray;

    /**
     * Gson matches keys exactly, so this list is filled only from a key spelled as in the
     * annotation; changing the annotation's spelling leaves the list null for the same response.
     */
    @SerializedName(value = "subejct_array")
    private ArrayList<ClassOrSubjectData> subjectArray;

    @SerializedName(value = "chapter_array")
    private ArrayList<ChapterOrTopicData> chapterArray;

    @SerializedName(value = "topic_array")
    private ArrayList<ChapterOrTopicData> topicArray;

    @SerializedName(value = "subtopic_array")
    private ArrayList<ChapterOrTopicData> subtopicArray;

    public ArrayList<ClassOrSubjectData> getClassArray() {
        return classArray;
    }

    public ArrayList<ClassOrSubjectData> getSubjectArray() {
        return subjectArray;
    }

    public ArrayList<ChapterOrTopicData> getChapterArray() {
        return chapterArray;
    }

    public ArrayList<ChapterOrTopicData> getTopicArray() {
        return topicArray;
    }

    public ArrayList<ChapterOrTopicData> getSubtopicArray() {
        return subtopicArray;
    }

    /**
     * Used for both classes and subjects, so an instance may carry only some fields: keys absent
     * from a given entry leave strings null and counts 0.
     */
    public static class ClassOrSubjectData {

        @SerializedName(value = "id")
        private String id;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "subject_count")
        private int subjectCount;

        /**
         * No annotation, so Gson maps it by the field name selection; when the response lacks that
         * key it stays 0 until setSelection stores the app's value.
         */
        private int selection;

        public int getSelection() {
            return selection;
        }

        public void setSelection(int selection) {
            this.selection = selection;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSubjectCount() {
            return subjectCount;
        }

        @SerializedName(value = "subjectname")
        private String subjectName;

        @SerializedName(value = "totalchapters")
        private int totalChapters;

        public String getSubjectName() {
            return subjectName;
        }

        public int getTotalChapters() {
            return totalChapters;
        }
    }

    /**
     * Shared by chapter, topic and subtopic entries. Every count is an int taken straight from the
     * server, not derived from any list, so a missing key reads as 0.
     */
    public static class ChapterOrTopicData {

        @SerializedName(value = "question_count")
        private int questionCount;

        @SerializedName(value = "audio_count")
        private int audioCount;

        @SerializedName(value = "document_count")
        private int documentCount;

        @SerializedName(value = "video_count")
        private int videoCount;

        @SerializedName(value = "weblink_count")
        private int weblinkCount;

        @SerializedName(value = "topic_count")
        private int topicCount;

        @SerializedName(value = "chapter_no")
        private String chapterNo;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "description")
        private String description;

        @SerializedName(value = "id")
        private String id;

        @SerializedName(value = "subjectid")
        private String subjectId;

        public int getQuestionCount() {
            return questionCount;
        }

        public int getAudioCount() {
            return audioCount;
        }

        public int getDocumentCount() {
            return documentCount;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public int getWeblinkCount() {
            return weblinkCount;
        }

        public int getTopicCount() {
            return topicCount;
        }

        public String getChapterNo() {
            return chapterNo;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getSubjectId() {
            return subjectId;
        }

        /**
         * docs_count is a separate key from document_count; each getter returns only its own value
         * and neither falls back to the other.
         */
        @SerializedName(value = "docs_count")
        private int docsCount;

        public int getDocsCount() {
            return docsCount;
        }
    }
}
