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
}
