/*
 * Holds one meal menu entry parsed by Gson: its text plus an image name and an image URL, kept as
 * separate strings with getters only and no Parcel support.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class MealMenuDataSubData {

    @SerializedName(value = "text")
    private String text;
    @SerializedName(value = "image_name")
    private String imageName;
    @SerializedName(value = "image_url")
    private String imageUrl;

    public String getText() {
        return text;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
