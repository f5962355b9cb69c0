/*
 * Parses staff replies with Gson, where the same staff record can arrive under data, staff_array
 * or staff_data. Each record is Parcelable, its nested subject list included, so it can be passed
 * between Android components. Records also carry a selection flag that callers change with
 * setSelected, the only setter. The Parcel constructor and writeToParcel must handle two ints,
 * fifteen strings, the subject list and the flag in one fixed order.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Three keys feed three separate lists and nothing merges them, so callers read whichever getter
 * matches the reply they received, and the other two stay null. Two are ArrayList, ready for APIs
 * that need that type, while staffData is a plain List.
 */
public class StaffInfoBean {

    @SerializedName(value = "data")
    private ArrayList<StaffInfoBeanData> data;
    @SerializedName(value = "staff_array")
    private ArrayList<StaffInfoBeanData> staffList;
    @SerializedName(value = "staff_data")
    private List<StaffInfoBeanData> staffData;

    public ArrayList<StaffInfoBeanData> getData() {
        return data;
    }

    public ArrayList<StaffInfoBeanData> getStaffList() {
        return staffList;
    }

    public List<StaffInfoBeanData> getStaffData() {
        return staffData;
    }

    public static class StaffInfoBeanData implements Parcelable {

        /**
         * Both ids are ints, so Gson turns a numeric JSON value, or a string of digits, into a
         * number, and an absent key leaves zero rather than null. A non-numeric string fails the
         * whole parse.
         */
        @SerializedName(value = "id")
        private int id;
        @SerializedName(value = "staffid")
        private int staffId;
        /**
         * name and staff_name, like employeecode, emp_code and staff_code, are stored separately
         * with no fallback between them, so a getter returns null when its own key was absent even
         * if a similar key was sent.
         */
        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "staff_name")
        private String staffName;
        @SerializedName(value = "designation")
        private String designation;
        @SerializedName(value = "employeecode")
        private String employeeCode;
        @SerializedName(value = "emp_code")
        private String empCode;
        @SerializedName(value = "staff_code")
        private String staffCode;
        @SerializedName(value = "emailid")
        private String email;
        @SerializedName(value = "phone")
        private String phone;
        @SerializedName(value = "mobileno")
        private String mobile;
        @SerializedName(value = "joining_date")
        private String joiningDate;
        @SerializedName(value = "dob")
        private String dob;
        @SerializedName(value = "image")
        private String image;
        @SerializedName(value = "imagepath")
        private String imagePath;
        @SerializedName(value = "photo_url")
        private String photoUrl;
        /**
         * classid is held as one string despite the plural field name; it is not split into
         * separate ids here.
         */
        @SerializedName(value = "classid")
        private String classIds;
        @SerializedName(value = "subject_array")
        private List<StaffInfoBeanSubData> subjects;
        /**
         * Mapped from an isSelected key when present and false otherwise; it can then be changed
         * through setSelected and is carried through the Parcel.
         */
        @SerializedName(value = "isSelected")
        private boolean selected;

        /**
         * Reads in writeToParcel's order. createTypedArrayList needs the subject type's CREATOR
         * and returns null when a null list was written, so a record without subjects round-trips
         * as null, not as an empty list.
         */
        protected StaffInfoBeanData(Parcel in) {
            id = in.readInt();
            staffId = in.readInt();
            name = in.readString();
            staffName = in.readString();
            designation = in.readString();
            employeeCode = in.readString();
            empCode = in.readString();
            staffCode = in.readString();
            email = in.readString();
            phone = in.readString();
            mobile = in.readString();
            joiningDate = in.readString();
            dob = in.readString();
            image = in.readString();
            imagePath = in.readString();
            photoUrl = in.readString();
            classIds = in.readString();
            subjects = in.createTypedArrayList(StaffInfoBeanSubData.CREATOR);
            // The flag travels as one byte, and any nonzero byte reads back as true.
            selected = in.readByte() != 0;
        }

        public int getId() {
            return id;
        }

        public int getStaffId() {
            return staffId;
        }

        public String getName() {
            return name;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getDesignation() {
            return designation;
        }

        public String getEmployeeCode() {
            return employeeCode;
        }

        public String getEmpCode() {
            return empCode;
        }

        public String getStaffCode() {
            return staffCode;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getMobile() {
            return mobile;
        }

        public String getJoiningDate() {
            return joiningDate;
        }

        public String getDob() {
            return dob;
        }

        public String getImage() {
            return image;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getClassIds() {
            return classIds;
        }

        public List<StaffInfoBeanSubData> getSubjects() {
            return subjects;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(staffId);
            dest.writeString(name);
            dest.writeString(staffName);
            dest.writeString(designation);
            dest.writeString(employeeCode);
            dest.writeString(empCode);
            dest.writeString(staffCode);
            dest.writeString(email);
            dest.writeString(phone);
            dest.writeString(mobile);
            dest.writeString(joiningDate);
            dest.writeString(dob);
            dest.writeString(image);
            dest.writeString(imagePath);
            dest.writeString(photoUrl);
            dest.writeString(classIds);
            // Pairs with createTypedArrayList in the constructor; both sides must use the
            // typed-list form, or the element count and items would be misread.
            dest.writeTypedList(subjects);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        public static final Creator<StaffInfoBeanData> CREATOR = new Creator<StaffInfoBeanData>() {
            @Override
            public StaffInfoBeanData createFromParcel(Parcel in) {
                return new StaffInfoBeanData(in);
            }

            @Override
            public StaffInfoBeanData[] newArray(int size) {
                return new StaffInfoBeanData[size];
            }
        };
    }
}
