/*
 * Holds the teacher/staff login response that Gson fills from JSON. It carries the employee
 * record; class, section and department lists; assignments, circulars, messages and birthdays;
 * attendance, leave and activity options; library lists, transport data and school info. Each
 * field maps one JSON key through @SerializedName and is exposed through a getter that returns the
 * field itself. There are no setters, so after parsing the object is only read. Keys missing from
 * the response leave fields null, or false for pwdChange, and the shared login fields come from
 * Login.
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
import com.belbevo.lfgos.domains.tables.Homework;
import com.belbevo.lfgos.domains.tables.LeaveType;
import com.belbevo.lfgos.domains.tables.Library;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
import com.belbevo.lfgos.domains.tables.Remark;
import com.belbevo.lfgos.domains.tables.TeacherList;
import com.belbevo.lfgos.domains.tables.Transport;
import com.belbevo.lfgos.domains.tables.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherLogin extends Login {

    /**
     * getEmployee also returns this field, so the two getters always give the same object.
     */
    @SerializedName(value = "employeeinformation")
    private Employee employeeInformation;
    /**
     * Typed as Employee, so Gson maps the academicyear JSON object onto Employee's fields and
     * drops any keys Employee does not declare.
     */
    @SerializedName(value = "academicyear")
    private Employee academicYear;
    /**
     * These lists and employeeAttSections all use ClassesData; only the JSON key tells classes,
     * sections and departments apart.
     */
    @SerializedName(value = "employee_classes")
    private List<ClassesData> employeeClasses;
    @SerializedName(value = "classes")
    private List<ClassesData> classes;
    @SerializedName(value = "classsections")
    private List<ClassesData> classSections;
    @SerializedName(value = "employee_sections")
    private List<ClassesData> employeeSections;
    @SerializedName(value = "department_array")
    private List<ClassesData> departments;
    @SerializedName(value = "assignments")
    private List<Homework> assignments;
    /**
     * Reuses Homework as the element type, so assignment-type entries are read through Homework's
     * fields.
     */
    @SerializedName(value = "assignmenttypes")
    private List<Homework> assignmentTypes;
    @SerializedName(value = "valid")
    private String valid;
    @SerializedName(value = "pwd_change")
    private boolean pwdChange;
    @SerializedName(value = "circulars")
    private List<CircularModel.Circular> circulars;
    @SerializedName(value = "inbox_communications")
    private List<MessageResponseModel.Message> inboxCommunications;
    /**
     * Teacher and student birthdays share the Birthday type and differ only by key.
     */
    @SerializedName(value = "birthdayteacherarray")
    private List<Birthday> birthdayTeachers;
    @SerializedName(value = "birthdaystudentarray")
    private List<Birthday> birthdayStudents;
    @SerializedName(value = "banner")
    private String banner;
    @SerializedName(value = "student_status_array")
    private List<AttendanceStatusData> studentStatuses;
    @SerializedName(value = "academicyear_array")
    private List<Academic> academicYears;
    /**
     * Remark types and categories both parse into RemarkData and are told apart only by key.
     */
    @SerializedName(value = "dailyremarktypes")
    private List<Remark.RemarkData> dailyRemarkTypes;
    @SerializedName(value = "dailycategory")
    private List<Remark.RemarkData> dailyCategories;
    @SerializedName(value = "group_array")
    private List<GroupData> groupArray;
    @SerializedName(value = "employee_att_sections")
    private List<ClassesData> employeeAttSections;
    @SerializedName(value = "employee_leave_array")
    private List<LeaveType> employeeLeaves;
    /**
     * Kept as the server's string; nothing here turns it into a boolean.
     */
    @SerializedName(value = "is_incharge_mark_attendance")
    private String inchargeMarkAttendance;
    @SerializedName(value = "teacherarray")
    private List<TeacherList> teachers;
    @SerializedName(value = "transport_data")
    @Embedded
    private Transport transportData;
    /**
     * The activity, staff status, wing, shelf-rack and library lists all use DefaultModel, told
     * apart only by key.
     */
    @SerializedName(value = "activity_group_array")
    private List<DefaultModel> activityGroups;
    @SerializedName(value = "activity_array")
    private List<DefaultModel> activities;
    @SerializedName(value = "activity_level_array")
    private List<DefaultModel> activityLevels;
    @SerializedName(value = "hideleavefor")
    private String hideLeaveFor;
    @SerializedName(value = "staff_status_array")
    private List<DefaultModel> staffStatuses;
    @SerializedName(value = "wing_array")
    private List<DefaultModel> wings;
    @SerializedName(value = "teacher_shelfrack_array")
    private List<DefaultModel> teacherShelfrack;
    @SerializedName(value = "teacher_library_array")
    private List<DefaultModel> teacherLibrary;



    public List<MessageResponseModel.Message> getInboxCommunications() {
        return inboxCommunications;
    }

    public List<ClassesData> getDepartments() {
        return departments;
    }

    public List<Remark.RemarkData> getDailyRemarkTypes(){
        return dailyRemarkTypes;
    }

    public List<Birthday> getBirthdayTeachers(){
        return birthdayTeachers;
    }

    public List<AttendanceStatusData> getStudentStatuses(){
        return studentStatuses;
    }

    public List<Academic> getAcademicYears(){
        return academicYears;
    }

    public List<Birthday> getBirthdayStudents(){
        return birthdayStudents;
    }

    public List<Remark.RemarkData> getDailyCategories(){
        return dailyCategories;
    }

    public List<Homework> getAssignments(){
        return assignments;
    }

    /**
     * Reads a field declared further down; Java lets a method use a field declared later in the
     * class, and Gson ignores declaration order.
     */
    public List<CommunicationType> getCommunicationTypes(){
        return communicationTypes;
    }

    public String getUncheckAbsenteeCheckbox(){
        return uncheckAbsenteeCheckbox;
    }

    public List<DefaultModel> getStaffStatuses(){
        return staffStatuses;
    }

    public List<DefaultModel> getWings(){
        return wings;
    }

    public String getHideLeaveFor(){
        return hideLeaveFor;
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

    public List<DefaultModel> getTeacherLibrary() {
        return teacherLibrary;
    }

    public List<DefaultModel> getTeacherShelfrack() {
        return teacherShelfrack;
    }

    public List<GroupData> getGroupArray() {
        return groupArray;
    }

    public List<ClassesData> getEmployeeAttSections() {
        return employeeAttSections;
    }

    public List<LeaveType> getEmployeeLeaves() {
        return employeeLeaves;
    }

    public String getInchargeMarkAttendance() {
        return inchargeMarkAttendance;
    }

    public List<TeacherList> getTeachers() {
        return teachers;
    }

    @SerializedName(value = "communication_type_array")
    private List<CommunicationType> communicationTypes;

    @SerializedName(value = "un_check_absentee_checkbox")
    private String uncheckAbsenteeCheckbox;

    public Transport getTransportData() {
        return transportData;
    }

    public String getValid() {
        return valid;
    }

    public boolean getPwdChange() {
        return pwdChange;
    }

    public String getBanner(){
        return banner;
    }

    public List<Homework> getAssignmentTypes(){
        return assignmentTypes;
    }

    /**
     * Returns employees from employee_array, a key separate from teacherarray although both parse
     * into TeacherList.
     */
    public List<TeacherList> getEmployees() {
        return employees;
    }

    public List<CircularModel.Circular> getCirculars() {
        return circulars;
    }

    public Employee getEmployeeInformation() {
        return employeeInformation;
    }

    public Employee getAcademicYear(){
        return academicYear;
    }

    public List<ClassesData> getClassSections() {
        return classSections;
    }

    @SerializedName(value = "employee_array")
    private List<TeacherList> employees;

    public List<ClassesData> getEmployeeClasses() {
        return employeeClasses;
    }

    public List<ClassesData> getEmployeeSections() {
        return employeeSections;
    }

    public List<ClassesData> getClasses() {
        return classes;
    }





    @SerializedName(value = "libraries")
    private List<Library.LibraryData> libraries;

    /**
     * Parsed into Employee from its own key, separate from employeeInformation; nothing here links
     * the two.
     */
    @SerializedName(value = "login_user")
    private Employee loginUser;

    @SerializedName(value = "news_list")
    private List<NewsModel.News> newsList;

    @SerializedName(value = "school_info")
    private SchoolDetail schoolInfo;

    /**
     * A raw string distinct from valid; neither is checked here.
     */
    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "user_data")
    private User userData;

    /**
     * Alias of getEmployeeInformation; both return employeeInformation.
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

    public SchoolDetail getSchoolInfo() {
        return schoolInfo;
    }

    public String getStatus() {
        return status;
    }

    public User getUserData() {
        return userData;
    }
}
