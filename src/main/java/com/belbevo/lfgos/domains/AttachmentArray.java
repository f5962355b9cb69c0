package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class AttachmentArray {

    @SerializedName(value = "content_type")
    private String contentType;
    @SerializedName(value = "created_on")
    private String createdOn;
    @SerializedName(value = "download_file_path")
    private String downloadFilePath;
    @SerializedName(value = "filename")
    private String fileName;
    @SerializedName(value = "savefilename")
    private String saveFileName;
    @SerializedName(value = "servingUrl")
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
