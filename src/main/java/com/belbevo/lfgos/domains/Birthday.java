/*
 * Represents one birthday entry that Gson fills from JSON, Room stores as a table row and Android
 * passes between components as a Parcelable. All three roles use the same fields: Gson binds them
 * through @SerializedName, Room keys rows by uniqueId, and the Parcel constructor and
 * writeToParcel copy all eight fields in one fixed order.
 */
package com.belbevo.lfgos.domains;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Entity
public class Birthday implements Parcelable {
    public static final Creator<Birthday> CREATOR = new Creator<Birthday>() {
        @Override
        public Birthday createFromParcel(Parcel in) {
            return new Birthday(in);
        }

        @Override
        public Birthday[] newArray(int size) {
            return new Birthday[size];
        }
    };

    /**
     * An int primary key with no auto-generation, so its value comes from the "uniqueId" key or
     * the setter; when the key is absent it stays 0, and rows that share a value share the same
     * key.
     */
    @SerializedName(value = "uniqueId")
    @PrimaryKey
    private int uniqueId;

    @SerializedName(value = "dob")
    private String dateOfBirth;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "classname")
    private String className;

    @SerializedName(value = "sectionname")
    private String sectionName;

    @SerializedName(value = "studentimage")
    private String studentImage;

    @SerializedName(value = "type")
    private String type;

    @SerializedName(value = "universal_file_path")
    private String universalFilePath;

    /**
     * Room and Gson can create an empty instance through this constructor and fill it with the
     * setters or by reflection.
     */
    public Birthday() {
    }

    /**
     * Reads in the same sequence as writeToParcel, the int first and then seven strings; moving
     * one call shifts every later field.
     */
    protected Birthday(Parcel in) {
        uniqueId = in.readInt();
        dateOfBirth = in.readString();
        name = in.readString();
        className = in.readString();
        sectionName = in.readString();
        studentImage = in.readString();
        type = in.readString();
        universalFilePath = in.readString();

    }

    public String getUniversalFilePath() {
        return universalFilePath;
    }

    public void setUniversalFilePath(String universalFilePath) {
        this.universalFilePath = universalFilePath;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getClassName() {
        return className;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setStudentImage(String studentImage) {
        this.studentImage = studentImage;
    }

    public String getStudentImage() {
        return studentImage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Mirrors the Parcel constructor; a field added to the class must be written here and read
     * there at the same position, or unmarshalling mixes up values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uniqueId);
        dest.writeString(dateOfBirth);
        dest.writeString(name);
        dest.writeString(className);
        dest.writeString(sectionName);
        dest.writeString(studentImage);
        dest.writeString(type);
        dest.writeString(universalFilePath);
    }
}
