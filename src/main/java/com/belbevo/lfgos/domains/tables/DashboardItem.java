/*
 * Describes one dashboard entry. Gson fills it from server JSON, Room stores it keyed on the
 * server id, and Android passes it between components as a Parcelable. The parcel carries id,
 * appId, applicationName, isHidden, type and iconCode in that order, and the Parcel constructor
 * reads them back in the same order. iconTypeface is not written to the parcel, so a copy rebuilt
 * from one has a null typeface until a caller sets it again.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Entity
public class DashboardItem implements Parcelable {

    protected DashboardItem(Parcel in) {
        id = in.readInt();
        appId = in.readString();
        applicationName = in.readString();
        isHidden = in.readByte() != 0;
        type = in.readString();
        // iconCode is read with readValue to match writeValue, which keeps a null Integer null
        // instead of turning it into 0.
        iconCode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<DashboardItem> CREATOR = new Creator<DashboardItem>() {
        @Override
        public DashboardItem createFromParcel(Parcel in) {
            return new DashboardItem(in);
        }

        @Override
        public DashboardItem[] newArray(int size) {
            return new DashboardItem[size];
        }
    };

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAppId(@NonNull String appId) {
        this.appId = appId;
    }

    public void setIconCode(Integer iconCode) {
        this.iconCode = iconCode;
    }

    public void setIconTypeface(final Typeface iconTypeface) {
        this.iconTypeface = iconTypeface;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public boolean isHidden() {
        return isHidden;
    }

    @NonNull
    public String getAppId() {
        return appId;
    }

    public Typeface getIconTypeface() {
        return iconTypeface;
    }

    public Integer getIconCode() {
        return iconCode;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public DashboardItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(appId);
        dest.writeString(applicationName);
        dest.writeByte((byte) (isHidden ? 1 : 0));
        dest.writeString(type);
        dest.writeValue(iconCode);
    }

    /**
     * The server id is also the primary key, so two items with the same JSON id map to a single
     * row.
     */
    @SerializedName(value = "id")
    @PrimaryKey
    private int id;

    @SerializedName(value = "app_id")
    private String appId;

    @SerializedName(value = "application_name")
    private String applicationName;

    @SerializedName(value = "icon_code")
    private Integer iconCode;

    @SerializedName(value = "is_hidden")
    private boolean isHidden;

    @SerializedName(value = "type")
    private String type;

    @SerializedName(value = "icon_typeface")
    private Typeface iconTypeface;

    /**
     * The first argument goes into appId, not into the numeric id, which stays 0. applicationName,
     * iconCode and iconTypeface are set directly, and isHidden stays false.
     */
    @Ignore
    public DashboardItem(String id, String applicationName, Integer iconCode, final Typeface iconTypeface) {
        super();
        this.appId = id;
        this.applicationName = applicationName;
        this.iconCode = iconCode;
        this.iconTypeface = iconTypeface;
    }
}
