/*
 * Gson-bound model for one subtopic: five lists of ELearningCommonData entries (web documents,
 * documents, videos, content, audio) plus id, name, description, seen-on and image-count strings.
 * The count methods take sizes from the lists and treat a missing list as empty. The list getters
 * and their ...List aliases hand back the same list objects, or null when the key was absent. Each
 * pair of names reads one field, so both names of a pair always agree.
 */
package com.belbevo.lfgos.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ELearningSubTopicData {

    @SerializedName(value = "subtopic_webdocument_array")
    private ArrayList<ELearningCommonData> webDocumentArray;

    @SerializedName(value = "subtopic_document_array")
    private ArrayList<ELearningCommonData> documentArray;

    @SerializedName(value = "subtopic_video_array")
    private ArrayList<ELearningCommonData> videoArray;

    @SerializedName(value = "subtopic_content_array")
    private ArrayList<ELearningCommonData> contentArray;

    @SerializedName(value = "subtopic_audio_array")
    private ArrayList<ELearningCommonData> audioArray;

    @SerializedName(value = "subtopicid")
    private String subtopicId;

    @SerializedName(value = "name")
    private String subtopicName;

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "seen_on")
    private String seenOn;

    public String getSeenOn() {
        return seenOn;
    }

    /**
     * Each count is the list size when Gson filled the list and 0 when the key was absent or null.
     * For example, a response with three videos gives 3 and one without subtopic_video_array gives
     * 0, so callers need no null check here, unlike with getVideoArray.
     */
    public int getVideoCount() {
        return videoArray != null ? videoArray.size() : 0;
    }

    public int getAudioCount() {
        return audioArray != null ? audioArray.size() : 0;
    }

    public int getContentCount() {
        return contentArray != null ? contentArray.size() : 0;
    }

    public int getDocumentCount() {
        return documentArray != null ? documentArray.size() : 0;
    }

    public int getWebDocumentCount() {
        return webDocumentArray != null ? webDocumentArray.size() : 0;
    }

    public String getSubtopicId() {
        return subtopicId;
    }

    public String getSubtopicName() {
        return subtopicName;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<ELearningCommonData> getWebDocumentArray() {
        return webDocumentArray;
    }

    public ArrayList<ELearningCommonData> getDocumentArray() {
        return documentArray;
    }

    public ArrayList<ELearningCommonData> getVideoArray() {
        return videoArray;
    }

    public ArrayList<ELearningCommonData> getContentArray() {
        return contentArray;
    }

    public ArrayList<ELearningCommonData> getAudioArray() {
        return audioArray;
    }

    /**
     * image_count is kept as the raw string from the response; nothing here computes it from the
     * lists or converts it to a number.
     */
    @SerializedName(value = "image_count")
    private String imageCount;

    public ArrayList<ELearningCommonData> getAudioList() {
        return audioArray;
    }

    public ArrayList<ELearningCommonData> getDocumentList() {
        return documentArray;
    }

    public String getImageCount() {
        return imageCount;
    }

    public String getLastSeen() {
        return seenOn;
    }

    /**
     * getQbList reads contentArray, so it and getContentArray return the same list object.
     */
    public ArrayList<ELearningCommonData> getQbList() {
        return contentArray;
    }

    public String getSubTopicDescription() {
        return description;
    }

    public ArrayList<ELearningCommonData> getVideoList() {
        return videoArray;
    }

    public int getWebLinkCount() {
        return getWebDocumentCount();
    }

    public ArrayList<ELearningCommonData> getWebLinkList() {
        return webDocumentArray;
    }
}
