/*
 * Wraps the "achivementdata" JSON list of a student's achievement entries. Gson fills the outer
 * list. Each inner entry is a Room entity keyed by uniqueId and is also Parcelable, so it can be
 * put into an Intent or Bundle. The inner class writes and reads its eleven fields through a
 * Parcel in one fixed order that both sides must share.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class AchievementStudent {

    /**
     * Gson fills this list and leaves it null when the response has no "achivementdata" key.
     */
    @SerializedName("achivementdata")
    private List<AchievementStudentData> achievementData;

    public List<AchievementStudentData> getAchievementData() {
        return achievementData;
    }

    @Entity
    public static class AchievementStudentData implements Parcelable {

        /**
         * One value serves as both the JSON key "uniqueId" and the Room primary key, so two
         * entries with the same uniqueId map to the same row.
         */
        @SerializedName(value = "uniqueId")
        @PrimaryKey
        private int uniqueId;

        @SerializedName("activity_date")
        private String activityDate;

        /**
         * The server's "id" is kept apart from the primary key, so it may repeat across rows
         * without clashing.
         */
        @SerializedName("id")
        private int serverId;

        @SerializedName("only_activity_name")
        private String onlyActivityName;

        @SerializedName("description")
        private String description;

        @SerializedName("image_file_name")
        private String imageFileName;

        @SerializedName("image_file_path")
        private String imageFilePath;

        @SerializedName("level")
        private String level;

        @SerializedName("position_no")
        private String positionNo;

        @SerializedName("venue")
        private String venue;

        @SerializedName("event")
        private String event;

        /**
         * Room and Gson use this public no-argument constructor. The Parcel constructor is
         * protected and is reached only through CREATOR.
         */
        public AchievementStudentData() {
        }

        public int getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(int uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setActivityDate(String activityDate) {
            this.activityDate = activityDate;
        }

        public int getServerId() {
            return serverId;
        }

        public void setServerId(int serverId) {
            this.serverId = serverId;
        }

        public void setOnlyActivityName(String onlyActivityName) {
            this.onlyActivityName = onlyActivityName;
        }

        public String getActivityDate() {
            return activityDate;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getOnlyActivityName() {
            return onlyActivityName;
        }

        public void setImageFileName(String imageFileName) {
            this.imageFileName = imageFileName;
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getDescription() {
            return description;
        }

        public void setImageFilePath(String imageFilePath) {
            this.imageFilePath = imageFilePath;
        }

        public String getImageFileName() {
            return imageFileName;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getImageFilePath() {
            return imageFilePath;
        }

        public void setPositionNo(String positionNo) {
            this.positionNo = positionNo;
        }

        public String getLevel() {
            return level;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }

        public String getPositionNo() {
            return positionNo;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getVenue() {
            return venue;
        }

        public String getEvent() {
            return event;
        }

        /**
         * The Android Parcel machinery looks up this static field to rebuild entries, for example
         * when a list of them is read back from an Intent extra.
         */
        public static final Creator<AchievementStudentData> CREATOR = new Creator<AchievementStudentData>() {
            @Override
            public AchievementStudentData createFromParcel(Parcel in) {
                return new AchievementStudentData(in);
            }

            @Override
            public AchievementStudentData[] newArray(int size) {
                return new AchievementStudentData[size];
            }
        };

        /**
         * Writes two ints and then nine strings. serverId goes second, not in its declaration
         * position. The Parcel constructor must read in exactly this order, because a Parcel
         * carries no field names and a swapped pair would shift every later value into the wrong
         * field. The flags argument is not used.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(uniqueId);
            parcel.writeInt(serverId);
            parcel.writeString(activityDate);
            parcel.writeString(onlyActivityName);
            parcel.writeString(description);
            parcel.writeString(imageFileName);
            parcel.writeString(imageFilePath);
            parcel.writeString(level);
            parcel.writeString(this.positionNo);
            parcel.writeString(venue);
            parcel.writeString(event);
        }

        /**
         * Mirrors writeToParcel step by step. A new field needs a write and a read at the same
         * position in both methods.
         */
        protected AchievementStudentData(Parcel in) {
            uniqueId = in.readInt();
            serverId = in.readInt();
            activityDate = in.readString();
            onlyActivityName = in.readString();
            description = in.readString();
            imageFileName = in.readString();
            imageFilePath = in.readString();
            level = in.readString();
            positionNo = in.readString();
            venue = in.readString();
            event = in.readString();
        }
    }
}
