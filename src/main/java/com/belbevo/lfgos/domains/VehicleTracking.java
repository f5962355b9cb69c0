/*
 * Parses a route-tracking response of marking places and travel points, each a VehicleTrackingData
 * with times, a label, coordinates as strings and a key. Entries can be built empty and given
 * coordinates through the two setters, or rebuilt from a Parcel. The parcel form writes and reads
 * all seven fields in one fixed order. dropTime and pickupTime have no getters, so they pass only
 * through JSON and parcels.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VehicleTracking {

    /**
     * Marking places and travel points share one element type and are told apart only by key.
     */
    @SerializedName(value = "marking_place_array")
    private ArrayList<VehicleTrackingData> markingPlaces;

    @SerializedName(value = "travel_array")
    private ArrayList<VehicleTrackingData> travels;

    public ArrayList<VehicleTrackingData> getMarkingPlaces() {
        return markingPlaces;
    }

    public ArrayList<VehicleTrackingData> getTravels() {
        return travels;
    }

    public static class VehicleTrackingData implements Parcelable{

        @SerializedName(value = "estimated_time")
        private String estimatedTime;

        @SerializedName(value = "label")
        private String label;

        @SerializedName(value = "longitude")
        private String longitude;

        @SerializedName(value = "latitude")
        private String latitude;

        @SerializedName(value = "key")
        private String key;

        @SerializedName(value = "drop_time")
        private String dropTime;

        @SerializedName(value = "pickup_time")
        private String pickupTime;

        /**
         * Lets code build a point by hand and set latitude and longitude through the setters; the
         * other fields then stay null.
         */
        public VehicleTrackingData(){

        }
        /**
         * Reads must mirror writeToParcel: estimatedTime, label, longitude, latitude, key,
         * dropTime, pickupTime. Shifting one read moves every later value into the wrong field.
         */
        public VehicleTrackingData(Parcel in) {
            estimatedTime = in.readString();
            label = in.readString();
            longitude = in.readString();
            latitude = in.readString();
            key = in.readString();
            dropTime = in.readString();
            pickupTime = in.readString();
        }

        public static final Creator<VehicleTrackingData> CREATOR = new Creator<VehicleTrackingData>() {
            @Override
            public VehicleTrackingData createFromParcel(Parcel in) {
                return new VehicleTrackingData(in);
            }

            @Override
            public VehicleTrackingData[] newArray(int size) {
                return new VehicleTrackingData[size];
            }
        };

        public String getEstimatedTime() {
            return estimatedTime;
        }

        /**
         * Only the coordinates can be changed after construction.
         */
        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLabel() {
            return label;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getKey() {
            return key;
        }

        /**
         * Writes in the same order the Parcel constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(estimatedTime);
            dest.writeString(label);
            dest.writeString(longitude);
            dest.writeString(latitude);
            dest.writeString(key);
            dest.writeString(dropTime);
            dest.writeString(pickupTime);
        }
    }
}
