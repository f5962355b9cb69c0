/*
 * Parses student-related lookups from one JSON response: lists of sections, students, classes and
 * leave types, plus a total count as text. All four lists share the AdminStudentData type, so each
 * entry holds only the fields its JSON object supplied and the rest stay null. AdminStudentData is
 * Parcelable so a single record can be passed between Android components. Its contact list holds
 * GuardianData, which is Serializable and travels inside the parcel as serialized values.
 * writeToParcel and the Parcel constructor share one fixed field order of forty strings followed
 * by the contact list.
 */
package com.belbevo.lfgos.domains.tables;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Not a Room entity, only a Gson target. Any list is null when its key is missing from the
 * response.
 */
public class AdminStudentModel {

    @SerializedName("section_array")
    private List<AdminStudentData> sectionArray;

    @SerializedName("student_array")
    private List<AdminStudentData> studentArray;

    @SerializedName("class_array")
    private List<AdminStudentData> classArray;

    @SerializedName("leave_type_array")
    private List<AdminStudentData> leaveTypeArray;

    /**
     * The total is kept as the text received, so parse it before comparing it or doing arithmetic
     * with it.
     */
    @SerializedName("total_student")
    private String totalStudent;

    public List<AdminStudentData> getLeaveTypeArray() {
        return leaveTypeArray;
    }

    public String getTotalStudent() {
        return totalStudent;
    }

    public List<AdminStudentData> getClassArray() {
        return classArray;
    }

    public List<AdminStudentData> getSectionArray() {
        return sectionArray;
    }

    public List<AdminStudentData> getStudentArray() {
        return studentArray;
    }

    /**
     * One flexible record reused for sections, students, classes and leave types. Which getters
     * return non-null values depends on the JSON object the entry came from.
     */
    public static class AdminStudentData implements Parcelable {

        @SerializedName(value = "typeid")
        private String typeId;

        @SerializedName(value = "bloodgroupname")
        private String bloodGroupName;

        /**
         * The "doa" key is read into dateOfAdmission as a plain string with no date parsing.
         */
        @SerializedName(value = "doa")
        private String dateOfAdmission;

        @SerializedName(value = "pincode")
        private String pinCode;

        @SerializedName(value = "city")
        private String city;

        @SerializedName(value = "country")
        private String country;

        @SerializedName(value = "corrs_addr_udf")
        private String correspondenceAddressUdf;

        @SerializedName(value = "housename")
        private String houseName;

        /**
         * Latitude and longitude arrive as strings and must be parsed before use as coordinates.
         * They stay null when the key is absent.
         */
        @SerializedName(value = "latitude")
        private String latitude;

        @SerializedName(value = "longitude")
        private String longitude;

        @SerializedName(value = "short_name")
        private String shortName;

        @SerializedName(value = "full_name")
        private String fullName;

        @SerializedName("studentrollno")
        private String studentRollNo;

        @SerializedName(value = "mother_phoneno")
        private String motherPhoneNo;

        @SerializedName(value = "image")
        private String image;

        @SerializedName(value = "father_phoneno")
        private String fatherPhoneNo;

        @SerializedName(value = "mothername")
        private String motherName;

        @SerializedName(value = "classname")
        private String className;

        @SerializedName(value = "state")
        private String state;

        @SerializedName(value = "sectionname")
        private String sectionName;

        @SerializedName(value = "academicyearid")
        private String academicYearId;

        @SerializedName(value = "father_emailid")
        private String fatherEmailId;

        @SerializedName(value = "mobileno")
        private String mobileNo;

        /**
         * The JSON "id" becomes recordId, a string. It is distinct from studentId and
         * studentProfileId, which come from their own keys.
         */
        @SerializedName(value = "id")
        private String recordId;

        @SerializedName(value = "mother_emailid")
        private String motherEmailId;

        @SerializedName(value = "dob")
        private String dob;

        @SerializedName(value = "fathername")
        private String fatherName;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "sectionid")
        private String sectionId;

        @SerializedName(value = "studentprofileid")
        private String studentProfileId;

        @SerializedName(value = "image_path")
        private String imagePath;

        @SerializedName(value = "studenttypeid")
        private String studentTypeId;

        @SerializedName(value = "classid")
        private String classId;

        @SerializedName(value = "studentid")
        private String studentId;

        @SerializedName(value = "enrollmentno")
        private String enrollmentNo;

        /**
         * "motherphoneno" and "mother_phoneno" are different JSON keys held in different fields,
         * and the same holds for the father's pair. getMotherPhone and getFatherPhone return only
         * the key without an underscore, so a response that sends only the underscored keys leaves
         * them null.
         */
        @SerializedName(value = "motherphoneno")
        private String motherPhone;

        @SerializedName(value = "fatherphoneno")
        private String fatherPhone;

        @SerializedName("address")
        private String address;

        /**
         * Gson builds this as a List of GuardianData. After a parcel round trip it is the
         * ArrayList that readArrayList returns.
         */
        @SerializedName("studentcontactarray")
        private List<GuardianData> studentContactArray;

        /**
         * Reads fields in exactly writeToParcel's order. imageUrl and statusId are declared at the
         * bottom of the class but are read just before the contact list, matching where they are
         * written. A new field must go at the same position in both methods, or every later string
         * shifts into the wrong field.
         */
        protected AdminStudentData(Parcel in) {
            typeId = in.readString();
            shortName = in.readString();
            fullName = in.readString();
            studentRollNo = in.readString();
            motherPhoneNo = in.readString();
            image = in.readString();
            fatherPhoneNo = in.readString();
            motherName = in.readString();
            className = in.readString();
            state = in.readString();
            sectionName = in.readString();
            academicYearId = in.readString();
            fatherEmailId = in.readString();
            mobileNo = in.readString();
            recordId = in.readString();
            motherEmailId = in.readString();
            dob = in.readString();
            fatherName = in.readString();
            name = in.readString();
            sectionId = in.readString();
            studentProfileId = in.readString();
            imagePath = in.readString();
            studentTypeId = in.readString();
            classId = in.readString();
            studentId = in.readString();
            enrollmentNo = in.readString();
            motherPhone = in.readString();
            fatherPhone = in.readString();
            address = in.readString();
            bloodGroupName = in.readString();
            dateOfAdmission = in.readString();
            pinCode = in.readString();
            city = in.readString();
            country = in.readString();
            correspondenceAddressUdf = in.readString();
            houseName = in.readString();
            latitude = in.readString();
            longitude = in.readString();
            imageUrl = in.readString();
            statusId = in.readString();
            // readArrayList uses GuardianData's class loader to resolve the Serializable elements.
            // The entries come back as new deserialized GuardianData objects, not the instances
            // that were written.
            studentContactArray = in.readArrayList(GuardianData.class.getClassLoader());
        }

        public String getBloodGroupName() {
            return bloodGroupName;
        }

        public String getDateOfAdmission() {
            return dateOfAdmission;
        }

        public String getPinCode() {
            return pinCode;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getCorrespondenceAddressUdf() {
            return correspondenceAddressUdf;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public List<GuardianData> getStudentContactArray() {
            return studentContactArray;
        }

        public String getClassName() {
            return className;
        }

        /**
         * Parcel uses this static field to rebuild records, for example a student passed through
         * Intent extras.
         */
        public static final Parcelable.Creator<AdminStudentData> CREATOR = new Parcelable.Creator<AdminStudentData>() {
            @Override
            public AdminStudentData createFromParcel(Parcel in) {
                return new AdminStudentData(in);
            }

            @Override
            public AdminStudentData[] newArray(int size) {
                return new AdminStudentData[size];
            }
        };

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getState() {
            return state;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getAcademicYearId() {
            return academicYearId;
        }

        public String getFatherEmailId() {
            return fatherEmailId;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getMotherEmailId() {
            return motherEmailId;
        }

        public String getDob() {
            return dob;
        }

        public String getSectionId() {
            return sectionId;
        }

        public String getStudentProfileId() {
            return studentProfileId;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getClassId() {
            return classId;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getName() {
            return name;
        }

        public String getMotherName() {
            return motherName;
        }

        public String getStudentRollNo() {
            return studentRollNo;
        }

        public String getFatherName() {
            return fatherName;
        }

        public String getImage() {
            return image;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getEnrollmentNo() {
            return enrollmentNo;
        }

        public String getMotherPhone() {
            return motherPhone;
        }

        public String getFatherPhone() {
            return fatherPhone;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Writes forty strings, then the contact list through writeList. writeList stores each
         * GuardianData as a Serializable value because that type is not Parcelable. The flags
         * argument is not used. Keep this order matched with the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(typeId);
            dest.writeString(shortName);
            dest.writeString(fullName);
            dest.writeString(studentRollNo);
            dest.writeString(motherPhoneNo);
            dest.writeString(image);
            dest.writeString(fatherPhoneNo);
            dest.writeString(motherName);
            dest.writeString(className);
            dest.writeString(state);
            dest.writeString(sectionName);
            dest.writeString(academicYearId);
            dest.writeString(fatherEmailId);
            dest.writeString(mobileNo);
            dest.writeString(recordId);
            dest.writeString(motherEmailId);
            dest.writeString(dob);
            dest.writeString(fatherName);
            dest.writeString(name);
            dest.writeString(sectionId);
            dest.writeString(studentProfileId);
            dest.writeString(imagePath);
            dest.writeString(studentTypeId);
            dest.writeString(classId);
            dest.writeString(studentId);
            dest.writeString(enrollmentNo);
            dest.writeString(motherPhone);
            dest.writeString(fatherPhone);
            dest.writeString(address);
            dest.writeString(bloodGroupName);
            dest.writeString(dateOfAdmission);
            dest.writeString(pinCode);
            dest.writeString(city);
            dest.writeString(country);
            dest.writeString(correspondenceAddressUdf);
            dest.writeString(houseName);
            dest.writeString(latitude);
            dest.writeString(longitude);
            dest.writeString(imageUrl);
            dest.writeString(statusId);
            dest.writeList(studentContactArray);
        }

        /**
         * One guardian or contact of a student. It is Serializable rather than Parcelable, which
         * is how it travels inside the outer parcel through writeList and readArrayList.
         */
        public static class GuardianData implements Serializable {

            @SerializedName(value = "mobileno")
            private String mobileNo;

            @SerializedName(value = "emailid")
            private String emailId;

            @SerializedName(value = "name")
            private String name;

            @SerializedName(value = "address")
            private String address;

            /**
             * "relationtypename" and "relation" are separate keys with separate getters. Either
             * may be null, depending on which key the response includes.
             */
            @SerializedName(value = "relationtypename")
            private String relationTypeName;

            public String getAddress() {
                return address;
            }

            public String getName() {
                return name;
            }

            public String getEmailId() {
                return emailId;
            }

            public String getMobileNo() {
                return mobileNo;
            }

            public String getRelationTypeName() {
                return relationTypeName;
            }

            @SerializedName(value = "relation")
            private String relation;

            public String getRelation() {
                return relation;
            }
        }

        /**
         * Declared after the nested class, but it still takes its place in the parcel order just
         * before the contact list, together with statusId.
         */
        @SerializedName(value = "imageurl")
        private String imageUrl;

        @SerializedName(value = "statusid")
        private String statusId;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getStatusId() {
            return statusId;
        }
    }
}
