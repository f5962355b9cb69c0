package com.belbevo.lfgos.database;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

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

import java.util.List;

public class DatabaseOperations {

    public interface LocalDatabase {
        void onDataLoaded(List<? extends Object> listValue, Object table);
    }

    private static class MyAsyncTask extends AsyncTask<String, Void, List<?>> {

        private Object table = null;
        private Integer requestId = null;
        LocalDatabase listener;
        private String argument = null;

        MyAsyncTask(Integer requestId) {
            this.requestId = requestId;
        }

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
            return queryInBackground(strings);
        }

        @Override
        protected void onPostExecute(List<?> list) {
            deliverResult(list);
        }

        protected void deliverResult(List<?> list) {
            super.onPostExecute(list);
            listener.onDataLoaded(list, table);
        }

        protected List<?> queryInBackground(String... strings) {
            switch (requestId) {
                // Without an argument these cases fall through to the next one
                case R.string.getAssignment:
                case R.string.getAssignmentTypes:
                    table = DatabaseUtils.HOMEWORK;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).homeworkDao().getByType(strings[0]);
                    }

                case R.string.getMessages:
                    table = DatabaseUtils.MESSAGE;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).messageDao().getByType(strings[0]);
                    }

                case R.string.getCommunicationType:
                    table = DatabaseUtils.COMMUNICATION_TYPE;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).communicationTypeDao().getByType(strings[0]);
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).communicationTypeDao().getAll();
                    }

                case R.string.getEmployeeClasses:
                case R.string.getClasses:
                case R.string.getEmployeeAttSections:
                case R.string.getClassesSections:
                case R.string.getEmployeeDataByType:
                case R.string.getAdminDepartmentArray:
                case R.string.getEmployeeSections:
                    table = DatabaseUtils.CLASSES;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).classesDao().getByType(strings[0]);
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).classesDao().getAll();
                    }

                case R.string.getEmployeeClassesOrSections:
                    table = DatabaseUtils.CLASSES;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).classesDao().getByType(strings[0], strings[1]);
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).classesDao().getAll();
                    }

                case R.string.getAcademicYear:
                    table = DatabaseUtils.ACADEMIC;
                    return AppDatabase.getInstance(MainApplication.getInstance()).academicDao().getAll();

                case R.string.getLeaves:
                    table = DatabaseUtils.LEAVES;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        if (strings.length > 1 && strings[1] != null && strings[1].length() > 0) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).leavesDao().getByType(strings[0], strings[1]);
                        } else if (strings[0].equalsIgnoreCase("TEACHER_LEAVE") || strings[0].equalsIgnoreCase("TEACHER_TEAM_LEAVE") || strings[0].equalsIgnoreCase("TEACHER_STUDENT_LEAVE")) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).leavesDao().getByType(strings[0]);
                        } else {
                            return AppDatabase.getInstance(MainApplication.getInstance()).leavesDao().getByKey(strings[0]);
                        }
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).leavesDao().getAll();
                    }

                case R.string.getLeavesByStatus:
                    table = DatabaseUtils.LEAVES;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        if (strings.length > 1 && strings[1] != null && strings[1].length() > 0) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).leavesDao().getByStatus(strings[0], strings[1]);
                        } else {
                            return AppDatabase.getInstance(MainApplication.getInstance()).leavesDao().getByStatus(strings[0]);
                        }
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).leavesDao().getAll();
                    }

                case R.string.getStatusArray:
                case R.string.getWingArray:
                case R.string.getDefaultModelData:
                    table = DatabaseUtils.DEFAULT_MODEL;
                    if (argument != null && argument.length() > 0) {
                        table = argument;
                    }
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        if (strings.length > 1 && strings[1] != null && strings[1].length() > 0) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).defaultModelDao().getByType(strings[0], strings[1]);
                        } else {
                            return AppDatabase.getInstance(MainApplication.getInstance()).defaultModelDao().getByType(strings[0]);
                        }
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).defaultModelDao().getAll();
                    }

                case R.string.getBirthDayData:
                    table = DatabaseUtils.BIRTHDAY;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        if (strings[0].equalsIgnoreCase("BIRTHDAY") || strings[0].equalsIgnoreCase("STAFF_BIRTHDAY"))
                            return AppDatabase.getInstance(MainApplication.getInstance()).birthDayDao().getByType(strings[0]);
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).birthDayDao().getAll();

                case R.string.getHomework:
                    table = DatabaseUtils.HOMEWORK;
                    return AppDatabase.getInstance(MainApplication.getInstance()).homeworkDao().getAll();

                case R.string.getCirculars:
                    table = DatabaseUtils.CIRCULAR;
                    return AppDatabase.getInstance(MainApplication.getInstance()).circularDao().getAll();

                case R.string.getLibraryData:
                    table = DatabaseUtils.LIBRARY;
                    return AppDatabase.getInstance(MainApplication.getInstance()).libraryDao().getAll();

                case R.string.getBookTypeData:
                    table = DatabaseUtils.BOOK_TYPE;
                    return AppDatabase.getInstance(MainApplication.getInstance()).bookTypeDao().getAll();

                case R.string.getAttenderData:
                    table = DatabaseUtils.STUDENT_ATTENDER;
                    return AppDatabase.getInstance(MainApplication.getInstance()).studentAttenderDao().getAll();

                case R.string.getFeesData:
                    table = DatabaseUtils.FEE_INFO;
                    return AppDatabase.getInstance(MainApplication.getInstance()).feeInfoDao().getAll();

                case R.string.getAdminTodayFeeInfo:
                    table = DatabaseUtils.ADMIN_FEE_PAYMENT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).adminFeePaymentDao().getAll();

                case R.string.getAdminFeeData:
                    table = DatabaseUtils.ADMIN_FEE_ADMISSION;
                    return AppDatabase.getInstance(MainApplication.getInstance()).adminFeeAdmissionDao().getAll();

                case R.string.getSubImagesData:
                    table = DatabaseUtils.IMAGE_GALLERY;
                    return AppDatabase.getInstance(MainApplication.getInstance()).imageGalleryDao().getByKey(strings[0]);

                case R.string.getUploadImagesData:
                    table = DatabaseUtils.IMAGE_GALLERY;
                    return AppDatabase.getInstance(MainApplication.getInstance()).imageGalleryDao().getAll();

                case R.string.getAllVodafoneSchools:
                    table = DatabaseUtils.VODAFONE_SCHOOLS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).vodafoneSchoolsDao().getAll();

                case R.string.getRemarkData:
                    table = DatabaseUtils.REMARK;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        if (strings[0].equalsIgnoreCase("REMARK") || strings[0].equalsIgnoreCase("DAILY_CATEGORY") || strings[0].equalsIgnoreCase("DAILY_REMARK_TYPES")) {
                            return AppDatabase.getInstance(MainApplication.getInstance()).remarkDao().getByType(strings[0]);
                        } else {
                            return AppDatabase.getInstance(MainApplication.getInstance()).remarkDao().getByKey(strings[0]);
                        }
                    }

                case R.string.getAllRemarkData:
                    table = DatabaseUtils.REMARK;
                    return AppDatabase.getInstance(MainApplication.getInstance()).remarkDao().getAll();

                case R.string.getAttendanceStatus:
                    table = DatabaseUtils.ATTENDANCE_STATUS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).attendanceStatusDao().getAll();

                case R.string.getDomains:
                    table = DatabaseUtils.DOMAIN;
                    return AppDatabase.getInstance(MainApplication.getInstance()).domainDao().getAll();

                case R.string.getGuestUser:
                    table = DatabaseUtils.GUEST_USER;
                    return AppDatabase.getInstance(MainApplication.getInstance()).guestUserDao().getAll();

                case R.string.getGuestMenu:
                    table = DatabaseUtils.GUEST_MENU;
                    return AppDatabase.getInstance(MainApplication.getInstance()).guestMenuDao().getAll();

                case R.string.getCalendarMonthWise:
                case R.string.getCalendarYearWise:
                    table = DatabaseUtils.CALENDAR;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).calendarDao().getByType(strings[0]);
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).calendarDao().getAll();
                    }

                case R.string.getSyllabus:
                    table = DatabaseUtils.SYLLABUS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).syllabusDao().getAll();

                case R.string.getDownloads:
                    table = DatabaseUtils.DOWNLOADS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).downloadsDao().getAll();

                case R.string.getNews:
                    table = DatabaseUtils.NEWS;
                    return AppDatabase.getInstance(MainApplication.getInstance()).newsDao().getAll();

                case R.string.getAchivement:
                    table = DatabaseUtils.ACHIEVEMENT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).achievementDao().getAll();

                case R.string.getTimeTable:
                    table = DatabaseUtils.TIME_TABLE;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).otherInfoDao().getByType(strings[0]);
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).otherInfoDao().getAll();
                    }

                case R.string.getTeacherList:
                    table = DatabaseUtils.TEACHER_LIST;
                    return AppDatabase.getInstance(MainApplication.getInstance()).teacherListDao().getAll();

                case R.string.getMyStudent:
                    table = DatabaseUtils.MY_STUDENT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).myStudentDao().getAll();

                case R.string.getTransport:
                    table = DatabaseUtils.TRANSPORT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).transportDao().getAll();

                case R.string.getUser:
                    table = DatabaseUtils.USER;
                    return AppDatabase.getInstance(MainApplication.getInstance()).userDao().getAll();

                case R.string.getFamilyList:
                    table = DatabaseUtils.FAMILY_LIST;
                    return AppDatabase.getInstance(MainApplication.getInstance()).familyListDao().getAll();

                case R.string.getAdminAttendanceData:
                    table = DatabaseUtils.ADMIN_ATTENDANCE;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        return AppDatabase.getInstance(MainApplication.getInstance()).adminAttendanceDao().getByType(strings[0]);
                    } else {
                        return AppDatabase.getInstance(MainApplication.getInstance()).adminAttendanceDao().getAll();
                    }

                case R.string.getInspection:
                    table = DatabaseUtils.INSPECTION;
                    return AppDatabase.getInstance(MainApplication.getInstance()).inspectionDao().getAll();

                case R.string.getFeeReceiptData:
                    table = DatabaseUtils.FEE_RECEIPT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).feeReceiptDao().getAll();

                case R.string.getSavedMessages:
                    table = DatabaseUtils.SAVED_MESSAGES;
                    return AppDatabase.getInstance(MainApplication.getInstance()).savedMessagesDao().getAll();

                case R.string.getLeaveTypeData:
                    table = DatabaseUtils.LEAVE_TYPE;
                    return AppDatabase.getInstance(MainApplication.getInstance()).leaveTypeDao().getAll();

                case R.string.getSalesItem:
                    table = DatabaseUtils.SALES_ITEM;
                    return AppDatabase.getInstance(MainApplication.getInstance()).salesItemDao().getAll();

                case R.string.getInfirmaryVisit:
                    table = DatabaseUtils.INFIRMARY_VISIT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).infirmaryVisitDao().getAll();

                case R.string.getBannerData:
                    table = DatabaseUtils.BANNER_INFO;
                    return AppDatabase.getInstance(MainApplication.getInstance()).bannerInfoDao().getAll();

                case R.string.getGroupData:
                    table = DatabaseUtils.GROUP_DATA;
                    return AppDatabase.getInstance(MainApplication.getInstance()).groupDataDao().getAll();

                case R.string.getMeetingRemark:
                    table = DatabaseUtils.MEETING_REMARK;
                    return AppDatabase.getInstance(MainApplication.getInstance()).meetingRemarkDao().getAll();

                case R.string.getMyAssignedTask:
                    table = DatabaseUtils.MY_ASSIGN_TASK;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        if (strings[0].equalsIgnoreCase("MY_TASK") || strings[0].equalsIgnoreCase("ASSIGN_TASK"))
                            return AppDatabase.getInstance(MainApplication.getInstance()).myAssignedDao().getByType(strings[0]);
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).myAssignedDao().getAll();

                case R.string.getMyDayData:
                    table = DatabaseUtils.MY_DAY;
                    return AppDatabase.getInstance(MainApplication.getInstance()).myDayDao().getAll();

                case R.string.getAddedUser:
                    table = DatabaseUtils.USER_MANAGEMENT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).userManagementDao().getAll();

                case R.string.getImprestAccountData:
                    table = DatabaseUtils.IMPREST_ACCOUNT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).imprestAccountDao().getAll();

                case R.string.getComplaintData:
                    table = DatabaseUtils.COMPLAINT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).complaintDao().getAll();

                case R.string.getEConnectData:
                    table = DatabaseUtils.ECONNECT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).eConnectDao().getAll();

                case R.string.getDashboardItems:
                    table = DatabaseUtils.DASHBOARD_ITEM;
                    if (strings != null && !TextUtils.isEmpty(strings[0])) {
                        if (strings[0].equalsIgnoreCase("SWITCHED_TEACHER_DASHBOARD") || strings[0].equalsIgnoreCase("DASHBOARD"))
                            return AppDatabase.getInstance(MainApplication.getInstance()).dashboardItemDao().getByType(strings[0]);
                    }
                    return AppDatabase.getInstance(MainApplication.getInstance()).dashboardItemDao().getAll();

                case R.string.getSubjectDataDao:
                    table = DatabaseUtils.ELEARNING_SUBJECT;
                    return AppDatabase.getInstance(MainApplication.getInstance()).eLearningSubjectDao().getAll();

            }
            return null;
        }

    }

    public static List<? extends Object> setListValues(List<? extends Object> listValue, String table) {
        if (listValue != null && listValue.size() > 0) {
            if (listValue.get(0) instanceof ClassesData) {
                for (ClassesData data : (List<ClassesData>) listValue) {
                    data.setDataType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof Homework) {
                for (Homework data : (List<Homework>) listValue) {
                    data.setDataType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof Remark.RemarkData) {
                for (Remark.RemarkData data : (List<Remark.RemarkData>) listValue) {
                    data.setDataType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof MessageResponseModel.Message) {
                for (MessageResponseModel.Message data : (List<MessageResponseModel.Message>) listValue) {
                    data.setDataType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof CommunicationType) {
                for (CommunicationType data : (List<CommunicationType>) listValue) {
                    data.setDataType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof Leaves.LeavesData) {
                for (Leaves.LeavesData data : (List<Leaves.LeavesData>) listValue) {
                    data.setDataType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof MyCalendar.CalendarData) {
                for (MyCalendar.CalendarData data : (List<MyCalendar.CalendarData>) listValue) {
                    data.setDataType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof MyAssignTask.MyAssignTaskData) {
                for (MyAssignTask.MyAssignTaskData data : (List<MyAssignTask.MyAssignTaskData>) listValue) {
                    data.setDataType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof Birthday) {
                for (Birthday data : (List<Birthday>) listValue) {
                    data.setDataType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof DashboardItem) {
                for (DashboardItem data : (List<DashboardItem>) listValue) {
                    data.setDataType(table);
                }
                return listValue;
            } else if (listValue.get(0) instanceof DefaultModel) {
                for (DefaultModel data : (List<DefaultModel>) listValue) {
                    data.setDataType(table);
                }
                return listValue;
            }
        }
        return null;
    }

    public static void clearDatabase(Context context) {
        Observable.just(AppDatabase.getInstance(MainApplication.getInstance()))
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<AppDatabase>() {
            @Override
            public void accept(AppDatabase db) {
                AppDatabase.getInstance(context).clearData();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Toast.makeText(MainApplication.getInstance(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void executeLoad(LocalDatabase listener, Integer requestId, String defArgument) {
        MyAsyncTask task = new MyAsyncTask(requestId);
        task.listener = listener;
        task.execute(defArgument);
    }

    public static void executeLoadWithArgs(LocalDatabase listener, Integer requestId, String defArgument, String... args) {
        MyAsyncTask task = new MyAsyncTask(requestId, defArgument);
        task.listener = listener;
        task.execute(args);
    }

    public static void executeLoadByArgs(LocalDatabase listener, Integer requestId, String... args) {
        MyAsyncTask task = new MyAsyncTask(requestId);
        task.listener = listener;
        task.execute(args);
    }


    public static void saveLoginData(Login login_new) {
        PreferenceService.getInstance().putString("isAppUpdateOptional", login_new.getIsAppUpdateOptional() != null ? login_new.getIsAppUpdateOptional() : "0");

        if (login_new.getSwitchedTeacherDashboard() != null) {
            saveList(setListValues(login_new.getSwitchedTeacherDashboard(), "SWITCHED_TEACHER_DASHBOARD"), "", DatabaseUtils.DASHBOARD_ITEM);
        }
        saveList(setListValues(login_new.getDashboardItems(), "DASHBOARD"), "", DatabaseUtils.DASHBOARD_ITEM);
        saveList(login_new.getNews(), "", DatabaseUtils.NEWS);

        if (login_new instanceof StudentLogin) {
            StudentLogin login = (StudentLogin) login_new;
            PreferenceService.getInstance().putString("Banner", (login.getBanner() != null && !TextUtils.isEmpty(login.getBanner())) ? login.getBanner() : "");
            PreferenceService.getInstance().putString("BannerId", (login.getBannerId() != null && !TextUtils.isEmpty(login.getBannerId())) ? login.getBannerId() : "");
            if (login.getFamilyUserId() != 0) {
                PreferenceService.getInstance().putString("familyuserid", String.valueOf(login.getFamilyUserId()));
            }
            if (login.getStudent() != null) {
                Student student = login.getStudent();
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
                PreferenceService.getInstance().putString("pendingFee", student.getPendingFee() != null ? student.getPendingFee() : "false");

                if (student.getOnlineFeeMode() != null && student.getOnlineFeeMode().length() > 0) {
                    PreferenceService.getInstance().putString("STUDENT_ONLINE_FEE_MODE", student.getOnlineFeeMode());
                }

                saveObject(student, "");
            }
            saveObject(login.getUserData(), "");
            saveList(login.getCirculars(), "", DatabaseUtils.CIRCULAR);
            saveList(login.getMessages(), "", DatabaseUtils.MESSAGE);
            saveList(login.getBookTypes(), "", DatabaseUtils.BOOK_TYPE);
            saveList(setListValues(login.getCommunicationMap(), "COMMUNICATION_MAP"), "DELETE_ALL", DatabaseUtils.COMMUNICATION_TYPE);
            saveList(login.getLibraryData(), "", DatabaseUtils.LIBRARY);
            saveList(login.getAcademicYears(), "", DatabaseUtils.ACADEMIC);

            saveList(setListValues(login.getLibraryList(), "LIBRARY_LIST"), "LIBRARY_LIST", DatabaseUtils.DEFAULT_MODEL);
            saveList(setListValues(login.getShelfRackList(), "SHELF_RECK_LIST"), "SHELF_RECK_LIST", DatabaseUtils.DEFAULT_MODEL);

            if (login.getFamilyList() == null)
                return;
            saveList(login.getFamilyList(), "DELETE_ALL", DatabaseUtils.FAMILY_LIST);
        } else if (login_new instanceof TeacherLogin) {
            TeacherLogin login = (TeacherLogin) login_new;
            PreferenceService.getInstance().putString("hideLeaveFor", (login.getHideLeaveFor() != null && !TextUtils.isEmpty(login.getHideLeaveFor())) ? login.getHideLeaveFor() : "");
            PreferenceService.getInstance().putString("Banner", (login.getBanner() != null && !TextUtils.isEmpty(login.getBanner())) ? login.getBanner() : "");
            PreferenceService.getInstance().putString("BannerId", (login.getBannerId() != null && !TextUtils.isEmpty(login.getBannerId())) ? login.getBannerId() : "");
            PreferenceService.getInstance().putBoolean("un_check_absentee_checkbox", (login.getUnCheckAbsenteeCheckbox() != null && login.getUnCheckAbsenteeCheckbox().equalsIgnoreCase("true")) ? true : false);
            PreferenceService.getInstance().putBoolean("is_incharge_mark_attendance", (login.getIsInchargeMarkAttendance() != null && login.getIsInchargeMarkAttendance().equalsIgnoreCase("true")) ? true : false);

            if (login.getEmployee() != null) {
                PreferenceService.getInstance().putString("UserId", String.valueOf(login.getEmployee().getUserId()));
                PreferenceService.getInstance().putString("EmployeeId", login.getEmployee().getEmployeeId());
                PreferenceService.getInstance().putString("Name", login.getEmployee().getName());
                PreferenceService.getInstance().putString("profile_image", login.getEmployee().getProfileImage());
                PreferenceService.getInstance().putString("ADMISSION_ACADEMICYEARID", login.getEmployee().getAdmissionAcademicYearId());
                PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE", login.getEmployee().getIsSelfAttendanceFromMobile());
                Employee emp = login.getEmployee();
                if (emp != null) {
                    emp.setPrimaryDetail(login.getEmployeeInfo().getPrimaryDetail());
                    emp.setSecondaryDetail(login.getEmployeeInfo().getSecondaryDetail());
                }
                saveObject(emp, "");
            }
            if (login.getUserData() != null) {
                saveObject(login.getUserData(), "");
            }
            if (login.getGroups() != null) {
                saveList(login.getGroups(), "", DatabaseUtils.GROUP_DATA);
            }
            saveList(login.getAttendanceStatus(), "", DatabaseUtils.ATTENDANCE_STATUS);
            saveList(login.getCirculars(), "DELETE_ALL", DatabaseUtils.CIRCULAR);
            saveList(login.getBookTypes(), "", DatabaseUtils.BOOK_TYPE);
            saveList(login.getAcademicYears(), "", DatabaseUtils.ACADEMIC);
            saveList(setListValues(login.getAssignmentTypes(), "ASSIGNMENT_TYPES"), "DELETE_ALL", DatabaseUtils.HOMEWORK);
            saveList(login.getTeacherList(), "DELETE_ALL", DatabaseUtils.TEACHER_LIST);
            saveList(setListValues(login.getCommunicationTypes(), "COMMUNICATION_TYPE"), "DELETE_ALL", DatabaseUtils.COMMUNICATION_TYPE);
            saveList(setListValues(login.getLibraryList(), "LIBRARY_LIST"), "LIBRARY_LIST", DatabaseUtils.DEFAULT_MODEL);
            saveList(setListValues(login.getShelfRackList(), "SHELF_RECK_LIST"), "SHELF_RECK_LIST", DatabaseUtils.DEFAULT_MODEL);
            saveList(setListValues(login.getClasses(), "CLASSES"), "DELETE_ALL", DatabaseUtils.CLASSES);
            if (login.getLeaveTypes() != null && login.getLeaveTypes().size() > 0) {
                saveList(login.getLeaveTypes(), "", DatabaseUtils.LEAVE_TYPE);
            }
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getClassesSections(), "CLASSES_SECTIONS"), "", DatabaseUtils.CLASSES);
                }
            }, 300);

            Handler handler2 = new Handler();
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getEmployeeClasses(), "EMPLOYEE_CLASSES"), "", DatabaseUtils.CLASSES);
                }
            }, 400);
            Handler handler3 = new Handler();
            handler3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getEmployeeSections(), "EMPLOYEE_SECTIONS"), "", DatabaseUtils.CLASSES);
                }
            }, 500);
            Handler handler4 = new Handler();
            handler4.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getEmployeeAttSections(), "EMPLOYEE_ATT_SECTIONS"), "", DatabaseUtils.CLASSES);
                }
            }, 600);

            saveList(setListValues(login.getDailyCategories(), "DAILY_CATEGORY"), "DELETE_ALL", DatabaseUtils.REMARK);

            Handler handler12 = new Handler();
            handler12.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getDailyRemarkTypes(), "DAILY_REMARK_TYPES"), "", DatabaseUtils.REMARK);
                }
            }, 200);

            Handler handler5 = new Handler();
            handler5.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getDepartments(), "DEPARTMENT_ARRAY"), "", DatabaseUtils.CLASSES);
                }
            }, 200);

            if (login.getBirthdays() != null && login.getBirthdays().size() > 0) {
                saveList(setListValues(login.getBirthdays(), "BIRTHDAY"), "BIRTHDAY", DatabaseUtils.BIRTHDAY);
            }
            if (login.getStaffBirthdays() != null && login.getStaffBirthdays().size() > 0) {
                saveList(setListValues(login.getStaffBirthdays(), "STAFF_BIRTHDAY"), "STAFF_BIRTHDAY", DatabaseUtils.BIRTHDAY);
            }
            if (login.getAttendanceStatus() != null && login.getAttendanceStatus().size() > 0) {
                saveList(login.getAttendanceStatus(), "", DatabaseUtils.ATTENDANCE_STATUS);
            }
            if (login.getActivityGroups() != null && login.getActivityGroups().size() > 0) {
                saveList(setListValues(login.getActivityGroups(), "ACTIVITY_GROUP_ARRAY"), "ACTIVITY_GROUP_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }
            if (login.getActivities() != null && login.getActivities().size() > 0) {
                saveList(setListValues(login.getActivities(), "ACTIVITY_ARRAY"), "ACTIVITY_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }
            if (login.getActivityLevels() != null && login.getActivityLevels().size() > 0) {
                saveList(setListValues(login.getActivityLevels(), "ACTIVITY_LEVEL_ARRAY"), "ACTIVITY_LEVEL_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }
            if (login.getStaffStatuses() != null && login.getStaffStatuses().size() > 0) {
                saveList(setListValues(login.getStaffStatuses(), "STAFF_STATUS_ARRAY"), "STAFF_STATUS_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }
            if (login.getWings() != null && login.getWings().size() > 0) {
                saveList(setListValues(login.getWings(), "WING_ARRAY"), "WING_ARRAY", DatabaseUtils.DEFAULT_MODEL);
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
                PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE", login.getEmployee().getIsSelfAttendanceFromMobile());
                Employee emp = login.getEmployee();
                if (emp != null) {
                    emp.setPrimaryDetail(login.getEmployeeInfo().getPrimaryDetail());
                    emp.setSecondaryDetail(login.getEmployeeInfo().getSecondaryDetail());
                }
                saveObject(emp, "");
            }
            if (login.getGroups() != null) {
                saveList(login.getGroups(), "", DatabaseUtils.GROUP_DATA);
            }
            saveList(login.getAcademicYears(), "", DatabaseUtils.ACADEMIC);
            saveList(login.getCirculars(), "DELETE_ALL", DatabaseUtils.CIRCULAR);
            saveList(login.getTeacherList(), "DELETE_ALL", DatabaseUtils.TEACHER_LIST);
            saveList(setListValues(login.getCommunicationTypes(), "COMMUNICATION_TYPE"), "DELETE_ALL", DatabaseUtils.COMMUNICATION_TYPE);
            saveList(setListValues(login.getClasses(), "CLASSES"), "DELETE_ALL", DatabaseUtils.CLASSES);
            Handler handler3 = new Handler();
            handler3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getDepartments(), "DEPARTMENT_ARRAY"), "", DatabaseUtils.CLASSES);
                }
            }, 300);
            Handler handler4 = new Handler();
            handler4.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getClassesSections(), "CLASSES_SECTIONS"), "", DatabaseUtils.CLASSES);
                }
            }, 300);
            Handler handler5 = new Handler();
            handler5.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getEmployeeClasses(), "EMPLOYEE_CLASSES"), "", DatabaseUtils.CLASSES);
                }
            }, 400);
            Handler handler6 = new Handler();
            handler6.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getEmployeeSections(), "EMPLOYEE_SECTIONS"), "", DatabaseUtils.CLASSES);
                }
            }, 500);

            if (login.getLeaveTypes() != null && login.getLeaveTypes().size() > 0) {
                saveList(login.getLeaveTypes(), "", DatabaseUtils.LEAVE_TYPE);
            }
            saveList(setListValues(login.getDailyCategories(), "DAILY_CATEGORY"), "DELETE_ALL", DatabaseUtils.REMARK);

            Handler handler2 = new Handler();
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveList(setListValues(login.getDailyRemarkTypes(), "DAILY_REMARK_TYPES"), "", DatabaseUtils.REMARK);
                }
            }, 200);

            saveList(login.getAttendanceStatus(), "DELETE_ALL", DatabaseUtils.ATTENDANCE_STATUS);
            if (login.getBirthdays() != null && login.getBirthdays().size() > 0) {
                saveList(setListValues(login.getBirthdays(), "BIRTHDAY"), "BIRTHDAY", DatabaseUtils.BIRTHDAY);
            }
            if (login.getStaffBirthdays() != null && login.getStaffBirthdays().size() > 0) {
                saveList(setListValues(login.getStaffBirthdays(), "STAFF_BIRTHDAY"), "STAFF_BIRTHDAY", DatabaseUtils.BIRTHDAY);
            }

            saveList(setListValues(login.getLibraryList(), "LIBRARY_LIST"), "LIBRARY_LIST", DatabaseUtils.DEFAULT_MODEL);
            saveList(setListValues(login.getShelfRackList(), "SHELF_RECK_LIST"), "SHELF_RECK_LIST", DatabaseUtils.DEFAULT_MODEL);

            if (login.getActivityGroups() != null && login.getActivityGroups().size() > 0) {
                saveList(setListValues(login.getActivityGroups(), "ACTIVITY_GROUP_ARRAY"), "ACTIVITY_GROUP_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }
            if (login.getActivities() != null && login.getActivities().size() > 0) {
                saveList(setListValues(login.getActivities(), "ACTIVITY_ARRAY"), "ACTIVITY_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }
            if (login.getActivityLevels() != null && login.getActivityLevels().size() > 0) {
                saveList(setListValues(login.getActivityLevels(), "ACTIVITY_LEVEL_ARRAY"), "ACTIVITY_LEVEL_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }
            if (login.getStaffStatuses() != null && login.getStaffStatuses().size() > 0) {
                saveList(setListValues(login.getStaffStatuses(), "STAFF_STATUS_ARRAY"), "STAFF_STATUS_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }
            if (login.getWings() != null && login.getWings().size() > 0) {
                saveList(setListValues(login.getWings(), "WING_ARRAY"), "WING_ARRAY", DatabaseUtils.DEFAULT_MODEL);
            }
        }
    }

    public static void saveObject(Object object, String tableType) {
        if (object == null)
            return;
        Observable.just(AppDatabase.getInstance(MainApplication.getInstance()))
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<AppDatabase>() {
            @Override
            public void accept(AppDatabase db) {
                if (object.getClass() == Domain.class) {
                    if (!TextUtils.isEmpty(tableType)) {
                        db.domainDao().deleteAll();
                    }
                    db.domainDao().insert((Domain) object);
                } else if (object.getClass() == Student.class || object.getClass() == Employee.class
                        || object.getClass() == User.class) {
                    if (!TextUtils.isEmpty(tableType) && tableType.equalsIgnoreCase("DELETE_ALL")) {
                        db.userDao().deleteAll();
                    }
                    db.userDao().insert((User) object);
                } else if (object.getClass() == GuestUser.class) {
                    db.guestUserDao().insert((GuestUser) object);
                } else if (object.getClass() == FeeInfoDomain.class) {
                    db.feeInfoDao().deleteAll();
                    db.feeInfoDao().insert((FeeInfoDomain) object);
                } else if (object.getClass() == AdminFeeAdmissionArray.class) {
                    db.adminFeeAdmissionDao().deleteAll();
                    db.adminFeeAdmissionDao().insert((AdminFeeAdmissionArray) object);
                } else if (object.getClass() == Transport.class) {
                    db.transportDao().deleteAll();
                    db.transportDao().insert((Transport) object);
                } else if (object.getClass() == OtherInfoResponse.OtherInfoData.class) {
                    if (!TextUtils.isEmpty(tableType)) {
                        if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                            db.otherInfoDao().deleteAll();
                        } else {
                            db.otherInfoDao().deleteByType(tableType);
                        }
                    }
                    db.otherInfoDao().insert((OtherInfoResponse.OtherInfoData) object);
                } else if (object.getClass() == UserManagement.class) {
                    if (!TextUtils.isEmpty(tableType)) {
                        db.userManagementDao().deleteAll();
                    }
                    db.userManagementDao().insert((UserManagement) object);
                } else if (object.getClass() == DefaultModel.class) {
                    if (!TextUtils.isEmpty(tableType)) {
                        if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                            db.defaultModelDao().deleteAll();
                        }
                    }
                    db.defaultModelDao().insert((DefaultModel) object);
                } else if (object.getClass() == ImprestAccountModel.class) {
                    if (!TextUtils.isEmpty(tableType)) {
                        if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                            db.imprestAccountDao().deleteAll();
                        }
                    }
                    db.imprestAccountDao().insert((ImprestAccountModel) object);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Toast.makeText(MainApplication.getInstance(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void saveList(List<? extends Object> listValue, String tableType, Object table) {
        if (listValue == null)
            return;
        Observable.just(AppDatabase.getInstance(MainApplication.getInstance())).
                subscribeOn(Schedulers.io()).subscribe(new Consumer<AppDatabase>() {
            @Override
            public void accept(AppDatabase db) {
                if (table != null) {
                    if (table == CircularModel.Circular.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.circularDao().deleteAll();
                            }
                        }
                        db.circularDao().insert((List<CircularModel.Circular>) listValue);
                    } else if (table == DashboardItem.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            db.dashboardItemDao().deleteAll();
                        }
                        db.dashboardItemDao().insert((List<DashboardItem>) listValue);
                    } else if (table == GuestMenu.class) {
                        db.guestMenuDao().insert((List<GuestMenu>) listValue);
                    } else if (table == Library.LibraryData.class) {
                        db.libraryDao().deleteAll();
                        db.libraryDao().insert((List<Library.LibraryData>) listValue);
                    } else if (table == BookType.class) {
                        db.bookTypeDao().insert((List<BookType>) listValue);
                    } else if (table == ImageGalleryGroup.ImageGalleryGroupData.class) {
                        db.imageGalleryDao().deleteAll();
                        db.imageGalleryDao().insert((List<ImageGalleryGroup.ImageGalleryGroupData>) listValue);
                    } else if (table == VodafoneSchoolsItem.class) {
                        db.vodafoneSchoolsDao().deleteAll();
                        db.vodafoneSchoolsDao().insert((List<VodafoneSchoolsItem>) listValue);
                    } else if (table == Homework.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("ASSIGNMENTS")) {
                                db.homeworkDao().deleteByType("ASSIGNMENTS");
                            } else {
                                db.homeworkDao().deleteAll();
                            }
                        }

                        db.homeworkDao().insert((List<Homework>) listValue);
                    } else if (table == ClassesData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.classesDao().deleteAll();
                            }
                        }
                        db.classesDao().insert((List<ClassesData>) listValue);
                    } else if (table == Remark.RemarkData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("REMARK")) {
                                db.remarkDao().deleteByType("REMARK");
                            } else {
                                db.remarkDao().deleteAll();
                            }
                        }
                        db.remarkDao().insert((List<Remark.RemarkData>) listValue);
                    } else if (table == StudentAttender.StudentAttenderData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.studentAttenderDao().deleteAll();
                            }
                        }
                        db.studentAttenderDao().insert((List<StudentAttender.StudentAttenderData>) listValue);
                    } else if (table == AdminFeePaymentDetails.AdminFeePaymentDetailsInfo.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.adminFeePaymentDao().deleteAll();
                            }
                        }
                        db.adminFeePaymentDao().insert((List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo>) listValue);
                    } else if (table == AttendanceStatusData.class) {
                        db.attendanceStatusDao().deleteAll();
                        db.attendanceStatusDao().insert((List<AttendanceStatusData>) listValue);
                    } else if (table == Academic.class) {
                        db.academicDao().deleteAll();
                        db.academicDao().insert((List<Academic>) listValue);
                    } else if (table == MyStudent.MyStudentData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.myStudentDao().deleteAll();
                            }
                        }
                        db.myStudentDao().insert((List<MyStudent.MyStudentData>) listValue);
                    } else if (table == MessageResponseModel.Message.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("MESSAGE_OUTBOX")) {
                                db.messageDao().deleteByType("MESSAGE_OUTBOX");
                            } else if (tableType.equalsIgnoreCase("MESSAGE_INBOX")) {
                                db.messageDao().deleteByType("MESSAGE_INBOX");
                            } else if (tableType.equalsIgnoreCase("SMS_HISTORY")) {
                                db.messageDao().deleteByType("SMS_HISTORY");
                            } else if (tableType.equalsIgnoreCase("MAIL_INBOX")) {
                                db.messageDao().deleteByType("MAIL_INBOX");
                            } else if (tableType.equalsIgnoreCase("MAIL_OUTBOX")) {
                                db.messageDao().deleteByType("MAIL_OUTBOX");
                            } else {
                                db.messageDao().deleteAll();
                            }
                        }
                        db.messageDao().insert((List<MessageResponseModel.Message>) listValue);
                    } else if (table == CommunicationType.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            db.communicationTypeDao().deleteAll();
                        }
                        db.communicationTypeDao().insert((List<CommunicationType>) listValue);
                    } else if (table == TeacherList.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            db.teacherListDao().deleteAll();
                        }
                        db.teacherListDao().insert((List<TeacherList>) listValue);
                    } else if (table == MyCalendar.CalendarData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.calendarDao().deleteAll();
                            } else {
                                db.calendarDao().deleteByType(tableType);
                            }
                        }
                        db.calendarDao().insert((List<MyCalendar.CalendarData>) listValue);
                    } else if (table == Syllabus.SyllabusData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.syllabusDao().deleteAll();
                            }
                        }
                        db.syllabusDao().insert((List<Syllabus.SyllabusData>) listValue);
                    } else if (table == Downloads.DownloadsData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.downloadsDao().deleteAll();
                            }

                        }
                        db.downloadsDao().insert((List<Downloads.DownloadsData>) listValue);
                    } else if (table == Leaves.LeavesData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("TEACHER_LEAVE")) {
                                db.leavesDao().deleteByType("TEACHER_LEAVE");
                            } else if (tableType.equalsIgnoreCase("TEACHER_TEAM_LEAVE")) {
                                db.leavesDao().deleteByType("TEACHER_TEAM_LEAVE");
                            } else if (tableType.equalsIgnoreCase("TEACHER_STUDENT_LEAVE")) {
                                db.leavesDao().deleteByType("TEACHER_STUDENT_LEAVE");
                            } else {
                                db.leavesDao().deleteAll();
                            }
                        }
                        db.leavesDao().insert((List<Leaves.LeavesData>) listValue);
                    } else if (table == NewsModel.News.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.newsDao().deleteAll();
                            }
                        }
                        db.newsDao().insert((List<NewsModel.News>) listValue);
                    } else if (table == AchievementStudent.AchievementStudentData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.achievementDao().deleteAll();
                            }
                        }
                        db.achievementDao().insert((List<AchievementStudent.AchievementStudentData>) listValue);
                    } else if (table == Birthday.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("BIRTHDAY")) {
                                db.birthDayDao().deleteByType("BIRTHDAY");
                            } else if (tableType.equalsIgnoreCase("STAFF_BIRTHDAY")) {
                                db.birthDayDao().deleteByType("STAFF_BIRTHDAY");
                            } else {
                                db.birthDayDao().deleteAll();
                            }
                        }
                        db.birthDayDao().insert((List<Birthday>) listValue);
                    } else if (table == MeetingRemark.MeetingRemarkData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.meetingRemarkDao().deleteAll();
                            }
                        }
                        db.meetingRemarkDao().insert((List<MeetingRemark.MeetingRemarkData>) listValue);
                    } else if (table == MyAssignTask.MyAssignTaskData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("MY_TASK")) {
                                db.myAssignedDao().deleteByType("MY_TASK");
                            } else if (tableType.equalsIgnoreCase("ASSIGN_TASK")) {
                                db.myAssignedDao().deleteByType("ASSIGN_TASK");
                            } else {
                                db.myAssignedDao().deleteAll();
                            }
                        }
                        db.myAssignedDao().insert((List<MyAssignTask.MyAssignTaskData>) listValue);
                    } else if (table == MyDay.MyDayData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.myDayDao().deleteAll();
                            }
                        }
                        db.myDayDao().insert((List<MyDay.MyDayData>) listValue);
                    } else if (table == Inspection.InspectionData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.inspectionDao().deleteAll();
                            }
                        }
                        db.inspectionDao().insert((List<Inspection.InspectionData>) listValue);
                    } else if (table == FamilyList.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.familyListDao().deleteAll();
                            }
                        }
                        db.familyListDao().insert((List<FamilyList>) listValue);
                    } else if (table == AdminAttendance.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.adminAttendanceDao().deleteAll();
                            } else {
                                db.adminAttendanceDao().deleteByType(tableType);
                            }
                        }
                        db.adminAttendanceDao().insert((List<AdminAttendance>) listValue);
                    } else if (table == SavedMessages.class) {
                        db.savedMessagesDao().insert((List<SavedMessages>) listValue);
                    } else if (table == FeeReceiptModel.FeeReceiptData.class) {
                        db.feeReceiptDao().deleteAll();
                        db.feeReceiptDao().insert((List<FeeReceiptModel.FeeReceiptData>) listValue);
                    } else if (table == LeaveType.class) {
                        db.leaveTypeDao().deleteAll();
                        db.leaveTypeDao().insert((List<LeaveType>) listValue);
                    } else if (table == SalesItemModel.SalesItemData.class) {
                        db.salesItemDao().deleteAll();
                        db.salesItemDao().insert((List<SalesItemModel.SalesItemData>) listValue);
                    } else if (table == InfirmaryVisitModel.InfirmaryVisitData.class) {
                        db.infirmaryVisitDao().deleteAll();
                        db.infirmaryVisitDao().insert((List<InfirmaryVisitModel.InfirmaryVisitData>) listValue);
                    } else if (table == UserManagement.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.userManagementDao().deleteAll();
                            }
                        }
                        db.userManagementDao().insert((List<UserManagement>) listValue);
                    } else if (table == BannerInfo.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.bannerInfoDao().deleteAll();
                            }
                        }
                        db.bannerInfoDao().insert((List<BannerInfo>) listValue);
                    } else if (table == GroupData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.groupDataDao().deleteAll();
                            }
                        }
                        db.groupDataDao().insert((List<GroupData>) listValue);
                    } else if (table == DefaultModel.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.defaultModelDao().deleteAll();
                            } else {
                                db.defaultModelDao().deleteByType(tableType);
                            }
                        }
                        db.defaultModelDao().insert((List<DefaultModel>) listValue);
                    } else if (table == Complaint.ComplaintData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.complaintDao().deleteAll();
                            }
                        }
                        db.complaintDao().insert((List<Complaint.ComplaintData>) listValue);
                    } else if (table == EConnectModel.EConnectData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.eConnectDao().deleteAll();
                            }
                        }
                        db.eConnectDao().insert((List<EConnectModel.EConnectData>) listValue);
                    } else if (table == ELearningSubjectModel.ELearningSubjectData.class) {
                        if (!TextUtils.isEmpty(tableType)) {
                            if (tableType.equalsIgnoreCase("DELETE_ALL")) {
                                db.eLearningSubjectDao().deleteAll();
                            }
                        }
                        db.eLearningSubjectDao().insert((List<ELearningSubjectModel.ELearningSubjectData>) listValue);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Toast.makeText(MainApplication.getInstance(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
