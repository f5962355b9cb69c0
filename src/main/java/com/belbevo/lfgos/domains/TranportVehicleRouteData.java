/*
 * Parses transport lookup lists of vehicles and bus routes, each under two pairs of keys, into
 * RouteDetailData entries. Those entries can also move between Android components as Parcelables.
 * Each entry's id, name and registration number are strings, and the parcel form writes and reads
 * them in one fixed order.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TranportVehicleRouteData {


    /**
     * vehicle_array and vehiclelist, like busroute_array and routelist, fill separate fields of
     * the same element type; which pair is set depends on the response.
     */
    @SerializedName(value = "vehicle_array")
    private ArrayList<RouteDetailData> vehicleArray;

    @SerializedName(value = "busroute_array")
    private ArrayList<RouteDetailData> busRouteArray;

    /**
     * Returns busRouteArray, not routeList.
     */
    public ArrayList<RouteDetailData> getBusRoutes() {
        return busRouteArray;
    }

    public ArrayList<RouteDetailData> getVehicles() {
        return vehicleArray;
    }

    /**
     * Gson fills these from JSON; the private Parcel constructor is reached only through CREATOR.
     */
    public static class RouteDetailData implements Parcelable {
        @SerializedName(value = "id")
        private String id;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "registrationno")
        private String registrationNo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRegistrationNo() {
            return registrationNo;
        }

        /**
         * Reads in the order writeToParcel writes: id, name, registrationNo. Changing either order
         * without the other swaps values, so a name would land in id.
         */
        private RouteDetailData(Parcel in) {
            id = in.readString();
            name = in.readString();
            registrationNo = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(registrationNo);
        }

        /**
         * 0 means the parcel holds no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR to rebuild instances, so it must stay
         * public static final.
         */
        public static final Creator<RouteDetailData> CREATOR = new Creator<RouteDetailData>() {
            @Override
            public RouteDetailData createFromParcel(Parcel in) {
                return new RouteDetailData(in);
            }

            @Override
            public RouteDetailData[] newArray(int size) {
                // Makes an empty array of the requested size for Parcel's typed-array reads.
                return new RouteDetailData[size];
            }
        };
    }


    @SerializedName(value = "routelist")
    private ArrayList<TranportVehicleRouteData.RouteDetailData> routeList;

    @SerializedName(value = "vehiclelist")
    private ArrayList<TranportVehicleRouteData.RouteDetailData> vehicleList;

    public ArrayList<TranportVehicleRouteData.RouteDetailData> getRouteList() {
        return routeList;
    }

    public ArrayList<TranportVehicleRouteData.RouteDetailData> getVehicleList() {
        return vehicleList;
    }
}
