/*
 * Maps a route-list JSON response into RouteDetailData items, each holding a route name, its stop
 * rows, a tracking URL and a vehicle name. Items are Parcelable so they can be passed in a Bundle
 * or Intent, and the Parcel constructor reads fields in exactly the order writeToParcel writes
 * them.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RouteDetailModel {

    @SerializedName(value = "route_array")
    private ArrayList<RouteDetailData> routes;

    public ArrayList<RouteDetailData> getRoutes() {
        return routes;
    }

    public static class RouteDetailData implements Parcelable {

        @SerializedName(value = "route_name")
        private String routeName;
        @SerializedName(value = "route_detail_array")
        private List<RouteDetailSubData> routeDetails;
        @SerializedName(value = "tracking_url")
        private String trackingUrl;
        @SerializedName(value = "vehicle_name")
        private String vehicleName;

        protected RouteDetailData(Parcel in) {
            routeName = in.readString();
            // The nested list is rebuilt with RouteDetailSubData's own CREATOR. A null list
            // written by writeTypedList comes back as null, not as an empty list.
            routeDetails = in.createTypedArrayList(RouteDetailSubData.CREATOR);
            trackingUrl = in.readString();
            vehicleName = in.readString();
        }

        public String getRouteName() {
            return routeName;
        }

        public List<RouteDetailSubData> getRouteDetails() {
            return routeDetails;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is the parcel layout read back by the Parcel constructor. A new field
         * must be appended at the same position in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(routeName);
            dest.writeTypedList(routeDetails);
            dest.writeString(trackingUrl);
            dest.writeString(vehicleName);
        }

        public static final Creator<RouteDetailData> CREATOR = new Creator<RouteDetailData>() {
            @Override
            public RouteDetailData createFromParcel(Parcel in) {
                return new RouteDetailData(in);
            }

            @Override
            public RouteDetailData[] newArray(int size) {
                return new RouteDetailData[size];
            }
        };
    }
}
