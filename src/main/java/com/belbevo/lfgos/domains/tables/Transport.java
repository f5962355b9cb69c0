/*
 * Holds one record of transport details, split into pickup and drop fields, as a Room table row
 * that Gson also fills from JSON. Each @SerializedName ties a field to the snake_case JSON key
 * Gson reads it from. Room reads and writes the private fields through getter and setter pairs, so
 * every stored field needs both. transportId is the table key and has no named JSON key.
 * vehicleNumber is marked @Ignore, so it arrives from JSON but is never stored in or restored from
 * the table.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class Transport {
    /**
     * The drop_ keys have unprefixed counterparts further down, such as first_incharge_name and
     * driver_name, which fill separate fields. The two sets are independent columns, and nothing
     * copies values between them.
     */
    @SerializedName(value = "drop_first_incharge_name")
    private String dropFirstInchargeName;

    @SerializedName(value = "drop_second_incharge_contactno")
    private String dropSecondInchargeContactno;

    @SerializedName(value = "drop_second_incharge_name")
    private String dropSecondInchargeName;

    @PrimaryKey
    private int transportId;

    public String getDropFirstInchargeName() {
        return dropFirstInchargeName;
    }

    /**
     * Accessors are not kept next to their fields; the setter for dropFirstInchargeName sits much
     * further down. Room pairs getters and setters with fields by name, not by position.
     */
    public void setDropSecondInchargeName(String dropSecondInchargeName) {
        this.dropSecondInchargeName = dropSecondInchargeName;
    }

    public String getDropSecondInchargeContactno() {
        return dropSecondInchargeContactno;
    }

    public String getDropSecondInchargeName() {
        return dropSecondInchargeName;
    }

    public int getTransportId() {
        return transportId;
    }

    public void setTransportId(int transportId) {
        this.transportId = transportId;
    }

    /**
     * This field is declared below these accessors. Java resolves fields across the whole class
     * body, so the order has no effect.
     */
    public void setPickupTrackingUrl(String pickupTrackingUrl) {
        this.pickupTrackingUrl = pickupTrackingUrl;
    }

    public String getPickupTrackingUrl() {
        return pickupTrackingUrl;
    }

    /**
     * Stored as whatever text the JSON holds, with no check that it forms a URL, and a missing key
     * leaves null. Code that opens it has to cope with both cases.
     */
    @SerializedName(value = "pickup_tracking_url")
    private String pickupTrackingUrl;

    @SerializedName(value = "drop_route")
    private String dropRoute;

    @SerializedName(value = "second_incharge_name")
    private String secondInchargeName;

    @SerializedName(value = "driver_name")
    private String driverName;

    @SerializedName(value = "conductor_contactno")
    private String conductorContactno;

    /**
     * Times are kept as the raw JSON strings with no parsing here, so any format handling happens
     * where they are read.
     */
    @SerializedName(value = "drop_time")
    private String dropTime;

    @SerializedName(value = "first_incharge_name")
    private String firstInchargeName;

    /**
     * An int, unlike pickupRouteId, which is a String. A missing JSON key leaves 0 rather than
     * null, so an absent id and an id of zero look the same.
     */
    @SerializedName(value = "dropuprouteid")
    private int dropUpRouteId;

    @SerializedName(value = "remarks")
    private String remarks;

    @SerializedName(value = "drop_tracking_url")
    private String dropTrackingUrl;

    @SerializedName(value = "drop_stop")
    private String dropStop;

    /**
     * A String, while dropUpRouteId is an int, so the two route ids cannot be compared without a
     * conversion. A missing key leaves null.
     */
    @SerializedName(value = "pickuprouteid")
    private String pickupRouteId;

    @SerializedName(value = "conductor_name")
    private String conductorName;

    @SerializedName(value = "pickup_stop")
    private String pickupStop;

    @SerializedName(value = "second_incharge_contactno")
    private String secondInchargeContactno;

    @SerializedName(value = "first_incharge_contactno")
    private String firstInchargeContactno;

    @SerializedName(value = "driver_contactno")
    private String driverContactno;

    @SerializedName(value = "pickup_route")
    private String pickupRoute;

    @SerializedName(value = "pickup_time")
    private String pickupTime;

    /**
     * A String, so any seat text the JSON holds is stored verbatim rather than forced into a
     * number.
     */
    @SerializedName(value = "seatno")
    private String seatNo;

    @SerializedName(value = "drop_conductor_contactno")
    private String dropConductorContactno;

    @SerializedName(value = "drop_conductor_name")
    private String dropConductorName;

    @SerializedName(value = "drop_driver_contactno")
    private String dropDriverContactno;

    @SerializedName(value = "drop_driver_name")
    private String dropDriverName;

    @SerializedName(value = "drop_first_incharge_contactno")
    private String dropFirstInchargeContactno;

    /**
     * Takes an int to match the field type; the pickup counterpart setPickupRouteId takes a
     * String.
     */
    public void setDropUpRouteId(int dropUpRouteId) {
        this.dropUpRouteId = dropUpRouteId;
    }

    public void setDropRoute(String dropRoute) {
        this.dropRoute = dropRoute;
    }

    public String getDropRoute() {
        return dropRoute;
    }

    public void setSecondInchargeName(String secondInchargeName) {
        this.secondInchargeName = secondInchargeName;
    }

    public String getSecondInchargeName() {
        return secondInchargeName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setConductorContactno(String conductorContactno) {
        this.conductorContactno = conductorContactno;
    }

    public String getConductorContactno() {
        return conductorContactno;
    }

    public void setDropTime(String dropTime) {
        this.dropTime = dropTime;
    }

    public String getDropTime() {
        return dropTime;
    }

    public void setFirstInchargeName(String firstInchargeName) {
        this.firstInchargeName = firstInchargeName;
    }

    public String getFirstInchargeName() {
        return firstInchargeName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getDropUpRouteId() {
        return dropUpRouteId;
    }

    public void setDropTrackingUrl(String dropTrackingUrl) {
        this.dropTrackingUrl = dropTrackingUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setDropStop(String dropStop) {
        this.dropStop = dropStop;
    }

    public String getDropTrackingUrl() {
        return dropTrackingUrl;
    }

    public void setPickupRouteId(String pickupRouteId) {
        this.pickupRouteId = pickupRouteId;
    }

    public String getDropStop() {
        return dropStop;
    }

    public void setConductorName(String conductorName) {
        this.conductorName = conductorName;
    }

    public String getPickupRouteId() {
        return pickupRouteId;
    }

    public void setPickupStop(String pickupStop) {
        this.pickupStop = pickupStop;
    }

    public String getConductorName() {
        return conductorName;
    }

    public void setSecondInchargeContactno(String secondInchargeContactno) {
        this.secondInchargeContactno = secondInchargeContactno;
    }

    public String getPickupStop() {
        return pickupStop;
    }

    public void setFirstInchargeContactno(String firstInchargeContactno) {
        this.firstInchargeContactno = firstInchargeContactno;
    }

    public String getSecondInchargeContactno() {
        return secondInchargeContactno;
    }

    public void setDriverContactno(String driverContactno) {
        this.driverContactno = driverContactno;
    }

    public String getFirstInchargeContactno() {
        return firstInchargeContactno;
    }

    public void setPickupRoute(String pickupRoute) {
        this.pickupRoute = pickupRoute;
    }

    public String getDriverContactno() {
        return driverContactno;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getPickupRoute() {
        return pickupRoute;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setDropConductorContactno(String dropConductorContactno) {
        this.dropConductorContactno = dropConductorContactno;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setDropConductorName(String dropConductorName) {
        this.dropConductorName = dropConductorName;
    }

    public String getDropConductorContactno() {
        return dropConductorContactno;
    }

    public void setDropDriverContactno(String dropDriverContactno) {
        this.dropDriverContactno = dropDriverContactno;
    }

    public String getDropConductorName() {
        return dropConductorName;
    }

    public void setDropDriverName(String dropDriverName) {
        this.dropDriverName = dropDriverName;
    }

    public String getDropDriverContactno() {
        return dropDriverContactno;
    }

    public void setDropFirstInchargeContactno(String dropFirstInchargeContactno) {
        this.dropFirstInchargeContactno = dropFirstInchargeContactno;
    }

    public String getDropDriverName() {
        return dropDriverName;
    }

    public void setDropFirstInchargeName(String dropFirstInchargeName) {
        this.dropFirstInchargeName = dropFirstInchargeName;
    }

    public String getDropFirstInchargeContactno() {
        return dropFirstInchargeContactno;
    }

    public void setDropSecondInchargeContactno(String dropSecondInchargeContactno) {
        this.dropSecondInchargeContactno = dropSecondInchargeContactno;
    }


    @Ignore
    @SerializedName(value = "vehicle_number")
    private String vehicleNumber;

    /**
     * Getter only, with no setter. Room never writes this ignored field, and Gson sets fields
     * directly by reflection, so neither needs one.
     */
    public String getVehicleNumber() {
        return vehicleNumber;
    }
}
