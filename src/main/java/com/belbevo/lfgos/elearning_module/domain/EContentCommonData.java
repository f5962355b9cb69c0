/*
 * Describes one content item, with its title, description, paths, URL, topic and schedule values,
 * as Gson parses it. It is the element type of every media list in EContentModel. It has no
 * setters, so its values come only from parsing.
 */
package com.belbevo.lfgos.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

public class EContentCommonData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "file_path")
    private String filePath;

    @SerializedName(value = "url")
    private String url;

    /**
     * This is a primitive int, so a missing key leaves 0 and an absent value cannot be told apart
     * from a real 0. The same holds for scheduleLaterId.
     */
    @SerializedName(value = "schedule_type")
    private int scheduleType;

    public int getScheduleType() {
        return scheduleType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    @SerializedName(value = "attachdata")
    private String attachData;

    @SerializedName(value = "contentdetails")
    private String contentDetails;

    @SerializedName(value = "schedulelaterid")
    private int scheduleLaterId;

    /**
     * servingurl is lowercase here. Gson matches keys exactly, so the JSON must use this spelling.
     */
    @SerializedName(value = "servingurl")
    private String servingUrl;

    @SerializedName(value = "topic")
    private String topic;

    public String getAttachData() {
        return attachData;
    }

    public String getContentDetails() {
        return contentDetails;
    }

    public int getScheduleLaterId() {
        return scheduleLaterId;
    }

    public String getServingUrl() {
        return servingUrl;
    }

    public String getTopic() {
        return topic;
    }
}
