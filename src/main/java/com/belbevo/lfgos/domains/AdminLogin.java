/*
 * Holds the login response that Gson builds: the signed-in employee plus many lookup lists such as
 * class sections, departments, teachers, status codes, activities and libraries, alongside
 * whatever Login contributes. Each field here is bound by @SerializedName to a JSON key and
 * exposed only through a getter, so the object is not changed after parsing. Any key absent from
 * the response leaves its list or object null and passwordChange false, so callers null-check
 * before use.
 */
package com.belbevo.lfgos.domains;

import android.arch.persistence.room.Embedded;

import com.belbevo.lfgos.domains.tables.Academic;
import com.belbevo.lfgos.domains.tables.AttendanceStatusData;
import com.belbevo.lfgos.domains.tables.CircularModel;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.CommunicationType;
import com.belbevo.lfgos.domains.tables.DefaultModel;
import com.belbevo.lfgos.domains.tables.GroupData;
import com.belbevo.lfgos.domains.tables.LeaveType;
import com.belbevo.lfgos.domains.tables.Library;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
import com.belbevo.lfgos.domains.tables.Remark;
import com.belbevo.lfgos.domains.tables.TeacherList;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminLogin extends Login {
    /**
     * Kept as the string sent under "valid" rather than converted to a boolean; callers compare
     * its text.
     */
    @SerializedName(value = "valid")
    private String valid;

    /**
     * A primitive boolean, so a missing "pwd_change" key reads as false rather than null.
     */
    @SerializedName(value = "pwd_change")
    private boolean passwordChange;

    @SerializedName(value = "banner")
    private String banner;

    @SerializedName(value = "circulars")
    private List<CircularModel.Circular> circulars;

    @SerializedName(value = "employeeinformation")
    @Embedded
    private Employee employeeInformation;

    /**
     * Typed as Employee, so only those Employee fields whose keys appear inside the "academicyear"
     * object get values.
     */
    @SerializedName(value = "academicyear")
    private Employee academicYear;

    /**
     * The four ClassesData lists are filled from four different keys and kept separate; classes,
     * class sections and the employee's own classes and sections each have their own getter.
     */
    @SerializedName(value = "classsections")
    private List<ClassesData> classSections;

    @SerializedName(value = "employee_classes")
    private List<ClassesData> employeeClasses;

    @SerializedName(value = "classes")
    private List<ClassesData> classes;

    @SerializedName(value = "employee_sections")
    private List<ClassesData> employeeSections;

    @SerializedName(value = "inbox_communications")
    private List<MessageResponseModel.Message> inboxCommunications;

    /**
     * Teacher and student birthdays share the Birthday type but arrive under separate keys and
     * stay in separate lists.
     */
    @SerializedName(value = "birthdayteacherarray")
    private List<Birthday> teacherBirthdays;

    @SerializedName(value = "birthdaystudentarray")
    private List<Birthday> studentBirthdays;

    @SerializedName(value = "dailycategory")
    private List<Remark.RemarkData> dailyCategories;

    @SerializedName(value = "dailyremarktypes")
    private List<Remark.RemarkData> dailyRemarkTypes;

    /**
     * Departments reuse ClassesData, so department entries are read through the same fields as
     * class entries.
     */
    @SerializedName(value = "department_array")
    private List<ClassesData> departments;

    @SerializedName(value = "teacherarray")
    private List<TeacherList> teacherArray;

    @SerializedName(value = "group_array")
    private List<GroupData> groups;

    @SerializedName(value = "student_status_array")
    private List<AttendanceStatusData> studentStatusArray;

    /**
     * Several lookup lists share the generic DefaultModel type and are told apart only by the key
     * they were read from, so the getter chosen decides what the entries mean.
     */
    @SerializedName(value = "staff_status_array")
    private List<DefaultModel> staffStatusArray;

    @SerializedName(value = "communication_type_array")
    private List<CommunicationType> communicationTypeArray;

    @SerializedName(value = "academicyear_array")
    private List<Academic> academicYearArray;

    @SerializedName(value = "employee_leave_array")
    private List<LeaveType> employeeLeaveArray;

    @SerializedName(value = "activity_group_array")
    private List<DefaultModel> activityGroups;

    @SerializedName(value = "activity_array")
    private List<DefaultModel> activities;

    @SerializedName(value = "activity_level_array")
    private List<DefaultModel> activityLevels;

    @SerializedName(value = "teacher_library_array")
    private List<DefaultModel> teacherLibraries;

    @SerializedName(value = "teacher_shelfrack_array")
    private List<DefaultModel> teacherShelfRacks;

    @SerializedName(value = "wing_array")
    private List<DefaultModel> wingArray;

    public List<Academic> getAcademicYearArray() {
        return academicYearArray;
    }

    public List<Birthday> getStudentBirthdays() {
        return studentBirthdays;
    }

    public List<LeaveType> getEmployeeLeaveArray() {
        return employeeLeaveArray;
    }

    public List<DefaultModel> getStaffStatusArray() {
        return staffStatusArray;
    }

    public List<DefaultModel> getWingArray() {
        return wingArray;
    }

    public List<DefaultModel> getActivityGroups() {
        return activityGroups;
    }

    public List<DefaultModel> getActivities() {
        return activities;
    }

    public List<DefaultModel> getActivityLevels() {
        return activityLevels;
    }

    public List<DefaultModel> getTeacherLibraries() {
        return teacherLibraries;
    }

    public List<DefaultModel> getTeacherShelfRacks() {
        return teacherShelfRacks;
    }

    public List<GroupData> getGroups() {
        return groups;
    }

    public List<TeacherList> getTeacherArray() {
        return teacherArray;
    }

    public List<ClassesData> getDepartments() {
        return departments;
    }

    public List<Remark.RemarkData> getDailyRemarkTypes() {
        return dailyRemarkTypes;
    }

    public List<Remark.RemarkData> getDailyCategories() {
        return dailyCategories;
    }

    public String getValid() {
        return valid;
    }

    public boolean isPasswordChange() {
        return passwordChange;
    }

    public String getBanner() {
        return banner;
    }

    public List<CircularModel.Circular> getCirculars() {
        return circulars;
    }

    public Employee getEmployeeInformation() {
        return employeeInformation;
    }

    public Employee getAcademicYear() {
        return academicYear;
    }

    public List<ClassesData> getClassSections() {
        return classSections;
    }

    public List<ClassesData> getEmployeeClasses() {
        return employeeClasses;
    }

    public List<ClassesData> getEmployeeSections() {
        return employeeSections;
    }

    public List<ClassesData> getClasses() {
        return classes;
    }

    public List<MessageResponseModel.Message> getInboxCommunications() {
        return inboxCommunications;
    }

    public List<Birthday> getTeacherBirthdays() {
        return teacherBirthdays;
    }

    public List<AttendanceStatusData> getStudentStatusArray() {
        return studentStatusArray;
    }

    public List<CommunicationType> getCommunicationTypeArray() {
        return communicationTypeArray;
    }


    /**
     * These three fields sit after the getters but Gson maps them in the same way as the fields
     * above.
     */
    @SerializedName(value = "libraries")
    private List<Library.LibraryData> libraries;

    @SerializedName(value = "login_user")
    private Employee loginUser;

    @SerializedName(value = "news_list")
    private List<NewsModel.News> newsList;

    /**
     * Returns the same object as getEmployeeInformation; both read the "employeeinformation"
     * field, not "login_user", which getLoginUser returns.
     */
    public Employee getEmployee() {
        return employeeInformation;
    }

    public List<Library.LibraryData> getLibraries() {
        return libraries;
    }

    public Employee getLoginUser() {
        return loginUser;
    }

    public List<NewsModel.News> getNewsList() {
        return newsList;
    }
}
