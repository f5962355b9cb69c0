/*
 * Wraps one nested holder for a transport status update: three string fields, set through setters
 * and written out by Gson under the server's key names.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

public class StudentStatusUpdateModel {

    /**
     * Static, so it can be created without an outer instance; every value, ids included, stays a
     * string and none is validated.
     */
    public static class StudentStatusUpdateDetails {

        @SerializedName(value = "student_route_att_id")
        private String routeAttendanceId;

        @SerializedName(value = "statusid")
        private String statusId;

        /**
         * Whatever text the caller sets goes out unchanged under pickup_drop.
         */
        @SerializedName(value = "pickup_drop")
        private String pickupDrop;

        public String getRouteAttendanceId() {
            return routeAttendanceId;
        }

        public void setRouteAttendanceId(String routeAttendanceId) {
            this.routeAttendanceId = routeAttendanceId;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getPickupDrop() {
            return pickupDrop;
        }

        public void setPickupDrop(String pickupDrop) {
            this.pickupDrop = pickupDrop;
        }
    }
}
