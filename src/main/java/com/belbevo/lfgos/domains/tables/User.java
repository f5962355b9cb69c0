/*
 * Holds one user's profile data, including student, parent, employee, class, address and
 * academic-year values, as a Room table row keyed by userId. Gson fills it from JSON, with each
 * @SerializedName naming the key for its field. Room stores every field not marked @Ignore through
 * its getter and setter. The @Ignore fields near the end are filled by Gson and carried by Java
 * serialization but have no column, so a User read back from Room has them null or 0. Implementing
 * Serializable lets a whole User travel as bytes, for example as an Android Intent or Bundle
 * extra.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field makes bytes written by the earlier shape fail to deserialize. Room names the
 * table after the class.
 */
@Entity
public class User implements Serializable {

    /**
     * Ids declared as int, like this one, read 0 when their JSON key is absent. Ids declared as
     * String, such as academicYearId and batchId, read null instead. The declared type decides
     * which empty check a caller needs.
     */
    @SerializedName(value = "sectionid")
    private int sectionId;

    /**
     * Returns classId, which is declared near the end of the field list. Field position in the
     * class body does not matter to Java.
     */
    public int getClassId() {
        return classId;
    }

    /**
     * Gson matches key text exactly, so the spelling academciyearid decides which JSON key fills
     * this field. Changing the spelling would change which key fills it. currentAcademicYearId is
     * a separate field with its own key.
     */
    @SerializedName(value = "academciyearid")
    private String academicYearId;

    @SerializedName(value = "mother_phoneno")
    private String motherPhoneno;

    @SerializedName(value = "father_phoneno")
    private String fatherPhoneno;

    @SerializedName(value = "image")
    private String image;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "studenttypeid")
    private int studentTypeId;

    @SerializedName(value = "state")
    private String state;

    @SerializedName(value = "pincode")
    private String pincode;

    /**
     * Kept as a String rather than a boolean, so the JSON text is stored verbatim. Any meaning
     * given to it is decided by the code that reads it.
     */
    @SerializedName(value = "pendingfee_login_block")
    private String pendingFeeLoginBlock;

    @SerializedName(value = "studentrollno")
    private String studentRollNo;

    @SerializedName(value = "bloodgroupname")
    private String bloodGroupName;

    /**
     * Dates such as doa, dob and the academic-year bounds are stored as unparsed strings.
     * Comparing or formatting them needs parsing wherever they are used.
     */
    @SerializedName(value = "doa")
    private String doa;

    @SerializedName(value = "corrs_addr_udf")
    private String corrsAddrUdf;

    @SerializedName(value = "gr_no")
    private String grNo;

    /**
     * The employee fields sit in the same row as the student and parent fields. A single User can
     * therefore carry either kind of data, and the unused ones stay null or 0.
     */
    @SerializedName(value = "employeename")
    private String employeeName;

    @SerializedName(value = "classsectionname")
    private String classSectionName;

    @SerializedName(value = "employeeimage")
    private String employeeImage;

    @SerializedName(value = "currentacademicyear")
    private String currentAcademicYear;

    /**
     * An int, so a missing usertypeid reads 0. Code branching on this value sees 0 for both an
     * absent key and a real zero.
     */
    @SerializedName(value = "usertypeid")
    private int userTypeId;

    @SerializedName(value = "classsectionid")
    private int classSectionId;

    @SerializedName(value = "employeeid")
    private int employeeId;

    /**
     * Kept as text rather than a boolean, so any flag value arrives exactly as the JSON gives it.
     */
    @SerializedName(value = "class_teacher_attendance_sms_button")
    private String classTeacherAttendanceSmsButton;

    @SerializedName(value = "biometric_code")
    private String biometricCode;

    @SerializedName(value = "batchid")
    private String batchId;

    @SerializedName(value = "presentstatusid")
    private String presentStatusId;

    @SerializedName(value = "userid")
    @PrimaryKey
    private int userId;

    @SerializedName(value = "valid")
    private String valid;

    @SerializedName(value = "batchname")
    private String batchName;

    @SerializedName(value = "alumni_profileid")
    private String alumniProfileId;

    /**
     * Read from a JSON boolean. A missing key leaves false, so absent and false cannot be told
     * apart. Its getter is isPwdChange, which Room accepts for a boolean field.
     */
    @SerializedName(value = "pwd_change")
    private boolean pwdChange;

    @SerializedName(value = "student_online_fee_mode")
    private String studentOnlineFeeMode;

    /**
     * The *_correspondence fields form a second address beside address, city, state, pincode and
     * country. They are independent columns, and nothing here copies one address into the other.
     */
    @SerializedName(value = "address_correspondence")
    private String addressCorrespondence;

    @SerializedName(value = "city_correspondence")
    private String cityCorrespondence;

    @SerializedName(value = "pin_correspondence")
    private String pinCorrespondence;

    @SerializedName(value = "state_correspondence")
    private String stateCorrespondence;

    @SerializedName(value = "country_correspondence")
    private String countryCorrespondence;

    /**
     * The from and to bounds are separate strings with no check here that one precedes the other.
     */
    @SerializedName(value = "academic_year_fromdate")
    private String academicYearFromDate;

    @SerializedName(value = "academic_year_todate")
    private String academicYearToDate;

    @SerializedName(value = "emailid")
    private String emailId;

    @SerializedName(value = "city")
    private String city;

    @SerializedName(value = "country")
    private String country;

    @SerializedName(value = "mobileno")
    private String mobileNo;

    @SerializedName(value = "dob")
    private String dob;

    @SerializedName(value = "address")
    private String address;

    @SerializedName(value = "currentacademicyearid")
    private String currentAcademicYearId;

    @SerializedName(value = "mothername")
    private String motherName;

    @SerializedName(value = "fathername")
    private String fatherName;

    /**
     * imagepath and image_path are different JSON keys that fill different fields. The getters and
     * setters follow the field names, so getImageStoragePath returns the value read from
     * image_path.
     */
    @SerializedName(value = "imagepath")
    private String imagePath;

    /**
     * Distinct from imagePath above and from image and employeeImage. All of these are plain
     * strings stored as given.
     */
    @SerializedName(value = "image_path")
    private String imageStoragePath;

    @SerializedName(value = "enrollmentno")
    private String enrollmentNo;

    @SerializedName(value = "classname")
    private String className;

    @SerializedName(value = "sectionname")
    private String sectionName;

    @SerializedName(value = "classteachername")
    private String classTeacherName;

    @SerializedName(value = "classteacher_mobileno")
    private String classTeacherMobileNo;

    @SerializedName(value = "housename")
    private String houseName;

    @SerializedName(value = "studentname")
    private String studentName;

    @SerializedName(value = "mother_salutation")
    private String motherSalutation;

    @SerializedName(value = "father_salutation")
    private String fatherSalutation;

    /**
     * Each of these ids is an int, so a missing key reads 0. They come from separate JSON keys,
     * and nothing here keeps them consistent with each other.
     */
    @SerializedName(value = "studentprofileid")
    private int studentProfileId;

    @SerializedName(value = "studentid")
    private int studentId;

    @SerializedName(value = "classid")
    private int classId;

    /**
     * Accessors are interleaved rather than grouped. Room matches them to fields by name, so each
     * stored private field needs a getter and a setter named after it, wherever they sit.
     */
    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public int getUserTypeId() {
        return userTypeId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getClassSectionId() {
        return classSectionId;
    }

    /**
     * Sets the field filled from the JSON key image_path, not the one from imagepath.
     */
    public void setImageStoragePath(String imageStoragePath) {
        this.imageStoragePath = imageStoragePath;
    }

    public String getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setEnrollmentNo(String enrollmentNo) {
        this.enrollmentNo = enrollmentNo;
    }

    public String getCurrentAcademicYear() {
        return currentAcademicYear;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getAcademicYearToDate() {
        return academicYearToDate;
    }

    public void setClassTeacherName(String classTeacherName) {
        this.classTeacherName = classTeacherName;
    }

    public String getClassTeacherMobileNo() {
        return classTeacherMobileNo;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getMotherSalutation() {
        return motherSalutation;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getClassSectionName() {
        return classSectionName;
    }

    public void setAcademicYearFromDate(String academicYearFromDate) {
        this.academicYearFromDate = academicYearFromDate;
    }

    public String getEmployeeImage() {
        return employeeImage;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getImageStoragePath() {
        return imageStoragePath;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getEnrollmentNo() {
        return enrollmentNo;
    }

    public void setAcademicYearId(String academicYearId) {
        this.academicYearId = academicYearId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassTeacherAttendanceSmsButton(String classTeacherAttendanceSmsButton) {
        this.classTeacherAttendanceSmsButton = classTeacherAttendanceSmsButton;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setFatherSalutation(String fatherSalutation) {
        this.fatherSalutation = fatherSalutation;
    }

    public String getClassTeacherName() {
        return classTeacherName;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setPresentStatusId(String presentStatusId) {
        this.presentStatusId = presentStatusId;
    }

    public String getAddress() {
        return address;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public int getUserId() {
        return userId;
    }

    public void setAlumniProfileId(String alumniProfileId) {
        this.alumniProfileId = alumniProfileId;
    }

    public String getAcademicYearFromDate() {
        return academicYearFromDate;
    }

    public void setGrNo(String grNo) {
        this.grNo = grNo;
    }

    public void setStudentProfileId(int studentProfileId) {
        this.studentProfileId = studentProfileId;
    }

    public void setStudentOnlineFeeMode(String studentOnlineFeeMode) {
        this.studentOnlineFeeMode = studentOnlineFeeMode;
    }

    /**
     * Setter for the boolean pwdChange. Its getter is isPwdChange further down rather than a
     * get-prefixed name.
     */
    public void setPwdChange(boolean pwdChange) {
        this.pwdChange = pwdChange;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getDob() {
        return dob;
    }

    public String getAcademicYearId() {
        return academicYearId;
    }

    public int getStudentTypeId() {
        return studentTypeId;
    }

    public String getClassTeacherAttendanceSmsButton() {
        return classTeacherAttendanceSmsButton;
    }

    public String getFatherSalutation() {
        return fatherSalutation;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getPresentStatusId() {
        return presentStatusId;
    }

    public String getValid() {
        return valid;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getAlumniProfileId() {
        return alumniProfileId;
    }

    public boolean isPwdChange() {
        return pwdChange;
    }

    public String getGrNo() {
        return grNo;
    }

    /**
     * Setter for classId, whose getter sits near the top of the class. Room finds the pair by name
     * across the whole class.
     */
    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setAddressCorrespondence(String addressCorrespondence) {
        this.addressCorrespondence = addressCorrespondence;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setCityCorrespondence(String cityCorrespondence) {
        this.cityCorrespondence = cityCorrespondence;
    }

    public void setUserTypeId(int userTypeId) {
        this.userTypeId = userTypeId;
    }

    public void setPinCorrespondence(String pinCorrespondence) {
        this.pinCorrespondence = pinCorrespondence;
    }

    public void setClassSectionId(int classSectionId) {
        this.classSectionId = classSectionId;
    }

    public void setStateCorrespondence(String stateCorrespondence) {
        this.stateCorrespondence = stateCorrespondence;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setCountryCorrespondence(String countryCorrespondence) {
        this.countryCorrespondence = countryCorrespondence;
    }

    public String getStudentOnlineFeeMode() {
        return studentOnlineFeeMode;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setBiometricCode(String biometricCode) {
        this.biometricCode = biometricCode;
    }

    public String getAddressCorrespondence() {
        return addressCorrespondence;
    }

    /**
     * Changing userId changes which row a later insert or update targets, because it is the table
     * key.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPendingFeeLoginBlock(String pendingFeeLoginBlock) {
        this.pendingFeeLoginBlock = pendingFeeLoginBlock;
    }

    public String getCityCorrespondence() {
        return cityCorrespondence;
    }

    public void setStudentTypeId(int studentTypeId) {
        this.studentTypeId = studentTypeId;
    }

    public void setStudentRollNo(String studentRollNo) {
        this.studentRollNo = studentRollNo;
    }

    public String getPinCorrespondence() {
        return pinCorrespondence;
    }

    public void setBloodGroupName(String bloodGroupName) {
        this.bloodGroupName = bloodGroupName;
    }

    public String getStateCorrespondence() {
        return stateCorrespondence;
    }

    public void setDoa(String doa) {
        this.doa = doa;
    }

    public String getCountryCorrespondence() {
        return countryCorrespondence;
    }

    public void setCorrsAddrUdf(String corrsAddrUdf) {
        this.corrsAddrUdf = corrsAddrUdf;
    }

    public String getBiometricCode() {
        return biometricCode;
    }

    public void setMotherPhoneno(String motherPhoneno) {
        this.motherPhoneno = motherPhoneno;
    }

    public String getPendingFeeLoginBlock() {
        return pendingFeeLoginBlock;
    }

    public void setFatherPhoneno(String fatherPhoneno) {
        this.fatherPhoneno = fatherPhoneno;
    }

    public String getStudentRollNo() {
        return studentRollNo;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBloodGroupName() {
        return bloodGroupName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDoa() {
        return doa;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCorrsAddrUdf() {
        return corrsAddrUdf;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getMotherPhoneno() {
        return motherPhoneno;
    }

    public void setCurrentAcademicYearId(String currentAcademicYearId) {
        this.currentAcademicYearId = currentAcademicYearId;
    }

    public String getFatherPhoneno() {
        return fatherPhoneno;
    }

    public void setCurrentAcademicYear(String currentAcademicYear) {
        this.currentAcademicYear = currentAcademicYear;
    }

    public String getImage() {
        return image;
    }

    public void setAcademicYearToDate(String academicYearToDate) {
        this.academicYearToDate = academicYearToDate;
    }

    public String getName() {
        return name;
    }

    public void setClassTeacherMobileNo(String classTeacherMobileNo) {
        this.classTeacherMobileNo = classTeacherMobileNo;
    }

    public int getStudentProfileId() {
        return studentProfileId;
    }

    public void setMotherSalutation(String motherSalutation) {
        this.motherSalutation = motherSalutation;
    }

    public String getState() {
        return state;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getPincode() {
        return pincode;
    }

    public void setClassSectionName(String classSectionName) {
        this.classSectionName = classSectionName;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setEmployeeImage(String employeeImage) {
        this.employeeImage = employeeImage;
    }


    @Ignore
    @SerializedName(value = "admissionid")
    private String admissionId;

    @SerializedName(value = "batchrollnumber")
    private String batchRollNumber;

    /**
     * The ignored fields from here on have no column. Values read from JSON are lost once a User
     * goes through the database and comes back.
     */
    @Ignore
    @SerializedName(value = "campusid")
    private String campusId;

    @Ignore
    @SerializedName(value = "deptid")
    private String deptId;

    @Ignore
    @SerializedName(value = "employeedetails")
    private String employeeDetails;

    @Ignore
    @SerializedName(value = "mobilecountrycode")
    private String mobileCountryCode;

    @Ignore
    @SerializedName(value = "mobilelocalnumber")
    private String mobileLocalNumber;

    /**
     * Also stored, not ignored, so it survives a database round trip and has a setter for Room.
     */
    @SerializedName(value = "qrcodeinformation")
    private String qrCodeInformation;

    @Ignore
    @SerializedName(value = "studentdetails")
    private String studentDetails;

    @Ignore
    @SerializedName(value = "usercode")
    private String userCode;

    /**
     * Ignored int ids come back as 0, not null, on a User read from the database.
     */
    @Ignore
    @SerializedName(value = "usergroupid")
    private int userGroupId;

    @Ignore
    @SerializedName(value = "userlevelid")
    private int userLevelId;

    @Ignore
    @SerializedName(value = "userrole")
    private String userRole;

    /**
     * The ignored fields have getters only. Gson sets fields directly by reflection and Room never
     * writes them, so no setter is needed, and other code can read them but not change them.
     */
    public String getAdmissionId() {
        return admissionId;
    }

    public String getBatchRollNumber() {
        return batchRollNumber;
    }

    /**
     * Room uses this setter to restore batchRollNumber, since that field is a stored column.
     */
    public void setBatchRollNumber(String batchRollNumber) {
        this.batchRollNumber = batchRollNumber;
    }

    public String getCampusId() {
        return campusId;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getEmployeeDetails() {
        return employeeDetails;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public String getMobileLocalNumber() {
        return mobileLocalNumber;
    }

    public String getQrCodeInformation() {
        return qrCodeInformation;
    }

    /**
     * Room uses this setter to restore qrCodeInformation, the other stored field in this late
     * block.
     */
    public void setQrCodeInformation(String qrCodeInformation) {
        this.qrCodeInformation = qrCodeInformation;
    }

    public String getStudentDetails() {
        return studentDetails;
    }

    public String getUserCode() {
        return userCode;
    }

    public int getUserGroupId() {
        return userGroupId;
    }

    public int getUserLevelId() {
        return userLevelId;
    }

    public String getUserRole() {
        return userRole;
    }
}
