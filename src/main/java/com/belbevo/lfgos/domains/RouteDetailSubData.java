/*
 * Carries route details parsed by Gson: a route id and name, a type string, and a pickup/drop
 * point id and name. It is Parcelable, so it can be passed between Android components. Getters are
 * the only access to the five string fields.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RouteDetailSubData implements Parcelable {

    @SerializedName(value = "route_id")
    private String routeId;
    @SerializedName(value = "route_name")
    private String routeName;
    /**
     * type is kept as the raw string sent; this class does not map it to any fixed set of values.
     */
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "pickup_drop_id")
    private String pickupDropId;
    @SerializedName(value = "pickup_drop_name")
    private String pickupDropName;

    /**
     * Must read in the same order writeToParcel writes: route id, route name, type, then the
     * pickup/drop id and name.
     */
    protected RouteDetailSubData(Parcel in) {
        routeId = in.readString();
        routeName = in.readString();
        type = in.readString();
        pickupDropId = in.readString();
        pickupDropName = in.readString();
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getType() {
        return type;
    }

    public String getPickupDropId() {
        return pickupDropId;
    }

    public String getPickupDropName() {
        return pickupDropName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(routeId);
        dest.writeString(routeName);
        dest.writeString(type);
        dest.writeString(pickupDropId);
        dest.writeString(pickupDropName);
    }

    public static final Creator<RouteDetailSubData> CREATOR = new Creator<RouteDetailSubData>() {
        @Override
        public RouteDetailSubData createFromParcel(Parcel in) {
            return new RouteDetailSubData(in);
        }

        @Override
        public RouteDetailSubData[] newArray(int size) {
            return new RouteDetailSubData[size];
        }
    };
}
