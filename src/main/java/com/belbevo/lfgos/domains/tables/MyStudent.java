/*
 * Wraps the student list that Gson reads from the studentarray key and defines the Room row type
 * for each student. Each MyStudentData keeps the server's id apart from a local rowId key, along
 * with name, mobile, enrollment, profile and bus pickup and drop details as strings.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyStudent {

    /**
     * Null when the key is absent from the response, and empty when the array is empty.
     */
    @SerializedName("studentarray")
    private List<MyStudentData> students;

    public List<MyStudentData> getStudents() {
        return students;
    }

    @Entity
    public static class MyStudentData {

        /**
         * Local table key with no SerializedName and no autoGenerate, so the code that inserts
         * rows must give each a distinct value. Students all left at 0 collide on the same key.
         */
        @PrimaryKey
        private int rowId;

        /**
         * Stored as the raw string from the server, and nothing here checks or loads it.
         */
        @SerializedName("image_url")
        private String imageUrl;

        /**
         * Server id, kept apart from rowId so the local key can differ from it.
         */
        @SerializedName("id")
        private int serverId;

        @SerializedName("mobile")
        private String mobile;

        @SerializedName("name")
        private String name;

        @SerializedName("enrollmentno")
        private String enrollmentNo;

        @SerializedName("studentprofileid")
        private String studentProfileId;

        /**
         * Pickup and drop each have their own stop and route-name fields, read from separate keys,
         * so the code never assumes the pickup and drop values match.
         */
        @SerializedName("pickupbusstop")
        private String pickupBusStop;

        @SerializedName("dropbusstop")
        private String dropBusStop;

        @SerializedName("pickupbusroutename")
        private String pickupBusRouteName;

        @SerializedName("dropbusroutename")
        private String dropBusRouteName;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getServerId() {
            return serverId;
        }

        public void setServerId(int serverId) {
            this.serverId = serverId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnrollmentNo() {
            return enrollmentNo;
        }

        public void setEnrollmentNo(String enrollmentNo) {
            this.enrollmentNo = enrollmentNo;
        }

        public String getStudentProfileId() {
            return studentProfileId;
        }

        public void setStudentProfileId(String studentProfileId) {
            this.studentProfileId = studentProfileId;
        }

        public String getPickupBusStop() {
            return pickupBusStop;
        }

        public void setPickupBusStop(String pickupBusStop) {
            this.pickupBusStop = pickupBusStop;
        }

        public String getDropBusStop() {
            return dropBusStop;
        }

        public void setDropBusStop(String dropBusStop) {
            this.dropBusStop = dropBusStop;
        }

        public String getPickupBusRouteName() {
            return pickupBusRouteName;
        }

        public void setPickupBusRouteName(String pickupBusRouteName) {
            this.pickupBusRouteName = pickupBusRouteName;
        }

        public String getDropBusRouteName() {
            return dropBusRouteName;
        }

        public void setDropBusRouteName(String dropBusRouteName) {
            this.dropBusRouteName = dropBusRouteName;
        }
    }
}
