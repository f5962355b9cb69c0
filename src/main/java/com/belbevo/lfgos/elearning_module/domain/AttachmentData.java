package com.belbevo.lfgos.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttachmentData implements Serializable {

    @SerializedName(value = "attach_parameter")
    private String attachParameter;

    @SerializedName(value = "filename")
    private String filename;

    @SerializedName(value = "parameter")
    private String parameter;

    @SerializedName(value = "content_type")
    private String contentType;

    @SerializedName(value = "imageStoragePath")
    private String imageStoragePath;

    @SerializedName(value = "servingUrl")
    private String servingUrl;

    private boolean cached;

    private boolean downloaded;

    private boolean enabled;

    public void setServingUrl(String servingUrl) {
        this.servingUrl = servingUrl;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setImageStoragePath(String imageStoragePath) {
        this.imageStoragePath = imageStoragePath;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean isCached() {
        return cached;
    }

    public String getServingUrl() {
        return servingUrl;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getContentType() {
        return contentType;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getImageStoragePath() {
        return imageStoragePath;
    }

    public void setAttachParameter(String attachParameter) {
        this.attachParameter = attachParameter;
    }

    public String getFilename() {
        return filename;
    }

    public String getParameter() {
        return parameter;
    }
}
