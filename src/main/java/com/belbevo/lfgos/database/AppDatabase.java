/*
 * Provides the app's single Room SQLite database. The annotation registers every entity class as a
 * table at schema version 110 and routes non-primitive columns through Converters. getInstance
 * lazily builds one instance and caches it. Callers get that instance, then call one of the
 * package-private abstract DAO getters, whose bodies Room generates at compile time. The Consumer
 * classes in this package take the database instance as input and call DAO getters on it. A schema
 * version change with no matching migration wipes the tables and recreates them.
 */
package com.belbevo.lfgos.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;
import android.database.Cursor;

import com.belbevo.lfgos.dao.AcademicDao;
import com.belbevo.lfgos.dao.AchievementDao;
import com.belbevo.lfgos.dao.AdminAttendanceDao;
import com.belbevo.lfgos.dao.AdminFeeDetailsDao;
import com.belbevo.lfgos.dao.AdminFeeTodayPaymentDetailsDao;
import com.belbevo.lfgos.dao.AttendanceStatusDao;
import com.belbevo.lfgos.dao.AttenderDao;
import com.belbevo.lfgos.dao.BannerDao;
import com.belbevo.lfgos.dao.BirthDayDao;
import com.belbevo.lfgos.dao.BookTypeDao;
import com.belbevo.lfgos.dao.CalendarDao;
import com.belbevo.lfgos.dao.CircularDao;
import com.belbevo.lfgos.dao.ClassesDataDao;
import com.belbevo.lfgos.dao.CommunicationTypeDao;
import com.belbevo.lfgos.dao.ComplaintDao;
import com.belbevo.lfgos.dao.DashboardItemDao;
import com.belbevo.lfgos.dao.DefaultModelDao;
import com.belbevo.lfgos.dao.DomainDao;
import com.belbevo.lfgos.dao.DownloadsDao;
import com.belbevo.lfgos.dao.EConnectDao;
import com.belbevo.lfgos.dao.FamilyListDao;
import com.belbevo.lfgos.dao.FeeReceiptDao;
import com.belbevo.lfgos.dao.FeesDao;
import com.belbevo.lfgos.dao.GroupDataDao;
import com.belbevo.lfgos.dao.GuestMenuDao;
import com.belbevo.lfgos.dao.GuestUserDao;
import com.belbevo.lfgos.dao.HomeworkDao;
import com.belbevo.lfgos.dao.ImageGalleryDao;
import com.belbevo.lfgos.dao.ImprestAccountDao;
import com.belbevo.lfgos.dao.InfirmaryVisitDao;
import com.belbevo.lfgos.dao.InspectionDao;
import com.belbevo.lfgos.dao.LeaveTypeDao;
import com.belbevo.lfgos.dao.LeavesDao;
import com.belbevo.lfgos.dao.LibraryInfoDao;
import com.belbevo.lfgos.dao.MeetingRemarkDao;
import com.belbevo.lfgos.dao.MessageDao;
import com.belbevo.lfgos.dao.MyAssignedDao;
import com.belbevo.lfgos.dao.MyDayDao;
import com.belbevo.lfgos.dao.MyStudentDao;
import com.belbevo.lfgos.dao.NewsDao;
import com.belbevo.lfgos.dao.OtherInfoDao;
import com.belbevo.lfgos.dao.RemarkDao;
import com.belbevo.lfgos.dao.SalesItemDao;
import com.belbevo.lfgos.dao.SavedMessageDao;
import com.belbevo.lfgos.dao.SyllabusDao;
import com.belbevo.lfgos.dao.TeacherListDao;
import com.belbevo.lfgos.dao.TransportDao;
import com.belbevo.lfgos.dao.UserDao;
import com.belbevo.lfgos.dao.VodafoneSchoolsDao;
import com.belbevo.lfgos.domains.Birthday;
import com.belbevo.lfgos.domains.ImprestAccountModel;
import com.belbevo.lfgos.domains.NewsModel;
import com.belbevo.lfgos.domains.SavedMessages;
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
import com.belbevo.lfgos.elearning_module.dao.ELearningSubjectDataDao;
import com.belbevo.lfgos.elearning_module.domain.tables.ELearningSubjectModel;
import com.belbevo.lfgos.multipleuser.dao.UserManagementDao;
import com.belbevo.lfgos.multipleuser.domains.tables.UserManagement;

import java.util.ArrayList;
import java.util.List;

/**
 * Each listed class becomes one table. For nested names such as Remark.RemarkData, the inner class
 * is the entity, not the outer wrapper. Adding, removing or changing an entity changes the schema,
 * so version 110 must be raised with it. Because of the destructive fallback set in getInstance,
 * every existing install then loses its cached rows on upgrade. exportSchema=true makes Room write
 * the schema as JSON to the directory named by the room.schemaLocation processor argument.
 */
@Database(entities = {Remark.RemarkData.class,
        AttendanceStatusData.class,
        MessageResponseModel.Message.class,
        Academic.class,
        Transport.class,
        MyStudent.MyStudentData.class,
        CommunicationType.class,
        TeacherList.class,
        MyCalendar.CalendarData.class,
        Syllabus.SyllabusData.class,
        Downloads.DownloadsData.class,
        Leaves.LeavesData.class,
        NewsModel.News.class,
        AchievementStudent.AchievementStudentData.class,
        OtherInfoResponse.OtherInfoData.class,
        Birthday.class,
        MeetingRemark.MeetingRemarkData.class,
        MyAssignTask.MyAssignTaskData.class,
        MyDay.MyDayData.class,
        FamilyList.class,
        Inspection.InspectionData.class,
        AdminAttendance.class,
        SavedMessages.class,
        FeeReceiptModel.FeeReceiptData.class,
        LeaveType.class,
        SalesItemModel.SalesItemData.class,
        InfirmaryVisitModel.InfirmaryVisitData.class,
        BannerInfo.class,
        GroupData.class,
        DefaultModel.class,
        UserManagement.class,
        ImprestAccountModel.class,
        Complaint.ComplaintData.class,
        EConnectModel.EConnectData.class,
        ELearningSubjectModel.ELearningSubjectData.class,
        Domain.class,
        DashboardItem.class,
        CircularModel.Circular.class,
        User.class,
        GuestMenu.class,
        GuestUser.class,
        Library.LibraryData.class,
        ImageGalleryGroup.ImageGalleryGroupData.class,
        BookType.class,
        VodafoneSchoolsItem.class,
        Homework.class,
        ClassesData.class,
        StudentAttender.StudentAttenderData.class,
        FeeInfoDomain.class,
        AdminFeePaymentDetails.AdminFeePaymentDetailsInfo.class,
        AdminFeeAdmissionArray.class,

}, version = 110, exportSchema = true)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {

    // Cached instance shared by every caller. It is read and written only inside the synchronized
    // getInstance, so the class monitor guards it.
    private static AppDatabase sInstance;
    // Application context the cached instance was built with. Storing the application context
    // rather than an Activity keeps this static field from holding on to a destroyed screen.
    private static Context sContext;

    // Synchronized on the class, so two threads calling at once cannot both see null and build two
    // databases over the same file. Building does not open the file. Room opens it, and creates or
    // upgrades tables, on the first DAO call.
    public static synchronized AppDatabase getInstance(Context context) {
        // Rebuilds when nothing is cached or when the caller's application context is a different
        // object from the stored one. Within one process the application context is a single
        // object, so the database is built once and later calls skip this block.
        if (sInstance == null || sContext != context.getApplicationContext()) {
            sContext = context.getApplicationContext();
            // Uses a fixed file name in the app's database directory. If the file's version
            // differs from 110 and no Migration is registered for that step,
            // fallbackToDestructiveMigration makes Room drop all tables and recreate them empty
            // instead of throwing, so locally cached data is discarded. No other builder options
            // are set, so Room's default check that rejects queries on the main thread stays on.
            sInstance = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabase.class, "Belbevo.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        // Returns the same object on every call while the application context is unchanged, so
        // callers may hold the reference or fetch it again freely.
        return sInstance;
    }


    // Drops every existing table when upgrading from version 106
    private static final Migration MIGRATION_106_109 = new Migration(106, 109) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            Cursor c = database.query("SELECT name FROM sqlite_master WHERE type='table'", null);

            List<String> tableNames = new ArrayList<>();
            while (c.moveToNext()) {
                tableNames.add(c.getString(0));
            }

            for (String tableName : tableNames) {
                database.execSQL("DROP TABLE IF EXISTS " + tableName);
            }


        }
    };


    // Room generates an implementation of each abstract getter, returning a DAO bound to this
    // database. The getters have package access, so only classes in this package, such as the
    // Consumer implementations here, can reach the DAOs directly.
    abstract RemarkDao getRemarkDao();

    abstract AttendanceStatusDao getAttendanceStatusDao();

    abstract AcademicDao getAcademicDao();

    abstract MessageDao getMessageDao();

    abstract TransportDao getTransportDao();

    abstract MyStudentDao getMyStudentDao();

    abstract CommunicationTypeDao getCommunicationTypeDao();

    abstract TeacherListDao getTeacherListDao();

    abstract CalendarDao getCalendarDao();

    abstract SyllabusDao getSyllabusDao();

    abstract DownloadsDao getDownloadsDao();

    abstract LeavesDao getLeavesDao();

    abstract NewsDao getNewsDao();

    abstract AchievementDao getAchievementDao();

    abstract OtherInfoDao getOtherInfoDao();

    abstract BirthDayDao getBirthDayDao();

    abstract MeetingRemarkDao getMeetingRemarkDao();

    abstract MyAssignedDao getMyAssignedDao();

    abstract MyDayDao getMyDayDao();

    abstract InspectionDao getInspectionDao();

    abstract FamilyListDao getFamilyListDao();

    abstract AdminAttendanceDao getAdminAttendanceDao();

    abstract SavedMessageDao getSavedMessageDao();

    abstract FeeReceiptDao getFeeReceiptDao();

    abstract LeaveTypeDao getLeaveTypeDao();

    abstract SalesItemDao getSalesItemDao();

    abstract InfirmaryVisitDao getInfirmaryVisitDao();

    abstract BannerDao getBannerDao();

    abstract GroupDataDao getGroupDataDao();

    abstract DefaultModelDao getDefaultModelDao();

    abstract UserManagementDao getUserManagementDao();

    abstract ImprestAccountDao getImprestAccountDao();

    abstract ComplaintDao getComplaintDao();

    abstract EConnectDao getEConnectDao();

    abstract ELearningSubjectDataDao getELearningSubjectDataDao();

    abstract DomainDao getDomainDao();

    abstract DashboardItemDao getDashboardItemDao();

    abstract CircularDao getCircularDao();

    abstract UserDao getUserDao();

    abstract GuestMenuDao getGuestMenuDao();

    abstract GuestUserDao getGuestUserDao();

    abstract LibraryInfoDao getLibraryInfoDao();

    abstract ImageGalleryDao getImageGalleryDao();

    abstract BookTypeDao getBookTypeDao();

    abstract VodafoneSchoolsDao getVodafoneSchoolsDao();

    abstract HomeworkDao getHomeworkDao();

    abstract ClassesDataDao getClassesDataDao();

    abstract AttenderDao getAttenderDao();

    abstract FeesDao getFeesDao();

    abstract AdminFeeTodayPaymentDetailsDao getAdminFeeTodayPaymentDetailsDao();

    abstract AdminFeeDetailsDao getAdminFeeDetailsDao();

}
