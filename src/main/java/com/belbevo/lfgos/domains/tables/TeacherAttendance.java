/*
 * Holds an attendance response with two lists of student rows, under studentattendance and
 * student_array, plus a roll number and a message, and lets both the whole response and each row
 * travel through an Android Parcel. The outer writeToParcel writes each list with writeTypedList,
 * which calls each row's writeToParcel, and the parcel constructor rebuilds them through
 * TeacherAttendanceData.CREATOR in the same order. Each row is also a Room row type, and two of
 * its fields are Ignore, so they survive a parcel round trip but not a trip through the database.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeacherAttendance implements Parcelable {

    /**
     * Both lists hold the same row type. A null list is written as null by writeTypedList and
     * comes back null from createTypedArrayList, so null survives the round trip.
     */
    @SerializedName("studentattendance")
    private ArrayList<TeacherAttendanceData> studentAttendance;

    @SerializedName("student_array")
    private ArrayList<TeacherAttendanceData> students;

    @SerializedName("student_roll_no")
    private String studentRollNo;

    @SerializedName("msg")
    private String message;

    /**
     * Reads in exactly writeToParcel's order: the two lists, then the roll number, then the
     * message. A new field must be added at the same position on both sides.
     */
    protected TeacherAttendance(Parcel in) {
        studentAttendance = in.createTypedArrayList(TeacherAttendanceData.CREATOR);
        students = in.createTypedArrayList(TeacherAttendanceData.CREATOR);
        studentRollNo = in.readString();
        message = in.readString();
    }

    /**
     * Lets the platform rebuild a response from a Parcel. newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<TeacherAttendance> CREATOR = new Creator<TeacherAttendance>() {
        @Override
        public TeacherAttendance createFromParcel(Parcel in) {
            return new TeacherAttendance(in);
        }

        @Override
        public TeacherAttendance[] newArray(int size) {
            return new TeacherAttendance[size];
        }
    };

    public ArrayList<TeacherAttendanceData> getStudentAttendance() {
        return studentAttendance;
    }

    public ArrayList<TeacherAttendanceData> getStudents() {
        return students;
    }

    public String getStudentRollNo() {
        return studentRollNo;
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
        dest.writeTypedList(studentAttendance);
        dest.writeTypedList(students);
        dest.writeString(studentRollNo);
        dest.writeString(message);
    }

    /**
     * Each row is stored by Room under rowId and parceled field by field, and typeId is parceled
     * like the other fields.
     */
    @Entity
    public static class TeacherAttendanceData implements Parcelable {

        @PrimaryKey
        private int rowId;

        @SerializedName("name")
        private String name;

        @SerializedName("rollno")
        private String rollNo;

        @SerializedName("statusid")
        private String statusId;

        @SerializedName("typeid")
        private String typeId;

        @SerializedName("studentid")
        private String studentId;

        @SerializedName("studentprofileid")
        private String studentProfileId;

        @SerializedName("attendancestatus")
        private String attendanceStatus;

        /**
         * Ignore keeps this out of the table, so rows loaded from the database have 0 here. It is
         * still parceled, so it survives being passed between components.
         */
        @Ignore
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * These setters change only the in-memory row. Both values are parceled, so the changed
         * values go along when the row is passed on.
         */
        public void setAttendanceStatus(String attendanceStatus) {
            this.attendanceStatus = attendanceStatus;
        }

        public String getAttendanceStatus() {
            return attendanceStatus;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getName() {
            return name;
        }

        public String getRollNo() {
            return rollNo;
        }

        public String getStatusId() {
            return statusId;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentProfileId() {
            return studentProfileId;
        }

        /**
         * Reads in the same order as writeToParcel: rowId, attendanceStatus, name, rollNo,
         * statusId, studentId, typeId, studentProfileId, position, then med. For example, a row
         * with rollNo "7" and statusId "1" puts "7" fourth and "1" fifth in the parcel, and
         * reading them in any other order would swap them.
         */
        public TeacherAttendanceData(Parcel in) {
            rowId = in.readInt();
            attendanceStatus = in.readString();
            name = in.readString();
            rollNo = in.readString();
            statusId = in.readString();
            studentId = in.readString();
            typeId = in.readString();
            studentProfileId = in.readString();
            position = in.readInt();
            med = in.readString();
        }

        public static final Creator<TeacherAttendanceData> CREATOR = new Creator<TeacherAttendanceData>() {
            @Override
            public TeacherAttendanceData createFromParcel(Parcel in) {
                return new TeacherAttendanceData(in);
            }

            @Override
            public TeacherAttendanceData[] newArray(int size) {
                return new TeacherAttendanceData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must mirror the parcel constructor exactly, with med written last, after the position
         * int.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(rowId);
            dest.writeString(attendanceStatus);
            dest.writeString(name);
            dest.writeString(rollNo);
            dest.writeString(statusId);
            dest.writeString(studentId);
            dest.writeString(typeId);
            dest.writeString(studentProfileId);
            dest.writeInt(position);
            dest.writeString(med);
        }

        /**
         * Ignore keeps med out of the table, so it is null on rows read from the database, though
         * Gson fills it from the med key and it is carried through parcels.
         */
        @Ignore
        @SerializedName(value = "med")
        private String med;

        public String getMed() {
            return med;
        }
    }
}
