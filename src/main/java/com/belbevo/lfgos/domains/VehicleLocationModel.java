/*
 * Parses vehicle and bus-stop positions, plus a generic data list, into VehicleLocationData
 * entries that can also move between Android components as Parcelables. Coordinates are kept as
 * strings exactly as received, so callers must parse them before use. The parcel form writes and
 * reads all five fields in one fixed order.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VehicleLocationModel {

    /**
     * Vehicles and bus stops share VehicleLocationData and are told apart only by key.
     */
    @SerializedName(value = "vehicle_array")
    private ArrayList<VehicleLocationData> vehicles;

    @SerializedName(value = "busstop_array")
    private ArrayList<VehicleLocationData> busStops;

    public ArrayList<VehicleLocationData> getVehicles() {
        return vehicles;
    }

    public ArrayList<VehicleLocationData> getBusStops() {
        return busStops;
    }

    /**
     * Latitude and longitude are strings; a missing key leaves them null, and nothing here checks
     * their range.
     */
    public static class VehicleLocationData implements Parcelable {

        @SerializedName(value = "id")
        private String id;

        @SerializedName(value = "registrationno")
        private String registrationNo;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "longitude")
        private String longitude;

        @SerializedName(value = "latitude")
        private String latitude;

        public String getId() {
            return id;
        }

        public String getRegistrationNo() {
            return registrationNo;
        }

        public String getName() {
            return name;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        /**
         * The order must match writeToParcel: id, registrationNo, name, longitude, latitude.
         * registrationNo comes before name, unlike RouteDetailData, so the two parcel layouts
         * differ.
         */
        protected VehicleLocationData(Parcel in) {
            id = in.readString();
            registrationNo = in.readString();
            name = in.readString();
            longitude = in.readString();
            latitude = in.readString();
        }

        /**
         * Android finds this field by the name CREATOR to rebuild entries from a Parcel.
         */
        public static final Creator<VehicleLocationData> CREATOR = new Creator<VehicleLocationData>() {
            @Override
            public VehicleLocationData createFromParcel(Parcel in) {
                return new VehicleLocationData(in);
            }

            @Override
            public VehicleLocationData[] newArray(int size) {
                return new VehicleLocationData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the constructor's read order; a field written as null reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(registrationNo);
            dest.writeString(name);
            dest.writeString(longitude);
            dest.writeString(latitude);
        }
    }

    /**
     * A third list of the same type under data; which of the three keys a response fills is up to
     * the server.
     */
    @SerializedName(value = "data")
    private ArrayList<VehicleLocationModel.VehicleLocationData> data;

    public ArrayList<VehicleLocationModel.VehicleLocationData> getData() {
        return data;
    }
}
