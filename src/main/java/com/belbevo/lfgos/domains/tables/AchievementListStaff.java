/*
 * Gson reads a staff-side list of student achievements from the JSON field "data" into
 * AchievementListStaffData items, each holding class, enrollment, activity and file path values as
 * strings. The items are Parcelable so they can travel in a Bundle or Intent: writeToParcel writes
 * the ten strings, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order.
 */
package com.belbevo.lfgos.domains.tables;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AchievementListStaff {

    /**
     * Stays null when the reply has no "data" key, so getData can return null rather than an empty
     * list.
     */
    @SerializedName(value = "data")
    private List<AchievementListStaffData> data;

    public List<AchievementListStaffData> getData() {
        return data;
    }

    public static class AchievementListStaffData implements Parcelable {

        @SerializedName(value = "studentname")
        private String studentName;
        @SerializedName(value = "classname")
        private String className;
        @SerializedName(value = "enrollmentno")
        private String enrollmentNo;
        @SerializedName(value = "academicyear")
        private String academicYear;
        @SerializedName(value = "activity_group")
        private String activityGroup;
        @SerializedName(value = "level")
        private String level;
        @SerializedName(value = "activity_name")
        private String activityName;
        @SerializedName(value = "activity_date")
        private String activityDate;
        @SerializedName(value = "description")
        private String description;
        /**
         * The JSON name is image_file_path while the Java field is fileUrl; getFileUrl returns the
         * value as received.
         */
        @SerializedName(value = "image_file_path")
        private String fileUrl;

        /**
         * Reads the fields in exactly the order writeToParcel writes them; Parcel strings carry no
         * names, so swapping or adding a field on one side only would shift every later value into
         * the wrong field.
         */
        protected AchievementListStaffData(Parcel in) {
            studentName = in.readString();
            className = in.readString();
            enrollmentNo = in.readString();
            academicYear = in.readString();
            activityGroup = in.readString();
            level = in.readString();
            activityName = in.readString();
            activityDate = in.readString();
            description = in.readString();
            fileUrl = in.readString();
        }

        public String getStudentName() {
            return studentName;
        }

        public String getClassName() {
            return className;
        }

        public String getEnrollmentNo() {
            return enrollmentNo;
        }

        public String getAcademicYear() {
            return academicYear;
        }

        public String getActivityGroup() {
            return activityGroup;
        }

        public String getLevel() {
            return level;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityDate() {
            return activityDate;
        }

        public String getDescription() {
            return description;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the content flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(studentName);
            dest.writeString(className);
            dest.writeString(enrollmentNo);
            dest.writeString(academicYear);
            dest.writeString(activityGroup);
            dest.writeString(level);
            dest.writeString(activityName);
            dest.writeString(activityDate);
            dest.writeString(description);
            dest.writeString(fileUrl);
        }

        /**
         * Android uses CREATOR to rebuild items from a Parcel and to allocate typed arrays;
         * Parcelable requires a public static field with this name.
         */
        public static final Creator<AchievementListStaffData> CREATOR = new Creator<AchievementListStaffData>() {
            @Override
            public AchievementListStaffData createFromParcel(Parcel in) {
                return new AchievementListStaffData(in);
            }

            @Override
            public AchievementListStaffData[] newArray(int size) {
                return new AchievementListStaffData[size];
            }
        };
    }
}
