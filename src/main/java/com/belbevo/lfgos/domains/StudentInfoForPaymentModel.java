/*
 * Holds a student's contact, address, class and enrollment details, mapped by Gson and passed
 * between components as a Parcelable. The first fourteen fields make up the parcel layout, written
 * and read in one fixed order. The seven fields declared after CREATOR are set only through
 * setters and have no getters. A no-argument constructor lets callers build an instance and fill
 * it field by field.
 */
package com.belbevo.lfgos.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudentInfoForPaymentModel implements Parcelable {

    @SerializedName(value = "mobileNo")
    private String mobileNo;
    @SerializedName(value = "address")
    private String address;
    @SerializedName(value = "emailId")
    private String emailId;
    @SerializedName(value = "pinCode")
    private String pinCode;
    @SerializedName(value = "studentName")
    private String studentName;
    @SerializedName(value = "city")
    private String city;
    @SerializedName(value = "state")
    private String state;
    @SerializedName(value = "enrollmentNo")
    private String enrollmentNo;
    @SerializedName(value = "country")
    private String country;
    @SerializedName(value = "fathername")
    private String fatherName;
    /**
     * classSection sits alongside separate sectionName and className fields. The class keeps all
     * three as given and never derives one from the others; for example, setting className and
     * sectionName leaves classSection unchanged.
     */
    @SerializedName(value = "class_section")
    private String classSection;
    /**
     * url and jusPayUrl below are separate fields, and only url is part of the parcel.
     */
    @SerializedName(value = "url")
    private String url;
    @SerializedName(value = "sectionName")
    private String sectionName;
    @SerializedName(value = "className")
    private String className;

    /**
     * Used when building the model in code rather than from JSON or a parcel. Every field starts
     * null until its setter is called.
     */
    public StudentInfoForPaymentModel() {
    }

    /**
     * Reads fourteen strings, mobileNo through className, in the same order writeToParcel writes
     * them.
     */
    protected StudentInfoForPaymentModel(Parcel in) {
        mobileNo = in.readString();
        address = in.readString();
        emailId = in.readString();
        pinCode = in.readString();
        studentName = in.readString();
        city = in.readString();
        state = in.readString();
        enrollmentNo = in.readString();
        country = in.readString();
        fatherName = in.readString();
        classSection = in.readString();
        url = in.readString();
        sectionName = in.readString();
        className = in.readString();
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassSection() {
        return classSection;
    }

    public void setClassSection(String classSection) {
        this.classSection = classSection;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEnrollmentNo() {
        return enrollmentNo;
    }

    public void setEnrollmentNo(String enrollmentNo) {
        this.enrollmentNo = enrollmentNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * This order is the parcel layout. Because every entry is a string, reordering one side would
     * not fail; it would swap values between fields on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobileNo);
        dest.writeString(address);
        dest.writeString(emailId);
        dest.writeString(pinCode);
        dest.writeString(studentName);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(enrollmentNo);
        dest.writeString(country);
        dest.writeString(fatherName);
        dest.writeString(classSection);
        dest.writeString(url);
        dest.writeString(sectionName);
        dest.writeString(className);
    }

    /**
     * Used by the platform to rebuild instances from a parcel and to allocate arrays of them.
     */
    public static final Creator<StudentInfoForPaymentModel> CREATOR = new Creator<StudentInfoForPaymentModel>() {
        @Override
        public StudentInfoForPaymentModel createFromParcel(Parcel in) {
            return new StudentInfoForPaymentModel(in);
        }

        @Override
        public StudentInfoForPaymentModel[] newArray(int size) {
            return new StudentInfoForPaymentModel[size];
        }
    };

    /**
     * These seven fields are outside the parcel layout, so they come back null after an instance
     * is passed as a parcel. When the object is serialized with Gson, they are written under the
     * keys shown.
     */
    @SerializedName(value = "admissionId")
    private String admissionId;

    /**
     * fullMobile is independent of mobileCountryCode, mobileLocalNumber and mobileNo. The class
     * does not combine or split them, so callers set each one they need.
     */
    @SerializedName(value = "fullMobile")
    private String fullMobile;

    @SerializedName(value = "jusPayUrl")
    private String jusPayUrl;

    @SerializedName(value = "mobileCountryCode")
    private String mobileCountryCode;

    @SerializedName(value = "mobileLocalNumber")
    private String mobileLocalNumber;

    /**
     * name is separate from studentName above and is set only through setName.
     */
    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "rollNo")
    private String rollNo;

    public void setAdmissionId(String admissionId) {
        this.admissionId = admissionId;
    }

    public void setFullMobile(String fullMobile) {
        this.fullMobile = fullMobile;
    }

    public void setJusPayUrl(String jusPayUrl) {
        this.jusPayUrl = jusPayUrl;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public void setMobileLocalNumber(String mobileLocalNumber) {
        this.mobileLocalNumber = mobileLocalNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }
}
