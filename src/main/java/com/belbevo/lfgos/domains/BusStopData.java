/*
 * Maps a bus route attendance response into a tree. The top level holds an attendance id, a uid
 * and a list of stops; each stop holds its id, name and student list; each student carries a route
 * attendance id, class, image path and name. Gson fills these from the @SerializedName keys, and
 * each student also has two unannotated fields that callers set and read through setters.
 */
package com.belbevo.lfgos.domains;

import android.arch.persistence.room.Ignore;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusStopData {

    @SerializedName(value = "att_id")
    private String attendanceId;

    @SerializedName(value = "uid")
    private String uid;

    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList and callers get that
     * concrete type; an absent key leaves it null.
     */
    @SerializedName(value = "busstop_array")
    private ArrayList<BusStopDataDetails> busStopArray;

    public String getUid() {
        return uid;
    }

    public String getAttendanceId() {
        return attendanceId;
    }

    public ArrayList<BusStopDataDetails> getBusStopArray() {
        return busStopArray;
    }

    public static class BusStopDataDetails {

        @SerializedName(value = "student_array")
        private ArrayList<StudentDetails> students;

        @SerializedName(value = "busstop_id")
        private String busStopId;

        @SerializedName(value = "busstop_name")
        private String busStopName;

        public String getBusStopId() {
            return busStopId;
        }

        public String getBusStopName() {
            return busStopName;
        }

        public ArrayList<StudentDetails> getStudents() {
            return students;
        }

        public static class StudentDetails {
            @SerializedName(value = "student_route_att_id")
            private String studentRouteAttId;

            @SerializedName(value = "classname")
            private String className;

            @SerializedName(value = "image_path")
            private String imagePath;

            @SerializedName(value = "studentname")
            private String studentName;

            @Ignore
            private String transientNote;

            public String getTransientNote() {
                return transientNote;
            }

            public void setTransientNote(String transientNote) {
                this.transientNote = transientNote;
            }

            public String getTransientStatus() {
                return transientStatus;
            }

            public void setTransientStatus(String transientStatus) {
                this.transientStatus = transientStatus;
            }

            @Ignore
            private String transientStatus;

            public String getClassName() {
                return className;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getStudentRouteAttId() {
                return studentRouteAttId;
            }
        }
    }
}
