/*
 * Carries one school's configuration as parsed from JSON: names and descriptive text, payment and
 * store links, social links, map coordinates, and header, text and row colours. It is
 * Serializable, so a whole instance can be stored or passed as one object. All values, including
 * coordinates and colours, stay as raw strings that callers must parse. Most fields have a getter
 * and setter; the five declared at the bottom have no setter, so only deserialization fills them.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Without an explicit serialVersionUID, the serialization id is computed from the class shape.
 * Adding, removing or retyping a field makes previously serialized copies fail to read back.
 */
public class SchoolDetail implements Serializable {

    @SerializedName(value = "school_name")
    private String schoolName;
    @SerializedName(value = "website")
    private String website;
    @SerializedName(value = "about_us")
    private String aboutUs;
    @SerializedName(value = "feetemplate")
    private String feeTemplate;
    private String extraValue;
    @SerializedName(value = "playstore_url")
    private String playstoreUrl;
    @SerializedName(value = "playstore_packege_name")
    private String playstorePackageName;
    @SerializedName(value = "onlinepay_tnc_url")
    private String onlinePayTncUrl;
    @SerializedName(value = "direct_online_payment_link")
    private String directOnlinePaymentLink;
    /**
     * Colour values are kept as unparsed strings in whatever format the server sends. Parsing, and
     * any fallback for a bad value, are up to the caller.
     */
    @SerializedName(value = "header_color")
    private String headerColor;
    @SerializedName(value = "text_color")
    private String textColor;
    @SerializedName(value = "middle_row_color")
    private String middleRowColor;
    /**
     * The key includes the surrounding double underscores, so Gson fills this field only when the
     * JSON name matches that exactly.
     */
    @SerializedName(value = "__school_code__")
    private String schoolCode;
    /**
     * Coordinates arrive as strings under the keys exactly as written. A missing key leaves the
     * field null, so convert with a null check before using them as numbers.
     */
    @SerializedName(value = "lattitude")
    private String latitude;
    @SerializedName(value = "langitude")
    private String longitude;
    /**
     * Social link fields are plain strings with no validation, and each is null when its key is
     * absent from the payload.
     */
    @SerializedName(value = "fb_url")
    private String facebookUrl;
    @SerializedName(value = "twitterUrl")
    private String twitterUrl;
    @SerializedName(value = "instaUrl")
    private String instagramUrl;
    @SerializedName(value = "britannicaUrl")
    private String britannicaUrl;
    @SerializedName(value = "youtube_url")
    private String youtubeUrl;
    /**
     * Held as a string rather than a boolean; a JSON boolean still deserializes into it as "true"
     * or "false".
     */
    @SerializedName(value = "is_Default")
    private String isDefault;

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public String getPlaystorePackageName() {
        return playstorePackageName;
    }

    public void setPlaystorePackageName(String playstorePackageName) {
        this.playstorePackageName = playstorePackageName;
    }

    public String getPlaystoreUrl() {
        return playstoreUrl;
    }

    public void setPlaystoreUrl(String playstoreUrl) {
        this.playstoreUrl = playstoreUrl;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getMiddleRowColor() {
        return middleRowColor;
    }

    public void setMiddleRowColor(String middleRowColor) {
        this.middleRowColor = middleRowColor;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getFeeTemplate() {
        return feeTemplate;
    }

    public void setFeeTemplate(String feeTemplate) {
        this.feeTemplate = feeTemplate;
    }

    public String getOnlinePayTncUrl() {
        return onlinePayTncUrl;
    }

    public void setOnlinePayTncUrl(String onlinePayTncUrl) {
        this.onlinePayTncUrl = onlinePayTncUrl;
    }

    public String getBritannicaUrl() {
        return britannicaUrl;
    }

    public void setBritannicaUrl(String britannicaUrl) {
        this.britannicaUrl = britannicaUrl;
    }

    public String getDirectOnlinePaymentLink() {
        return directOnlinePaymentLink;
    }

    public void setDirectOnlinePaymentLink(String directOnlinePaymentLink) {
        this.directOnlinePaymentLink = directOnlinePaymentLink;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * These five keys are read-only here. With no setters, their values come only from JSON
     * deserialization or from Java deserialization of a stored copy.
     */
    @SerializedName(value = "display_name")
    private String displayName;

    @SerializedName(value = "location_url")
    private String locationUrl;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "tracking_app_base_url")
    private String trackingAppBaseUrl;

    @SerializedName(value = "tracking_app_package")
    private String trackingAppPackage;

    public String getDisplayName() {
        return displayName;
    }

    public String getLocationUrl() {
        return locationUrl;
    }

    public String getName() {
        return name;
    }

    public String getTrackingAppBaseUrl() {
        return trackingAppBaseUrl;
    }

    public String getTrackingAppPackage() {
        return trackingAppPackage;
    }
}
