/*
 * Represents one teacher as both a Room row and a Parcelable, filled by Gson from the id,
 * designation, name, code and isSelected keys. The local rowId is the table key, while serverId
 * holds the server's id, which getId and getTeacherId also return, the latter as text. The parcel
 * constructor reads fields back in the order writeToParcel writes them.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Entity
public class TeacherList implements Parcelable {

    @PrimaryKey
    private int rowId;

    @SerializedName("id")
    private int serverId;

    @SerializedName("designation")
    private String designation;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    /**
     * Unlike the selected flag in Syllabus, this one is a stored column read from the isSelected
     * key, so a selection survives both a database reload and a parcel.
     */
    @SerializedName("isSelected")
    private boolean selected;

    public TeacherList() {
    }

    /**
     * Reads rowId, serverId, name, code, designation, then the selected byte, so any change here
     * must be matched in writeToParcel.
     */
    protected TeacherList(Parcel in) {
        rowId = in.readInt();
        serverId = in.readInt();
        name = in.readString();
        code = in.readString();
        designation = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        selected = in.readByte() != 0;
    }

    public static final Creator<TeacherList> CREATOR = new Creator<TeacherList>() {
        @Override
        public TeacherList createFromParcel(Parcel in) {
            return new TeacherList(in);
        }

        @Override
        public TeacherList[] newArray(int size) {
            return new TeacherList[size];
        }
    };

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDesignation() {
        return designation;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rowId);
        dest.writeInt(serverId);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(designation);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Same value as getServerId.
     */
    public int getId() {
        return serverId;
    }

    /**
     * Gives the server id as decimal text, so 42 becomes "42" and the default 0 becomes "0".
     */
    public String getTeacherId() {
        return String.valueOf(serverId);
    }

    public String getTeacherName() {
        return name;
    }
}
