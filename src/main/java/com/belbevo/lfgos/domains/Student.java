/*
 * Extends User with student-specific fields parsed from JSON: map coordinates, admission data,
 * pending fee, profile image and several display switches. It is Serializable, so a whole instance
 * can be stored or passed as one object. Every field here is getter-only, so values come from
 * deserialization. Some switches are strings and others are booleans, so each getter's type
 * decides how callers test it.
 */
package com.belbevo.lfgos.domains;

import com.belbevo.lfgos.domains.tables.User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Without an explicit serialVersionUID, the serialization id follows the class shape. Changing
 * fields here makes previously serialized copies unreadable.
 */
public class Student extends User implements Serializable {

    @SerializedName(value = "longitude")
    private String longitude;
    @SerializedName(value = "latitude")
    private String latitude;
    /**
     * Two separate keys map to different fields: "imagechangeinattendar" here as a string, and
     * "image_change_attendar" below as a boolean. This class never links them.
     */
    @SerializedName(value = "imagechangeinattendar")
    private String imageChangeInAttendance;
    /**
     * A primitive boolean, so a missing key leaves it false, never null.
     */
    @SerializedName(value = "is_map_address_update")
    private boolean mapAddressUpdate;
    @SerializedName(value = "hide_feedetails")
    private String hideFeeDetails;
    @SerializedName(value = "online_payment_android")
    private String onlinePaymentAndroid;

    public boolean isMapAddressUpdate() {
        return mapAddressUpdate;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getOnlinePaymentAndroid() {
        return onlinePaymentAndroid;
    }

    public String getImageChangeInAttendance() {
        return imageChangeInAttendance;
    }

    public String getHideFeeDetails() {
        return hideFeeDetails;
    }

    @SerializedName(value = "admission_academic_year_id")
    private String admissionAcademicYearId;

    @SerializedName(value = "admission_no")
    private String admissionNo;

    @SerializedName(value = "image_change_attendar")
    private boolean imageChangeAttendar;

    @SerializedName(value = "pending_fee")
    private String pendingFee;

    @SerializedName(value = "profile_image")
    private String profileImage;

    @SerializedName(value = "show_address_update_popup")
    private boolean showAddressUpdatePopup;

    @SerializedName(value = "show_online_payment_option")
    private boolean showOnlinePaymentOption;

    public String getAdmissionAcademicYearId() {
        return admissionAcademicYearId;
    }

    public String getAdmissionNo() {
        return admissionNo;
    }

    public boolean getImageChangeAttendar() {
        return imageChangeAttendar;
    }

    public String getPendingFee() {
        return pendingFee;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public boolean getShowAddressUpdatePopup() {
        return showAddressUpdatePopup;
    }

    public boolean getShowOnlinePaymentOption() {
        return showOnlinePaymentOption;
    }
}
