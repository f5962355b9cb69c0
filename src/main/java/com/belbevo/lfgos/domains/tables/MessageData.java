/*
 * One message with sender name, date and text, filled by Gson from "name", "date" and "message"
 * and passed between Android components as a Parcelable.
 */
package com.belbevo.lfgos.domains.tables;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageData implements Parcelable {

    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "date")
    private String date;
    @SerializedName(value = "message")
    private String message;

    /**
     * Must read name, date and message in the same order writeToParcel writes them, since the
     * Parcel holds the strings by position only.
     */
    protected MessageData(Parcel in) {
        name = in.readString();
        date = in.readString();
        message = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(date);
        dest.writeString(message);
    }

    /**
     * Rebuilds a MessageData from a Parcel through the protected constructor.
     */
    public static final Creator<MessageData> CREATOR = new Creator<MessageData>() {
        @Override
        public MessageData createFromParcel(Parcel in) {
            return new MessageData(in);
        }

        @Override
        public MessageData[] newArray(int size) {
            return new MessageData[size];
        }
    };
}
