/*
 * Holds one image entry of a gallery grid as Gson parses it: seven string fields, including
 * several location keys, exposed through getters only. It is not Parcelable, so it cannot be put
 * into an Intent or Bundle as is.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class ImageGalleryGridDomain {

    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "filename")
    private String fileName;
    @SerializedName(value = "image_path")
    private String imagePath;
    @SerializedName(value = "image_url")
    private String imageUrl;
    @SerializedName(value = "remote_url")
    private String remoteUrl;
    @SerializedName(value = "local_path")
    private String localPath;
    /**
     * tagged_students is kept as one string, not a list, and is not split here.
     */
    @SerializedName(value = "tagged_students")
    private String taggedStudents;

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getTaggedStudents() {
        return taggedStudents;
    }
}
