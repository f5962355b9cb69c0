/*
 * Caches login data in the app database and in preferences, and reads cached rows back for
 * screens. Reads go through MyAsyncTask: an executeLoad method builds one, a background query
 * picks the DAO call from the request id and filter strings, and the listener gets the rows plus a
 * table marker on the main thread. Writes go through saveObject and saveList, which each move onto
 * the RxJava io scheduler and pick a DAO by the row's class, first deleting old rows as the
 * tableType string selects. saveLoginData spreads one login response over many such saves, after
 * setListValues stamps a type tag on rows that share a table. Separate io subscriptions may run
 * concurrently, so the order between saves depends on when each is called and on the Handler
 * delays used for the class lists.
 */
package com.belbevo.lfgos.database;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.belbevo.lfgos.MainApplication;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.AdminLogin;
import com.belbevo.lfgos.domains.Birthday;
import com.belbevo.lfgos.domains.Employee;
import com.belbevo.lfgos.domains.ImprestAccountModel;
import com.belbevo.lfgos.domains.Login;
import com.belbevo.lfgos.domains.NewsModel;
import com.belbevo.lfgos.domains.SavedMessages;
import com.belbevo.lfgos.domains.Student;
import com.belbevo.lfgos.domains.StudentLogin;
import com.belbevo.lfgos.domains.TeacherLogin;
import com.belbevo.lfgos.domains.tables.Academic;
import com.belbevo.lfgos.domains.tables.AchievementStudent;
import com.belbevo.lfgos.domains.tables.AdminAttendance;
import com.belbevo.lfgos.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.lfgos.domains.tables.AdminFeePaymentDetails;
import com.belbevo.lfgos.domains.tables.AttendanceStatusData;
import com.belbevo.lfgos.domains.tables.BannerInfo;
import com.belbevo.lfgos.domains.tables.BookType;
import com.belbevo.lfgos.domains.tables.CircularModel;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.CommunicationType;
import com.belbevo.lfgos.domains.tables.Complaint;
import com.belbevo.lfgos.domains.tables.DashboardItem;
import com.belbevo.lfgos.domains.tables.DefaultModel;
import com.belbevo.lfgos.domains.tables.Domain;
import com.belbevo.lfgos.domains.tables.Downloads;
import com.belbevo.lfgos.domains.tables.EConnectModel;
import com.belbevo.lfgos.domains.tables.FamilyList;
import com.belbevo.lfgos.domains.tables.FeeInfoDomain;
import com.belbevo.lfgos.domains.tables.FeeReceiptModel;
import com.belbevo.lfgos.domains.tables.GroupData;
import com.belbevo.lfgos.domains.tables.GuestMenu;
import com.belbevo.lfgos.domains.tables.GuestUser;
import com.belbevo.lfgos.domains.tables.Homework;
import com.belbevo.lfgos.domains.tables.ImageGalleryGroup;
import com.belbevo.lfgos.domains.tables.InfirmaryVisitModel;
import com.belbevo.lfgos.domains.tables.Inspection;
import com.belbevo.lfgos.domains.tables.LeaveType;
import com.belbevo.lfgos.domains.tables.Leaves;
import com.belbevo.lfgos.domains.tables.Library;
import com.belbevo.lfgos.domains.tables.MeetingRemark;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;
import com.belbevo.lfgos.domains.tables.MyAssignTask;
import com.belbevo.lfgos.domains.tables.MyCalendar;
import com.belbevo.lfgos.domains.tables.MyDay;
import com.belbevo.lfgos.domains.tables.MyStudent;
import com.belbevo.lfgos.domains.tables.OtherInfoResponse;
import com.belbevo.lfgos.domains.tables.Remark;
import com.belbevo.lfgos.domains.tables.SalesItemModel;
import com.belbevo.lfgos.domains.tables.StudentAttender;
import com.belbevo.lfgos.domains.tables.Syllabus;
import com.belbevo.lfgos.domains.tables.TeacherList;
import com.belbevo.lfgos.domains.tables.Transport;
import com.belbevo.lfgos.domains.tables.User;
import com.belbevo.lfgos.domains.tables.VodafoneSchoolsItem;
import com.belbevo.lfgos.elearning_module.domain.tables.ELearningSubjectModel;
import com.belbevo.lfgos.multipleuser.domains.tables.UserManagement;
import com.belbevo.lfgos.utils.PreferenceService;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static entry points and a private task class; nothing here holds per-instance state, so the
 * class is never instantiated by its own code.
 */
public class DatabaseOperations {

    /**
     * Callback through which every asynchronous read reports back; screens implement it and tell
     * results apart by the table marker.
     */
    public interface LocalDatabase {
        /**
         * Called once per load on the main thread; listValue is whatever the matching DAO call
         * returned, or null when the request id matched no case, and table is the marker chosen
         * for that case.
         */
        void onDataLoaded(List<? extends Object> listValue, Object table);
    }

    /**
     * One-shot read job: a new task is built for every executeLoad call because an AsyncTask can
     * be executed only once.
     */
    private static class MyAsyncTask extends AsyncTask<String, Void, List<?>> {

        /**
         * Set inside queryInBackground on the worker thread and read in onPostExecute on the main
         * thread; AsyncTask makes writes made in doInBackground visible to onPostExecute. It stays
         * null when no case matches.
         */
        private Object table = null;
        /**
         * R.string resource id used purely as a request key; the switch in queryInBackground
         * compares it against those ids.
         */
        private Integer requestId = null;
        /**
         * Assigned by the executeLoad methods after construction and before execute; deliverResult
         * calls it without a null check, so it must be set before the task runs.
         */
        LocalDatabase listener;
        /**
         * Optional label that only the DefaultModel cases read; when non-empty it replaces the
         * table marker, so a screen can tell which DefaultModel group a result belongs to.
         */
        private String argument = null;

        /**
         * Used by executeLoad and executeLoadByArgs, which leave argument null so the class marker
         * is delivered unchanged.
         */
        MyAsyncTask(Integer requestId) {
            this.requestId = requestId;
        }

        /**
         * Used by executeLoadWithArgs; argument is stored separately from the execute() strings,
         * which carry the query filters.
         */
        MyAsyncTask(Integer requestId, String argument) {
            this.requestId = requestId;
            this.argument = argument;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<?> doInBackground(String... strings) {
            // Runs on AsyncTask's worker thread; the DAO queries below block, so they must not run
            // on the main thread.
            return queryInBackground(strings);
        }

        @Override
        protected void onPostExecute(List<?> list) {
            // Back on the main thread; handing off to deliverResult keeps the listener call in one
            // place.
            deliverResult(list);
        }

        /**
         * Passes the rows and the marker set during the background query to the listener; with an
         * unmatched request both are null.
         */
        protected void deliverResult(List<?> list) {
            super.onPostExecute(list);
            listener.onDataLoaded(list, table);
        }

        /**
         * Maps a request id to one DAO query. strings[0] is the main filter and strings[1] an
         * optional second one; a null array or empty first string usually means "load everything",
         * though some cases return an empty list or fall through instead.
         */
        protected List<?> queryInBackground(String... strings) {
            // switch on the boxed Integer unboxes it; several request ids share one case when they
            // read the same table and differ only in the filter passed.
            switch (requestId) {
                // Both assignments and assignment types live in the homework table; the first
                // string filters the rows, e.g. "ASSIGNMENT_TYPES" as stamped by setListValues in
                // saveLoginData.
                case R.string.getAssignment:
                case R.string.getAssignmentTypes:
                    table = DatabaseUtils.HOMEWORK_CLASS;
                    // TextUtils.isEmpty treats null and "" alike, so executeLoad with a null
                    // defArgument (strings = [null]) takes the getAll branch.
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getHomeworkDao().getHomeworkMatching(strings[0]);
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getHomeworkDao().getAllHomework();
                    }

                // Messages are always read by type; without one an empty list is returned rather
                // than every stored message.
                case R.string.getMessages:
                    table = DatabaseUtils.MESSAGE_CLASS;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getMessageDao().getByType(strings[0]);
                    } else {
                        return new ArrayList<>();
                    }

                // With a type, e.g. "COMMUNICATION_TYPE" or "COMMUNICATION_MAP" as tagged by
                // saveLoginData, only those rows come back; otherwise all rows.
                case R.string.getCommunicationType:
                    table = DatabaseUtils.COMMUNICATION_TYPE_CLASS;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getCommunicationTypeDao().getByType(strings[0]);
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getCommunicationTypeDao().getAll();
                    }

                // All these lists share the ClassesData table and are told apart by the type
                // stamped by setListValues, e.g. "CLASSES", "CLASSES_SECTIONS",
                // "EMPLOYEE_CLASSES", "EMPLOYEE_SECTIONS", "EMPLOYEE_ATT_SECTIONS" or
                // "DEPARTMENT_ARRAY".
                case R.string.getEmployeeClasses:
                case R.string.getClasses:
                case R.string.getEmployeeAttSections:
                case R.string.getClassesSections:
                case R.string.getEmployeeDataByType:
                case R.string.getAdminDepartmentArray:
                case R.string.getEmployeeSections:
                    table = DatabaseUtils.CLASSES_DATA_CLASS;
                    // A single filter string goes to getByFilter; the two-filter query is reserved
                    // for the next case.
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getClassesDataDao().getByFilter(strings[0]);
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getClassesDataDao().getAll();
                    }

                // Filters on two values at once; strings[1] is read whenever strings[0] is
                // non-empty, so callers of this request pass both strings.
                case R.string.getEmployeeClassesOrSections:
                    table = DatabaseUtils.CLASSES_DATA_CLASS;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        // Called through executeLoadByArgs, e.g. with args ("EMPLOYEE_CLASSES",
                        // "EMPLOYEE_SECTIONS"), so strings.length is 2.
                        return AppDatabase.getInstance(MainApplication.getInstance()).getClassesDataDao().getByFilters(strings[0], strings[1]);
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getClassesDataDao().getAll();
                    }

                // No filtering: academic years are fully replaced on each save, so the table holds
                // only the latest list.
                case R.string.getAcademicYear:
                    table = DatabaseUtils.ACADEMIC_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getAcademicDao().getAllAcademics();

                // Leaves are chosen by one or two keys. Example: ("X", "Y") goes to getByKeys;
                // ("TEACHER_LEAVE") goes to getByValue; ("OTHER") goes to getByKey; no filter
                // returns all.
                case R.string.getLeaves:
                    table = DatabaseUtils.LEAVES_CLASS;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        // The length check matters because executeLoad passes a one-element array,
                        // where reading strings[1] would throw.
                        if (strings.length > 1 && strings[1] != null && strings[1].length() > 0) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).getLeavesDao().getByKeys(strings[0], strings[1]);
                        } else if (strings[0].equalsIgnoreCase("TEACHER_LEAVE") || strings[0].equalsIgnoreCase("TEACHER_TEAM_LEAVE") || strings[0].equalsIgnoreCase("TEACHER_STUDENT_LEAVE")) {
                            // The three teacher leave kinds are matched case-insensitively and
                            // looked up by value rather than by key.
                            return AppDatabase.getInstance(MainApplication.getInstance()).getLeavesDao().getByValue(strings[0]);
                        } else {
                            return AppDatabase.getInstance(MainApplication.getInstance()).getLeavesDao().getByKey(strings[0]);
                        }
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getLeavesDao().getAll();
                    }

                // Same one-or-two-argument pattern as getLeaves, but queried by values and tag,
                // e.g. ("PENDING") goes to getByTag with that string, and two strings go to
                // getByValues.
                case R.string.getLeavesByStatus:
                    table = DatabaseUtils.LEAVES_CLASS;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        // A second string that is null or empty counts as absent, so ("A", "")
                        // behaves like ("A").
                        if (strings.length > 1 && strings[1] != null && strings[1].length() > 0) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).getLeavesDao().getByValues(strings[0], strings[1]);
                        } else {
                            return AppDatabase.getInstance(MainApplication.getInstance()).getLeavesDao().getByTag(strings[0]);
                        }
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getLeavesDao().getAll();
                    }

                // These ids all read the shared DefaultModel table, grouped by keys such as
                // "WING_ARRAY" or "LIBRARY_LIST" that saveLoginData uses both as row type and
                // delete key.
                case R.string.getStatusArray:
                case R.string.getWingArray:
                case R.string.getDefaultModelData:
                    table = DatabaseUtils.DEFAULT_MODEL_CLASS;
                    // The marker starts as the class and is swapped for the caller's label only
                    // when one was given through executeLoadWithArgs, so the listener may receive
                    // either a Class or a String.
                    if (argument != null && argument.length() > 0) {
                        table = argument;
                    }
                    // One string goes to getByKey, two to getByFields, none to getAll; e.g.
                    // ("WING_ARRAY") returns only the wing rows.
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        if (strings.length > 1 && strings[1] != null && strings[1].length() > 0) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).getDefaultModelDao().getByFields(strings[0], strings[1]);
                        } else {
                            return AppDatabase.getInstance(MainApplication.getInstance()).getDefaultModelDao().getByKey(strings[0]);
                        }
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getDefaultModelDao().getAll();
                    }

                // Student and staff birthdays share a table and are separated by the "BIRTHDAY"
                // and "STAFF_BIRTHDAY" types that saveLoginData stamps.
                case R.string.getBirthDayData:
                    table = DatabaseUtils.BIRTHDAY_CLASS;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        // Only the two known types filter; any other string, like a missing one,
                        // drops through to getAll below.
                        if (strings[0].equalsIgnoreCase("BIRTHDAY") || strings[0].equalsIgnoreCase("STAFF_BIRTHDAY"))
                            return AppDatabase.getInstance(MainApplication.getInstance()).getBirthDayDao().getByType(strings[0]);
                    }
                    // Reached both for no filter and for an unrecognised type, e.g. "OTHER"
                    // returns every birthday row.
                    return AppDatabase.getInstance(MainApplication.getInstance()).getBirthDayDao().getAll();

                // Unlike getAssignment this ignores any filter and returns all homework rows,
                // assignment types included.
                case R.string.getHomework:
                    table = DatabaseUtils.HOMEWORK_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getHomeworkDao().getAllHomework();

                case R.string.getCirculars:
                    table = DatabaseUtils.CIRCULAR_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getCircularDao().getAll();

                case R.string.getLibraryData:
                    table = DatabaseUtils.LIBRARY_DATA_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getLibraryInfoDao().getAll();

                case R.string.getBookTypeData:
                    table = DatabaseUtils.BOOK_TYPE_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getBookTypeDao().getAll();

                case R.string.getAttenderData:
                    table = DatabaseUtils.STUDENT_ATTENDER_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getAttenderDao().getAll();

                case R.string.getFeesData:
                    table = DatabaseUtils.FEE_INFO_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getFeesDao().getAll();

                case R.string.getAdminTodayFeeInfo:
                    table = DatabaseUtils.FEE_PAYMENT_DETAILS_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getAdminFeeTodayPaymentDetailsDao().getAll();

                case R.string.getAdminFeeData:
                    table = DatabaseUtils.ADMIN_FEE_ADMISSION_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getAdminFeeDetailsDao().getAllFeeDetails();

                // Images for one gallery group, selected by the group id passed as strings[0].
                case R.string.getSubImagesData:
                    table = DatabaseUtils.IMAGE_GALLERY_GROUP_CLASS;
                    // strings[0] is passed without an emptiness check here, so this request is
                    // issued with a group id.
                    return AppDatabase.getInstance(MainApplication.getInstance()).getImageGalleryDao().getByGroupId(strings[0]);

                case R.string.getUploadImagesData:
                    table = DatabaseUtils.IMAGE_GALLERY_GROUP_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getImageGalleryDao().getAll();

                case R.string.getAllVodafoneSchools:
                    table = DatabaseUtils.VODAFONE_SCHOOLS_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getVodafoneSchoolsDao().getAll();

                // Three remark types are searched as types; any other string is looked up as a
                // remark key.
                case R.string.getRemarkData:
                    table = DatabaseUtils.REMARK_CLASS;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        // "DAILY_CATEGORY" and "DAILY_REMARK_TYPES" are the tags setListValues
                        // stamps in saveDailyRemarks' callers, so each group can be read back
                        // separately from the shared remark table.
                        if (strings[0].equalsIgnoreCase("REMARK") || strings[0].equalsIgnoreCase("DAILY_CATEGORY") || strings[0].equalsIgnoreCase("DAILY_REMARK_TYPES")) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).getRemarkDao().searchRemarks(strings[0]);
                        } else {
                            return AppDatabase.getInstance(MainApplication.getInstance()).getRemarkDao().getRemarksByKey(strings[0]);
                        }
                    }

                // getRemarkData has no return when no filter is given, so control falls into this
                // case and returns every remark row.
                case R.string.getAllRemarkData:
                    table = DatabaseUtils.REMARK_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getRemarkDao().getAllRemarks();

                case R.string.getAttendanceStatus:
                    table = DatabaseUtils.ATTENDANCE_STATUS_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getAttendanceStatusDao().getAll();

                case R.string.getDomains:
                    table = DatabaseUtils.DOMAIN_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getDomainDao().getAll();

                case R.string.getGuestUser:
                    table = DatabaseUtils.GUEST_USER_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getGuestUserDao().getAllGuestUsers();

                case R.string.getGuestMenu:
                    table = DatabaseUtils.GUEST_MENU_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getGuestMenuDao().getAllGuestMenus();

                // Month and year views share one calendar table; the filter string selects rows by
                // type, matching the type used when saveList deleted by type.
                case R.string.getCalendarMonthWise:
                case R.string.getCalendarYearWise:
                    table = DatabaseUtils.MY_CALENDAR_CLASS;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getCalendarDao().getByType(strings[0]);
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getCalendarDao().getAll();
                    }

                case R.string.getSyllabus:
                    table = DatabaseUtils.SYLLABUS_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getSyllabusDao().getAllSyllabus();

                case R.string.getDownloads:
                    table = DatabaseUtils.DOWNLOADS_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getDownloadsDao().getAll();

                case R.string.getNews:
                    table = DatabaseUtils.NEWS_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getNewsDao().getAllNews();

                case R.string.getAchivement:
                    table = DatabaseUtils.ACHIEVEMENT_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getAchievementDao().getAllAchievements();

                // Timetable rows are stored as other-info rows; a type string narrows them,
                // matching saveObject's per-type delete for OtherInfoData.
                case R.string.getTimeTable:
                    table = DatabaseUtils.OTHER_INFO_CLASS;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getOtherInfoDao().getOtherInfoByType(strings[0]);
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getOtherInfoDao().getAllOtherInfo();
                    }

                case R.string.getTeacherList:
                    table = DatabaseUtils.TEACHER_LIST_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getTeacherListDao().getAll();

                case R.string.getMyStudent:
                    table = DatabaseUtils.MY_STUDENT_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getMyStudentDao().getAllMyStudents();

                case R.string.getTransport:
                    table = DatabaseUtils.TRANSPORT_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getTransportDao().getAll();

                case R.string.getUser:
                    table = DatabaseUtils.USER_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getUserDao().getAll();

                case R.string.getFamilyList:
                    table = DatabaseUtils.FAMILY_LIST_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getFamilyListDao().getAll();

                // The filter string is treated as a date, the same value saveList uses in
                // deleteAttendanceByDate when caching one day.
                case R.string.getAdminAttendanceData:
                    table = DatabaseUtils.ADMIN_ATTENDANCE_CLASS;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getAdminAttendanceDao().getAttendanceByDate(strings[0]);
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).getAdminAttendanceDao().getAllAttendance();
                    }

                case R.string.getInspection:
                    table = DatabaseUtils.INSPECTION_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getInspectionDao().getAll();

                case R.string.getFeeReceiptData:
                    table = DatabaseUtils.FEE_RECEIPT_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getFeeReceiptDao().getAll();

                case R.string.getSavedMessages:
                    table = DatabaseUtils.SAVED_MESSAGES_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getSavedMessageDao().getAllSavedMessages();

                case R.string.getLeaveTypeData:
                    table = DatabaseUtils.LEAVE_TYPE_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getLeaveTypeDao().getAll();

                case R.string.getSalesItem:
                    table = DatabaseUtils.SALES_ITEM_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getSalesItemDao().getAllSalesItems();

                case R.string.getInfirmaryVisit:
                    table = DatabaseUtils.INFIRMARY_VISIT_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getInfirmaryVisitDao().getAll();

                case R.string.getBannerData:
                    table = DatabaseUtils.BANNER_INFO_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getBannerDao().getAll();

                case R.string.getGroupData:
                    table = DatabaseUtils.GROUP_DATA_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getGroupDataDao().getAllGroupData();

                case R.string.getMeetingRemark:
                    table = DatabaseUtils.MEETING_REMARK_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getMeetingRemarkDao().getAll();

                // Like birthdays: "MY_TASK" and "ASSIGN_TASK" filter, any other string or none
                // returns every task.
                case R.string.getMyAssignedTask:
                    table = DatabaseUtils.MY_ASSIGN_TASK_CLASS;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        if (strings[0].equalsIgnoreCase("MY_TASK") || strings[0].equalsIgnoreCase("ASSIGN_TASK"))
                            return AppDatabase.getInstance(MainApplication.getInstance()).getMyAssignedDao().getByType(strings[0]);
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).getMyAssignedDao().getAll();

                case R.string.getMyDayData:
                    table = DatabaseUtils.MY_DAY_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getMyDayDao().getAllMyDays();

                case R.string.getAddedUser:
                    table = DatabaseUtils.USER_MANAGEMENT_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getUserManagementDao().getAll();

                case R.string.getImprestAccountData:
                    table = DatabaseUtils.IMPREST_ACCOUNT_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getImprestAccountDao().getAll();

                case R.string.getComplaintData:
                    table = DatabaseUtils.COMPLAINT_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getComplaintDao().getAll();

                case R.string.getEConnectData:
                    table = DatabaseUtils.ECONNECT_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getEConnectDao().getAll();

                // Only the two tags saveLoginData stamps, "DASHBOARD" and
                // "SWITCHED_TEACHER_DASHBOARD", filter; otherwise all dashboard items come back
                // together.
                case R.string.getDashboardItems:
                    table = DatabaseUtils.DASHBOARD_ITEM_CLASS;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        if (strings[0].equalsIgnoreCase("SWITCHED_TEACHER_DASHBOARD") || strings[0].equalsIgnoreCase("DASHBOARD"))
                            return AppDatabase.getInstance(MainApplication.getInstance()).getDashboardItemDao().getByType(strings[0]);
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).getDashboardItemDao().getAll();

                case R.string.getSubjectDataDao:
                    table = DatabaseUtils.ELEARNING_SUBJECT_CLASS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).getELearningSubjectDataDao().getAllSubjects();

            }
            // Reached only for request ids with no case; the listener then gets a null list and a
            // null marker.
            return null;
        }

    }

    /**
     * Stamps the same type string on every row so lists sharing one table can later be read or
     * deleted per group. Only the first element is inspected to pick the branch, and the whole
     * list is then iterated as that type. Returns the same list, mutated in place.
     */
    public static List<? extends Object> setListValues(List<? extends Object> listValue, String table) {
        // A null or empty list returns null, so the following saveList returns at once and no
        // delete runs: e.g. an empty classes list in a login leaves the earlier classes rows in
        // place.
        if (listValue != null && listValue.size() > 0) {
            // instanceof picks the branch, so subclasses of these types are tagged too, unlike the
            // exact-class checks in saveObject.
            if (listValue.get(0) instanceof ClassesData) {
                for (ClassesData data : (List<ClassesData>) listValue) {
                    data.setType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof Homework) {
                for (Homework data : (List<Homework>) listValue) {
                    data.setType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof Remark.RemarkData) {
                for (Remark.RemarkData data : (List<Remark.RemarkData>) listValue) {
                    data.setType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof MessageResponseModel.Message) {
                for (MessageResponseModel.Message data : (List<MessageResponseModel.Message>) listValue) {
                    data.setType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof CommunicationType) {
                for (CommunicationType data : (List<CommunicationType>) listValue) {
                    data.setType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof Leaves.LeavesData) {
                for (Leaves.LeavesData data : (List<Leaves.LeavesData>) listValue) {
                    data.setType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof MyCalendar.CalendarData) {
                for (MyCalendar.CalendarData data : (List<MyCalendar.CalendarData>) listValue) {
                    data.setType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof MyAssignTask.MyAssignTaskData) {
                for (MyAssignTask.MyAssignTaskData data : (List<MyAssignTask.MyAssignTaskData>) listValue) {
                    data.setType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof Birthday) {
                for (Birthday data : (List<Birthday>) listValue) {
                    data.setType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof DashboardItem) {
                for (DashboardItem data : (List<DashboardItem>) listValue) {
                    data.setType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof DefaultModel) {
                for (DefaultModel data : (List<DefaultModel>) listValue) {
                    data.setType(table);
                }
                return listValue;
            }
        }
        // Also returned for lists of any type not listed above; callers passing such a list to
        // saveList therefore save nothing.
        return null;
    }

    /**
     * Wipes every table on an io thread; clearing all tables is a blocking database call that must
     * not run on the main thread.
     */
    public static void clearDatabase(Context context) {
        // The database instance is fetched on the calling thread before subscribeOn moves the work
        // to io; the callback then fetches the instance again through the passed context.
        Observable.just(AppDatabase.getInstance(MainApplication.getInstance()))
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<AppDatabase>() {
            @Override
            public void accept(AppDatabase db) {
                // The db argument is not used; the instance comes from getInstance(context).
                // Failures go to ErrorToastConsumer rather than propagating.
                AppDatabase.getInstance(context).clearAllTables();
            }
        }, new ErrorToastConsumer());
    }

    /**
     * Single-filter load: defArgument becomes strings[0] in a one-element array, so any
     * two-argument branch in queryInBackground is never taken.
     */
    public static void executeLoad(LocalDatabase listener, Integer requestId, String defArgument) {
        MyAsyncTask task = new MyAsyncTask(requestId);
        task.listener = listener;
        // execute must be called on the main thread; AsyncTask runs tasks one at a time on its
        // default serial executor, so loads complete in the order issued.
        task.execute(defArgument);
    }

    /**
     * defArgument here is not a filter: it becomes the task's argument, used only as the
     * replacement marker for DefaultModel results, while args carry the filters.
     */
    public static void executeLoadWithArgs(LocalDatabase listener, Integer requestId, String defArgument, String... args) {
        // Example: ("WING_ARRAY", "WING_ARRAY") reads wing rows and reports them with the marker
        // "WING_ARRAY" instead of the DefaultModel class.
        MyAsyncTask task = new MyAsyncTask(requestId, defArgument);
        task.listener = listener;
        // The varargs array is handed to doInBackground unchanged, so args[0] and args[1] become
        // strings[0] and strings[1].
        task.execute(args);
    }

    /**
     * Multi-filter load with the default marker; used for the two-key leave, DefaultModel and
     * classes queries.
     */
    public static void executeLoadByArgs(LocalDatabase listener, Integer requestId, String... args) {
        MyAsyncTask task = new MyAsyncTask(requestId);
        task.listener = listener;
        task.execute(args);
    }


    /**
     * Spreads one login response over preferences and the cache. Common parts are saved first,
     * then the branch matching the runtime login type. Preference writes happen on the calling
     * thread; every database save is queued to the io scheduler and returns before it runs. The
     * teacher and admin branches create Handlers, so this must be called on a thread with a
     * Looper.
     */
    public static void saveLoginData(Login login_new) {
        // A missing flag is stored as "0" so the preference always holds a value after login.
        PreferenceService.getInstance().putString("isAppUpdateOptional", login_new.getAppUpdateOptional() != null ? login_new.getAppUpdateOptional() : "0");

        // Switched-teacher items are tagged separately so the dashboard query can read them apart
        // from the regular "DASHBOARD" items.
        if (login_new.getSwitchedTeacherDashboard() != null) {
            saveList(setListValues(login_new.getSwitchedTeacherDashboard(), "SWITCHED_TEACHER_DASHBOARD"), "", DatabaseUtils.DASHBOARD_ITEM_CLASS);
        }
        // tableType "" means no delete in the DashboardItem branch of saveList, so both item
        // groups are added on top of existing rows.
        saveList(setListValues(login_new.getApplicationArray(), "DASHBOARD"), "", DatabaseUtils.DASHBOARD_ITEM_CLASS);
        // News is saved with "" and so is inserted without clearing older news rows.
        saveList(login_new.getNews(), "", DatabaseUtils.NEWS_CLASS);

        // Student logins store identity, payment and location flags in preferences, then cache the
        // student, user and transport objects and the student's lists.
        if (login_new instanceof StudentLogin) {
            StudentLogin login = (StudentLogin) login_new;
            PreferenceService.getInstance().putString("Banner", (login.getBanner() != null && !TextUtils.isEmpty(login.getBanner())) ? login.getBanner() : "");
            PreferenceService.getInstance().putString("BannerId", (login.getBannerId() != null && !TextUtils.isEmpty(login.getBannerId())) ? login.getBannerId() : "");
            // A family user id of 0 is treated as absent and leaves any stored value untouched.
            if (login.getFamilyUserId() != 0) {
                PreferenceService.getInstance().putString("familyuserid", String.valueOf(login.getFamilyUserId()));
            }
            // All student preference keys are written only when student data is present; otherwise
            // the previous values remain.
            if (login.getStudentData() != null) {
                Student student = login.getStudentData();
                PreferenceService.getInstance().putBoolean("showBookOverdueNotification", login.getShowBookOverdueNotification());
                PreferenceService.getInstance().putString("UserId", String.valueOf(student.getUserId()));
                PreferenceService.getInstance().putString("StudentId", student.getStudentId());
                PreferenceService.getInstance().putString("StudentProfileId", student.getStudentProfileId());
                PreferenceService.getInstance().putString("SectionId", student.getSectionId());
                PreferenceService.getInstance().putString("Name", student.getName());
                PreferenceService.getInstance().putString("profile_image", student.getProfileImage());
                PreferenceService.getInstance().putBoolean("hide_reply_in_comm_to_parent", login.getHideReplyInCommToParent());
                PreferenceService.getInstance().putBoolean("showOnlinePaymentOption", student.getShowOnlinePaymentOption());
                PreferenceService.getInstance().putString("admisnNo", student.getAdmissionNo());
                PreferenceService.getInstance().putBoolean("imageChangeAttendar", student.getImageChangeAttendar());
                PreferenceService.getInstance().putString("LATITUDE", student.getLatitude());
                PreferenceService.getInstance().putString("LONGITUDE", student.getLongitude());
                PreferenceService.getInstance().putBoolean("SHOW_ADDRESS_UPDATE_POPUP", student.getShowAddressUpdatePopup());
                PreferenceService.getInstance().putString("ADMISSION_ACADEMICYEARID", student.getAdmissionAcademicYearId());
                // A null pending-fee value is stored as the string "false" so later reads always
                // find a value.
                PreferenceService.getInstance().putString("pendingFee", student.getPendingFee() != null ? student.getPendingFee() : "false");

                // Written only when non-empty, so a missing mode keeps whatever mode was stored
                // before.
                if (student.getOnlinePaymentAndroid() != null && student.getOnlinePaymentAndroid().length() > 0) {
                    PreferenceService.getInstance().putString("STUDENT_ONLINE_FEE_MODE", student.getOnlinePaymentAndroid());
                }

                // Student goes through the User branch of saveObject; with tableType "" no user
                // rows are deleted first.
                saveObject(student, "");
            }
            saveObject(login.getUserData(), "");
            saveObject(login.getTransportData(), "");
            saveList(login.getStudentCirculars(), "", DatabaseUtils.CIRCULAR_CLASS);
            saveList(login.getInboxCommunications(), "", DatabaseUtils.MESSAGE_CLASS);
            saveList(login.getBookTypes(), "", DatabaseUtils.BOOK_TYPE_CLASS);
            // "DELETE_ALL" makes saveList clear the communication type table, so the tagged map
            // rows replace all earlier ones.
            saveList(setListValues(login.getCommunicationToMap(), "COMMUNICATION_MAP"), "DELETE_ALL", DatabaseUtils.COMMUNICATION_TYPE_CLASS);
            saveList(login.getStudentBooks(), "", DatabaseUtils.LIBRARY_DATA_CLASS);
            saveList(login.getAcademicYears(), "", DatabaseUtils.ACADEMIC_CLASS);

            // The same string is stamped as each row's type and passed as the delete key, so
            // saveList removes only the old LIBRARY_LIST rows before inserting the new ones,
            // leaving other DefaultModel groups intact.
            saveList(setListValues(login.getStudentLibrary(), "LIBRARY_LIST"), "LIBRARY_LIST", DatabaseUtils.DEFAULT_MODEL_CLASS);
            saveList(setListValues(login.getStudentShelfrack(), "SHELF_RECK_LIST"), "SHELF_RECK_LIST", DatabaseUtils.DEFAULT_MODEL_CLASS);

            // The family list is the last save in this branch, so returning here only skips it.
            if (login.getFamilyList() == null)
                return;
            saveList(login.getFamilyList(), "DELETE_ALL", DatabaseUtils.FAMILY_LIST_CLASS);
        } else if (login_new instanceof TeacherLogin) {
            TeacherLogin login = (TeacherLogin) login_new;
            PreferenceService.getInstance().putString("hideLeaveFor", (login.getHideLeaveFor() != null && !TextUtils.isEmpty(login.getHideLeaveFor())) ? login.getHideLeaveFor() : "");
            PreferenceService.getInstance().putString("Banner", (login.getBanner() != null && !TextUtils.isEmpty(login.getBanner())) ? login.getBanner() : "");
            PreferenceService.getInstance().putString("BannerId", (login.getBannerId() != null && !TextUtils.isEmpty(login.getBannerId())) ? login.getBannerId() : "");
            // Stored true only for the text "true" in any case, e.g. "TRUE" gives true while "1"
            // or null give false.
            PreferenceService.getInstance().putBoolean("un_check_absentee_checkbox", (login.getUncheckAbsenteeCheckbox() != null && login.getUncheckAbsenteeCheckbox().equalsIgnoreCase("true")) ? true : false);
            PreferenceService.getInstance().putBoolean("is_incharge_mark_attendance", (login.getInchargeMarkAttendance() != null && login.getInchargeMarkAttendance().equalsIgnoreCase("true")) ? true : false);

            // Employee preferences and the employee cache entry are written only when the login
            // carries an employee.
            if (login.getEmployee() != null) {
                PreferenceService.getInstance().putString("UserId", String.valueOf(login.getEmployee().getUserId()));
                PreferenceService.getInstance().putString("EmployeeId", login.getEmployee().getEmployeeId());
                PreferenceService.getInstance().putString("Name", login.getEmployee().getName());
                PreferenceService.getInstance().putString("profile_image", login.getEmployee().getProfileImage());
                PreferenceService.getInstance().putString("ADMISSION_ACADEMICYEARID", login.getEmployee().getAdmissionAcademicYearId());
                PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE", login.getEmployee().getSelfAttendanceFromMobileApp());
                Employee emp = login.getEmployee();
                if (emp != null) {
                    // Copies primary and secondary details from the separate employee information
                    // object onto the employee before it is cached.
                    emp.setPrimaryDetail(login.getEmployeeInformation().getPrimaryDetail());
                    emp.setSecondaryDetail(login.getEmployeeInformation().getSecondaryDetail());
                }
                // Employee is cached through the User branch of saveObject without deleting
                // existing users.
                saveObject(emp, "");
            }
            if (login.getUserData() != null) {
                saveObject(login.getUserData(), "");
            }
            if (login.getGroupArray() != null) {
                saveList(login.getGroupArray(), "", DatabaseUtils.GROUP_DATA_CLASS);
            }
            saveList(login.getStudentStatuses(), "", DatabaseUtils.ATTENDANCE_STATUS_CLASS);
            // Circulars are replaced wholesale because saveList clears that table on "DELETE_ALL".
            saveList(login.getCirculars(), "DELETE_ALL", DatabaseUtils.CIRCULAR_CLASS);
            saveList(login.getBookTypes(), "", DatabaseUtils.BOOK_TYPE_CLASS);
            saveList(login.getAcademicYears(), "", DatabaseUtils.ACADEMIC_CLASS);
            // Any non-empty tableType other than "ASSIGNMENTS" makes saveList delete all homework,
            // so assignment types replace every homework row, not only older types.
            saveList(setListValues(login.getAssignmentTypes(), "ASSIGNMENT_TYPES"), "DELETE_ALL", DatabaseUtils.HOMEWORK_CLASS);
            saveList(login.getTeachers(), "DELETE_ALL", DatabaseUtils.TEACHER_LIST_CLASS);
            // Clears the communication type table and inserts rows tagged "COMMUNICATION_TYPE";
            // the student branch uses the same table with "COMMUNICATION_MAP".
            saveList(setListValues(login.getCommunicationTypes(), "COMMUNICATION_TYPE"), "DELETE_ALL", DatabaseUtils.COMMUNICATION_TYPE_CLASS);
            saveList(setListValues(login.getTeacherLibrary(), "LIBRARY_LIST"), "LIBRARY_LIST", DatabaseUtils.DEFAULT_MODEL_CLASS);
            saveList(setListValues(login.getTeacherShelfrack(), "SHELF_RECK_LIST"), "SHELF_RECK_LIST", DatabaseUtils.DEFAULT_MODEL_CLASS);
            // This is the one ClassesData save that clears the table; every other class or section
            // list below is added with "" so it is not deleted.
            saveList(setListValues(login.getClasses(), "CLASSES"), "DELETE_ALL", DatabaseUtils.CLASSES_DATA_CLASS);
            // Leave types are saved only when present, because saveList always clears that table
            // and an empty login list would otherwise be skipped anyway by the null check but not
            // an empty one.
            if (login.getEmployeeLeaves() != null && login.getEmployeeLeaves().size() > 0) {
                saveList(login.getEmployeeLeaves(), "", DatabaseUtils.LEAVE_TYPE_CLASS);
            }
            // The appends to ClassesData are posted with delays of 200 to 600 ms so they are
            // scheduled after the CLASSES save above, which deletes every ClassesData row; an
            // append that ran before that delete would be wiped. The Runnables run on this
            // thread's Looper, then saveList moves to io.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getClassSections(), "CLASSES_SECTIONS"), "", DatabaseUtils.CLASSES_DATA_CLASS);
                }
            }, 300);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getEmployeeClasses(), "EMPLOYEE_CLASSES"), "", DatabaseUtils.CLASSES_DATA_CLASS);
                }
            }, 400);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getEmployeeSections(), "EMPLOYEE_SECTIONS"), "", DatabaseUtils.CLASSES_DATA_CLASS);
                }
            }, 500);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getEmployeeAttSections(), "EMPLOYEE_ATT_SECTIONS"), "", DatabaseUtils.CLASSES_DATA_CLASS);
                }
            }, 600);

            // Categories and remark types are combined into one save so the delete for one cannot
            // remove the other's rows.
            saveDailyRemarks(setListValues(login.getDailyCategories(), "DAILY_CATEGORY"), setListValues(login.getDailyRemarkTypes(), "DAILY_REMARK_TYPES"));

            // Departments get the shortest delay, 200 ms, but still come after the CLASSES
            // delete-all save queued above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getDepartments(), "DEPARTMENT_ARRAY"), "", DatabaseUtils.CLASSES_DATA_CLASS);
                }
            }, 200);

            // Birthday lists save under their own type key, so the student list replaces only
            // "BIRTHDAY" rows and leaves staff rows in place.
            if (login.getBirthdayStudents() != null && login.getBirthdayStudents().size() > 0) {
                saveList(setListValues(login.getBirthdayStudents(), "BIRTHDAY"), "BIRTHDAY", DatabaseUtils.BIRTHDAY_CLASS);
            }
            if (login.getBirthdayTeachers() != null && login.getBirthdayTeachers().size() > 0) {
                saveList(setListValues(login.getBirthdayTeachers(), "STAFF_BIRTHDAY"), "STAFF_BIRTHDAY", DatabaseUtils.BIRTHDAY_CLASS);
            }
            if (login.getStudentStatuses() != null && login.getStudentStatuses().size() > 0) {
                saveList(login.getStudentStatuses(), "", DatabaseUtils.ATTENDANCE_STATUS_CLASS);
            }
            // Each activity and status list is saved only when non-empty and uses its own key, so
            // a missing list keeps its earlier rows while the others are replaced.
            if (login.getActivityGroups() != null && login.getActivityGroups().size() > 0) {
                saveList(setListValues(login.getActivityGroups(), "ACTIVITY_GROUP_ARRAY"), "ACTIVITY_GROUP_ARRAY", DatabaseUtils.DEFAULT_MODEL_CLASS);
            }
            if (login.getActivities() != null && login.getActivities().size() > 0) {
                saveList(setListValues(login.getActivities(), "ACTIVITY_ARRAY"), "ACTIVITY_ARRAY", DatabaseUtils.DEFAULT_MODEL_CLASS);
            }
            if (login.getActivityLevels() != null && login.getActivityLevels().size() > 0) {
                saveList(setListValues(login.getActivityLevels(), "ACTIVITY_LEVEL_ARRAY"), "ACTIVITY_LEVEL_ARRAY", DatabaseUtils.DEFAULT_MODEL_CLASS);
            }
            if (login.getStaffStatuses() != null && login.getStaffStatuses().size() > 0) {
                saveList(setListValues(login.getStaffStatuses(), "STAFF_STATUS_ARRAY"), "STAFF_STATUS_ARRAY", DatabaseUtils.DEFAULT_MODEL_CLASS);
            }
            if (login.getWings() != null && login.getWings().size() > 0) {
                saveList(setListValues(login.getWings(), "WING_ARRAY"), "WING_ARRAY", DatabaseUtils.DEFAULT_MODEL_CLASS);
            }
        } else if (login_new instanceof AdminLogin) {
            AdminLogin login = (AdminLogin) login_new;
            PreferenceService.getInstance().putString("Banner", (login.getBanner() != null && !TextUtils.isEmpty(login.getBanner())) ? login.getBanner() : "");
            PreferenceService.getInstance().putString("BannerId", (login.getBannerId() != null && !TextUtils.isEmpty(login.getBannerId())) ? login.getBannerId() : "");
            if (login.getEmployee() != null) {
                PreferenceService.getInstance().putString("UserId", String.valueOf(login.getEmployee().getUserId()));
                PreferenceService.getInstance().putString("EmployeeId", login.getEmployee().getEmployeeId());
                PreferenceService.getInstance().putString("Name", login.getEmployee().getName());
                PreferenceService.getInstance().putString("profile_image", login.getEmployee().getProfileImage());
                PreferenceService.getInstance().putString("ADMISSION_ACADEMICYEARID", login.getEmployee().getAdmissionAcademicYearId());
                PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE", login.getEmployee().getSelfAttendanceFromMobileApp());
                Employee emp = login.getEmployee();
                if (emp != null) {
                    emp.setPrimaryDetail(login.getEmployeeInformation().getPrimaryDetail());
                    emp.setSecondaryDetail(login.getEmployeeInformation().getSecondaryDetail());
                }
                saveObject(emp, "");
            }
            // Groups are added without a delete because tableType is "".
            if (login.getGroups() != null) {
                saveList(login.getGroups(), "", DatabaseUtils.GROUP_DATA_CLASS);
            }
            saveList(login.getAcademicYearArray(), "", DatabaseUtils.ACADEMIC_CLASS);
            // Circulars and teachers are both fully replaced, as saveList clears those tables on a
            // non-empty tableType.
            saveList(login.getCirculars(), "DELETE_ALL", DatabaseUtils.CIRCULAR_CLASS);
            saveList(login.getTeacherArray(), "DELETE_ALL", DatabaseUtils.TEACHER_LIST_CLASS);
            saveList(setListValues(login.getCommunicationTypeArray(), "COMMUNICATION_TYPE"), "DELETE_ALL", DatabaseUtils.COMMUNICATION_TYPE_CLASS);
            // As in the teacher branch, only this save clears ClassesData; the delayed saves that
            // follow only add rows.
            saveList(setListValues(login.getClasses(), "CLASSES"), "DELETE_ALL", DatabaseUtils.CLASSES_DATA_CLASS);
            // Departments and class sections are both posted at 300 ms here, so which runs first
            // is left to the Handler queue order of posting.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getDepartments(), "DEPARTMENT_ARRAY"), "", DatabaseUtils.CLASSES_DATA_CLASS);
                }
            }, 300);
            // Posted second at the same delay, so on the same Looper it runs after the departments
            // Runnable.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getClassSections(), "CLASSES_SECTIONS"), "", DatabaseUtils.CLASSES_DATA_CLASS);
                }
            }, 300);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getEmployeeClasses(), "EMPLOYEE_CLASSES"), "", DatabaseUtils.CLASSES_DATA_CLASS);
                }
            }, 400);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getEmployeeSections(), "EMPLOYEE_SECTIONS"), "", DatabaseUtils.CLASSES_DATA_CLASS);
                }
            }, 500);

            // Leave types are replaced only when the admin login carries some.
            if (login.getEmployeeLeaveArray() != null && login.getEmployeeLeaveArray().size() > 0) {
                saveList(login.getEmployeeLeaveArray(), "", DatabaseUtils.LEAVE_TYPE_CLASS);
            }
            // Same combined remark save as for teachers, replacing every remark row when
            // categories are present.
            saveDailyRemarks(setListValues(login.getDailyCategories(), "DAILY_CATEGORY"), setListValues(login.getDailyRemarkTypes(), "DAILY_REMARK_TYPES"));

            // Statuses are saved with "DELETE_ALL", though the AttendanceStatusData branch of
            // saveList clears the table whatever tableType is.
            saveList(login.getStudentStatusArray(), "DELETE_ALL", DatabaseUtils.ATTENDANCE_STATUS_CLASS);
            if (login.getStudentBirthdays() != null && login.getStudentBirthdays().size() > 0) {
                saveList(setListValues(login.getStudentBirthdays(), "BIRTHDAY"), "BIRTHDAY", DatabaseUtils.BIRTHDAY_CLASS);
            }
            if (login.getTeacherBirthdays() != null && login.getTeacherBirthdays().size() > 0) {
                saveList(setListValues(login.getTeacherBirthdays(), "STAFF_BIRTHDAY"), "STAFF_BIRTHDAY", DatabaseUtils.BIRTHDAY_CLASS);
            }

            // Library and shelf-rack lists replace only their own DefaultModel key groups.
            saveList(setListValues(login.getTeacherLibraries(), "LIBRARY_LIST"), "LIBRARY_LIST", DatabaseUtils.DEFAULT_MODEL_CLASS);
            saveList(setListValues(login.getTeacherShelfRacks(), "SHELF_RECK_LIST"), "SHELF_RECK_LIST", DatabaseUtils.DEFAULT_MODEL_CLASS);

            if (login.getActivityGroups() != null && login.getActivityGroups().size() > 0) {
                saveList(setListValues(login.getActivityGroups(), "ACTIVITY_GROUP_ARRAY"), "ACTIVITY_GROUP_ARRAY", DatabaseUtils.DEFAULT_MODEL_CLASS);
            }
            if (login.getActivities() != null && login.getActivities().size() > 0) {
                saveList(setListValues(login.getActivities(), "ACTIVITY_ARRAY"), "ACTIVITY_ARRAY", DatabaseUtils.DEFAULT_MODEL_CLASS);
            }
            if (login.getActivityLevels() != null && login.getActivityLevels().size() > 0) {
                saveList(setListValues(login.getActivityLevels(), "ACTIVITY_LEVEL_ARRAY"), "ACTIVITY_LEVEL_ARRAY", DatabaseUtils.DEFAULT_MODEL_CLASS);
            }
            if (login.getStaffStatusArray() != null && login.getStaffStatusArray().size() > 0) {
                saveList(setListValues(login.getStaffStatusArray(), "STAFF_STATUS_ARRAY"), "STAFF_STATUS_ARRAY", DatabaseUtils.DEFAULT_MODEL_CLASS);
            }
            if (login.getWingArray() != null && login.getWingArray().size() > 0) {
                saveList(setListValues(login.getWingArray(), "WING_ARRAY"), "WING_ARRAY", DatabaseUtils.DEFAULT_MODEL_CLASS);
            }
        }
    }

    /**
     * Caches one object on an io thread, choosing the DAO by the object's exact runtime class; a
     * subclass or any unlisted class matches no branch and is silently not saved. tableType
     * chooses whether to clear old rows first.
     */
    public static void saveObject(Object object, String tableType) {
        // Null objects are ignored before any thread hop, so callers can pass optional login parts
        // directly.
        if (object == null)
            return;
        // Observable.just evaluates getInstance on the calling thread; only the accept callback
        // runs on io, and errors go to ErrorToastConsumer.
        Observable.just(AppDatabase.getInstance(MainApplication.getInstance()))
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<AppDatabase>() {
            @Override
            public void accept(AppDatabase db) {
                // For Domain any non-empty tableType clears the table, not only "DELETE_ALL".
                if (object.getClass() == Domain.class) {
                    if (!TextUtils.isEmpty(tableType)) {
                        db.getDomainDao().deleteAll();
                    }
                    db.getDomainDao().insert((Domain) object);
                } else if (object.getClass() == Student.class || object.getClass() == Employee.class
                        || object.getClass() == User.class) {
                    // Student, Employee and User rows all go to the user table; only the exact
                    // text "DELETE_ALL", in any case, clears it first, and saveLoginData passes ""
                    // so users are added without clearing.
                    if (!TextUtils.isEmpty(tableType) && tableType.equalsIgnoreCase("DELETE_ALL")) {
                        db.getUserDao().deleteAll();
                    }
                    db.getUserDao().insert((User) object);
                } else if (object.getClass() == GuestUser.class) {
                    // Guest users are always inserted without deleting anything.
                    db.getGuestUserDao().insertGuestUser((GuestUser) object);
                } else if (object.getClass() == FeeInfoDomain.class) {
                    // Fee info, admin fee details and transport always clear their tables before
                    // inserting, whatever tableType holds.
                    db.getFeesDao().deleteAll();
                    db.getFeesDao().insert((FeeInfoDomain) object);
                } else if (object.getClass() == AdminFeeAdmissionArray.class) {
                    db.getAdminFeeDetailsDao().deleteAllFeeDetails();
                    db.getAdminFeeDetailsDao().insertFeeDetails((AdminFeeAdmissionArray) object);
                } else if (object.getClass() == Transport.class) {
                    db.getTransportDao().deleteAll();
                    db.getTransportDao().insert((Transport) object);
                } else if (object.getClass() == OtherInfoResponse.OtherInfoData.class) {
                    // "DELETE_ALL" clears every other-info row; any other non-empty value is a
                    // type, e.g. a timetable type, whose rows alone are deleted; "" only inserts.
                    if (!TextUtils.isEmpty(tableType)) {
                        if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                            db.getOtherInfoDao().deleteAllOtherInfo();
                        } else {
                            db.getOtherInfoDao().deleteOtherInfoByType(tableType);
                        }
                    }
                    db.getOtherInfoDao().insertOtherInfo((OtherInfoResponse.OtherInfoData) object);
                } else if (object.getClass() == UserManagement.class) {
                    // Any non-empty tableType clears the user management table before the insert.
                    if (!TextUtils.isEmpty(tableType)) {
                        db.getUserManagementDao().deleteAll();
                    }
                    db.getUserManagementDao().insert((UserManagement) object);
                } else if (object.getClass() == DefaultModel.class) {
                    // Only "DELETE_ALL" clears DefaultModel here; unlike saveList there is no
                    // per-key delete for a single object.
                    if (!TextUtils.isEmpty(tableType)) {
                        if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                            db.getDefaultModelDao().deleteAll();
                        }
                    }
                    db.getDefaultModelDao().insert((DefaultModel) object);
                } else if (object.getClass() == ImprestAccountModel.class) {
                    if (!TextUtils.isEmpty(tableType)) {
                        if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                            db.getImprestAccountDao().deleteAll();
                        }
                    }
                    db.getImprestAccountDao().insert((ImprestAccountModel) object);
                }
            }
        }, new ErrorToastConsumer());
    }

    // daily categories and remark types in one delete-all save, so no later delete wipes the other's rows
    private static void saveDailyRemarks(List<? extends Object> dailyCategories, List<? extends Object> dailyRemarkTypes) {
        // With no categories, remark types are only added, and no remark rows are deleted.
        if (dailyCategories == null) {
            saveList(dailyRemarkTypes, "", DatabaseUtils.REMARK_CLASS);
            return;
        }
        // A fresh list is built so the caller's list is not changed by addAll.
        List<Object> dailyRemarks = new ArrayList<Object>(dailyCategories);
        // The types are appended after the categories; each row already carries its own tag from
        // setListValues.
        if (dailyRemarkTypes != null) {
            dailyRemarks.addAll(dailyRemarkTypes);
        }
        // Any non-empty tableType other than "REMARK" deletes every remark row, so the combined
        // list replaces the whole remark table in one io job.
        saveList(dailyRemarks, "DELETE_ALL", DatabaseUtils.REMARK_CLASS);
    }

    /**
     * Caches a list on an io thread, picking the DAO by comparing table against class literals by
     * identity, so table must be the Class object itself; a string or any unlisted class matches
     * nothing and the list is dropped. tableType selects what is deleted before the insert, and
     * its meaning differs per table as noted below.
     */
    public static void saveList(List<? extends Object> listValue, String tableType, Object table) {
        // Null lists, including those setListValues returns for empty input, return here before
        // any delete, so stored rows survive.
        if (listValue == null)
            return;
        // Each call gets its own io subscription; two saves to the same table may therefore
        // interleave, which is why saveLoginData delays its ClassesData appends.
        Observable.just(AppDatabase.getInstance(MainApplication.getInstance())).
                subscribeOn(Schedulers.io()).subscribe(new Consumer<AppDatabase>() {
            @Override
            public void accept(AppDatabase db) {
                // A null table matches nothing and the list is silently ignored.
                if (table != null) {
                    // Circulars are cleared only for "DELETE_ALL"; any other value just inserts.
                    if (table == CircularModel.Circular.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getCircularDao().deleteAll();
                            }
                        }
                        db.getCircularDao().insertAll((List<CircularModel.Circular>) listValue);
                    } else if (table == DashboardItem.class) {
                        // Dashboard items are cleared for any non-empty tableType; saveLoginData
                        // passes "" so its two tagged groups are added side by side.
                        if (!TextUtils.isEmpty(tableType)) {
                            db.getDashboardItemDao().deleteAll();
                        }
                        db.getDashboardItemDao().insertAll((List<DashboardItem>) listValue);
                    } else if (table == GuestMenu.class) {
                        // Guest menus, book types and saved messages are always inserted without
                        // any delete.
                        db.getGuestMenuDao().insertGuestMenus((List<GuestMenu>) listValue);
                    } else if (table == Library.LibraryData.class) {
                        // Library data, image gallery and school lists always clear their tables
                        // before inserting, ignoring tableType.
                        db.getLibraryInfoDao().deleteAll();
                        db.getLibraryInfoDao().insertAll((List<Library.LibraryData>) listValue);
                    } else if (table == BookType.class) {
                        db.getBookTypeDao().insertAll((List<BookType>) listValue);
                    } else if (table == ImageGalleryGroup.ImageGalleryGroupData.class) {
                        db.getImageGalleryDao().deleteAll();
                        db.getImageGalleryDao().insertAll((List<ImageGalleryGroup.ImageGalleryGroupData>) listValue);
                    } else if (table == VodafoneSchoolsItem.class) {
                        db.getVodafoneSchoolsDao().deleteAll();
                        db.getVodafoneSchoolsDao().insertAll((List<VodafoneSchoolsItem>) listValue);
                    } else if (table == Homework.class) {
                        // "ASSIGNMENTS" deletes only assignment rows; any other non-empty value,
                        // such as "DELETE_ALL", deletes every homework row; "" only inserts.
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("ASSIGNMENTS")) {
                                db.getHomeworkDao().deleteHomeworkMatching("ASSIGNMENTS");
                            } else {
                                db.getHomeworkDao().deleteAllHomework();
                            }
                        }

                        db.getHomeworkDao().insertHomework((List<Homework>) listValue);
                    } else if (table == ClassesData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getClassesDataDao().deleteAll();
                            }
                        }
                        db.getClassesDataDao().insertAll((List<ClassesData>) listValue);
                    } else if (table == Remark.RemarkData.class) {
                        // "REMARK" deletes only rows of that type; any other non-empty value,
                        // including "DELETE_ALL" from saveDailyRemarks, clears the whole remark
                        // table.
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("REMARK")) {
                                db.getRemarkDao().deleteRemarks("REMARK");
                            } else {
                                db.getRemarkDao().deleteAllRemarks();
                            }
                        }
                        db.getRemarkDao().insertRemarks((List<Remark.RemarkData>) listValue);
                    } else if (table == StudentAttender.StudentAttenderData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getAttenderDao().deleteAll();
                            }
                        }
                        db.getAttenderDao().insertAll((List<StudentAttender.StudentAttenderData>) listValue);
                    } else if (table == AdminFeePaymentDetails.AdminFeePaymentDetailsInfo.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getAdminFeeTodayPaymentDetailsDao().deleteAll();
                            }
                        }
                        db.getAdminFeeTodayPaymentDetailsDao().insertAll((List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo>) listValue);
                    } else if (table == AttendanceStatusData.class) {
                        // Attendance statuses and academic years are always fully replaced,
                        // whatever tableType is.
                        db.getAttendanceStatusDao().deleteAll();
                        db.getAttendanceStatusDao().insertAll((List<AttendanceStatusData>) listValue);
                    } else if (table == Academic.class) {
                        db.getAcademicDao().deleteAllAcademics();
                        db.getAcademicDao().insertAcademics((List<Academic>) listValue);
                    } else if (table == MyStudent.MyStudentData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getMyStudentDao().deleteAllMyStudents();
                            }
                        }
                        db.getMyStudentDao().insertMyStudents((List<MyStudent.MyStudentData>) listValue);
                    } else if (table == MessageResponseModel.Message.class) {
                        // The five named message types each delete only their own rows, e.g.
                        // "MAIL_INBOX" keeps outbox and SMS rows; any other non-empty value clears
                        // all messages; "" only inserts.
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("MESSAGE_OUTBOX")) {
                                db.getMessageDao().deleteByType("MESSAGE_OUTBOX");
                            } else if (tableType.equalsIgnoreCase("MESSAGE_INBOX")) {
                                db.getMessageDao().deleteByType("MESSAGE_INBOX");
                            } else if (tableType.equalsIgnoreCase("SMS_HISTORY")) {
                                db.getMessageDao().deleteByType("SMS_HISTORY");
                            } else if (tableType.equalsIgnoreCase("MAIL_INBOX")) {
                                db.getMessageDao().deleteByType("MAIL_INBOX");
                            } else if (tableType.equalsIgnoreCase("MAIL_OUTBOX")) {
                                db.getMessageDao().deleteByType("MAIL_OUTBOX");
                            } else {
                                db.getMessageDao().deleteAll();
                            }
                        }
                        db.getMessageDao().insert((List<MessageResponseModel.Message>) listValue);
                    } else if (table == CommunicationType.class) {
                        // Communication types and teacher lists are cleared for any non-empty
                        // tableType, not only "DELETE_ALL".
                        if (!TextUtils.isEmpty(tableType)) {
                            db.getCommunicationTypeDao().deleteAll();
                        }
                        db.getCommunicationTypeDao().insertAll((List<CommunicationType>) listValue);
                    } else if (table == TeacherList.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            db.getTeacherListDao().deleteAll();
                        }
                        db.getTeacherListDao().insert((List<TeacherList>) listValue);
                    } else if (table == MyCalendar.CalendarData.class) {
                        // "DELETE_ALL" clears the calendar; any other non-empty value is taken as
                        // a type and only those rows are deleted, matching the type filter used
                        // when reading.
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getCalendarDao().deleteAll();
                            } else {
                                db.getCalendarDao().deleteByType(tableType);
                            }
                        }
                        db.getCalendarDao().insertAll((List<MyCalendar.CalendarData>) listValue);
                    } else if (table == Syllabus.SyllabusData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getSyllabusDao().deleteAllSyllabus();
                            }
                        }
                        db.getSyllabusDao().insertSyllabus((List<Syllabus.SyllabusData>) listValue);
                    } else if (table == Downloads.DownloadsData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getDownloadsDao().deleteAll();
                            }

                        }
                        db.getDownloadsDao().insertAll((List<Downloads.DownloadsData>) listValue);
                    } else if (table == Leaves.LeavesData.class) {
                        // The three teacher leave kinds delete only their own rows; any other
                        // non-empty value clears all leaves.
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("TEACHER_LEAVE")) {
                                db.getLeavesDao().deleteByKey("TEACHER_LEAVE");
                            } else if (tableType.equalsIgnoreCase("TEACHER_TEAM_LEAVE")) {
                                db.getLeavesDao().deleteByKey("TEACHER_TEAM_LEAVE");
                            } else if (tableType.equalsIgnoreCase("TEACHER_STUDENT_LEAVE")) {
                                db.getLeavesDao().deleteByKey("TEACHER_STUDENT_LEAVE");
                            } else {
                                db.getLeavesDao().deleteAll();
                            }
                        }
                        db.getLeavesDao().insertAll((List<Leaves.LeavesData>) listValue);
                    } else if (table == NewsModel.News.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getNewsDao().deleteAllNews();
                            }
                        }
                        db.getNewsDao().insertNews((List<NewsModel.News>) listValue);
                    } else if (table == AchievementStudent.AchievementStudentData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getAchievementDao().deleteAllAchievements();
                            }
                        }
                        db.getAchievementDao().insertAchievements((List<AchievementStudent.AchievementStudentData>) listValue);
                    } else if (table == Birthday.class) {
                        // "BIRTHDAY" and "STAFF_BIRTHDAY" each replace only their own group; any
                        // other non-empty value clears every birthday.
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("BIRTHDAY")) {
                                db.getBirthDayDao().deleteByType("BIRTHDAY");
                            } else if (tableType.equalsIgnoreCase("STAFF_BIRTHDAY")) {
                                db.getBirthDayDao().deleteByType("STAFF_BIRTHDAY");
                            } else {
                                db.getBirthDayDao().deleteAll();
                            }
                        }
                        db.getBirthDayDao().insertAll((List<Birthday>) listValue);
                    } else if (table == MeetingRemark.MeetingRemarkData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getMeetingRemarkDao().deleteAll();
                            }
                        }
                        db.getMeetingRemarkDao().insertAll((List<MeetingRemark.MeetingRemarkData>) listValue);
                    } else if (table == MyAssignTask.MyAssignTaskData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            // Same per-type pattern for tasks: "MY_TASK" or "ASSIGN_TASK" delete
                            // their own rows, other values delete all.
                            if (tableType.equalsIgnoreCase("MY_TASK")) {
                                db.getMyAssignedDao().deleteByType("MY_TASK");
                            } else if (tableType.equalsIgnoreCase("ASSIGN_TASK")) {
                                db.getMyAssignedDao().deleteByType("ASSIGN_TASK");
                            } else {
                                db.getMyAssignedDao().deleteAll();
                            }
                        }
                        db.getMyAssignedDao().insert((List<MyAssignTask.MyAssignTaskData>) listValue);
                    } else if (table == MyDay.MyDayData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getMyDayDao().deleteAllMyDays();
                            }
                        }
                        db.getMyDayDao().insertMyDays((List<MyDay.MyDayData>) listValue);
                    } else if (table == Inspection.InspectionData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getInspectionDao().deleteAll();
                            }
                        }
                        db.getInspectionDao().insertAll((List<Inspection.InspectionData>) listValue);
                    } else if (table == FamilyList.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getFamilyListDao().deleteAll();
                            }
                        }
                        db.getFamilyListDao().insertAll((List<FamilyList>) listValue);
                    } else if (table == AdminAttendance.class) {
                        // "DELETE_ALL" clears attendance; any other non-empty value is used as a
                        // date and only that day's rows are deleted before inserting.
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getAdminAttendanceDao().deleteAllAttendance();
                            } else {
                                db.getAdminAttendanceDao().deleteAttendanceByDate(tableType);
                            }
                        }
                        db.getAdminAttendanceDao().insertAttendance((List<AdminAttendance>) listValue);
                    } else if (table == SavedMessages.class) {
                        // Saved messages are appended with no delete, so repeated saves keep
                        // adding to the table unless the DAO replaces on conflict.
                        db.getSavedMessageDao().insertSavedMessages((List<SavedMessages>) listValue);
                    } else if (table == FeeReceiptModel.FeeReceiptData.class) {
                        db.getFeeReceiptDao().deleteAll();
                        db.getFeeReceiptDao().insertAll((List<FeeReceiptModel.FeeReceiptData>) listValue);
                    } else if (table == LeaveType.class) {
                        db.getLeaveTypeDao().deleteAll();
                        db.getLeaveTypeDao().insertAll((List<LeaveType>) listValue);
                    } else if (table == SalesItemModel.SalesItemData.class) {
                        db.getSalesItemDao().deleteAllSalesItems();
                        db.getSalesItemDao().insertSalesItems((List<SalesItemModel.SalesItemData>) listValue);
                    } else if (table == InfirmaryVisitModel.InfirmaryVisitData.class) {
                        db.getInfirmaryVisitDao().deleteAll();
                        db.getInfirmaryVisitDao().insertAll((List<InfirmaryVisitModel.InfirmaryVisitData>) listValue);
                    } else if (table == UserManagement.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getUserManagementDao().deleteAll();
                            }
                        }
                        db.getUserManagementDao().insertAll((List<UserManagement>) listValue);
                    } else if (table == BannerInfo.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getBannerDao().deleteAll();
                            }
                        }
                        db.getBannerDao().insertAll((List<BannerInfo>) listValue);
                    } else if (table == GroupData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getGroupDataDao().deleteAllGroupData();
                            }
                        }
                        db.getGroupDataDao().insertGroupData((List<GroupData>) listValue);
                    } else if (table == DefaultModel.class) {
                        // "DELETE_ALL" clears the table, and any other value deletes rows under
                        // that key, so each key group such as "WING_ARRAY" is replaced on its own.
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getDefaultModelDao().deleteAll();
                            } else {
                                db.getDefaultModelDao().deleteByKey(tableType);
                            }
                        }
                        db.getDefaultModelDao().insertAll((List<DefaultModel>) listValue);
                    } else if (table == Complaint.ComplaintData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getComplaintDao().deleteAll();
                            }
                        }
                        db.getComplaintDao().insertAll((List<Complaint.ComplaintData>) listValue);
                    } else if (table == EConnectModel.EConnectData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getEConnectDao().deleteAll();
                            }
                        }
                        db.getEConnectDao().insertAll((List<EConnectModel.EConnectData>) listValue);
                    } else if (table == ELearningSubjectModel.ELearningSubjectData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.getELearningSubjectDataDao().deleteAllSubjects();
                            }
                        }
                        // Any other table value falls past this last branch and nothing is
                        // written.
                        db.getELearningSubjectDataDao().insertSubjects((List<ELearningSubjectModel.ELearningSubjectData>) listValue);
                    }
                }
            }
        }, new ErrorToastConsumer());
    }
}
