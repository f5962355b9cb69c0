/*
 * Parses a hostel room list of students, each with room, floor, name, profile and status ids kept
 * as strings; only the status id can be changed after parsing.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewHostelBean {

    @SerializedName(value = "student_array")
    private List<ViewHostelData> students;

    public List<ViewHostelData> getStudents() {
        return students;
    }

    /**
     * Static nested, so Gson builds entries without an outer instance.
     */
    public static class ViewHostelData{

        @SerializedName(value = "roomid")
        private String roomId;

        @SerializedName(value = "roomno")
        private String roomNo;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "studentprofileid")
        private String studentProfileId;

        /**
         * The one mutable field: setStatusId replaces the parsed value in place, so the entry held
         * in the students list changes as well.
         */
        @SerializedName(value = "statusid")
        private String statusId;

        @SerializedName(value = "floorid")
        private String floorId;

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getName() {
            return name;
        }

        public String getStudentProfileId() {
            return studentProfileId;
        }

        public String getFloorId() {
            return floorId;
        }
    }
}
