/*
 * Maps a JSON response with two visitor arrays, one for parent visitors and one for other
 * visitors, into two lists of the same element type. Each AdminVisitorData entry carries twelve
 * strings named by @SerializedName. An entry can be passed between Android components as a
 * Parcelable, with writeToParcel and the Parcel constructor sharing one field order. Entries have
 * no setters and no public constructor, so they come only from Gson or from a Parcel.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminVisitorBean {

    /**
     * Either list stays null when its key is absent from the JSON, so each getter's result needs
     * its own null check.
     */
    @SerializedName(value = "parent_visitor_array")
    private List<AdminVisitorData> parentVisitors;
    @SerializedName(value = "other_visitor_array")
    private List<AdminVisitorData> otherVisitors;

    public List<AdminVisitorData> getParentVisitors() {
        return parentVisitors;
    }

    public List<AdminVisitorData> getOtherVisitors() {
        return otherVisitors;
    }

    public static class AdminVisitorData implements Parcelable {

        /**
         * The JSON key name fills visitorName, and further down visitor_image fills userImage,
         * passno fills visitorPass and relationtypename fills relation. Searches on the JSON side
         * must use these pairs.
         */
        @SerializedName(value = "name")
        private String visitorName;
        @SerializedName(value = "meeting_to")
        private String meetingTo;
        @SerializedName(value = "purpose")
        private String purpose;
        @SerializedName(value = "date")
        private String date;
        @SerializedName(value = "visitor_image")
        private String userImage;
        @SerializedName(value = "intime")
        private String inTime;
        @SerializedName(value = "outtime")
        private String outTime;
        @SerializedName(value = "passno")
        private String visitorPass;
        @SerializedName(value = "studentname")
        private String studentName;
        @SerializedName(value = "relationtypename")
        private String relation;
        @SerializedName(value = "mobileno")
        private String mobileNo;
        @SerializedName(value = "address")
        private String address;

        /**
         * Reads the twelve strings in the same order writeToParcel writes them. A change to one
         * method must be mirrored in the other at the same position, or values shift into the
         * wrong fields.
         */
        protected AdminVisitorData(Parcel in) {
            visitorName = in.readString();
            meetingTo = in.readString();
            purpose = in.readString();
            date = in.readString();
            userImage = in.readString();
            inTime = in.readString();
            outTime = in.readString();
            visitorPass = in.readString();
            studentName = in.readString();
            relation = in.readString();
            mobileNo = in.readString();
            address = in.readString();
        }

        public String getVisitorName() {
            return visitorName;
        }

        public String getMeetingTo() {
            return meetingTo;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getDate() {
            return date;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getInTime() {
            return inTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getVisitorPass() {
            return visitorPass;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getRelation() {
            return relation;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getAddress() {
            return address;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(visitorName);
            dest.writeString(meetingTo);
            dest.writeString(purpose);
            dest.writeString(date);
            dest.writeString(userImage);
            dest.writeString(inTime);
            dest.writeString(outTime);
            dest.writeString(visitorPass);
            dest.writeString(studentName);
            dest.writeString(relation);
            dest.writeString(mobileNo);
            dest.writeString(address);
        }

        /**
         * Android reads this public static field when it unparcels an entry, and newArray supplies
         * typed arrays of entries.
         */
        public static final Creator<AdminVisitorData> CREATOR = new Creator<AdminVisitorData>() {
            @Override
            public AdminVisitorData createFromParcel(Parcel in) {
                return new AdminVisitorData(in);
            }

            @Override
            public AdminVisitorData[] newArray(int size) {
                return new AdminVisitorData[size];
            }
        };
    }
}
