/*
 * Maps a vehicle-list JSON response into SelectedVehicleRouteData items. Each item carries a
 * vehicle's ids, name, last reported coordinates, update time, tracking URL and registration
 * number. Items are Parcelable so they can travel between components in a Bundle, and their state
 * is eight strings written and read back in one fixed order.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SelectedVehicleRouteModel {

    @SerializedName(value = "vehicle_array")
    private ArrayList<SelectedVehicleRouteData> vehicles;

    public ArrayList<SelectedVehicleRouteData> getVehicles() {
        return vehicles;
    }

    public static class SelectedVehicleRouteData implements Parcelable {

        /**
         * The JSON key "id" lands in recordId, which is a separate value from vehicleId.
         */
        @SerializedName(value = "id")
        private String recordId;
        /**
         * This key, like the others below, is matched exactly as written in the annotation.
         */
        @SerializedName(value = "vechicle_id")
        private String vehicleId;
        @SerializedName(value = "vechicle_name")
        private String vehicleName;
        /**
         * Coordinates stay strings. A caller that plots them must parse them and handle null when
         * the server omits them.
         */
        @SerializedName(value = "current_latitude")
        private String currentLatitude;
        @SerializedName(value = "current_longitude")
        private String currentLongitude;
        /**
         * The update time is kept exactly as sent, with no parsing or time-zone handling in this
         * class.
         */
        @SerializedName(value = "updated_time")
        private String updatedTime;
        @SerializedName(value = "tracking_url")
        private String trackingUrl;
        @SerializedName(value = "registrationno")
        private String registrationNo;

        /**
         * Reads the eight strings in the same order writeToParcel writes them. Because all eight
         * are strings, swapping any two would not fail; it would silently put values into the
         * wrong fields.
         */
        protected SelectedVehicleRouteData(Parcel in) {
            recordId = in.readString();
            vehicleId = in.readString();
            vehicleName = in.readString();
            currentLatitude = in.readString();
            currentLongitude = in.readString();
            updatedTime = in.readString();
            trackingUrl = in.readString();
            registrationNo = in.readString();
        }

        public String getRecordId() {
            return recordId;
        }

        public String getCurrentLatitude() {
            return currentLatitude;
        }

        public String getCurrentLongitude() {
            return currentLongitude;
        }

        public String getTrackingUrl() {
            return trackingUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getRegistrationNo() {
            return registrationNo;
        }

        /**
         * This order is the parcel layout. Each new field must be appended here and read at the
         * same position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(recordId);
            dest.writeString(vehicleId);
            dest.writeString(vehicleName);
            dest.writeString(currentLatitude);
            dest.writeString(currentLongitude);
            dest.writeString(updatedTime);
            dest.writeString(trackingUrl);
            dest.writeString(registrationNo);
        }

        public static final Creator<SelectedVehicleRouteData> CREATOR = new Creator<SelectedVehicleRouteData>() {
            @Override
            public SelectedVehicleRouteData createFromParcel(Parcel in) {
                return new SelectedVehicleRouteData(in);
            }

            @Override
            public SelectedVehicleRouteData[] newArray(int size) {
                return new SelectedVehicleRouteData[size];
            }
        };
    }
}
