/*
 * Holds one file attachment as read from or written to JSON by Gson. It is Serializable, so it can
 * also be passed by Java serialization. It carries the file's names, paths, content type and
 * serving URLs, some state flags, and optionally the file content as one string.
 */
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

    /**
     * servingUrl is separate from attachedFileServingUrl further down. Each one is read from its
     * own JSON key, so setting one leaves the other unchanged.
     */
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

    /**
     * Of the fields declared from here on, only filePath, partName, fileContent and mimeType have
     * setters. The rest are filled only when Gson parses them.
     */
    @SerializedName(value = "attachFileName")
    private String attachFileName;

    @SerializedName(value = "attachFilePath")
    private String attachFilePath;

    @SerializedName(value = "attachFileType")
    private String attachFileType;

    @SerializedName(value = "attachedFileServingUrl")
    private String attachedFileServingUrl;

    @SerializedName(value = "filePath")
    private String filePath;

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "paramName")
    private String paramName;

    @SerializedName(value = "partName")
    private String partName;

    @SerializedName(value = "path")
    private String path;

    /**
     * The four boolean flags default to false when the JSON omits them, and none of them has a
     * setter.
     */
    @SerializedName(value = "changed")
    private boolean changed;

    @SerializedName(value = "deleted")
    private boolean deleted;

    @SerializedName(value = "hidden")
    private boolean hidden;

    @SerializedName(value = "uploaded")
    private boolean uploaded;

    /**
     * fileContent and mimeType are written under these keys when Gson serializes the object. With
     * Gson's default settings, a null value is left out.
     */
    @SerializedName(value = "fileContent")
    private String fileContent;

    @SerializedName(value = "mimeType")
    private String mimeType;

    public String getAttachFileName() {
        return attachFileName;
    }

    public String getAttachFilePath() {
        return attachFilePath;
    }

    public String getAttachFileType() {
        return attachFileType;
    }

    public String getAttachedFileServingUrl() {
        return attachedFileServingUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public String getParamName() {
        return paramName;
    }

    public String getPartName() {
        return partName;
    }

    public String getPath() {
        return path;
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public String getFileContent() {
        return fileContent;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }
}
