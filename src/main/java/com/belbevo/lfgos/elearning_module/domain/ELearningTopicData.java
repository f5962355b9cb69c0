package com.belbevo.lfgos.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ELearningTopicData {

    @SerializedName(value = "subtopic_array")
    private ArrayList<ELearningSubTopicData> subtopicArray;

    @SerializedName(value = "topic_webdocument_array")
    private ArrayList<ELearningCommonData> webDocumentArray;

    @SerializedName(value = "topic_document_array")
    private ArrayList<ELearningCommonData> documentArray;

    @SerializedName(value = "topic_video_array")
    private ArrayList<ELearningCommonData> videoArray;

    @SerializedName(value = "topic_content_array")
    private ArrayList<ELearningCommonData> contentArray;

    @SerializedName(value = "topic_audio_array")
    private ArrayList<ELearningCommonData> audioArray;

    @SerializedName(value = "topicid")
    private String topicId;

    @SerializedName(value = "name")
    private String topicName;

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "seen_on")
    private String seenOn;

    public String getSeenOn() {
        return seenOn;
    }

    public int getSubtopicCount() {
        return subtopicArray != null ? subtopicArray.size() : 0;
    }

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

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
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

    public ArrayList<ELearningSubTopicData> getSubtopicArray() {
        return subtopicArray;
    }

    @SerializedName(value = "audio_list")
    private ArrayList<ELearningCommonData> audioList;

    @SerializedName(value = "document_list")
    private ArrayList<ELearningCommonData> documentList;

    @SerializedName(value = "image_count")
    private String imageCount;

    @SerializedName(value = "last_seen")
    private String lastSeen;

    @SerializedName(value = "qb_list")
    private ArrayList<ELearningCommonData> qbList;

    @SerializedName(value = "topic_description")
    private String topicDescription;

    @SerializedName(value = "video_list")
    private ArrayList<ELearningCommonData> videoList;

    @SerializedName(value = "web_link_count")
    private int webLinkCount;

    @SerializedName(value = "web_link_list")
    private ArrayList<ELearningCommonData> webLinkList;

    public ArrayList<ELearningCommonData> getAudioList() {
        return audioList;
    }

    public ArrayList<ELearningCommonData> getDocumentList() {
        return documentList;
    }

    public String getImageCount() {
        return imageCount;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public ArrayList<ELearningCommonData> getQbList() {
        return qbList;
    }

    public String getTopicDescription() {
        return topicDescription;
    }

    public ArrayList<ELearningCommonData> getVideoList() {
        return videoList;
    }

    public int getWebLinkCount() {
        return webLinkCount;
    }

    public ArrayList<ELearningCommonData> getWebLinkList() {
        return webLinkList;
    }
}
