/*
 * Holds the image, logo and background URLs from a Gson-parsed reply as three plain strings; a key
 * missing from the JSON leaves its getter returning null.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class SchoolImages {

    @SerializedName(value = "image_url")
    private String imageUrl;
    @SerializedName(value = "logo_url")
    private String logoUrl;
    @SerializedName(value = "background_url")
    private String backgroundUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }
}
