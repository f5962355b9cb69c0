/*
 * Holds one class record that Gson fills from server JSON, that Room stores as a table row, and
 * that Android passes between components as a Parcelable. Room keys each row on rowId, while the
 * server's own id lands in serverId. The isSelected, classSectionName and sectionId fields stay
 * out of the table but still travel through JSON and through the parcel. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, because a Parcel carries no
 * field names.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Entity
public class ClassesData implements Parcelable {

    public ClassesData() {
    }

    /**
     * Local primary key, separate from the server id. It stays 0 unless set, so rows that must
     * coexist in the table need distinct values.
     */
    @PrimaryKey
    private int rowId;
    @SerializedName(value = "id")
    private int serverId;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "fullname")
    private String fullName;
    @SerializedName(value = "classid")
    private String classId;
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "is_notification")
    private boolean notification;
    @SerializedName(value = "is_default")
    private boolean isDefault;

    /**
     * Selection state lives only in memory, JSON and parcels, never in the table, so a row read
     * back from Room starts unselected while a parcel round trip keeps it.
     */
    @Ignore
    @SerializedName(value = "isSelected")
    private boolean isSelected;

    // region#Getter
    public boolean isDefault() {
        return isDefault;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isNotification() {
        return notification;
    }

    public String getClassId() {
        return classId;
    }

    public String getCode() {
        return code;
    }

    public String getFullName() {
        return fullName;
    }

    public int getRowId() {
        return rowId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getServerId() {
        return serverId;
    }

    // endregion

    // region#Setter
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    // endregion


    protected ClassesData(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them. Booleans come back from
        // single bytes, where any nonzero value means true. Reordering either side shifts every
        // later field.
        rowId = in.readInt();
        serverId = in.readInt();
        name = in.readString();
        fullName = in.readString();
        classId = in.readString();
        type = in.readString();
        code = in.readString();
        notification = in.readByte() != 0;
        isDefault = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        classSectionName = in.readString();
        sectionId = in.readString();
    }

    public static final Creator<ClassesData> CREATOR = new Creator<ClassesData>() {
        @Override
        public ClassesData createFromParcel(Parcel in) {
            return new ClassesData(in);
        }

        @Override
        public ClassesData[] newArray(int size) {
            return new ClassesData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as one byte, 1 or 0, to match the readByte checks. The two section
     * strings go last, after isSelected, as the constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rowId);
        dest.writeInt(serverId);
        dest.writeString(name);
        dest.writeString(fullName);
        dest.writeString(classId);
        dest.writeString(type);
        dest.writeString(code);
        dest.writeByte((byte) (notification ? 1 : 0));
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(classSectionName);
        dest.writeString(sectionId);
    }

    /**
     * Builds an instance with only name set and every other field at its default, for example
     * rowId 0 and isDefault false. Room does not use it.
     */
    @Ignore
    public ClassesData(String name) {
        this.name = name;
    }

    @Ignore
    @SerializedName(value = "classSectionName")
    private String classSectionName;

    @Ignore
    @SerializedName(value = "sectionId")
    private String sectionId;

    /**
     * Returns the same name field as getName.
     */
    public String getClassName() {
        return name;
    }

    public String getClassSectionName() {
        return classSectionName;
    }

    public String getSectionId() {
        return sectionId;
    }
}
