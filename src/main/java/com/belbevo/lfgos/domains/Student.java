package com.belbevo.lfgos.domains;

import com.belbevo.lfgos.domains.tables.User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Student extends User implements Serializable {

    @SerializedName(value = "longitude")
    private String longitude;
    @SerializedName(value = "latitude")
    private String latitude;
    @SerializedName(value = "imagechangeinattendar")
    private String imageChangeInAttendance;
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
}
