/*
 * Defines the SQLite schema and data-access wiring for the app's local Room database: the tables
 * to create, drop, verify after a migration and wipe, plus one shared DAO object per DAO type.
 * createOpenHelper wraps a RoomOpenHelper.Delegate, and RoomOpenHelper decides which delegate hook
 * to call when the file is created, upgraded or opened. createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables each name the same tables on
 * their own, so a schema change has to be made in all five. DAO getters build their objects on
 * first use under a lock on this instance and cache them in volatile fields.
 */
package com.belbevo.lfgos.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.belbevo.lfgos.dao.AcademicDao;
import com.belbevo.lfgos.dao.AcademicDao_Impl;
import com.belbevo.lfgos.dao.AchievementDao;
import com.belbevo.lfgos.dao.AchievementDao_Impl;
import com.belbevo.lfgos.dao.AdminAttendanceDao;
import com.belbevo.lfgos.dao.AdminAttendanceDao_Impl;
import com.belbevo.lfgos.dao.AdminFeeDetailsDao;
import com.belbevo.lfgos.dao.AdminFeeDetailsDao_Impl;
import com.belbevo.lfgos.dao.AdminFeeTodayPaymentDetailsDao;
import com.belbevo.lfgos.dao.AdminFeeTodayPaymentDetailsDao_Impl;
import com.belbevo.lfgos.dao.AttendanceStatusDao;
import com.belbevo.lfgos.dao.AttendanceStatusDao_Impl;
import com.belbevo.lfgos.dao.AttenderDao;
import com.belbevo.lfgos.dao.AttenderDao_Impl;
import com.belbevo.lfgos.dao.BannerDao;
import com.belbevo.lfgos.dao.BannerDao_Impl;
import com.belbevo.lfgos.dao.BirthDayDao;
import com.belbevo.lfgos.dao.BirthDayDao_Impl;
import com.belbevo.lfgos.dao.BookTypeDao;
import com.belbevo.lfgos.dao.BookTypeDao_Impl;
import com.belbevo.lfgos.dao.CalendarDao;
import com.belbevo.lfgos.dao.CalendarDao_Impl;
import com.belbevo.lfgos.dao.CircularDao;
import com.belbevo.lfgos.dao.CircularDao_Impl;
import com.belbevo.lfgos.dao.ClassesDataDao;
import com.belbevo.lfgos.dao.ClassesDataDao_Impl;
import com.belbevo.lfgos.dao.CommunicationTypeDao;
import com.belbevo.lfgos.dao.CommunicationTypeDao_Impl;
import com.belbevo.lfgos.dao.ComplaintDao;
import com.belbevo.lfgos.dao.ComplaintDao_Impl;
import com.belbevo.lfgos.dao.DashboardItemDao;
import com.belbevo.lfgos.dao.DashboardItemDao_Impl;
import com.belbevo.lfgos.dao.DefaultModelDao;
import com.belbevo.lfgos.dao.DefaultModelDao_Impl;
import com.belbevo.lfgos.dao.DomainDao;
import com.belbevo.lfgos.dao.DomainDao_Impl;
import com.belbevo.lfgos.dao.DownloadsDao;
import com.belbevo.lfgos.dao.DownloadsDao_Impl;
import com.belbevo.lfgos.dao.EConnectDao;
import com.belbevo.lfgos.dao.EConnectDao_Impl;
import com.belbevo.lfgos.dao.FamilyListDao;
import com.belbevo.lfgos.dao.FamilyListDao_Impl;
import com.belbevo.lfgos.dao.FeeReceiptDao;
import com.belbevo.lfgos.dao.FeeReceiptDao_Impl;
import com.belbevo.lfgos.dao.FeesDao;
import com.belbevo.lfgos.dao.FeesDao_Impl;
import com.belbevo.lfgos.dao.GroupDataDao;
import com.belbevo.lfgos.dao.GroupDataDao_Impl;
import com.belbevo.lfgos.dao.GuestMenuDao;
import com.belbevo.lfgos.dao.GuestMenuDao_Impl;
import com.belbevo.lfgos.dao.GuestUserDao;
import com.belbevo.lfgos.dao.GuestUserDao_Impl;
import com.belbevo.lfgos.dao.HomeworkDao;
import com.belbevo.lfgos.dao.HomeworkDao_Impl;
import com.belbevo.lfgos.dao.ImageGalleryDao;
import com.belbevo.lfgos.dao.ImageGalleryDao_Impl;
import com.belbevo.lfgos.dao.ImprestAccountDao;
import com.belbevo.lfgos.dao.ImprestAccountDao_Impl;
import com.belbevo.lfgos.dao.InfirmaryVisitDao;
import com.belbevo.lfgos.dao.InfirmaryVisitDao_Impl;
import com.belbevo.lfgos.dao.InspectionDao;
import com.belbevo.lfgos.dao.InspectionDao_Impl;
import com.belbevo.lfgos.dao.LeaveTypeDao;
import com.belbevo.lfgos.dao.LeaveTypeDao_Impl;
import com.belbevo.lfgos.dao.LeavesDao;
import com.belbevo.lfgos.dao.LeavesDao_Impl;
import com.belbevo.lfgos.dao.LibraryInfoDao;
import com.belbevo.lfgos.dao.LibraryInfoDao_Impl;
import com.belbevo.lfgos.dao.MeetingRemarkDao;
import com.belbevo.lfgos.dao.MeetingRemarkDao_Impl;
import com.belbevo.lfgos.dao.MessageDao;
import com.belbevo.lfgos.dao.MessageDao_Impl;
import com.belbevo.lfgos.dao.MyAssignedDao;
import com.belbevo.lfgos.dao.MyAssignedDao_Impl;
import com.belbevo.lfgos.dao.MyDayDao;
import com.belbevo.lfgos.dao.MyDayDao_Impl;
import com.belbevo.lfgos.dao.MyStudentDao;
import com.belbevo.lfgos.dao.MyStudentDao_Impl;
import com.belbevo.lfgos.dao.NewsDao;
import com.belbevo.lfgos.dao.NewsDao_Impl;
import com.belbevo.lfgos.dao.OtherInfoDao;
import com.belbevo.lfgos.dao.OtherInfoDao_Impl;
import com.belbevo.lfgos.dao.RemarkDao;
import com.belbevo.lfgos.dao.RemarkDao_Impl;
import com.belbevo.lfgos.dao.SalesItemDao;
import com.belbevo.lfgos.dao.SalesItemDao_Impl;
import com.belbevo.lfgos.dao.SavedMessageDao;
import com.belbevo.lfgos.dao.SavedMessageDao_Impl;
import com.belbevo.lfgos.dao.SyllabusDao;
import com.belbevo.lfgos.dao.SyllabusDao_Impl;
import com.belbevo.lfgos.dao.TeacherListDao;
import com.belbevo.lfgos.dao.TeacherListDao_Impl;
import com.belbevo.lfgos.dao.TransportDao;
import com.belbevo.lfgos.dao.TransportDao_Impl;
import com.belbevo.lfgos.dao.UserDao;
import com.belbevo.lfgos.dao.UserDao_Impl;
import com.belbevo.lfgos.dao.VodafoneSchoolsDao;
import com.belbevo.lfgos.dao.VodafoneSchoolsDao_Impl;
import com.belbevo.lfgos.elearning_module.dao.ELearningSubjectDataDao;
import com.belbevo.lfgos.elearning_module.dao.ELearningSubjectDataDao_Impl;
import com.belbevo.lfgos.multipleuser.dao.UserManagementDao;
import com.belbevo.lfgos.multipleuser.dao.UserManagementDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete subclass that the rest of the app reaches through AppDatabase. It implements the hooks
 * RoomDatabase needs (open helper, invalidation tracker, clearing) and the DAO getters that
 * AppDatabase declares. It uses inherited state: onOpen sets mDatabase, onCreate and onOpen read
 * mCallbacks, and clearAllTables gets its helper from getOpenHelper.
 */
public class AppDatabase_Impl extends AppDatabase {
    /**
     * Holds the DomainDao that getDomainDao hands out. It starts null and is assigned only inside
     * that getter's synchronized block; nothing in this class clears it. volatile matters because
     * the getter first reads it without holding the lock. The write of the reference therefore has
     * to become visible only after the DomainDao_Impl constructor has finished.
     */
    private volatile DomainDao _domainDao;

    /**
     * Cache behind getDashboardItemDao. It is null until the first call; after that, every caller
     * gets the same DashboardItemDao_Impl.
     */
    private volatile DashboardItemDao _dashboardItemDao;

    /**
     * Holds the CircularDao made by getCircularDao. Once it is set, reads of this field skip the
     * lock entirely.
     */
    private volatile CircularDao _circularDao;

    /**
     * Cache for getUserDao. It is written only while holding the lock on this database object, the
     * same lock every other getter uses.
     */
    private volatile UserDao _userDao;

    /**
     * Set on the first call to getGuestMenuDao. A null value only means that the getter has not
     * run yet.
     */
    private volatile GuestMenuDao _guestMenuDao;

    /**
     * Lazily filled by getGuestUserDao and shared by all later callers.
     */
    private volatile GuestUserDao _guestUserDao;

    /**
     * Backs getLibraryInfoDao. It is typed as the LibraryInfoDao interface, so callers never
     * depend on LibraryInfoDao_Impl.
     */
    private volatile LibraryInfoDao _libraryInfoDao;

    /**
     * Cache for getImageGalleryDao. The volatile write publishes the object to threads that take
     * the unlocked fast path.
     */
    private volatile ImageGalleryDao _imageGalleryDao;

    /**
     * Filled by getBookTypeDao on demand, so no BookType DAO object exists until something asks
     * for one.
     */
    private volatile BookTypeDao _bookTypeDao;

    /**
     * Cache for the DAO of this declared type, returned by its getter below. It follows the same
     * rule as its neighbours: null until first use, then set once.
     */
    private volatile VodafoneSchoolsDao _vodafoneSchoolsDao;

    /**
     * Cache for getHomeworkDao, assigned once under the shared lock.
     */
    private volatile HomeworkDao _homeworkDao;

    /**
     * Holds the ClassesDataDao from getClassesDataDao, created at most once per database object.
     */
    private volatile ClassesDataDao _classesDataDao;

    /**
     * Lazily assigned by getAttenderDao. The implementation is constructed with a reference to
     * this database.
     */
    private volatile AttenderDao _attenderDao;

    /**
     * Cache for getFeesDao, null until first use.
     */
    private volatile FeesDao _feesDao;

    /**
     * Cache for getAdminFeeTodayPaymentDetailsDao. As with every DAO field here, nothing in this
     * class sets it back to null.
     */
    private volatile AdminFeeTodayPaymentDetailsDao _adminFeeTodayPaymentDetailsDao;

    /**
     * Filled by getAdminFeeDetailsDao on its first call.
     */
    private volatile AdminFeeDetailsDao _adminFeeDetailsDao;

    /**
     * Cache for getRemarkDao, read without the lock once it is non-null.
     */
    private volatile RemarkDao _remarkDao;

    /**
     * Holds the AttendanceStatusDao built by getAttendanceStatusDao.
     */
    private volatile AttendanceStatusDao _attendanceStatusDao;

    /**
     * Cache for getAcademicDao, written only inside that getter's synchronized block.
     */
    private volatile AcademicDao _academicDao;

    /**
     * Lazily set by getMessageDao and reused afterwards.
     */
    private volatile MessageDao _messageDao;

    /**
     * Cache for getTransportDao, null before the first request.
     */
    private volatile TransportDao _transportDao;

    /**
     * Holds the MyStudentDao from getMyStudentDao: one instance per AppDatabase_Impl, not one per
     * call.
     */
    private volatile MyStudentDao _myStudentDao;

    /**
     * Cache for getCommunicationTypeDao.
     */
    private volatile CommunicationTypeDao _communicationTypeDao;

    /**
     * Filled by getTeacherListDao on demand.
     */
    private volatile TeacherListDao _teacherListDao;

    /**
     * Cache for getCalendarDao, null before its first call.
     */
    private volatile CalendarDao _calendarDao;

    /**
     * Holds the SyllabusDao from getSyllabusDao.
     */
    private volatile SyllabusDao _syllabusDao;

    /**
     * Cache for getDownloadsDao. It is volatile so the unlocked null check sees a finished object.
     */
    private volatile DownloadsDao _downloadsDao;

    /**
     * Lazily set by getLeavesDao.
     */
    private volatile LeavesDao _leavesDao;

    /**
     * Cache for getNewsDao.
     */
    private volatile NewsDao _newsDao;

    /**
     * Holds the AchievementDao from getAchievementDao.
     */
    private volatile AchievementDao _achievementDao;

    /**
     * Cache for getOtherInfoDao.
     */
    private volatile OtherInfoDao _otherInfoDao;

    /**
     * Cache for getBirthDayDao, set once on first use.
     */
    private volatile BirthDayDao _birthDayDao;

    /**
     * Holds the MeetingRemarkDao from getMeetingRemarkDao.
     */
    private volatile MeetingRemarkDao _meetingRemarkDao;

    /**
     * Cache for getMyAssignedDao.
     */
    private volatile MyAssignedDao _myAssignedDao;

    /**
     * Lazily set by getMyDayDao.
     */
    private volatile MyDayDao _myDayDao;

    /**
     * Cache for getInspectionDao.
     */
    private volatile InspectionDao _inspectionDao;

    /**
     * Holds the FamilyListDao from getFamilyListDao.
     */
    private volatile FamilyListDao _familyListDao;

    /**
     * Cache for getAdminAttendanceDao.
     */
    private volatile AdminAttendanceDao _adminAttendanceDao;

    /**
     * Filled by getSavedMessageDao on its first call.
     */
    private volatile SavedMessageDao _savedMessageDao;

    /**
     * Cache for getFeeReceiptDao.
     */
    private volatile FeeReceiptDao _feeReceiptDao;

    /**
     * Holds the LeaveTypeDao from getLeaveTypeDao.
     */
    private volatile LeaveTypeDao _leaveTypeDao;

    /**
     * Cache for getSalesItemDao.
     */
    private volatile SalesItemDao _salesItemDao;

    /**
     * Lazily set by getInfirmaryVisitDao.
     */
    private volatile InfirmaryVisitDao _infirmaryVisitDao;

    /**
     * Cache for getBannerDao.
     */
    private volatile BannerDao _bannerDao;

    /**
     * Holds the GroupDataDao from getGroupDataDao.
     */
    private volatile GroupDataDao _groupDataDao;

    /**
     * Cache for getDefaultModelDao.
     */
    private volatile DefaultModelDao _defaultModelDao;

    /**
     * Cache for getUserManagementDao. Its implementation comes from a separate package but is
     * built the same way as the rest.
     */
    private volatile UserManagementDao _userManagementDao;

    /**
     * Holds the ImprestAccountDao from getImprestAccountDao.
     */
    private volatile ImprestAccountDao _imprestAccountDao;

    /**
     * Cache for getComplaintDao.
     */
    private volatile ComplaintDao _complaintDao;

    /**
     * Lazily set by getEConnectDao.
     */
    private volatile EConnectDao _eConnectDao;

    /**
     * Cache for getELearningSubjectDataDao, the last of the lazily built DAOs.
     */
    private volatile ELearningSubjectDataDao _eLearningSubjectDataDao;

    /**
     * Builds the SupportSQLiteOpenHelper that RoomDatabase uses for its connections. The schema
     * logic lives in an anonymous RoomOpenHelper.Delegate, which becomes the helper's callback and
     * is handed to whatever factory the configuration carries. Nothing touches the database file
     * here; the helper opens it on the first request for a readable or writable database.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 6 passed to Delegate is the schema version. RoomOpenHelper compares it with the
        // version stored in the file to choose between create, upgrade (migrations followed by
        // validateMigration) and a plain open. The two strings after the delegate are the identity
        // hash that createAllTables writes and an alternative hash that is also accepted. On open,
        // a stored hash matching neither aborts with an error.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            // RoomOpenHelper calls this when the file has no schema yet, and again after
            // dropAllTables during a destructive migration. It creates every entity table and then
            // stamps room_master_table. Every statement uses IF NOT EXISTS, so a table that
            // already exists is skipped rather than causing a failure; its old column layout is
            // left exactly as it was.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Domain keys rows by PRIMARY KEY(`id`) with no AUTOINCREMENT, so the id comes
                // from the stored object. A second row with an id already present collides with
                // the existing row instead of receiving a fresh key. Only id and forget_pwd_hide
                // are NOT NULL. The 28 columns, including spellings such as `langitude`,
                // `lattitude` and `__school_code__`, must match the 28 entries that the Domain
                // block of validateMigration builds.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Domain` (`id` INTEGER NOT NULL, `domain` TEXT, `projectid` TEXT, `forget_pwd_hide` INTEGER NOT NULL, `type` TEXT, `completeList` TEXT, `schoolImages` TEXT, `playstore_packege_name` TEXT, `playstore_url` TEXT, `about_us` TEXT, `langitude` TEXT, `fb_url` TEXT, `school_name` TEXT, `website` TEXT, `middle_row_color` TEXT, `lattitude` TEXT, `header_color` TEXT, `text_color` TEXT, `instaUrl` TEXT, `twitterUrl` TEXT, `__school_code__` TEXT, `youtube_url` TEXT, `feetemplate` TEXT, `onlinepay_tnc_url` TEXT, `britannicaUrl` TEXT, `direct_online_payment_link` TEXT, `is_Default` TEXT, `google_locatin_vertual_tool` TEXT, PRIMARY KEY(`id`))");
                // Circular also takes its id from the data rather than from SQLite.
                // attachment_array is a single TEXT value per row, so SQL sees its contents only
                // as text and cannot filter on individual attachments.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Circular` (`id` INTEGER NOT NULL, `description` TEXT, `name` TEXT, `path` TEXT, `filename` TEXT, `date` TEXT, `attachment_array` TEXT, PRIMARY KEY(`id`))");
                // DashboardItem lets SQLite assign `id` through AUTOINCREMENT. With rows 1, 2 and
                // 3 present, deleting row 3 and inserting again yields 4, because the highest id
                // ever issued is kept in sqlite_sequence. is_hidden is NOT NULL, while icon_code
                // is a nullable INTEGER, so a row may exist with no icon code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_id` TEXT, `application_name` TEXT, `is_hidden` INTEGER NOT NULL, `type` TEXT, `icon_code` INTEGER, `icon_typeface` TEXT)");
                // User has 64 columns and an AUTOINCREMENT userid. Nine NOT NULL INTEGER columns
                // (studentprofileid, studentid, classid, sectionid, studenttypeid, usertypeid,
                // classsectionid, employeeid and pwd_change) reject an insert that leaves any of
                // them NULL. Every TEXT column accepts NULL. imagepath and image_path are two
                // different columns, and validateMigration checks each by name.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `academic_year_fromdate` TEXT, `academic_year_todate` TEXT, `emailid` TEXT, `city` TEXT, `country` TEXT, `mobileno` TEXT, `dob` TEXT, `address` TEXT, `currentacademicyearid` TEXT, `mothername` TEXT, `fathername` TEXT, `imagepath` TEXT, `image_path` TEXT, `enrollmentno` TEXT, `classname` TEXT, `sectionname` TEXT, `classteachername` TEXT, `classteacher_mobileno` TEXT, `housename` TEXT, `studentname` TEXT, `mother_salutation` TEXT, `father_salutation` TEXT, `studentprofileid` INTEGER NOT NULL, `studentid` INTEGER NOT NULL, `classid` INTEGER NOT NULL, `sectionid` INTEGER NOT NULL, `academciyearid` TEXT, `mother_phoneno` TEXT, `father_phoneno` TEXT, `image` TEXT, `name` TEXT, `studenttypeid` INTEGER NOT NULL, `state` TEXT, `pincode` TEXT, `pendingfee_login_block` TEXT, `studentrollno` TEXT, `bloodgroupname` TEXT, `doa` TEXT, `corrs_addr_udf` TEXT, `gr_no` TEXT, `employeename` TEXT, `classsectionname` TEXT, `employeeimage` TEXT, `currentacademicyear` TEXT, `usertypeid` INTEGER NOT NULL, `classsectionid` INTEGER NOT NULL, `employeeid` INTEGER NOT NULL, `class_teacher_attendance_sms_button` TEXT, `biometric_code` TEXT, `batchid` TEXT, `presentstatusid` TEXT, `valid` TEXT, `batchname` TEXT, `alumni_profileid` TEXT, `pwd_change` INTEGER NOT NULL, `student_online_fee_mode` TEXT, `address_correspondence` TEXT, `city_correspondence` TEXT, `pin_correspondence` TEXT, `state_correspondence` TEXT, `country_correspondence` TEXT, `batchrollnumber` TEXT, `qrcodeinformation` TEXT)");
                // GuestMenu stores `sequence` as TEXT, so an ORDER BY on it compares strings: '10'
                // sorts before '9' unless the query casts the value to a number.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GuestMenu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` TEXT, `path` TEXT, `label` TEXT)");
                // GuestUser has no unique column besides the AUTOINCREMENT id, so two rows with
                // identical name, email and mobile can coexist. is_news is the one NOT NULL field
                // besides the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GuestUser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_news` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `mobile` TEXT, `interest` TEXT)");
                // Like calendar and attendanceStatus, this table's name starts in lower case. The
                // exact spelling "library" is repeated in validateMigration, the invalidation
                // tracker list, dropAllTables and clearAllTables. count, label and the three dates
                // are all TEXT, so numeric or date ordering in SQL works only on their text form.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `library` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookname` TEXT, `issuedate` TEXT, `duedate` TEXT, `returndate` TEXT, `accessionno` TEXT, `count` TEXT, `label` TEXT, `bookfine` TEXT)");
                // BookType is a three-column table with a caller-supplied id. isdefault is TEXT,
                // so a flag stored there is compared as a string, not as 0 or 1.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BookType` (`id` INTEGER NOT NULL, `isdefault` TEXT, `typename` TEXT, PRIMARY KEY(`id`))");
                // StudentAttenderData stores studentprofileid as nullable TEXT, whereas User
                // stores its studentprofileid as a NOT NULL INTEGER. Any SQL that compares the two
                // columns therefore mixes a TEXT column with an INTEGER one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StudentAttenderData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagepath` TEXT, `name` TEXT, `relationtypename` TEXT, `mobileno` TEXT, `emailid` TEXT, `date` TEXT, `enrollmentno` TEXT, `studentname` TEXT, `studentprofileid` TEXT)");
                // FeeInfo holds feedata, finearray and feeinstallmentarray each as one TEXT value,
                // alongside a date string. fee_component_wise_detail_hide is a nullable INTEGER,
                // so unlike most flags in this schema it can be NULL as well as a number.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FeeInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedata` TEXT, `finearray` TEXT, `feeinstallmentarray` TEXT, `date` TEXT, `fee_component_wise_detail_hide` INTEGER)");
                // AdminFeePaymentDetailsInfo holds a TEXT amount and a TEXT name under an
                // AUTOINCREMENT id. amount is kept exactly as the text that was stored.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AdminFeePaymentDetailsInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` TEXT, `name` TEXT)");
                // AdminFeeData keeps five TEXT values per row. category_array and
                // category_array_new are separate columns, and both must exist for validation to
                // pass.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AdminFeeData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_array` TEXT, `category_array_new` TEXT, `admission_array` TEXT, `admission_array_per_day` TEXT, `summarydata` TEXT)");
                // ImageGallery has both `images` and `image_array` as TEXT, and groupid is TEXT
                // rather than INTEGER. None of them is unique, so only the AUTOINCREMENT id
                // distinguishes rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ImageGallery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupid` TEXT, `group_image` TEXT, `group_name` TEXT, `image_direct_url` TEXT, `images` TEXT, `image_array` TEXT)");
                // This table pairs an AUTOINCREMENT uniqueId with a NOT NULL id that is not a key,
                // so several rows may share one id. school_code and url are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `vodafone_schools` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `school_code` TEXT, `url` TEXT)");
                // RemarkData uses the same uniqueId/id split. Inserting the same remark twice
                // gives two rows with equal id but different uniqueId values, such as 7 and 8. Its
                // 13 columns include both `remarks` and `remarktype`, which validateMigration
                // lists separately.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RemarkData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `category` TEXT, `remarksdate` TEXT, `remarks` TEXT, `createdby` TEXT, `remarktype` TEXT, `classname` TEXT, `sectionname` TEXT, `studentname` TEXT, `enrollmentno` TEXT, `type` TEXT)");
                // Homework stores deadlinedate and date as TEXT, so a SQL comparison between them
                // is a string comparison: '9/1' ranks above '10/1' because '9' follows '1'. As in
                // Circular, attachment_array is a single TEXT value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Homework` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `description` TEXT, `name` TEXT, `classname` TEXT, `path` TEXT, `assignmenttype` TEXT, `sectionname` TEXT, `subjectname` TEXT, `filename` TEXT, `deadlinedate` TEXT, `date` TEXT, `type` TEXT, `attachment_array` TEXT)");
                // ClassesData keeps is_notification and is_default as NOT NULL INTEGERs, while
                // classid, code and type are nullable TEXT. The integer id and the text classid
                // are therefore independent columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassesData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `fullname` TEXT, `classid` TEXT, `type` TEXT, `code` TEXT, `is_notification` INTEGER NOT NULL, `is_default` INTEGER NOT NULL)");
                // attendanceStatus has a lower-camel-case name that every other method here
                // repeats exactly. typeid and short_name are TEXT, and id is a NOT NULL INTEGER
                // outside the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `attendanceStatus` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `typeid` TEXT, `name` TEXT, `short_name` TEXT)");
                // Academic has NOT NULL is_default and is_active flags. The schema itself does not
                // limit how many rows may have is_default set.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Academic` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `is_default` INTEGER NOT NULL, `is_active` INTEGER NOT NULL)");
                // Message has an AUTOINCREMENT `id` and 29 columns. The backticks are required
                // around `from`, which is an SQL keyword and would otherwise break the statement.
                // statusid and communicationid are NOT NULL INTEGERs; date, message_date and
                // messagedate are three separate TEXT columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `filepath` TEXT, `subject` TEXT, `filename` TEXT, `statusid` INTEGER NOT NULL, `communicationid` INTEGER NOT NULL, `from` TEXT, `date` TEXT, `from_img_path` TEXT, `creationdatetime` TEXT, `communicationstudentid` TEXT, `communicationteacherid` TEXT, `employeename` TEXT, `message_date` TEXT, `mobileno` TEXT, `from_name` TEXT, `from_code` TEXT, `message_to` TEXT, `old_communications` TEXT, `type` TEXT, `no_reply` TEXT, `alumnibatchid` TEXT, `createdby` TEXT, `from_alumni_id` TEXT, `messagedate` TEXT, `status` TEXT, `to_alumni_id` TEXT, `image_array` TEXT)");
                // Transport declares uniqueId as an INTEGER NOT NULL primary key without
                // AUTOINCREMENT, so the key comes from the stored object, and a second row with
                // the same uniqueId collides with the first. dropuprouteid is a NOT NULL INTEGER
                // while pickuprouteid is nullable TEXT, so the two route ids differ in type.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Transport` (`uniqueId` INTEGER NOT NULL, `pickup_tracking_url` TEXT, `drop_route` TEXT, `second_incharge_name` TEXT, `driver_name` TEXT, `conductor_contactno` TEXT, `drop_time` TEXT, `first_incharge_name` TEXT, `dropuprouteid` INTEGER NOT NULL, `remarks` TEXT, `drop_tracking_url` TEXT, `drop_stop` TEXT, `pickuprouteid` TEXT, `conductor_name` TEXT, `pickup_stop` TEXT, `second_incharge_contactno` TEXT, `first_incharge_contactno` TEXT, `driver_contactno` TEXT, `pickup_route` TEXT, `pickup_time` TEXT, `seatno` TEXT, `drop_conductor_contactno` TEXT, `drop_conductor_name` TEXT, `drop_driver_contactno` TEXT, `drop_driver_name` TEXT, `drop_first_incharge_contactno` TEXT, `drop_first_incharge_name` TEXT, `drop_second_incharge_contactno` TEXT, `drop_second_incharge_name` TEXT, PRIMARY KEY(`uniqueId`))");
                // CommunicationType has a column named `key`, an SQL keyword, which the backtick
                // quoting used on every identifier keeps valid. id is a NOT NULL INTEGER that is
                // not unique.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CommunicationType` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `label` TEXT, `key` TEXT, `type` TEXT)");
                // TeacherList declares isSelected as a NOT NULL INTEGER, so every row must carry a
                // value for it. designation is nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TeacherList` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `code` TEXT, `isSelected` INTEGER NOT NULL, `designation` TEXT)");
                // calendar needs backticks around `end`, an SQL keyword, and quotes `start` the
                // same way. isholiday and isTeacherHoliday are TEXT rather than INTEGER, and
                // `srevingUrl` must be used exactly as spelled.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventdate` TEXT, `isholiday` TEXT, `eventname` TEXT, `color_code` TEXT, `eventtype` TEXT, `type` TEXT, `color` TEXT, `end` TEXT, `isTeacherHoliday` TEXT, `start` TEXT, `title` TEXT, `fileName` TEXT, `srevingUrl` TEXT, `filePath` TEXT)");
                // MyStudentData keeps pickup and drop route names and stops as four nullable TEXT
                // columns next to the uniqueId/id pair. studentprofileid is TEXT here too.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MyStudentData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `image_url` TEXT, `name` TEXT, `studentprofileid` TEXT, `mobile` TEXT, `enrollmentno` TEXT, `pickupbusroutename` TEXT, `pickupbusstop` TEXT, `dropbusroutename` TEXT, `dropbusstop` TEXT)");
                // SyllabusData's eight columns keep attachment_name and path as separate TEXT
                // values, plus subject, classname and sectionname.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SyllabusData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `description` TEXT, `path` TEXT, `attachment_name` TEXT, `subject` TEXT, `classname` TEXT, `sectionname` TEXT)");
                // DownloadsData stores weburl, downloadcategories and image_array as TEXT. Like
                // Message and ImageGallery, it has an image_array column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadsData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `description` TEXT, `path` TEXT, `name` TEXT, `weburl` TEXT, `downloadcategories` TEXT, `date` TEXT, `image_array` TEXT)");
                // LeavesData has 32 columns, and none of them apart from uniqueId is NOT NULL.
                // Unlike most tables with a uniqueId, its `id` is nullable TEXT, so a row can be
                // saved with no id at all. file_path and filepath are two different columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LeavesData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updateremarks` TEXT, `filepath` TEXT, `updatedby` TEXT, `updatedon` TEXT, `statusid` TEXT, `fromdate` TEXT, `todate` TEXT, `status` TEXT, `reason` TEXT, `file_path` TEXT, `fromdayid` TEXT, `approval_name` TEXT, `creation_date_time` TEXT, `employee_code` TEXT, `employee_name` TEXT, `id` TEXT, `remarks` TEXT, `type` TEXT, `leavetypeid` TEXT, `leave_img_universalurl` TEXT, `statusname` TEXT, `approve_reject_on` TEXT, `classname` TEXT, `sectionname` TEXT, `approve_reject_by` TEXT, `studentname` TEXT, `todayid` TEXT, `approve_reject_remarks` TEXT, `approvalDate` TEXT, `employeeId` TEXT, `leaveCode` TEXT)");
                // News keeps news_date and creationdate as separate TEXT columns under the
                // uniqueId/id pair.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `news_date` TEXT, `creationdate` TEXT, `title` TEXT, `file_path` TEXT, `description` TEXT, `subject` TEXT, `file_name` TEXT)");
                // AchievementStudentData stores position_no and level as TEXT, so ordering by them
                // in SQL compares strings rather than numbers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AchievementStudentData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `activity_date` TEXT, `activity_name` TEXT, `description` TEXT, `image_file_name` TEXT, `image_file_path` TEXT, `level` TEXT, `position_no` TEXT, `venue` TEXT, `event` TEXT)");
                // OtherInfoData declares `name` as INTEGER NOT NULL; every other `name` column in
                // this schema is TEXT. A text value written here is subject to SQLite's INTEGER
                // affinity conversion.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OtherInfoData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` INTEGER NOT NULL, `timeTable` TEXT, `type` TEXT)");
                // Birthday has no id column from the data, only the AUTOINCREMENT uniqueId, so
                // inserting the same record again adds a new row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Birthday` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dob` TEXT, `name` TEXT, `classname` TEXT, `sectionname` TEXT, `studentimage` TEXT, `type` TEXT, `universal_file_path` TEXT)");
                // MeetingRemarkData keeps intime and outtime as TEXT. statusid and status_name are
                // separate nullable columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MeetingRemarkData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `address` TEXT, `intime` TEXT, `mobileno` TEXT, `name` TEXT, `outtime` TEXT, `purpose` TEXT, `statusid` TEXT, `status_name` TEXT, `visitor_image` TEXT, `teacher_remarks` TEXT, `passno` TEXT, `staffFullName` TEXT)");
                // MyAssignTaskData stores taskid and taskno as TEXT and has no NOT NULL column
                // beyond uniqueId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MyAssignTaskData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskno` TEXT, `status` TEXT, `taskid` TEXT, `taskname` TEXT, `type` TEXT)");
                // MyDayData has 14 columns. expense_amt is TEXT, and travel_type_id and
                // travel_type_name are kept side by side.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MyDayData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `contact_person` TEXT, `contact_person_mobileno` TEXT, `destination` TEXT, `end_time` TEXT, `expense_amt` TEXT, `lead_id` TEXT, `lead_name` TEXT, `meeting_remarks` TEXT, `purpose` TEXT, `start_time` TEXT, `travel_type_id` TEXT, `travel_type_name` TEXT)");
                // FamilyList marks rows with isCurrentlyLoggedIn, a NOT NULL INTEGER; the schema
                // does not stop several rows from holding the same nonzero value. Every id-like
                // column here (userid, studentid, classid and the rest) is TEXT, unlike the
                // INTEGER ids in User.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FamilyList` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `sectionid` TEXT, `userid` TEXT, `studentprofileid` TEXT, `studenttypeid` TEXT, `class_name` TEXT, `academicyearid` TEXT, `section_name` TEXT, `studentid` TEXT, `classid` TEXT, `enrollmentno` TEXT, `isCurrentlyLoggedIn` INTEGER NOT NULL)");
                // InspectionData has its own NOT NULL isSelected column, just as TeacherList does;
                // the other six columns are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `InspectionData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inspection_date` TEXT, `inspection_name` TEXT, `teacher_name` TEXT, `inspection_type` TEXT, `remarks` TEXT, `teacher_code` TEXT, `isSelected` INTEGER NOT NULL)");
                // AdminAttendance keeps attendanceData as one TEXT value beside a TEXT date.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AdminAttendance` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attendanceData` TEXT, `date` TEXT)");
                // SavedMessages is the smallest table, with two columns; smsValue may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedMessages` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `smsValue` TEXT)");
                // FeeReceiptData holds payable_amount, receiptno and receipt_print_path as TEXT.
                // receiptno is not unique, so duplicate receipt numbers are accepted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FeeReceiptData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `payable_amount` TEXT, `paymenttype` TEXT, `receipt_print_path` TEXT, `receiptno` TEXT)");
                // LeaveType has the attendanceStatus shape without typeid: uniqueId, a NOT NULL
                // id, name and short_name.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LeaveType` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `short_name` TEXT)");
                // SalesItemData mixes camelCase names (itemName, saleDate) with lower-case ones.
                // Each must keep its exact case, because validateMigration looks columns up by
                // case-sensitive map keys.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SalesItemData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemName` TEXT, `totalamount` TEXT, `receiptno` TEXT, `saleDate` TEXT)");
                // Like LeavesData, InfirmaryVisitData keeps `id` as nullable TEXT rather than a
                // NOT NULL INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `InfirmaryVisitData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `date` TEXT, `entry_time` TEXT, `reason` TEXT, `prescription` TEXT, `checked_by` TEXT, `medicine` TEXT, `remarks` TEXT)");
                // BannerInfo's AUTOINCREMENT key is named `id`, while banner_id is a separate
                // nullable TEXT column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BannerInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `banner_id` TEXT, `domain_url` TEXT)");
                // GroupData has the minimal uniqueId, NOT NULL id and name shape.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT)");
                // DefaultModel adds type and activity_groupid to the same uniqueId/id/name shape.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DefaultModel` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `activity_groupid` TEXT)");
                // UserManagement spells its key `uniqueid` in lower case, unlike `uniqueId`
                // elsewhere. SQLite ignores that case difference, but validateMigration looks the
                // column up as "uniqueid", so changing the case in one place breaks validation.
                // status is the only NOT NULL column besides the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserManagement` (`uniqueid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `user_name` TEXT, `user_pass` TEXT, `user_type` TEXT, `user_info` TEXT, `school_name` TEXT, `school_info` TEXT, `school_images` TEXT, `status` INTEGER NOT NULL, `school_code` TEXT)");
                // ImprestAccountModel keeps `incomjosnarray` exactly as spelled beside
                // expensejsonarray. balance, totalcredit and totaldebit are TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ImprestAccountModel` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `incomjosnarray` TEXT, `expensejsonarray` TEXT, `balance` TEXT, `totalcredit` TEXT, `totaldebit` TEXT)");
                // ComplaintData has 37 columns, second only to User, and only uniqueId and id are
                // NOT NULL. `univeral_file_path` is spelled the same as in ELearningSubjectData.
                // The room, floor and block ids each appear twice: once plain and once with a
                // school_ prefix.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ComplaintData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `actual_close_date` TEXT, `amount` TEXT, `assignedtoid` TEXT, `classid` TEXT, `commited_closure_date` TEXT, `complaintby` TEXT, `complaintdate` TEXT, `complaintno` TEXT, `complainttype` TEXT, `complainttypecategoryid` TEXT, `complainttypeid` TEXT, `creationdatetime` TEXT, `dateofresolution` TEXT, `description` TEXT, `employeename` TEXT, `expected_closure_date` TEXT, `filename` TEXT, `filepath` TEXT, `isresolved` TEXT, `remarks` TEXT, `resolvedby` TEXT, `resolvedbyid` TEXT, `roomid` TEXT, `sectionid` TEXT, `severityid` TEXT, `staffid` TEXT, `studentid` TEXT, `univeral_file_path` TEXT, `floorid` TEXT, `blockid` TEXT, `roomno` TEXT, `school_room_id` TEXT, `school_floor_id` TEXT, `school_block_id` TEXT)");
                // EConnectData keeps meeting_date, meeting_time and meeting_end_time as three TEXT
                // columns, and has both `subject` and `subject_name`.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EConnectData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `employee_image` TEXT, `section_name` TEXT, `class_name` TEXT, `employeename` TEXT, `subject` TEXT, `meeting_url` TEXT, `meeting_time` TEXT, `subject_name` TEXT, `description` TEXT, `meeting_end_time` TEXT, `meeting_date` TEXT)");
                // ELearningSubjectData stores subjectid and chaptercount as TEXT and has no NOT
                // NULL column beyond uniqueId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ELearningSubjectData` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subjectname` TEXT, `univeral_file_path` TEXT, `employeecode` TEXT, `subjectid` TEXT, `employeename` TEXT, `chaptercount` TEXT)");
                // room_master_table holds the schema identity rather than app data. It is absent
                // from dropAllTables, clearAllTables and the invalidation tracker list, so wiping
                // data never removes it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed key 42 keeps exactly one row, so running
                // createAllTables again overwrites that row rather than duplicating it. The hash
                // written here must equal the first hash string passed to RoomOpenHelper below, or
                // the next open rejects the file.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"668a3965a2e4bc360c1bd7f34969bb96\")");
            }

            // RoomOpenHelper calls this for a destructive migration and then runs createAllTables,
            // so all data in these tables is lost. IF EXISTS lets it run on a file where some
            // tables were never created. room_master_table is not dropped; createAllTables later
            // overwrites its single row.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // No table here declares a foreign key (every foreign-key set in validateMigration
                // is empty), so the order of these drops has no effect on the result.
                _db.execSQL("DROP TABLE IF EXISTS `Domain`");
                _db.execSQL("DROP TABLE IF EXISTS `Circular`");
                _db.execSQL("DROP TABLE IF EXISTS `DashboardItem`");
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                _db.execSQL("DROP TABLE IF EXISTS `GuestMenu`");
                _db.execSQL("DROP TABLE IF EXISTS `GuestUser`");
                _db.execSQL("DROP TABLE IF EXISTS `library`");
                _db.execSQL("DROP TABLE IF EXISTS `BookType`");
                _db.execSQL("DROP TABLE IF EXISTS `StudentAttenderData`");
                _db.execSQL("DROP TABLE IF EXISTS `FeeInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `AdminFeePaymentDetailsInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `AdminFeeData`");
                _db.execSQL("DROP TABLE IF EXISTS `ImageGallery`");
                _db.execSQL("DROP TABLE IF EXISTS `vodafone_schools`");
                _db.execSQL("DROP TABLE IF EXISTS `RemarkData`");
                _db.execSQL("DROP TABLE IF EXISTS `Homework`");
                _db.execSQL("DROP TABLE IF EXISTS `ClassesData`");
                _db.execSQL("DROP TABLE IF EXISTS `attendanceStatus`");
                _db.execSQL("DROP TABLE IF EXISTS `Academic`");
                _db.execSQL("DROP TABLE IF EXISTS `Message`");
                _db.execSQL("DROP TABLE IF EXISTS `Transport`");
                _db.execSQL("DROP TABLE IF EXISTS `CommunicationType`");
                _db.execSQL("DROP TABLE IF EXISTS `TeacherList`");
                _db.execSQL("DROP TABLE IF EXISTS `calendar`");
                _db.execSQL("DROP TABLE IF EXISTS `MyStudentData`");
                _db.execSQL("DROP TABLE IF EXISTS `SyllabusData`");
                _db.execSQL("DROP TABLE IF EXISTS `DownloadsData`");
                _db.execSQL("DROP TABLE IF EXISTS `LeavesData`");
                _db.execSQL("DROP TABLE IF EXISTS `News`");
                _db.execSQL("DROP TABLE IF EXISTS `AchievementStudentData`");
                _db.execSQL("DROP TABLE IF EXISTS `OtherInfoData`");
                _db.execSQL("DROP TABLE IF EXISTS `Birthday`");
                _db.execSQL("DROP TABLE IF EXISTS `MeetingRemarkData`");
                _db.execSQL("DROP TABLE IF EXISTS `MyAssignTaskData`");
                _db.execSQL("DROP TABLE IF EXISTS `MyDayData`");
                _db.execSQL("DROP TABLE IF EXISTS `FamilyList`");
                _db.execSQL("DROP TABLE IF EXISTS `InspectionData`");
                _db.execSQL("DROP TABLE IF EXISTS `AdminAttendance`");
                _db.execSQL("DROP TABLE IF EXISTS `SavedMessages`");
                _db.execSQL("DROP TABLE IF EXISTS `FeeReceiptData`");
                _db.execSQL("DROP TABLE IF EXISTS `LeaveType`");
                _db.execSQL("DROP TABLE IF EXISTS `SalesItemData`");
                _db.execSQL("DROP TABLE IF EXISTS `InfirmaryVisitData`");
                _db.execSQL("DROP TABLE IF EXISTS `BannerInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `GroupData`");
                _db.execSQL("DROP TABLE IF EXISTS `DefaultModel`");
                _db.execSQL("DROP TABLE IF EXISTS `UserManagement`");
                _db.execSQL("DROP TABLE IF EXISTS `ImprestAccountModel`");
                _db.execSQL("DROP TABLE IF EXISTS `ComplaintData`");
                _db.execSQL("DROP TABLE IF EXISTS `EConnectData`");
                // After this last drop only room_master_table remains, until createAllTables
                // recreates every table empty and rewrites the hash row.
                _db.execSQL("DROP TABLE IF EXISTS `ELearningSubjectData`");
            }

            // RoomOpenHelper calls this right after createAllTables for a newly created file, so
            // each registered callback finds the tables already present. It is not called when an
            // existing file is opened.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks stays null when the builder registered no callbacks, so this check
                // skips the loop instead of throwing.
                if (mCallbacks != null) {
                    // The size is read once, so the loop visits exactly the callbacks present at
                    // this moment, in their list order.
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after RoomOpenHelper has checked the identity hash; the three
            // steps inside must stay in this order.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is stored first, so RoomDatabase methods used by the tracker setup or
                // by callbacks already see an open connection.
                mDatabase = _db;
                // Prepares the invalidation tracker on this connection. It runs before the
                // callbacks below, which therefore find the tracker initialised.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Each callback's onOpen receives the same connection that was just stored
                        // in mDatabase.
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // After RoomOpenHelper has run the migrations for an upgrade, this method rebuilds the
            // expected shape of every table and compares it with what the file actually contains.
            // It throws IllegalStateException at the first table that differs. Tables are checked
            // in creation order, so when several are wrong only the earliest is reported, and the
            // next one surfaces once that one matches.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // The initial capacity equals the column count. With HashMap's 0.75 load factor,
                // 28 rounds up to a 32-slot table with a threshold of 24, so the map resizes once
                // to 64 slots while the 28 columns go in. Capacity affects only speed, not the
                // comparison.
                final HashMap<String, TableInfo.Column> _columnsDomain = new HashMap<String, TableInfo.Column>(28);
                // Column arguments are name, declared type, notNull and position in the primary
                // key. ("id", "INTEGER", true, 1) marks the first and only key column; a position
                // of 0 means the column is not part of the key.
                _columnsDomain.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsDomain.put("domain", new TableInfo.Column("domain", "TEXT", false, 0));
                _columnsDomain.put("projectid", new TableInfo.Column("projectid", "TEXT", false, 0));
                // notNull is true here because the CREATE statement declares forget_pwd_hide NOT
                // NULL. A migration that added the column without NOT NULL would read back with
                // notNull false and fail the comparison.
                _columnsDomain.put("forget_pwd_hide", new TableInfo.Column("forget_pwd_hide", "INTEGER", true, 0));
                _columnsDomain.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsDomain.put("completeList", new TableInfo.Column("completeList", "TEXT", false, 0));
                _columnsDomain.put("schoolImages", new TableInfo.Column("schoolImages", "TEXT", false, 0));
                _columnsDomain.put("playstore_packege_name", new TableInfo.Column("playstore_packege_name", "TEXT", false, 0));
                _columnsDomain.put("playstore_url", new TableInfo.Column("playstore_url", "TEXT", false, 0));
                _columnsDomain.put("about_us", new TableInfo.Column("about_us", "TEXT", false, 0));
                _columnsDomain.put("langitude", new TableInfo.Column("langitude", "TEXT", false, 0));
                _columnsDomain.put("fb_url", new TableInfo.Column("fb_url", "TEXT", false, 0));
                _columnsDomain.put("school_name", new TableInfo.Column("school_name", "TEXT", false, 0));
                _columnsDomain.put("website", new TableInfo.Column("website", "TEXT", false, 0));
                _columnsDomain.put("middle_row_color", new TableInfo.Column("middle_row_color", "TEXT", false, 0));
                _columnsDomain.put("lattitude", new TableInfo.Column("lattitude", "TEXT", false, 0));
                _columnsDomain.put("header_color", new TableInfo.Column("header_color", "TEXT", false, 0));
                _columnsDomain.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0));
                _columnsDomain.put("instaUrl", new TableInfo.Column("instaUrl", "TEXT", false, 0));
                _columnsDomain.put("twitterUrl", new TableInfo.Column("twitterUrl", "TEXT", false, 0));
                _columnsDomain.put("__school_code__", new TableInfo.Column("__school_code__", "TEXT", false, 0));
                _columnsDomain.put("youtube_url", new TableInfo.Column("youtube_url", "TEXT", false, 0));
                _columnsDomain.put("feetemplate", new TableInfo.Column("feetemplate", "TEXT", false, 0));
                _columnsDomain.put("onlinepay_tnc_url", new TableInfo.Column("onlinepay_tnc_url", "TEXT", false, 0));
                _columnsDomain.put("britannicaUrl", new TableInfo.Column("britannicaUrl", "TEXT", false, 0));
                _columnsDomain.put("direct_online_payment_link", new TableInfo.Column("direct_online_payment_link", "TEXT", false, 0));
                _columnsDomain.put("is_Default", new TableInfo.Column("is_Default", "TEXT", false, 0));
                _columnsDomain.put("google_locatin_vertual_tool", new TableInfo.Column("google_locatin_vertual_tool", "TEXT", false, 0));
                // Both sets are empty because Domain has no foreign keys or indices.
                // TableInfo.equals also compares these sets, so an index that a migration creates
                // but that is missing here causes a mismatch.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDomain = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDomain = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDomain = new TableInfo("Domain", _columnsDomain, _foreignKeysDomain, _indicesDomain);
                final TableInfo _existingDomain = TableInfo.read(_db, "Domain");
                // equals compares the table name, each column's name, type, notNull flag and key
                // position, and the foreign-key and index sets.
                if (! _infoDomain.equals(_existingDomain)) {
                    // The message prints both descriptions, which shows which column differs. The
                    // exception propagates out of the open call, so the database stays unusable
                    // until the migration produces exactly this shape.
                    throw new IllegalStateException("Migration didn't properly handle Domain(com.belbevo.lfgos.domains.tables.Domain).\n"
                            + " Expected:\n" + _infoDomain + "\n"
                            + " Found:\n" + _existingDomain);
                }
                // Circular expects 7 columns. An initial capacity of 7 gives an 8-slot table with
                // a threshold of 6, so the seventh put triggers one resize to 16 slots.
                final HashMap<String, TableInfo.Column> _columnsCircular = new HashMap<String, TableInfo.Column>(7);
                _columnsCircular.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCircular.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsCircular.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsCircular.put("path", new TableInfo.Column("path", "TEXT", false, 0));
                _columnsCircular.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
                _columnsCircular.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsCircular.put("attachment_array", new TableInfo.Column("attachment_array", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCircular = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCircular = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCircular = new TableInfo("Circular", _columnsCircular, _foreignKeysCircular, _indicesCircular);
                final TableInfo _existingCircular = TableInfo.read(_db, "Circular");
                if (! _infoCircular.equals(_existingCircular)) {
                    throw new IllegalStateException("Migration didn't properly handle Circular(com.belbevo.lfgos.domains.tables.CircularModel.Circular).\n"
                            + " Expected:\n" + _infoCircular + "\n"
                            + " Found:\n" + _existingCircular);
                }
                // The DashboardItem expectation marks is_hidden notNull true and icon_code notNull
                // false, mirroring the NOT NULL on one column and its absence on the other.
                final HashMap<String, TableInfo.Column> _columnsDashboardItem = new HashMap<String, TableInfo.Column>(7);
                _columnsDashboardItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsDashboardItem.put("app_id", new TableInfo.Column("app_id", "TEXT", false, 0));
                _columnsDashboardItem.put("application_name", new TableInfo.Column("application_name", "TEXT", false, 0));
                _columnsDashboardItem.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0));
                _columnsDashboardItem.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                // icon_code must read back as a nullable INTEGER; a migration that recreated it as
                // TEXT or NOT NULL would fail here.
                _columnsDashboardItem.put("icon_code", new TableInfo.Column("icon_code", "INTEGER", false, 0));
                _columnsDashboardItem.put("icon_typeface", new TableInfo.Column("icon_typeface", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDashboardItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDashboardItem = new TableInfo("DashboardItem", _columnsDashboardItem, _foreignKeysDashboardItem, _indicesDashboardItem);
                final TableInfo _existingDashboardItem = TableInfo.read(_db, "DashboardItem");
                if (! _infoDashboardItem.equals(_existingDashboardItem)) {
                    throw new IllegalStateException("Migration didn't properly handle DashboardItem(com.belbevo.lfgos.domains.tables.DashboardItem).\n"
                            + " Expected:\n" + _infoDashboardItem + "\n"
                            + " Found:\n" + _existingDashboardItem);
                }
                // User expects 64 entries: a 64-slot table with a threshold of 48, so the map
                // doubles to 128 slots on the 49th column.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(64);
                _columnsUser.put("userid", new TableInfo.Column("userid", "INTEGER", true, 1));
                _columnsUser.put("academic_year_fromdate", new TableInfo.Column("academic_year_fromdate", "TEXT", false, 0));
                _columnsUser.put("academic_year_todate", new TableInfo.Column("academic_year_todate", "TEXT", false, 0));
                _columnsUser.put("emailid", new TableInfo.Column("emailid", "TEXT", false, 0));
                _columnsUser.put("city", new TableInfo.Column("city", "TEXT", false, 0));
                _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0));
                _columnsUser.put("mobileno", new TableInfo.Column("mobileno", "TEXT", false, 0));
                _columnsUser.put("dob", new TableInfo.Column("dob", "TEXT", false, 0));
                _columnsUser.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsUser.put("currentacademicyearid", new TableInfo.Column("currentacademicyearid", "TEXT", false, 0));
                _columnsUser.put("mothername", new TableInfo.Column("mothername", "TEXT", false, 0));
                _columnsUser.put("fathername", new TableInfo.Column("fathername", "TEXT", false, 0));
                _columnsUser.put("imagepath", new TableInfo.Column("imagepath", "TEXT", false, 0));
                _columnsUser.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0));
                _columnsUser.put("enrollmentno", new TableInfo.Column("enrollmentno", "TEXT", false, 0));
                _columnsUser.put("classname", new TableInfo.Column("classname", "TEXT", false, 0));
                _columnsUser.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0));
                _columnsUser.put("classteachername", new TableInfo.Column("classteachername", "TEXT", false, 0));
                _columnsUser.put("classteacher_mobileno", new TableInfo.Column("classteacher_mobileno", "TEXT", false, 0));
                _columnsUser.put("housename", new TableInfo.Column("housename", "TEXT", false, 0));
                _columnsUser.put("studentname", new TableInfo.Column("studentname", "TEXT", false, 0));
                _columnsUser.put("mother_salutation", new TableInfo.Column("mother_salutation", "TEXT", false, 0));
                _columnsUser.put("father_salutation", new TableInfo.Column("father_salutation", "TEXT", false, 0));
                // The NOT NULL INTEGER ids start here. Each passes notNull true to match the
                // CREATE statement, and together with the ones below there are nine such columns
                // besides userid.
                _columnsUser.put("studentprofileid", new TableInfo.Column("studentprofileid", "INTEGER", true, 0));
                _columnsUser.put("studentid", new TableInfo.Column("studentid", "INTEGER", true, 0));
                _columnsUser.put("classid", new TableInfo.Column("classid", "INTEGER", true, 0));
                _columnsUser.put("sectionid", new TableInfo.Column("sectionid", "INTEGER", true, 0));
                _columnsUser.put("academciyearid", new TableInfo.Column("academciyearid", "TEXT", false, 0));
                _columnsUser.put("mother_phoneno", new TableInfo.Column("mother_phoneno", "TEXT", false, 0));
                _columnsUser.put("father_phoneno", new TableInfo.Column("father_phoneno", "TEXT", false, 0));
                _columnsUser.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsUser.put("studenttypeid", new TableInfo.Column("studenttypeid", "INTEGER", true, 0));
                _columnsUser.put("state", new TableInfo.Column("state", "TEXT", false, 0));
                _columnsUser.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0));
                _columnsUser.put("pendingfee_login_block", new TableInfo.Column("pendingfee_login_block", "TEXT", false, 0));
                _columnsUser.put("studentrollno", new TableInfo.Column("studentrollno", "TEXT", false, 0));
                _columnsUser.put("bloodgroupname", new TableInfo.Column("bloodgroupname", "TEXT", false, 0));
                _columnsUser.put("doa", new TableInfo.Column("doa", "TEXT", false, 0));
                _columnsUser.put("corrs_addr_udf", new TableInfo.Column("corrs_addr_udf", "TEXT", false, 0));
                _columnsUser.put("gr_no", new TableInfo.Column("gr_no", "TEXT", false, 0));
                _columnsUser.put("employeename", new TableInfo.Column("employeename", "TEXT", false, 0));
                _columnsUser.put("classsectionname", new TableInfo.Column("classsectionname", "TEXT", false, 0));
                _columnsUser.put("employeeimage", new TableInfo.Column("employeeimage", "TEXT", false, 0));
                _columnsUser.put("currentacademicyear", new TableInfo.Column("currentacademicyear", "TEXT", false, 0));
                _columnsUser.put("usertypeid", new TableInfo.Column("usertypeid", "INTEGER", true, 0));
                _columnsUser.put("classsectionid", new TableInfo.Column("classsectionid", "INTEGER", true, 0));
                _columnsUser.put("employeeid", new TableInfo.Column("employeeid", "INTEGER", true, 0));
                _columnsUser.put("class_teacher_attendance_sms_button", new TableInfo.Column("class_teacher_attendance_sms_button", "TEXT", false, 0));
                _columnsUser.put("biometric_code", new TableInfo.Column("biometric_code", "TEXT", false, 0));
                _columnsUser.put("batchid", new TableInfo.Column("batchid", "TEXT", false, 0));
                _columnsUser.put("presentstatusid", new TableInfo.Column("presentstatusid", "TEXT", false, 0));
                _columnsUser.put("valid", new TableInfo.Column("valid", "TEXT", false, 0));
                _columnsUser.put("batchname", new TableInfo.Column("batchname", "TEXT", false, 0));
                _columnsUser.put("alumni_profileid", new TableInfo.Column("alumni_profileid", "TEXT", false, 0));
                _columnsUser.put("pwd_change", new TableInfo.Column("pwd_change", "INTEGER", true, 0));
                _columnsUser.put("student_online_fee_mode", new TableInfo.Column("student_online_fee_mode", "TEXT", false, 0));
                _columnsUser.put("address_correspondence", new TableInfo.Column("address_correspondence", "TEXT", false, 0));
                _columnsUser.put("city_correspondence", new TableInfo.Column("city_correspondence", "TEXT", false, 0));
                _columnsUser.put("pin_correspondence", new TableInfo.Column("pin_correspondence", "TEXT", false, 0));
                _columnsUser.put("state_correspondence", new TableInfo.Column("state_correspondence", "TEXT", false, 0));
                _columnsUser.put("country_correspondence", new TableInfo.Column("country_correspondence", "TEXT", false, 0));
                _columnsUser.put("batchrollnumber", new TableInfo.Column("batchrollnumber", "TEXT", false, 0));
                // qrcodeinformation is the last User column. A new User column needs a matching
                // entry here and in createAllTables, with identical type and nullability.
                _columnsUser.put("qrcodeinformation", new TableInfo.Column("qrcodeinformation", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                // The expected info carries the exact name "User", and TableInfo.read looks up the
                // table under that same name.
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                if (! _infoUser.equals(_existingUser)) {
                    throw new IllegalStateException("Migration didn't properly handle User(com.belbevo.lfgos.domains.tables.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // GuestMenu's capacity of 4 gives a 4-slot table with a threshold of 3, so the
                // fourth column forces one resize to 8 slots.
                final HashMap<String, TableInfo.Column> _columnsGuestMenu = new HashMap<String, TableInfo.Column>(4);
                _columnsGuestMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsGuestMenu.put("sequence", new TableInfo.Column("sequence", "TEXT", false, 0));
                _columnsGuestMenu.put("path", new TableInfo.Column("path", "TEXT", false, 0));
                _columnsGuestMenu.put("label", new TableInfo.Column("label", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGuestMenu = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGuestMenu = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGuestMenu = new TableInfo("GuestMenu", _columnsGuestMenu, _foreignKeysGuestMenu, _indicesGuestMenu);
                final TableInfo _existingGuestMenu = TableInfo.read(_db, "GuestMenu");
                if (! _infoGuestMenu.equals(_existingGuestMenu)) {
                    throw new IllegalStateException("Migration didn't properly handle GuestMenu(com.belbevo.lfgos.domains.tables.GuestMenu).\n"
                            + " Expected:\n" + _infoGuestMenu + "\n"
                            + " Found:\n" + _existingGuestMenu);
                }
                // In GuestUser, is_news is the only non-key column expected with notNull true;
                // name, email, mobile and interest must read back nullable.
                final HashMap<String, TableInfo.Column> _columnsGuestUser = new HashMap<String, TableInfo.Column>(6);
                _columnsGuestUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsGuestUser.put("is_news", new TableInfo.Column("is_news", "INTEGER", true, 0));
                _columnsGuestUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsGuestUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
                _columnsGuestUser.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
                _columnsGuestUser.put("interest", new TableInfo.Column("interest", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGuestUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGuestUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGuestUser = new TableInfo("GuestUser", _columnsGuestUser, _foreignKeysGuestUser, _indicesGuestUser);
                final TableInfo _existingGuestUser = TableInfo.read(_db, "GuestUser");
                if (! _infoGuestUser.equals(_existingGuestUser)) {
                    throw new IllegalStateException("Migration didn't properly handle GuestUser(com.belbevo.lfgos.domains.tables.GuestUser).\n"
                            + " Expected:\n" + _infoGuestUser + "\n"
                            + " Found:\n" + _existingGuestUser);
                }
                // The expected TableInfo for this table carries the lower-case name "library", and
                // the table is read under that name as well.
                final HashMap<String, TableInfo.Column> _columnsLibrary = new HashMap<String, TableInfo.Column>(9);
                _columnsLibrary.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLibrary.put("bookname", new TableInfo.Column("bookname", "TEXT", false, 0));
                _columnsLibrary.put("issuedate", new TableInfo.Column("issuedate", "TEXT", false, 0));
                _columnsLibrary.put("duedate", new TableInfo.Column("duedate", "TEXT", false, 0));
                _columnsLibrary.put("returndate", new TableInfo.Column("returndate", "TEXT", false, 0));
                _columnsLibrary.put("accessionno", new TableInfo.Column("accessionno", "TEXT", false, 0));
                _columnsLibrary.put("count", new TableInfo.Column("count", "TEXT", false, 0));
                _columnsLibrary.put("label", new TableInfo.Column("label", "TEXT", false, 0));
                _columnsLibrary.put("bookfine", new TableInfo.Column("bookfine", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLibrary = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLibrary = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLibrary = new TableInfo("library", _columnsLibrary, _foreignKeysLibrary, _indicesLibrary);
                final TableInfo _existingLibrary = TableInfo.read(_db, "library");
                if (! _infoLibrary.equals(_existingLibrary)) {
                    throw new IllegalStateException("Migration didn't properly handle library(com.belbevo.lfgos.domains.tables.Library.LibraryData).\n"
                            + " Expected:\n" + _infoLibrary + "\n"
                            + " Found:\n" + _existingLibrary);
                }
                // BookType expects id as the sole key column (position 1), with isdefault and
                // typename as nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsBookType = new HashMap<String, TableInfo.Column>(3);
                _columnsBookType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBookType.put("isdefault", new TableInfo.Column("isdefault", "TEXT", false, 0));
                _columnsBookType.put("typename", new TableInfo.Column("typename", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookType = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookType = new TableInfo("BookType", _columnsBookType, _foreignKeysBookType, _indicesBookType);
                final TableInfo _existingBookType = TableInfo.read(_db, "BookType");
                if (! _infoBookType.equals(_existingBookType)) {
                    throw new IllegalStateException("Migration didn't properly handle BookType(com.belbevo.lfgos.domains.tables.BookType).\n"
                            + " Expected:\n" + _infoBookType + "\n"
                            + " Found:\n" + _existingBookType);
                }
                // All nine non-key StudentAttenderData columns are expected as nullable TEXT,
                // including studentprofileid.
                final HashMap<String, TableInfo.Column> _columnsStudentAttenderData = new HashMap<String, TableInfo.Column>(10);
                _columnsStudentAttenderData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsStudentAttenderData.put("imagepath", new TableInfo.Column("imagepath", "TEXT", false, 0));
                _columnsStudentAttenderData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsStudentAttenderData.put("relationtypename", new TableInfo.Column("relationtypename", "TEXT", false, 0));
                _columnsStudentAttenderData.put("mobileno", new TableInfo.Column("mobileno", "TEXT", false, 0));
                _columnsStudentAttenderData.put("emailid", new TableInfo.Column("emailid", "TEXT", false, 0));
                _columnsStudentAttenderData.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsStudentAttenderData.put("enrollmentno", new TableInfo.Column("enrollmentno", "TEXT", false, 0));
                _columnsStudentAttenderData.put("studentname", new TableInfo.Column("studentname", "TEXT", false, 0));
                _columnsStudentAttenderData.put("studentprofileid", new TableInfo.Column("studentprofileid", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStudentAttenderData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStudentAttenderData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStudentAttenderData = new TableInfo("StudentAttenderData", _columnsStudentAttenderData, _foreignKeysStudentAttenderData, _indicesStudentAttenderData);
                final TableInfo _existingStudentAttenderData = TableInfo.read(_db, "StudentAttenderData");
                if (! _infoStudentAttenderData.equals(_existingStudentAttenderData)) {
                    throw new IllegalStateException("Migration didn't properly handle StudentAttenderData(com.belbevo.lfgos.domains.tables.StudentAttender.StudentAttenderData).\n"
                            + " Expected:\n" + _infoStudentAttenderData + "\n"
                            + " Found:\n" + _existingStudentAttenderData);
                }
                // FeeInfo expects six columns: four TEXT payloads, a date and one nullable
                // INTEGER.
                final HashMap<String, TableInfo.Column> _columnsFeeInfo = new HashMap<String, TableInfo.Column>(6);
                _columnsFeeInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsFeeInfo.put("feedata", new TableInfo.Column("feedata", "TEXT", false, 0));
                _columnsFeeInfo.put("finearray", new TableInfo.Column("finearray", "TEXT", false, 0));
                _columnsFeeInfo.put("feeinstallmentarray", new TableInfo.Column("feeinstallmentarray", "TEXT", false, 0));
                _columnsFeeInfo.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                // fee_component_wise_detail_hide is expected with notNull false. If a migration
                // added it as NOT NULL with a default, it would read back notNull true and fail.
                _columnsFeeInfo.put("fee_component_wise_detail_hide", new TableInfo.Column("fee_component_wise_detail_hide", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeeInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeeInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeeInfo = new TableInfo("FeeInfo", _columnsFeeInfo, _foreignKeysFeeInfo, _indicesFeeInfo);
                final TableInfo _existingFeeInfo = TableInfo.read(_db, "FeeInfo");
                if (! _infoFeeInfo.equals(_existingFeeInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle FeeInfo(com.belbevo.lfgos.domains.tables.FeeInfoDomain).\n"
                            + " Expected:\n" + _infoFeeInfo + "\n"
                            + " Found:\n" + _existingFeeInfo);
                }
                // AdminFeePaymentDetailsInfo expects only the key plus nullable TEXT amount and
                // name.
                final HashMap<String, TableInfo.Column> _columnsAdminFeePaymentDetailsInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsAdminFeePaymentDetailsInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAdminFeePaymentDetailsInfo.put("amount", new TableInfo.Column("amount", "TEXT", false, 0));
                _columnsAdminFeePaymentDetailsInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdminFeePaymentDetailsInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdminFeePaymentDetailsInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdminFeePaymentDetailsInfo = new TableInfo("AdminFeePaymentDetailsInfo", _columnsAdminFeePaymentDetailsInfo, _foreignKeysAdminFeePaymentDetailsInfo, _indicesAdminFeePaymentDetailsInfo);
                final TableInfo _existingAdminFeePaymentDetailsInfo = TableInfo.read(_db, "AdminFeePaymentDetailsInfo");
                if (! _infoAdminFeePaymentDetailsInfo.equals(_existingAdminFeePaymentDetailsInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle AdminFeePaymentDetailsInfo(com.belbevo.lfgos.domains.tables.AdminFeePaymentDetails.AdminFeePaymentDetailsInfo).\n"
                            + " Expected:\n" + _infoAdminFeePaymentDetailsInfo + "\n"
                            + " Found:\n" + _existingAdminFeePaymentDetailsInfo);
                }
                // AdminFeeData expects both category_array and category_array_new. A migration
                // that renamed one column instead of adding the other would leave a column missing
                // here.
                final HashMap<String, TableInfo.Column> _columnsAdminFeeData = new HashMap<String, TableInfo.Column>(6);
                _columnsAdminFeeData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAdminFeeData.put("category_array", new TableInfo.Column("category_array", "TEXT", false, 0));
                _columnsAdminFeeData.put("category_array_new", new TableInfo.Column("category_array_new", "TEXT", false, 0));
                _columnsAdminFeeData.put("admission_array", new TableInfo.Column("admission_array", "TEXT", false, 0));
                _columnsAdminFeeData.put("admission_array_per_day", new TableInfo.Column("admission_array_per_day", "TEXT", false, 0));
                _columnsAdminFeeData.put("summarydata", new TableInfo.Column("summarydata", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdminFeeData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdminFeeData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdminFeeData = new TableInfo("AdminFeeData", _columnsAdminFeeData, _foreignKeysAdminFeeData, _indicesAdminFeeData);
                final TableInfo _existingAdminFeeData = TableInfo.read(_db, "AdminFeeData");
                if (! _infoAdminFeeData.equals(_existingAdminFeeData)) {
                    throw new IllegalStateException("Migration didn't properly handle AdminFeeData(com.belbevo.lfgos.domains.tables.AdminFeeAdmissionArray).\n"
                            + " Expected:\n" + _infoAdminFeeData + "\n"
                            + " Found:\n" + _existingAdminFeeData);
                }
                // ImageGallery expects seven columns; images and image_array are checked
                // separately.
                final HashMap<String, TableInfo.Column> _columnsImageGallery = new HashMap<String, TableInfo.Column>(7);
                _columnsImageGallery.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsImageGallery.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0));
                _columnsImageGallery.put("group_image", new TableInfo.Column("group_image", "TEXT", false, 0));
                _columnsImageGallery.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0));
                _columnsImageGallery.put("image_direct_url", new TableInfo.Column("image_direct_url", "TEXT", false, 0));
                _columnsImageGallery.put("images", new TableInfo.Column("images", "TEXT", false, 0));
                _columnsImageGallery.put("image_array", new TableInfo.Column("image_array", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageGallery = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImageGallery = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImageGallery = new TableInfo("ImageGallery", _columnsImageGallery, _foreignKeysImageGallery, _indicesImageGallery);
                final TableInfo _existingImageGallery = TableInfo.read(_db, "ImageGallery");
                if (! _infoImageGallery.equals(_existingImageGallery)) {
                    throw new IllegalStateException("Migration didn't properly handle ImageGallery(com.belbevo.lfgos.domains.tables.ImageGalleryGroup.ImageGalleryGroupData).\n"
                            + " Expected:\n" + _infoImageGallery + "\n"
                            + " Found:\n" + _existingImageGallery);
                }
                // This block checks the four-column table that has uniqueId at key position 1 and
                // id as a NOT NULL column at position 0, outside the key.
                final HashMap<String, TableInfo.Column> _columnsVodafoneSchools = new HashMap<String, TableInfo.Column>(4);
                _columnsVodafoneSchools.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsVodafoneSchools.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsVodafoneSchools.put("school_code", new TableInfo.Column("school_code", "TEXT", false, 0));
                _columnsVodafoneSchools.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVodafoneSchools = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVodafoneSchools = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVodafoneSchools = new TableInfo("vodafone_schools", _columnsVodafoneSchools, _foreignKeysVodafoneSchools, _indicesVodafoneSchools);
                final TableInfo _existingVodafoneSchools = TableInfo.read(_db, "vodafone_schools");
                if (! _infoVodafoneSchools.equals(_existingVodafoneSchools)) {
                    throw new IllegalStateException("Migration didn't properly handle vodafone_schools(com.belbevo.lfgos.domains.tables.VodafoneSchoolsItem).\n"
                            + " Expected:\n" + _infoVodafoneSchools + "\n"
                            + " Found:\n" + _existingVodafoneSchools);
                }
                // RemarkData expects 13 columns. uniqueId is the key; id is notNull but has
                // position 0, so it is not part of the key.
                final HashMap<String, TableInfo.Column> _columnsRemarkData = new HashMap<String, TableInfo.Column>(13);
                _columnsRemarkData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsRemarkData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsRemarkData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsRemarkData.put("category", new TableInfo.Column("category", "TEXT", false, 0));
                _columnsRemarkData.put("remarksdate", new TableInfo.Column("remarksdate", "TEXT", false, 0));
                _columnsRemarkData.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
                _columnsRemarkData.put("createdby", new TableInfo.Column("createdby", "TEXT", false, 0));
                _columnsRemarkData.put("remarktype", new TableInfo.Column("remarktype", "TEXT", false, 0));
                _columnsRemarkData.put("classname", new TableInfo.Column("classname", "TEXT", false, 0));
                _columnsRemarkData.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0));
                _columnsRemarkData.put("studentname", new TableInfo.Column("studentname", "TEXT", false, 0));
                _columnsRemarkData.put("enrollmentno", new TableInfo.Column("enrollmentno", "TEXT", false, 0));
                _columnsRemarkData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRemarkData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRemarkData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRemarkData = new TableInfo("RemarkData", _columnsRemarkData, _foreignKeysRemarkData, _indicesRemarkData);
                final TableInfo _existingRemarkData = TableInfo.read(_db, "RemarkData");
                if (! _infoRemarkData.equals(_existingRemarkData)) {
                    throw new IllegalStateException("Migration didn't properly handle RemarkData(com.belbevo.lfgos.domains.tables.Remark.RemarkData).\n"
                            + " Expected:\n" + _infoRemarkData + "\n"
                            + " Found:\n" + _existingRemarkData);
                }
                // Homework's 14 columns use a 16-slot map with a threshold of 12, so the 13th put
                // resizes it to 32 slots.
                final HashMap<String, TableInfo.Column> _columnsHomework = new HashMap<String, TableInfo.Column>(14);
                _columnsHomework.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsHomework.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsHomework.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsHomework.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsHomework.put("classname", new TableInfo.Column("classname", "TEXT", false, 0));
                _columnsHomework.put("path", new TableInfo.Column("path", "TEXT", false, 0));
                _columnsHomework.put("assignmenttype", new TableInfo.Column("assignmenttype", "TEXT", false, 0));
                _columnsHomework.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0));
                _columnsHomework.put("subjectname", new TableInfo.Column("subjectname", "TEXT", false, 0));
                _columnsHomework.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
                _columnsHomework.put("deadlinedate", new TableInfo.Column("deadlinedate", "TEXT", false, 0));
                _columnsHomework.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsHomework.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsHomework.put("attachment_array", new TableInfo.Column("attachment_array", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHomework = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHomework = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHomework = new TableInfo("Homework", _columnsHomework, _foreignKeysHomework, _indicesHomework);
                final TableInfo _existingHomework = TableInfo.read(_db, "Homework");
                if (! _infoHomework.equals(_existingHomework)) {
                    throw new IllegalStateException("Migration didn't properly handle Homework(com.belbevo.lfgos.domains.tables.Homework).\n"
                            + " Expected:\n" + _infoHomework + "\n"
                            + " Found:\n" + _existingHomework);
                }
                // ClassesData expects notNull true on is_notification and is_default, and notNull
                // false on every TEXT column.
                final HashMap<String, TableInfo.Column> _columnsClassesData = new HashMap<String, TableInfo.Column>(9);
                _columnsClassesData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsClassesData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsClassesData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsClassesData.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0));
                _columnsClassesData.put("classid", new TableInfo.Column("classid", "TEXT", false, 0));
                _columnsClassesData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsClassesData.put("code", new TableInfo.Column("code", "TEXT", false, 0));
                _columnsClassesData.put("is_notification", new TableInfo.Column("is_notification", "INTEGER", true, 0));
                _columnsClassesData.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysClassesData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesClassesData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoClassesData = new TableInfo("ClassesData", _columnsClassesData, _foreignKeysClassesData, _indicesClassesData);
                final TableInfo _existingClassesData = TableInfo.read(_db, "ClassesData");
                if (! _infoClassesData.equals(_existingClassesData)) {
                    throw new IllegalStateException("Migration didn't properly handle ClassesData(com.belbevo.lfgos.domains.tables.ClassesData).\n"
                            + " Expected:\n" + _infoClassesData + "\n"
                            + " Found:\n" + _existingClassesData);
                }
                // The attendanceStatus expectation mirrors its CREATE statement: a key, a NOT NULL
                // id and three nullable TEXT columns.
                final HashMap<String, TableInfo.Column> _columnsAttendanceStatus = new HashMap<String, TableInfo.Column>(5);
                _columnsAttendanceStatus.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsAttendanceStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsAttendanceStatus.put("typeid", new TableInfo.Column("typeid", "TEXT", false, 0));
                _columnsAttendanceStatus.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsAttendanceStatus.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAttendanceStatus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAttendanceStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAttendanceStatus = new TableInfo("attendanceStatus", _columnsAttendanceStatus, _foreignKeysAttendanceStatus, _indicesAttendanceStatus);
                final TableInfo _existingAttendanceStatus = TableInfo.read(_db, "attendanceStatus");
                if (! _infoAttendanceStatus.equals(_existingAttendanceStatus)) {
                    throw new IllegalStateException("Migration didn't properly handle attendanceStatus(com.belbevo.lfgos.domains.tables.AttendanceStatusData).\n"
                            + " Expected:\n" + _infoAttendanceStatus + "\n"
                            + " Found:\n" + _existingAttendanceStatus);
                }
                // Academic expects three NOT NULL INTEGER columns besides the key (id, is_default
                // and is_active) and one nullable name.
                final HashMap<String, TableInfo.Column> _columnsAcademic = new HashMap<String, TableInfo.Column>(5);
                _columnsAcademic.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsAcademic.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsAcademic.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsAcademic.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0));
                _columnsAcademic.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAcademic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAcademic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAcademic = new TableInfo("Academic", _columnsAcademic, _foreignKeysAcademic, _indicesAcademic);
                final TableInfo _existingAcademic = TableInfo.read(_db, "Academic");
                if (! _infoAcademic.equals(_existingAcademic)) {
                    throw new IllegalStateException("Migration didn't properly handle Academic(com.belbevo.lfgos.domains.tables.Academic).\n"
                            + " Expected:\n" + _infoAcademic + "\n"
                            + " Found:\n" + _existingAcademic);
                }
                // Message expects 29 columns; statusid and communicationid are the only non-key
                // ones with notNull true.
                final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(29);
                _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0));
                _columnsMessage.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0));
                _columnsMessage.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
                _columnsMessage.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
                _columnsMessage.put("statusid", new TableInfo.Column("statusid", "INTEGER", true, 0));
                _columnsMessage.put("communicationid", new TableInfo.Column("communicationid", "INTEGER", true, 0));
                // "from" is only a Java string here; quoting is needed only inside the CREATE
                // statement.
                _columnsMessage.put("from", new TableInfo.Column("from", "TEXT", false, 0));
                _columnsMessage.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsMessage.put("from_img_path", new TableInfo.Column("from_img_path", "TEXT", false, 0));
                _columnsMessage.put("creationdatetime", new TableInfo.Column("creationdatetime", "TEXT", false, 0));
                _columnsMessage.put("communicationstudentid", new TableInfo.Column("communicationstudentid", "TEXT", false, 0));
                _columnsMessage.put("communicationteacherid", new TableInfo.Column("communicationteacherid", "TEXT", false, 0));
                _columnsMessage.put("employeename", new TableInfo.Column("employeename", "TEXT", false, 0));
                _columnsMessage.put("message_date", new TableInfo.Column("message_date", "TEXT", false, 0));
                _columnsMessage.put("mobileno", new TableInfo.Column("mobileno", "TEXT", false, 0));
                _columnsMessage.put("from_name", new TableInfo.Column("from_name", "TEXT", false, 0));
                _columnsMessage.put("from_code", new TableInfo.Column("from_code", "TEXT", false, 0));
                _columnsMessage.put("message_to", new TableInfo.Column("message_to", "TEXT", false, 0));
                _columnsMessage.put("old_communications", new TableInfo.Column("old_communications", "TEXT", false, 0));
                _columnsMessage.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsMessage.put("no_reply", new TableInfo.Column("no_reply", "TEXT", false, 0));
                _columnsMessage.put("alumnibatchid", new TableInfo.Column("alumnibatchid", "TEXT", false, 0));
                _columnsMessage.put("createdby", new TableInfo.Column("createdby", "TEXT", false, 0));
                _columnsMessage.put("from_alumni_id", new TableInfo.Column("from_alumni_id", "TEXT", false, 0));
                _columnsMessage.put("messagedate", new TableInfo.Column("messagedate", "TEXT", false, 0));
                _columnsMessage.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsMessage.put("to_alumni_id", new TableInfo.Column("to_alumni_id", "TEXT", false, 0));
                _columnsMessage.put("image_array", new TableInfo.Column("image_array", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
                final TableInfo _existingMessage = TableInfo.read(_db, "Message");
                if (! _infoMessage.equals(_existingMessage)) {
                    throw new IllegalStateException("Migration didn't properly handle Message(com.belbevo.lfgos.domains.tables.MessageResponseModel.Message).\n"
                            + " Expected:\n" + _infoMessage + "\n"
                            + " Found:\n" + _existingMessage);
                }
                // Transport expects uniqueId at key position 1 with notNull true, exactly like the
                // AUTOINCREMENT keys. AUTOINCREMENT is not part of this comparison, so a table
                // created with or without it passes alike.
                final HashMap<String, TableInfo.Column> _columnsTransport = new HashMap<String, TableInfo.Column>(29);
                _columnsTransport.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsTransport.put("pickup_tracking_url", new TableInfo.Column("pickup_tracking_url", "TEXT", false, 0));
                _columnsTransport.put("drop_route", new TableInfo.Column("drop_route", "TEXT", false, 0));
                _columnsTransport.put("second_incharge_name", new TableInfo.Column("second_incharge_name", "TEXT", false, 0));
                _columnsTransport.put("driver_name", new TableInfo.Column("driver_name", "TEXT", false, 0));
                _columnsTransport.put("conductor_contactno", new TableInfo.Column("conductor_contactno", "TEXT", false, 0));
                _columnsTransport.put("drop_time", new TableInfo.Column("drop_time", "TEXT", false, 0));
                _columnsTransport.put("first_incharge_name", new TableInfo.Column("first_incharge_name", "TEXT", false, 0));
                // dropuprouteid is expected as a NOT NULL INTEGER, the only such column in
                // Transport besides the key.
                _columnsTransport.put("dropuprouteid", new TableInfo.Column("dropuprouteid", "INTEGER", true, 0));
                _columnsTransport.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
                _columnsTransport.put("drop_tracking_url", new TableInfo.Column("drop_tracking_url", "TEXT", false, 0));
                _columnsTransport.put("drop_stop", new TableInfo.Column("drop_stop", "TEXT", false, 0));
                _columnsTransport.put("pickuprouteid", new TableInfo.Column("pickuprouteid", "TEXT", false, 0));
                _columnsTransport.put("conductor_name", new TableInfo.Column("conductor_name", "TEXT", false, 0));
                _columnsTransport.put("pickup_stop", new TableInfo.Column("pickup_stop", "TEXT", false, 0));
                _columnsTransport.put("second_incharge_contactno", new TableInfo.Column("second_incharge_contactno", "TEXT", false, 0));
                _columnsTransport.put("first_incharge_contactno", new TableInfo.Column("first_incharge_contactno", "TEXT", false, 0));
                _columnsTransport.put("driver_contactno", new TableInfo.Column("driver_contactno", "TEXT", false, 0));
                _columnsTransport.put("pickup_route", new TableInfo.Column("pickup_route", "TEXT", false, 0));
                _columnsTransport.put("pickup_time", new TableInfo.Column("pickup_time", "TEXT", false, 0));
                _columnsTransport.put("seatno", new TableInfo.Column("seatno", "TEXT", false, 0));
                _columnsTransport.put("drop_conductor_contactno", new TableInfo.Column("drop_conductor_contactno", "TEXT", false, 0));
                _columnsTransport.put("drop_conductor_name", new TableInfo.Column("drop_conductor_name", "TEXT", false, 0));
                _columnsTransport.put("drop_driver_contactno", new TableInfo.Column("drop_driver_contactno", "TEXT", false, 0));
                _columnsTransport.put("drop_driver_name", new TableInfo.Column("drop_driver_name", "TEXT", false, 0));
                _columnsTransport.put("drop_first_incharge_contactno", new TableInfo.Column("drop_first_incharge_contactno", "TEXT", false, 0));
                _columnsTransport.put("drop_first_incharge_name", new TableInfo.Column("drop_first_incharge_name", "TEXT", false, 0));
                _columnsTransport.put("drop_second_incharge_contactno", new TableInfo.Column("drop_second_incharge_contactno", "TEXT", false, 0));
                _columnsTransport.put("drop_second_incharge_name", new TableInfo.Column("drop_second_incharge_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTransport = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTransport = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTransport = new TableInfo("Transport", _columnsTransport, _foreignKeysTransport, _indicesTransport);
                final TableInfo _existingTransport = TableInfo.read(_db, "Transport");
                if (! _infoTransport.equals(_existingTransport)) {
                    throw new IllegalStateException("Migration didn't properly handle Transport(com.belbevo.lfgos.domains.tables.Transport).\n"
                            + " Expected:\n" + _infoTransport + "\n"
                            + " Found:\n" + _existingTransport);
                }
                // CommunicationType expects six columns; "key" needs no quoting as a map key.
                final HashMap<String, TableInfo.Column> _columnsCommunicationType = new HashMap<String, TableInfo.Column>(6);
                _columnsCommunicationType.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsCommunicationType.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsCommunicationType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsCommunicationType.put("label", new TableInfo.Column("label", "TEXT", false, 0));
                _columnsCommunicationType.put("key", new TableInfo.Column("key", "TEXT", false, 0));
                _columnsCommunicationType.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCommunicationType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCommunicationType = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommunicationType = new TableInfo("CommunicationType", _columnsCommunicationType, _foreignKeysCommunicationType, _indicesCommunicationType);
                final TableInfo _existingCommunicationType = TableInfo.read(_db, "CommunicationType");
                if (! _infoCommunicationType.equals(_existingCommunicationType)) {
                    throw new IllegalStateException("Migration didn't properly handle CommunicationType(com.belbevo.lfgos.domains.tables.CommunicationType).\n"
                            + " Expected:\n" + _infoCommunicationType + "\n"
                            + " Found:\n" + _existingCommunicationType);
                }
                // TeacherList expects isSelected with notNull true, matching its NOT NULL
                // declaration.
                final HashMap<String, TableInfo.Column> _columnsTeacherList = new HashMap<String, TableInfo.Column>(6);
                _columnsTeacherList.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsTeacherList.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsTeacherList.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsTeacherList.put("code", new TableInfo.Column("code", "TEXT", false, 0));
                _columnsTeacherList.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
                _columnsTeacherList.put("designation", new TableInfo.Column("designation", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeacherList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeacherList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeacherList = new TableInfo("TeacherList", _columnsTeacherList, _foreignKeysTeacherList, _indicesTeacherList);
                final TableInfo _existingTeacherList = TableInfo.read(_db, "TeacherList");
                if (! _infoTeacherList.equals(_existingTeacherList)) {
                    throw new IllegalStateException("Migration didn't properly handle TeacherList(com.belbevo.lfgos.domains.tables.TeacherList).\n"
                            + " Expected:\n" + _infoTeacherList + "\n"
                            + " Found:\n" + _existingTeacherList);
                }
                // calendar expects 15 columns under the lower-case name used when it was created.
                final HashMap<String, TableInfo.Column> _columnsCalendar = new HashMap<String, TableInfo.Column>(15);
                _columnsCalendar.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCalendar.put("eventdate", new TableInfo.Column("eventdate", "TEXT", false, 0));
                _columnsCalendar.put("isholiday", new TableInfo.Column("isholiday", "TEXT", false, 0));
                _columnsCalendar.put("eventname", new TableInfo.Column("eventname", "TEXT", false, 0));
                _columnsCalendar.put("color_code", new TableInfo.Column("color_code", "TEXT", false, 0));
                _columnsCalendar.put("eventtype", new TableInfo.Column("eventtype", "TEXT", false, 0));
                _columnsCalendar.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsCalendar.put("color", new TableInfo.Column("color", "TEXT", false, 0));
                _columnsCalendar.put("end", new TableInfo.Column("end", "TEXT", false, 0));
                _columnsCalendar.put("isTeacherHoliday", new TableInfo.Column("isTeacherHoliday", "TEXT", false, 0));
                _columnsCalendar.put("start", new TableInfo.Column("start", "TEXT", false, 0));
                _columnsCalendar.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsCalendar.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0));
                _columnsCalendar.put("srevingUrl", new TableInfo.Column("srevingUrl", "TEXT", false, 0));
                _columnsCalendar.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCalendar = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCalendar = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCalendar = new TableInfo("calendar", _columnsCalendar, _foreignKeysCalendar, _indicesCalendar);
                final TableInfo _existingCalendar = TableInfo.read(_db, "calendar");
                if (! _infoCalendar.equals(_existingCalendar)) {
                    throw new IllegalStateException("Migration didn't properly handle calendar(com.belbevo.lfgos.domains.tables.MyCalendar.CalendarData).\n"
                            + " Expected:\n" + _infoCalendar + "\n"
                            + " Found:\n" + _existingCalendar);
                }
                // MyStudentData expects the uniqueId/id pair plus nine nullable TEXT columns.
                final HashMap<String, TableInfo.Column> _columnsMyStudentData = new HashMap<String, TableInfo.Column>(11);
                _columnsMyStudentData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsMyStudentData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsMyStudentData.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
                _columnsMyStudentData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsMyStudentData.put("studentprofileid", new TableInfo.Column("studentprofileid", "TEXT", false, 0));
                _columnsMyStudentData.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
                _columnsMyStudentData.put("enrollmentno", new TableInfo.Column("enrollmentno", "TEXT", false, 0));
                _columnsMyStudentData.put("pickupbusroutename", new TableInfo.Column("pickupbusroutename", "TEXT", false, 0));
                _columnsMyStudentData.put("pickupbusstop", new TableInfo.Column("pickupbusstop", "TEXT", false, 0));
                _columnsMyStudentData.put("dropbusroutename", new TableInfo.Column("dropbusroutename", "TEXT", false, 0));
                _columnsMyStudentData.put("dropbusstop", new TableInfo.Column("dropbusstop", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyStudentData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMyStudentData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMyStudentData = new TableInfo("MyStudentData", _columnsMyStudentData, _foreignKeysMyStudentData, _indicesMyStudentData);
                final TableInfo _existingMyStudentData = TableInfo.read(_db, "MyStudentData");
                if (! _infoMyStudentData.equals(_existingMyStudentData)) {
                    throw new IllegalStateException("Migration didn't properly handle MyStudentData(com.belbevo.lfgos.domains.tables.MyStudent.MyStudentData).\n"
                            + " Expected:\n" + _infoMyStudentData + "\n"
                            + " Found:\n" + _existingMyStudentData);
                }
                // SyllabusData expects eight columns, six of them nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsSyllabusData = new HashMap<String, TableInfo.Column>(8);
                _columnsSyllabusData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsSyllabusData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsSyllabusData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsSyllabusData.put("path", new TableInfo.Column("path", "TEXT", false, 0));
                _columnsSyllabusData.put("attachment_name", new TableInfo.Column("attachment_name", "TEXT", false, 0));
                _columnsSyllabusData.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
                _columnsSyllabusData.put("classname", new TableInfo.Column("classname", "TEXT", false, 0));
                _columnsSyllabusData.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSyllabusData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSyllabusData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSyllabusData = new TableInfo("SyllabusData", _columnsSyllabusData, _foreignKeysSyllabusData, _indicesSyllabusData);
                final TableInfo _existingSyllabusData = TableInfo.read(_db, "SyllabusData");
                if (! _infoSyllabusData.equals(_existingSyllabusData)) {
                    throw new IllegalStateException("Migration didn't properly handle SyllabusData(com.belbevo.lfgos.domains.tables.Syllabus.SyllabusData).\n"
                            + " Expected:\n" + _infoSyllabusData + "\n"
                            + " Found:\n" + _existingSyllabusData);
                }
                // DownloadsData expects nine columns, including image_array.
                final HashMap<String, TableInfo.Column> _columnsDownloadsData = new HashMap<String, TableInfo.Column>(9);
                _columnsDownloadsData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsDownloadsData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsDownloadsData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsDownloadsData.put("path", new TableInfo.Column("path", "TEXT", false, 0));
                _columnsDownloadsData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsDownloadsData.put("weburl", new TableInfo.Column("weburl", "TEXT", false, 0));
                _columnsDownloadsData.put("downloadcategories", new TableInfo.Column("downloadcategories", "TEXT", false, 0));
                _columnsDownloadsData.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsDownloadsData.put("image_array", new TableInfo.Column("image_array", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadsData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDownloadsData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownloadsData = new TableInfo("DownloadsData", _columnsDownloadsData, _foreignKeysDownloadsData, _indicesDownloadsData);
                final TableInfo _existingDownloadsData = TableInfo.read(_db, "DownloadsData");
                if (! _infoDownloadsData.equals(_existingDownloadsData)) {
                    throw new IllegalStateException("Migration didn't properly handle DownloadsData(com.belbevo.lfgos.domains.tables.Downloads.DownloadsData).\n"
                            + " Expected:\n" + _infoDownloadsData + "\n"
                            + " Found:\n" + _existingDownloadsData);
                }
                // LeavesData's 32 columns fill a 32-slot map past its threshold of 24, so the map
                // resizes once to 64 slots.
                final HashMap<String, TableInfo.Column> _columnsLeavesData = new HashMap<String, TableInfo.Column>(32);
                _columnsLeavesData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsLeavesData.put("updateremarks", new TableInfo.Column("updateremarks", "TEXT", false, 0));
                _columnsLeavesData.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0));
                _columnsLeavesData.put("updatedby", new TableInfo.Column("updatedby", "TEXT", false, 0));
                _columnsLeavesData.put("updatedon", new TableInfo.Column("updatedon", "TEXT", false, 0));
                _columnsLeavesData.put("statusid", new TableInfo.Column("statusid", "TEXT", false, 0));
                _columnsLeavesData.put("fromdate", new TableInfo.Column("fromdate", "TEXT", false, 0));
                _columnsLeavesData.put("todate", new TableInfo.Column("todate", "TEXT", false, 0));
                _columnsLeavesData.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsLeavesData.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
                _columnsLeavesData.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
                _columnsLeavesData.put("fromdayid", new TableInfo.Column("fromdayid", "TEXT", false, 0));
                _columnsLeavesData.put("approval_name", new TableInfo.Column("approval_name", "TEXT", false, 0));
                _columnsLeavesData.put("creation_date_time", new TableInfo.Column("creation_date_time", "TEXT", false, 0));
                _columnsLeavesData.put("employee_code", new TableInfo.Column("employee_code", "TEXT", false, 0));
                _columnsLeavesData.put("employee_name", new TableInfo.Column("employee_name", "TEXT", false, 0));
                // id is expected as TEXT with notNull false, unlike the NOT NULL INTEGER id that
                // most uniqueId tables use.
                _columnsLeavesData.put("id", new TableInfo.Column("id", "TEXT", false, 0));
                _columnsLeavesData.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
                _columnsLeavesData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsLeavesData.put("leavetypeid", new TableInfo.Column("leavetypeid", "TEXT", false, 0));
                _columnsLeavesData.put("leave_img_universalurl", new TableInfo.Column("leave_img_universalurl", "TEXT", false, 0));
                _columnsLeavesData.put("statusname", new TableInfo.Column("statusname", "TEXT", false, 0));
                _columnsLeavesData.put("approve_reject_on", new TableInfo.Column("approve_reject_on", "TEXT", false, 0));
                _columnsLeavesData.put("classname", new TableInfo.Column("classname", "TEXT", false, 0));
                _columnsLeavesData.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0));
                _columnsLeavesData.put("approve_reject_by", new TableInfo.Column("approve_reject_by", "TEXT", false, 0));
                _columnsLeavesData.put("studentname", new TableInfo.Column("studentname", "TEXT", false, 0));
                _columnsLeavesData.put("todayid", new TableInfo.Column("todayid", "TEXT", false, 0));
                _columnsLeavesData.put("approve_reject_remarks", new TableInfo.Column("approve_reject_remarks", "TEXT", false, 0));
                _columnsLeavesData.put("approvalDate", new TableInfo.Column("approvalDate", "TEXT", false, 0));
                _columnsLeavesData.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0));
                _columnsLeavesData.put("leaveCode", new TableInfo.Column("leaveCode", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLeavesData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLeavesData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLeavesData = new TableInfo("LeavesData", _columnsLeavesData, _foreignKeysLeavesData, _indicesLeavesData);
                final TableInfo _existingLeavesData = TableInfo.read(_db, "LeavesData");
                if (! _infoLeavesData.equals(_existingLeavesData)) {
                    throw new IllegalStateException("Migration didn't properly handle LeavesData(com.belbevo.lfgos.domains.tables.Leaves.LeavesData).\n"
                            + " Expected:\n" + _infoLeavesData + "\n"
                            + " Found:\n" + _existingLeavesData);
                }
                // News expects the uniqueId/id pair plus seven nullable TEXT columns.
                final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(9);
                _columnsNews.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsNews.put("news_date", new TableInfo.Column("news_date", "TEXT", false, 0));
                _columnsNews.put("creationdate", new TableInfo.Column("creationdate", "TEXT", false, 0));
                _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsNews.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
                _columnsNews.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsNews.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
                _columnsNews.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNews = new TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
                final TableInfo _existingNews = TableInfo.read(_db, "News");
                if (! _infoNews.equals(_existingNews)) {
                    throw new IllegalStateException("Migration didn't properly handle News(com.belbevo.lfgos.domains.NewsModel.News).\n"
                            + " Expected:\n" + _infoNews + "\n"
                            + " Found:\n" + _existingNews);
                }
                // AchievementStudentData expects eleven columns, with only uniqueId and id NOT
                // NULL.
                final HashMap<String, TableInfo.Column> _columnsAchievementStudentData = new HashMap<String, TableInfo.Column>(11);
                _columnsAchievementStudentData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsAchievementStudentData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsAchievementStudentData.put("activity_date", new TableInfo.Column("activity_date", "TEXT", false, 0));
                _columnsAchievementStudentData.put("activity_name", new TableInfo.Column("activity_name", "TEXT", false, 0));
                _columnsAchievementStudentData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsAchievementStudentData.put("image_file_name", new TableInfo.Column("image_file_name", "TEXT", false, 0));
                _columnsAchievementStudentData.put("image_file_path", new TableInfo.Column("image_file_path", "TEXT", false, 0));
                _columnsAchievementStudentData.put("level", new TableInfo.Column("level", "TEXT", false, 0));
                _columnsAchievementStudentData.put("position_no", new TableInfo.Column("position_no", "TEXT", false, 0));
                _columnsAchievementStudentData.put("venue", new TableInfo.Column("venue", "TEXT", false, 0));
                _columnsAchievementStudentData.put("event", new TableInfo.Column("event", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAchievementStudentData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAchievementStudentData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAchievementStudentData = new TableInfo("AchievementStudentData", _columnsAchievementStudentData, _foreignKeysAchievementStudentData, _indicesAchievementStudentData);
                final TableInfo _existingAchievementStudentData = TableInfo.read(_db, "AchievementStudentData");
                if (! _infoAchievementStudentData.equals(_existingAchievementStudentData)) {
                    throw new IllegalStateException("Migration didn't properly handle AchievementStudentData(com.belbevo.lfgos.domains.tables.AchievementStudent.AchievementStudentData).\n"
                            + " Expected:\n" + _infoAchievementStudentData + "\n"
                            + " Found:\n" + _existingAchievementStudentData);
                }
                // OtherInfoData expects four columns, with `name` checked as an integer column.
                final HashMap<String, TableInfo.Column> _columnsOtherInfoData = new HashMap<String, TableInfo.Column>(4);
                _columnsOtherInfoData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                // name must read back as INTEGER with notNull true, matching its unusual
                // declaration in createAllTables.
                _columnsOtherInfoData.put("name", new TableInfo.Column("name", "INTEGER", true, 0));
                _columnsOtherInfoData.put("timeTable", new TableInfo.Column("timeTable", "TEXT", false, 0));
                _columnsOtherInfoData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOtherInfoData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOtherInfoData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOtherInfoData = new TableInfo("OtherInfoData", _columnsOtherInfoData, _foreignKeysOtherInfoData, _indicesOtherInfoData);
                final TableInfo _existingOtherInfoData = TableInfo.read(_db, "OtherInfoData");
                if (! _infoOtherInfoData.equals(_existingOtherInfoData)) {
                    throw new IllegalStateException("Migration didn't properly handle OtherInfoData(com.belbevo.lfgos.domains.tables.OtherInfoResponse.OtherInfoData).\n"
                            + " Expected:\n" + _infoOtherInfoData + "\n"
                            + " Found:\n" + _existingOtherInfoData);
                }
                // Birthday expects no id column, only the uniqueId key and seven nullable TEXT
                // columns.
                final HashMap<String, TableInfo.Column> _columnsBirthday = new HashMap<String, TableInfo.Column>(8);
                _columnsBirthday.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsBirthday.put("dob", new TableInfo.Column("dob", "TEXT", false, 0));
                _columnsBirthday.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsBirthday.put("classname", new TableInfo.Column("classname", "TEXT", false, 0));
                _columnsBirthday.put("sectionname", new TableInfo.Column("sectionname", "TEXT", false, 0));
                _columnsBirthday.put("studentimage", new TableInfo.Column("studentimage", "TEXT", false, 0));
                _columnsBirthday.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsBirthday.put("universal_file_path", new TableInfo.Column("universal_file_path", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBirthday = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBirthday = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBirthday = new TableInfo("Birthday", _columnsBirthday, _foreignKeysBirthday, _indicesBirthday);
                final TableInfo _existingBirthday = TableInfo.read(_db, "Birthday");
                if (! _infoBirthday.equals(_existingBirthday)) {
                    throw new IllegalStateException("Migration didn't properly handle Birthday(com.belbevo.lfgos.domains.Birthday).\n"
                            + " Expected:\n" + _infoBirthday + "\n"
                            + " Found:\n" + _existingBirthday);
                }
                // MeetingRemarkData expects 14 columns, with staffFullName matched in exactly that
                // case.
                final HashMap<String, TableInfo.Column> _columnsMeetingRemarkData = new HashMap<String, TableInfo.Column>(14);
                _columnsMeetingRemarkData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsMeetingRemarkData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsMeetingRemarkData.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("intime", new TableInfo.Column("intime", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("mobileno", new TableInfo.Column("mobileno", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("outtime", new TableInfo.Column("outtime", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("purpose", new TableInfo.Column("purpose", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("statusid", new TableInfo.Column("statusid", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("status_name", new TableInfo.Column("status_name", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("visitor_image", new TableInfo.Column("visitor_image", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("teacher_remarks", new TableInfo.Column("teacher_remarks", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("passno", new TableInfo.Column("passno", "TEXT", false, 0));
                _columnsMeetingRemarkData.put("staffFullName", new TableInfo.Column("staffFullName", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMeetingRemarkData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMeetingRemarkData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMeetingRemarkData = new TableInfo("MeetingRemarkData", _columnsMeetingRemarkData, _foreignKeysMeetingRemarkData, _indicesMeetingRemarkData);
                final TableInfo _existingMeetingRemarkData = TableInfo.read(_db, "MeetingRemarkData");
                if (! _infoMeetingRemarkData.equals(_existingMeetingRemarkData)) {
                    throw new IllegalStateException("Migration didn't properly handle MeetingRemarkData(com.belbevo.lfgos.domains.tables.MeetingRemark.MeetingRemarkData).\n"
                            + " Expected:\n" + _infoMeetingRemarkData + "\n"
                            + " Found:\n" + _existingMeetingRemarkData);
                }
                // MyAssignTaskData expects the key plus five nullable TEXT columns.
                final HashMap<String, TableInfo.Column> _columnsMyAssignTaskData = new HashMap<String, TableInfo.Column>(6);
                _columnsMyAssignTaskData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsMyAssignTaskData.put("taskno", new TableInfo.Column("taskno", "TEXT", false, 0));
                _columnsMyAssignTaskData.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsMyAssignTaskData.put("taskid", new TableInfo.Column("taskid", "TEXT", false, 0));
                _columnsMyAssignTaskData.put("taskname", new TableInfo.Column("taskname", "TEXT", false, 0));
                _columnsMyAssignTaskData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyAssignTaskData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMyAssignTaskData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMyAssignTaskData = new TableInfo("MyAssignTaskData", _columnsMyAssignTaskData, _foreignKeysMyAssignTaskData, _indicesMyAssignTaskData);
                final TableInfo _existingMyAssignTaskData = TableInfo.read(_db, "MyAssignTaskData");
                if (! _infoMyAssignTaskData.equals(_existingMyAssignTaskData)) {
                    throw new IllegalStateException("Migration didn't properly handle MyAssignTaskData(com.belbevo.lfgos.domains.tables.MyAssignTask.MyAssignTaskData).\n"
                            + " Expected:\n" + _infoMyAssignTaskData + "\n"
                            + " Found:\n" + _existingMyAssignTaskData);
                }
                // MyDayData expects 14 columns, only uniqueId and id NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsMyDayData = new HashMap<String, TableInfo.Column>(14);
                _columnsMyDayData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsMyDayData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsMyDayData.put("contact_person", new TableInfo.Column("contact_person", "TEXT", false, 0));
                _columnsMyDayData.put("contact_person_mobileno", new TableInfo.Column("contact_person_mobileno", "TEXT", false, 0));
                _columnsMyDayData.put("destination", new TableInfo.Column("destination", "TEXT", false, 0));
                _columnsMyDayData.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0));
                _columnsMyDayData.put("expense_amt", new TableInfo.Column("expense_amt", "TEXT", false, 0));
                _columnsMyDayData.put("lead_id", new TableInfo.Column("lead_id", "TEXT", false, 0));
                _columnsMyDayData.put("lead_name", new TableInfo.Column("lead_name", "TEXT", false, 0));
                _columnsMyDayData.put("meeting_remarks", new TableInfo.Column("meeting_remarks", "TEXT", false, 0));
                _columnsMyDayData.put("purpose", new TableInfo.Column("purpose", "TEXT", false, 0));
                _columnsMyDayData.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0));
                _columnsMyDayData.put("travel_type_id", new TableInfo.Column("travel_type_id", "TEXT", false, 0));
                _columnsMyDayData.put("travel_type_name", new TableInfo.Column("travel_type_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyDayData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMyDayData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMyDayData = new TableInfo("MyDayData", _columnsMyDayData, _foreignKeysMyDayData, _indicesMyDayData);
                final TableInfo _existingMyDayData = TableInfo.read(_db, "MyDayData");
                if (! _infoMyDayData.equals(_existingMyDayData)) {
                    throw new IllegalStateException("Migration didn't properly handle MyDayData(com.belbevo.lfgos.domains.tables.MyDay.MyDayData).\n"
                            + " Expected:\n" + _infoMyDayData + "\n"
                            + " Found:\n" + _existingMyDayData);
                }
                // FamilyList expects 13 columns; every id-like column other than uniqueId is TEXT.
                final HashMap<String, TableInfo.Column> _columnsFamilyList = new HashMap<String, TableInfo.Column>(13);
                _columnsFamilyList.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsFamilyList.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsFamilyList.put("sectionid", new TableInfo.Column("sectionid", "TEXT", false, 0));
                _columnsFamilyList.put("userid", new TableInfo.Column("userid", "TEXT", false, 0));
                _columnsFamilyList.put("studentprofileid", new TableInfo.Column("studentprofileid", "TEXT", false, 0));
                _columnsFamilyList.put("studenttypeid", new TableInfo.Column("studenttypeid", "TEXT", false, 0));
                _columnsFamilyList.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0));
                _columnsFamilyList.put("academicyearid", new TableInfo.Column("academicyearid", "TEXT", false, 0));
                _columnsFamilyList.put("section_name", new TableInfo.Column("section_name", "TEXT", false, 0));
                _columnsFamilyList.put("studentid", new TableInfo.Column("studentid", "TEXT", false, 0));
                _columnsFamilyList.put("classid", new TableInfo.Column("classid", "TEXT", false, 0));
                _columnsFamilyList.put("enrollmentno", new TableInfo.Column("enrollmentno", "TEXT", false, 0));
                // isCurrentlyLoggedIn is the only column after the key expected with notNull true.
                _columnsFamilyList.put("isCurrentlyLoggedIn", new TableInfo.Column("isCurrentlyLoggedIn", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFamilyList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFamilyList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFamilyList = new TableInfo("FamilyList", _columnsFamilyList, _foreignKeysFamilyList, _indicesFamilyList);
                final TableInfo _existingFamilyList = TableInfo.read(_db, "FamilyList");
                if (! _infoFamilyList.equals(_existingFamilyList)) {
                    throw new IllegalStateException("Migration didn't properly handle FamilyList(com.belbevo.lfgos.domains.tables.FamilyList).\n"
                            + " Expected:\n" + _infoFamilyList + "\n"
                            + " Found:\n" + _existingFamilyList);
                }
                // InspectionData expects isSelected as a NOT NULL INTEGER, like TeacherList.
                final HashMap<String, TableInfo.Column> _columnsInspectionData = new HashMap<String, TableInfo.Column>(8);
                _columnsInspectionData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsInspectionData.put("inspection_date", new TableInfo.Column("inspection_date", "TEXT", false, 0));
                _columnsInspectionData.put("inspection_name", new TableInfo.Column("inspection_name", "TEXT", false, 0));
                _columnsInspectionData.put("teacher_name", new TableInfo.Column("teacher_name", "TEXT", false, 0));
                _columnsInspectionData.put("inspection_type", new TableInfo.Column("inspection_type", "TEXT", false, 0));
                _columnsInspectionData.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
                _columnsInspectionData.put("teacher_code", new TableInfo.Column("teacher_code", "TEXT", false, 0));
                _columnsInspectionData.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInspectionData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInspectionData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInspectionData = new TableInfo("InspectionData", _columnsInspectionData, _foreignKeysInspectionData, _indicesInspectionData);
                final TableInfo _existingInspectionData = TableInfo.read(_db, "InspectionData");
                if (! _infoInspectionData.equals(_existingInspectionData)) {
                    throw new IllegalStateException("Migration didn't properly handle InspectionData(com.belbevo.lfgos.domains.tables.Inspection.InspectionData).\n"
                            + " Expected:\n" + _infoInspectionData + "\n"
                            + " Found:\n" + _existingInspectionData);
                }
                // AdminAttendance expects just the key, attendanceData and date.
                final HashMap<String, TableInfo.Column> _columnsAdminAttendance = new HashMap<String, TableInfo.Column>(3);
                _columnsAdminAttendance.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsAdminAttendance.put("attendanceData", new TableInfo.Column("attendanceData", "TEXT", false, 0));
                _columnsAdminAttendance.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdminAttendance = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdminAttendance = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdminAttendance = new TableInfo("AdminAttendance", _columnsAdminAttendance, _foreignKeysAdminAttendance, _indicesAdminAttendance);
                final TableInfo _existingAdminAttendance = TableInfo.read(_db, "AdminAttendance");
                if (! _infoAdminAttendance.equals(_existingAdminAttendance)) {
                    throw new IllegalStateException("Migration didn't properly handle AdminAttendance(com.belbevo.lfgos.domains.tables.AdminAttendance).\n"
                            + " Expected:\n" + _infoAdminAttendance + "\n"
                            + " Found:\n" + _existingAdminAttendance);
                }
                // SavedMessages uses a capacity of 2 for its two columns.
                final HashMap<String, TableInfo.Column> _columnsSavedMessages = new HashMap<String, TableInfo.Column>(2);
                _columnsSavedMessages.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsSavedMessages.put("smsValue", new TableInfo.Column("smsValue", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSavedMessages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSavedMessages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSavedMessages = new TableInfo("SavedMessages", _columnsSavedMessages, _foreignKeysSavedMessages, _indicesSavedMessages);
                final TableInfo _existingSavedMessages = TableInfo.read(_db, "SavedMessages");
                if (! _infoSavedMessages.equals(_existingSavedMessages)) {
                    throw new IllegalStateException("Migration didn't properly handle SavedMessages(com.belbevo.lfgos.domains.SavedMessages).\n"
                            + " Expected:\n" + _infoSavedMessages + "\n"
                            + " Found:\n" + _existingSavedMessages);
                }
                // FeeReceiptData expects the key plus five nullable TEXT columns.
                final HashMap<String, TableInfo.Column> _columnsFeeReceiptData = new HashMap<String, TableInfo.Column>(6);
                _columnsFeeReceiptData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsFeeReceiptData.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsFeeReceiptData.put("payable_amount", new TableInfo.Column("payable_amount", "TEXT", false, 0));
                _columnsFeeReceiptData.put("paymenttype", new TableInfo.Column("paymenttype", "TEXT", false, 0));
                _columnsFeeReceiptData.put("receipt_print_path", new TableInfo.Column("receipt_print_path", "TEXT", false, 0));
                _columnsFeeReceiptData.put("receiptno", new TableInfo.Column("receiptno", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeeReceiptData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeeReceiptData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeeReceiptData = new TableInfo("FeeReceiptData", _columnsFeeReceiptData, _foreignKeysFeeReceiptData, _indicesFeeReceiptData);
                final TableInfo _existingFeeReceiptData = TableInfo.read(_db, "FeeReceiptData");
                if (! _infoFeeReceiptData.equals(_existingFeeReceiptData)) {
                    throw new IllegalStateException("Migration didn't properly handle FeeReceiptData(com.belbevo.lfgos.domains.tables.FeeReceiptModel.FeeReceiptData).\n"
                            + " Expected:\n" + _infoFeeReceiptData + "\n"
                            + " Found:\n" + _existingFeeReceiptData);
                }
                // LeaveType expects four columns: the key, a NOT NULL id, name and short_name.
                final HashMap<String, TableInfo.Column> _columnsLeaveType = new HashMap<String, TableInfo.Column>(4);
                _columnsLeaveType.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsLeaveType.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsLeaveType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsLeaveType.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLeaveType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLeaveType = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLeaveType = new TableInfo("LeaveType", _columnsLeaveType, _foreignKeysLeaveType, _indicesLeaveType);
                final TableInfo _existingLeaveType = TableInfo.read(_db, "LeaveType");
                if (! _infoLeaveType.equals(_existingLeaveType)) {
                    throw new IllegalStateException("Migration didn't properly handle LeaveType(com.belbevo.lfgos.domains.tables.LeaveType).\n"
                            + " Expected:\n" + _infoLeaveType + "\n"
                            + " Found:\n" + _existingLeaveType);
                }
                // SalesItemData's keys itemName and saleDate must match the column names' case
                // exactly for the comparison to pass.
                final HashMap<String, TableInfo.Column> _columnsSalesItemData = new HashMap<String, TableInfo.Column>(5);
                _columnsSalesItemData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsSalesItemData.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0));
                _columnsSalesItemData.put("totalamount", new TableInfo.Column("totalamount", "TEXT", false, 0));
                _columnsSalesItemData.put("receiptno", new TableInfo.Column("receiptno", "TEXT", false, 0));
                _columnsSalesItemData.put("saleDate", new TableInfo.Column("saleDate", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSalesItemData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSalesItemData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSalesItemData = new TableInfo("SalesItemData", _columnsSalesItemData, _foreignKeysSalesItemData, _indicesSalesItemData);
                final TableInfo _existingSalesItemData = TableInfo.read(_db, "SalesItemData");
                if (! _infoSalesItemData.equals(_existingSalesItemData)) {
                    throw new IllegalStateException("Migration didn't properly handle SalesItemData(com.belbevo.lfgos.domains.tables.SalesItemModel.SalesItemData).\n"
                            + " Expected:\n" + _infoSalesItemData + "\n"
                            + " Found:\n" + _existingSalesItemData);
                }
                // InfirmaryVisitData expects id as nullable TEXT, as LeavesData does.
                final HashMap<String, TableInfo.Column> _columnsInfirmaryVisitData = new HashMap<String, TableInfo.Column>(9);
                _columnsInfirmaryVisitData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsInfirmaryVisitData.put("id", new TableInfo.Column("id", "TEXT", false, 0));
                _columnsInfirmaryVisitData.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsInfirmaryVisitData.put("entry_time", new TableInfo.Column("entry_time", "TEXT", false, 0));
                _columnsInfirmaryVisitData.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
                _columnsInfirmaryVisitData.put("prescription", new TableInfo.Column("prescription", "TEXT", false, 0));
                _columnsInfirmaryVisitData.put("checked_by", new TableInfo.Column("checked_by", "TEXT", false, 0));
                _columnsInfirmaryVisitData.put("medicine", new TableInfo.Column("medicine", "TEXT", false, 0));
                _columnsInfirmaryVisitData.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInfirmaryVisitData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInfirmaryVisitData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInfirmaryVisitData = new TableInfo("InfirmaryVisitData", _columnsInfirmaryVisitData, _foreignKeysInfirmaryVisitData, _indicesInfirmaryVisitData);
                final TableInfo _existingInfirmaryVisitData = TableInfo.read(_db, "InfirmaryVisitData");
                if (! _infoInfirmaryVisitData.equals(_existingInfirmaryVisitData)) {
                    throw new IllegalStateException("Migration didn't properly handle InfirmaryVisitData(com.belbevo.lfgos.domains.tables.InfirmaryVisitModel.InfirmaryVisitData).\n"
                            + " Expected:\n" + _infoInfirmaryVisitData + "\n"
                            + " Found:\n" + _existingInfirmaryVisitData);
                }
                // BannerInfo expects its key under the name "id", with banner_id and domain_url
                // nullable.
                final HashMap<String, TableInfo.Column> _columnsBannerInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsBannerInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBannerInfo.put("banner_id", new TableInfo.Column("banner_id", "TEXT", false, 0));
                _columnsBannerInfo.put("domain_url", new TableInfo.Column("domain_url", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBannerInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBannerInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBannerInfo = new TableInfo("BannerInfo", _columnsBannerInfo, _foreignKeysBannerInfo, _indicesBannerInfo);
                final TableInfo _existingBannerInfo = TableInfo.read(_db, "BannerInfo");
                if (! _infoBannerInfo.equals(_existingBannerInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle BannerInfo(com.belbevo.lfgos.domains.tables.BannerInfo).\n"
                            + " Expected:\n" + _infoBannerInfo + "\n"
                            + " Found:\n" + _existingBannerInfo);
                }
                // GroupData expects the three-column uniqueId/id/name shape.
                final HashMap<String, TableInfo.Column> _columnsGroupData = new HashMap<String, TableInfo.Column>(3);
                _columnsGroupData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsGroupData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsGroupData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGroupData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGroupData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGroupData = new TableInfo("GroupData", _columnsGroupData, _foreignKeysGroupData, _indicesGroupData);
                final TableInfo _existingGroupData = TableInfo.read(_db, "GroupData");
                if (! _infoGroupData.equals(_existingGroupData)) {
                    throw new IllegalStateException("Migration didn't properly handle GroupData(com.belbevo.lfgos.domains.tables.GroupData).\n"
                            + " Expected:\n" + _infoGroupData + "\n"
                            + " Found:\n" + _existingGroupData);
                }
                // DefaultModel expects five columns, with only uniqueId and id NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsDefaultModel = new HashMap<String, TableInfo.Column>(5);
                _columnsDefaultModel.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsDefaultModel.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsDefaultModel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsDefaultModel.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsDefaultModel.put("activity_groupid", new TableInfo.Column("activity_groupid", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDefaultModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDefaultModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDefaultModel = new TableInfo("DefaultModel", _columnsDefaultModel, _foreignKeysDefaultModel, _indicesDefaultModel);
                final TableInfo _existingDefaultModel = TableInfo.read(_db, "DefaultModel");
                if (! _infoDefaultModel.equals(_existingDefaultModel)) {
                    throw new IllegalStateException("Migration didn't properly handle DefaultModel(com.belbevo.lfgos.domains.tables.DefaultModel).\n"
                            + " Expected:\n" + _infoDefaultModel + "\n"
                            + " Found:\n" + _existingDefaultModel);
                }
                // UserManagement's key is expected as "uniqueid" in lower case, so a migration
                // that created "uniqueId" would fail here.
                final HashMap<String, TableInfo.Column> _columnsUserManagement = new HashMap<String, TableInfo.Column>(11);
                _columnsUserManagement.put("uniqueid", new TableInfo.Column("uniqueid", "INTEGER", true, 1));
                _columnsUserManagement.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsUserManagement.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
                _columnsUserManagement.put("user_pass", new TableInfo.Column("user_pass", "TEXT", false, 0));
                _columnsUserManagement.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0));
                _columnsUserManagement.put("user_info", new TableInfo.Column("user_info", "TEXT", false, 0));
                _columnsUserManagement.put("school_name", new TableInfo.Column("school_name", "TEXT", false, 0));
                _columnsUserManagement.put("school_info", new TableInfo.Column("school_info", "TEXT", false, 0));
                _columnsUserManagement.put("school_images", new TableInfo.Column("school_images", "TEXT", false, 0));
                _columnsUserManagement.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
                _columnsUserManagement.put("school_code", new TableInfo.Column("school_code", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserManagement = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserManagement = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserManagement = new TableInfo("UserManagement", _columnsUserManagement, _foreignKeysUserManagement, _indicesUserManagement);
                final TableInfo _existingUserManagement = TableInfo.read(_db, "UserManagement");
                if (! _infoUserManagement.equals(_existingUserManagement)) {
                    throw new IllegalStateException("Migration didn't properly handle UserManagement(com.belbevo.lfgos.multipleuser.domains.tables.UserManagement).\n"
                            + " Expected:\n" + _infoUserManagement + "\n"
                            + " Found:\n" + _existingUserManagement);
                }
                // ImprestAccountModel expects six columns; `incomjosnarray` must read back with
                // exactly that spelling.
                final HashMap<String, TableInfo.Column> _columnsImprestAccountModel = new HashMap<String, TableInfo.Column>(6);
                _columnsImprestAccountModel.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsImprestAccountModel.put("incomjosnarray", new TableInfo.Column("incomjosnarray", "TEXT", false, 0));
                _columnsImprestAccountModel.put("expensejsonarray", new TableInfo.Column("expensejsonarray", "TEXT", false, 0));
                _columnsImprestAccountModel.put("balance", new TableInfo.Column("balance", "TEXT", false, 0));
                _columnsImprestAccountModel.put("totalcredit", new TableInfo.Column("totalcredit", "TEXT", false, 0));
                _columnsImprestAccountModel.put("totaldebit", new TableInfo.Column("totaldebit", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImprestAccountModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImprestAccountModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImprestAccountModel = new TableInfo("ImprestAccountModel", _columnsImprestAccountModel, _foreignKeysImprestAccountModel, _indicesImprestAccountModel);
                final TableInfo _existingImprestAccountModel = TableInfo.read(_db, "ImprestAccountModel");
                if (! _infoImprestAccountModel.equals(_existingImprestAccountModel)) {
                    throw new IllegalStateException("Migration didn't properly handle ImprestAccountModel(com.belbevo.lfgos.domains.ImprestAccountModel).\n"
                            + " Expected:\n" + _infoImprestAccountModel + "\n"
                            + " Found:\n" + _existingImprestAccountModel);
                }
                // ComplaintData's 37 columns use a 64-slot map with a threshold of 48, so no
                // resize happens.
                final HashMap<String, TableInfo.Column> _columnsComplaintData = new HashMap<String, TableInfo.Column>(37);
                _columnsComplaintData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsComplaintData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsComplaintData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsComplaintData.put("actual_close_date", new TableInfo.Column("actual_close_date", "TEXT", false, 0));
                _columnsComplaintData.put("amount", new TableInfo.Column("amount", "TEXT", false, 0));
                _columnsComplaintData.put("assignedtoid", new TableInfo.Column("assignedtoid", "TEXT", false, 0));
                _columnsComplaintData.put("classid", new TableInfo.Column("classid", "TEXT", false, 0));
                _columnsComplaintData.put("commited_closure_date", new TableInfo.Column("commited_closure_date", "TEXT", false, 0));
                _columnsComplaintData.put("complaintby", new TableInfo.Column("complaintby", "TEXT", false, 0));
                _columnsComplaintData.put("complaintdate", new TableInfo.Column("complaintdate", "TEXT", false, 0));
                _columnsComplaintData.put("complaintno", new TableInfo.Column("complaintno", "TEXT", false, 0));
                _columnsComplaintData.put("complainttype", new TableInfo.Column("complainttype", "TEXT", false, 0));
                _columnsComplaintData.put("complainttypecategoryid", new TableInfo.Column("complainttypecategoryid", "TEXT", false, 0));
                _columnsComplaintData.put("complainttypeid", new TableInfo.Column("complainttypeid", "TEXT", false, 0));
                _columnsComplaintData.put("creationdatetime", new TableInfo.Column("creationdatetime", "TEXT", false, 0));
                _columnsComplaintData.put("dateofresolution", new TableInfo.Column("dateofresolution", "TEXT", false, 0));
                _columnsComplaintData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsComplaintData.put("employeename", new TableInfo.Column("employeename", "TEXT", false, 0));
                _columnsComplaintData.put("expected_closure_date", new TableInfo.Column("expected_closure_date", "TEXT", false, 0));
                _columnsComplaintData.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
                _columnsComplaintData.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0));
                _columnsComplaintData.put("isresolved", new TableInfo.Column("isresolved", "TEXT", false, 0));
                _columnsComplaintData.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
                _columnsComplaintData.put("resolvedby", new TableInfo.Column("resolvedby", "TEXT", false, 0));
                _columnsComplaintData.put("resolvedbyid", new TableInfo.Column("resolvedbyid", "TEXT", false, 0));
                _columnsComplaintData.put("roomid", new TableInfo.Column("roomid", "TEXT", false, 0));
                _columnsComplaintData.put("sectionid", new TableInfo.Column("sectionid", "TEXT", false, 0));
                _columnsComplaintData.put("severityid", new TableInfo.Column("severityid", "TEXT", false, 0));
                _columnsComplaintData.put("staffid", new TableInfo.Column("staffid", "TEXT", false, 0));
                _columnsComplaintData.put("studentid", new TableInfo.Column("studentid", "TEXT", false, 0));
                _columnsComplaintData.put("univeral_file_path", new TableInfo.Column("univeral_file_path", "TEXT", false, 0));
                _columnsComplaintData.put("floorid", new TableInfo.Column("floorid", "TEXT", false, 0));
                _columnsComplaintData.put("blockid", new TableInfo.Column("blockid", "TEXT", false, 0));
                _columnsComplaintData.put("roomno", new TableInfo.Column("roomno", "TEXT", false, 0));
                _columnsComplaintData.put("school_room_id", new TableInfo.Column("school_room_id", "TEXT", false, 0));
                _columnsComplaintData.put("school_floor_id", new TableInfo.Column("school_floor_id", "TEXT", false, 0));
                _columnsComplaintData.put("school_block_id", new TableInfo.Column("school_block_id", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysComplaintData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesComplaintData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoComplaintData = new TableInfo("ComplaintData", _columnsComplaintData, _foreignKeysComplaintData, _indicesComplaintData);
                final TableInfo _existingComplaintData = TableInfo.read(_db, "ComplaintData");
                if (! _infoComplaintData.equals(_existingComplaintData)) {
                    throw new IllegalStateException("Migration didn't properly handle ComplaintData(com.belbevo.lfgos.domains.tables.Complaint.ComplaintData).\n"
                            + " Expected:\n" + _infoComplaintData + "\n"
                            + " Found:\n" + _existingComplaintData);
                }
                // EConnectData expects 13 columns, with only uniqueId and id NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsEConnectData = new HashMap<String, TableInfo.Column>(13);
                _columnsEConnectData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsEConnectData.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsEConnectData.put("employee_image", new TableInfo.Column("employee_image", "TEXT", false, 0));
                _columnsEConnectData.put("section_name", new TableInfo.Column("section_name", "TEXT", false, 0));
                _columnsEConnectData.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0));
                _columnsEConnectData.put("employeename", new TableInfo.Column("employeename", "TEXT", false, 0));
                _columnsEConnectData.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
                _columnsEConnectData.put("meeting_url", new TableInfo.Column("meeting_url", "TEXT", false, 0));
                _columnsEConnectData.put("meeting_time", new TableInfo.Column("meeting_time", "TEXT", false, 0));
                _columnsEConnectData.put("subject_name", new TableInfo.Column("subject_name", "TEXT", false, 0));
                _columnsEConnectData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsEConnectData.put("meeting_end_time", new TableInfo.Column("meeting_end_time", "TEXT", false, 0));
                _columnsEConnectData.put("meeting_date", new TableInfo.Column("meeting_date", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEConnectData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEConnectData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEConnectData = new TableInfo("EConnectData", _columnsEConnectData, _foreignKeysEConnectData, _indicesEConnectData);
                final TableInfo _existingEConnectData = TableInfo.read(_db, "EConnectData");
                if (! _infoEConnectData.equals(_existingEConnectData)) {
                    throw new IllegalStateException("Migration didn't properly handle EConnectData(com.belbevo.lfgos.domains.tables.EConnectModel.EConnectData).\n"
                            + " Expected:\n" + _infoEConnectData + "\n"
                            + " Found:\n" + _existingEConnectData);
                }
                // ELearningSubjectData is checked last. If it matches, validateMigration returns
                // normally and RoomOpenHelper records the new identity hash.
                final HashMap<String, TableInfo.Column> _columnsELearningSubjectData = new HashMap<String, TableInfo.Column>(7);
                _columnsELearningSubjectData.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
                _columnsELearningSubjectData.put("subjectname", new TableInfo.Column("subjectname", "TEXT", false, 0));
                _columnsELearningSubjectData.put("univeral_file_path", new TableInfo.Column("univeral_file_path", "TEXT", false, 0));
                _columnsELearningSubjectData.put("employeecode", new TableInfo.Column("employeecode", "TEXT", false, 0));
                _columnsELearningSubjectData.put("subjectid", new TableInfo.Column("subjectid", "TEXT", false, 0));
                _columnsELearningSubjectData.put("employeename", new TableInfo.Column("employeename", "TEXT", false, 0));
                _columnsELearningSubjectData.put("chaptercount", new TableInfo.Column("chaptercount", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysELearningSubjectData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesELearningSubjectData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoELearningSubjectData = new TableInfo("ELearningSubjectData", _columnsELearningSubjectData, _foreignKeysELearningSubjectData, _indicesELearningSubjectData);
                final TableInfo _existingELearningSubjectData = TableInfo.read(_db, "ELearningSubjectData");
                if (! _infoELearningSubjectData.equals(_existingELearningSubjectData)) {
                    throw new IllegalStateException("Migration didn't properly handle ELearningSubjectData(com.belbevo.lfgos.elearning_module.domain.tables.ELearningSubjectModel.ELearningSubjectData).\n"
                            + " Expected:\n" + _infoELearningSubjectData + "\n"
                            + " Found:\n" + _existingELearningSubjectData);
                }
            }
        }, "668a3965a2e4bc360c1bd7f34969bb96", "03894ffdaa0782f19990fb69fbcca8f1");
        // Only the context, the file name and the callback are set. A null configuration.name
        // gives an in-memory database with no file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the builder's configuration, so a custom
        // SupportSQLiteOpenHelper.Factory can be used without changes here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Creates the tracker that RoomDatabase uses to notify observers when tables change. Table
     * names are matched against this list.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Names each entity table exactly as createAllTables spells it; only tables in this list
        // can be observed for changes. room_master_table is not among them.
        return new InvalidationTracker(this, "Domain","Circular","DashboardItem","User","GuestMenu","GuestUser","library","BookType","StudentAttenderData","FeeInfo","AdminFeePaymentDetailsInfo","AdminFeeData","ImageGallery","vodafone_schools","RemarkData","Homework","ClassesData","attendanceStatus","Academic","Message","Transport","CommunicationType","TeacherList","calendar","MyStudentData","SyllabusData","DownloadsData","LeavesData","News","AchievementStudentData","OtherInfoData","Birthday","MeetingRemarkData","MyAssignTaskData","MyDayData","FamilyList","InspectionData","AdminAttendance","SavedMessages","FeeReceiptData","LeaveType","SalesItemData","InfirmaryVisitData","BannerInfo","GroupData","DefaultModel","UserManagement","ImprestAccountModel","ComplaintData","EConnectData","ELearningSubjectData");
    }

    /**
     * Empties every entity table in one transaction, then compacts the file. The schema and the
     * identity row survive, so later opens proceed normally.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed in the
        // builder, so callers must run this on a background thread.
        super.assertNotMainThread();
        // Getting the writable database opens the file if it is not yet open, which can run
        // onCreate, migrations or onOpen before any delete.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through RoomDatabase rather than through _db directly, so
            // RoomDatabase's own transaction handling, including the invalidation tracker, takes
            // part.
            super.beginTransaction();
            // DELETE without WHERE removes all rows but keeps the table. AUTOINCREMENT counters in
            // sqlite_sequence are not reset, so if DashboardItem's last id was 57, its next row
            // after clearing still gets 58.
            _db.execSQL("DELETE FROM `Domain`");
            _db.execSQL("DELETE FROM `Circular`");
            _db.execSQL("DELETE FROM `DashboardItem`");
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `GuestMenu`");
            _db.execSQL("DELETE FROM `GuestUser`");
            _db.execSQL("DELETE FROM `library`");
            _db.execSQL("DELETE FROM `BookType`");
            _db.execSQL("DELETE FROM `StudentAttenderData`");
            _db.execSQL("DELETE FROM `FeeInfo`");
            _db.execSQL("DELETE FROM `AdminFeePaymentDetailsInfo`");
            _db.execSQL("DELETE FROM `AdminFeeData`");
            _db.execSQL("DELETE FROM `ImageGallery`");
            _db.execSQL("DELETE FROM `vodafone_schools`");
            _db.execSQL("DELETE FROM `RemarkData`");
            _db.execSQL("DELETE FROM `Homework`");
            _db.execSQL("DELETE FROM `ClassesData`");
            _db.execSQL("DELETE FROM `attendanceStatus`");
            _db.execSQL("DELETE FROM `Academic`");
            _db.execSQL("DELETE FROM `Message`");
            _db.execSQL("DELETE FROM `Transport`");
            _db.execSQL("DELETE FROM `CommunicationType`");
            _db.execSQL("DELETE FROM `TeacherList`");
            _db.execSQL("DELETE FROM `calendar`");
            _db.execSQL("DELETE FROM `MyStudentData`");
            _db.execSQL("DELETE FROM `SyllabusData`");
            _db.execSQL("DELETE FROM `DownloadsData`");
            _db.execSQL("DELETE FROM `LeavesData`");
            _db.execSQL("DELETE FROM `News`");
            _db.execSQL("DELETE FROM `AchievementStudentData`");
            _db.execSQL("DELETE FROM `OtherInfoData`");
            _db.execSQL("DELETE FROM `Birthday`");
            _db.execSQL("DELETE FROM `MeetingRemarkData`");
            _db.execSQL("DELETE FROM `MyAssignTaskData`");
            _db.execSQL("DELETE FROM `MyDayData`");
            _db.execSQL("DELETE FROM `FamilyList`");
            _db.execSQL("DELETE FROM `InspectionData`");
            _db.execSQL("DELETE FROM `AdminAttendance`");
            _db.execSQL("DELETE FROM `SavedMessages`");
            _db.execSQL("DELETE FROM `FeeReceiptData`");
            _db.execSQL("DELETE FROM `LeaveType`");
            _db.execSQL("DELETE FROM `SalesItemData`");
            _db.execSQL("DELETE FROM `InfirmaryVisitData`");
            _db.execSQL("DELETE FROM `BannerInfo`");
            _db.execSQL("DELETE FROM `GroupData`");
            _db.execSQL("DELETE FROM `DefaultModel`");
            _db.execSQL("DELETE FROM `UserManagement`");
            _db.execSQL("DELETE FROM `ImprestAccountModel`");
            _db.execSQL("DELETE FROM `ComplaintData`");
            _db.execSQL("DELETE FROM `EConnectData`");
            // room_master_table is not cleared, so the identity hash survives and the next open
            // still recognises the schema.
            _db.execSQL("DELETE FROM `ELearningSubjectData`");
            // Success is marked only after all 51 deletes. If any delete throws, this line is
            // skipped and endTransaction rolls every delete back, leaving all tables as they were.
            super.setTransactionSuccessful();
        } finally {
            // Runs even on failure. When this ends the outermost transaction, RoomDatabase also
            // has the invalidation tracker refresh, so observers of the cleared tables are
            // notified.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction
            if (!_db.inTransaction()) {
                // VACUUM rewrites the file to release the pages freed by the deletes. It is
                // skipped when the caller still holds an outer transaction, because endTransaction
                // above closed only the inner one.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking. The unlocked read of the volatile field returns the cached DAO on
     * every call after the first. Only a null result takes the lock on this database, checks again
     * and creates DomainDao_Impl, so two threads racing on the first call still end up with one
     * shared instance.
     */
    @Override
    DomainDao getDomainDao() {
        if (_domainDao != null) {
            return _domainDao;
        } else {
            // Locks on this database object, the same monitor that every DAO getter here uses, so
            // building one DAO briefly blocks the first build of any other.
            synchronized(this) {
                // Second check: another thread may have created the DAO between the unlocked read
                // and acquiring the lock.
                if(_domainDao == null) {
                    _domainDao = new DomainDao_Impl(this);
                }
                // Returns inside the lock, after the volatile write. The caller gets either the
                // instance just stored or the one another thread stored first.
                return _domainDao;
            }
        }
    }

    /**
     * Same lazy pattern for DashboardItemDao; the implementation is constructed with this
     * database.
     */
    @Override
    DashboardItemDao getDashboardItemDao() {
        if (_dashboardItemDao != null) {
            return _dashboardItemDao;
        } else {
            synchronized(this) {
                if(_dashboardItemDao == null) {
                    _dashboardItemDao = new DashboardItemDao_Impl(this);
                }
                return _dashboardItemDao;
            }
        }
    }

    /**
     * Returns the cached CircularDao when present; otherwise builds it once under the shared lock.
     */
    @Override
    CircularDao getCircularDao() {
        if (_circularDao != null) {
            return _circularDao;
        } else {
            synchronized(this) {
                if(_circularDao == null) {
                    _circularDao = new CircularDao_Impl(this);
                }
                return _circularDao;
            }
        }
    }

    /**
     * The first call creates UserDao_Impl under the lock; later calls are a single volatile read.
     */
    @Override
    UserDao getUserDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }

    /**
     * Lazily creates GuestMenuDao_Impl. The inner null check stops two threads arriving together
     * from making a second instance.
     */
    @Override
    GuestMenuDao getGuestMenuDao() {
        if (_guestMenuDao != null) {
            return _guestMenuDao;
        } else {
            synchronized(this) {
                if(_guestMenuDao == null) {
                    _guestMenuDao = new GuestMenuDao_Impl(this);
                }
                return _guestMenuDao;
            }
        }
    }

    /**
     * Returns the one GuestUserDao for this database, building it on the first request.
     */
    @Override
    GuestUserDao getGuestUserDao() {
        if (_guestUserDao != null) {
            return _guestUserDao;
        } else {
            synchronized(this) {
                if(_guestUserDao == null) {
                    _guestUserDao = new GuestUserDao_Impl(this);
                }
                return _guestUserDao;
            }
        }
    }

    /**
     * Builds LibraryInfoDao_Impl at most once, exposed only through its interface type.
     */
    @Override
    LibraryInfoDao getLibraryInfoDao() {
        if (_libraryInfoDao != null) {
            return _libraryInfoDao;
        } else {
            synchronized(this) {
                if(_libraryInfoDao == null) {
                    _libraryInfoDao = new LibraryInfoDao_Impl(this);
                }
                return _libraryInfoDao;
            }
        }
    }

    /**
     * Same double-checked pattern for ImageGalleryDao.
     */
    @Override
    ImageGalleryDao getImageGalleryDao() {
        if (_imageGalleryDao != null) {
            return _imageGalleryDao;
        } else {
            synchronized(this) {
                if(_imageGalleryDao == null) {
                    _imageGalleryDao = new ImageGalleryDao_Impl(this);
                }
                return _imageGalleryDao;
            }
        }
    }

    /**
     * Creates BookTypeDao_Impl on the first call and returns the cached object after that.
     */
    @Override
    BookTypeDao getBookTypeDao() {
        if (_bookTypeDao != null) {
            return _bookTypeDao;
        } else {
            synchronized(this) {
                if(_bookTypeDao == null) {
                    _bookTypeDao = new BookTypeDao_Impl(this);
                }
                return _bookTypeDao;
            }
        }
    }

    /**
     * Same lazy, lock-guarded construction for the DAO of this return type, cached in the matching
     * field above.
     */
    @Override
    VodafoneSchoolsDao getVodafoneSchoolsDao() {
        if (_vodafoneSchoolsDao != null) {
            return _vodafoneSchoolsDao;
        } else {
            synchronized(this) {
                if(_vodafoneSchoolsDao == null) {
                    _vodafoneSchoolsDao = new VodafoneSchoolsDao_Impl(this);
                }
                return _vodafoneSchoolsDao;
            }
        }
    }

    /**
     * Returns the shared HomeworkDao, creating it under the lock if the field is still null.
     */
    @Override
    HomeworkDao getHomeworkDao() {
        if (_homeworkDao != null) {
            return _homeworkDao;
        } else {
            synchronized(this) {
                if(_homeworkDao == null) {
                    _homeworkDao = new HomeworkDao_Impl(this);
                }
                return _homeworkDao;
            }
        }
    }

    /**
     * Lazily builds ClassesDataDao_Impl, bound to this database.
     */
    @Override
    ClassesDataDao getClassesDataDao() {
        if (_classesDataDao != null) {
            return _classesDataDao;
        } else {
            synchronized(this) {
                if(_classesDataDao == null) {
                    _classesDataDao = new ClassesDataDao_Impl(this);
                }
                return _classesDataDao;
            }
        }
    }

    /**
     * Same pattern for AttenderDao: an unlocked fast path, then a locked recheck.
     */
    @Override
    AttenderDao getAttenderDao() {
        if (_attenderDao != null) {
            return _attenderDao;
        } else {
            synchronized(this) {
                if(_attenderDao == null) {
                    _attenderDao = new AttenderDao_Impl(this);
                }
                return _attenderDao;
            }
        }
    }

    /**
     * Returns the single FeesDao, created on first use.
     */
    @Override
    FeesDao getFeesDao() {
        if (_feesDao != null) {
            return _feesDao;
        } else {
            synchronized(this) {
                if(_feesDao == null) {
                    _feesDao = new FeesDao_Impl(this);
                }
                return _feesDao;
            }
        }
    }

    /**
     * Builds AdminFeeTodayPaymentDetailsDao_Impl once and caches it.
     */
    @Override
    AdminFeeTodayPaymentDetailsDao getAdminFeeTodayPaymentDetailsDao() {
        if (_adminFeeTodayPaymentDetailsDao != null) {
            return _adminFeeTodayPaymentDetailsDao;
        } else {
            synchronized(this) {
                if(_adminFeeTodayPaymentDetailsDao == null) {
                    _adminFeeTodayPaymentDetailsDao = new AdminFeeTodayPaymentDetailsDao_Impl(this);
                }
                return _adminFeeTodayPaymentDetailsDao;
            }
        }
    }

    /**
     * Same lazy construction for AdminFeeDetailsDao.
     */
    @Override
    AdminFeeDetailsDao getAdminFeeDetailsDao() {
        if (_adminFeeDetailsDao != null) {
            return _adminFeeDetailsDao;
        } else {
            synchronized(this) {
                if(_adminFeeDetailsDao == null) {
                    _adminFeeDetailsDao = new AdminFeeDetailsDao_Impl(this);
                }
                return _adminFeeDetailsDao;
            }
        }
    }

    /**
     * Returns the cached RemarkDao, or creates it under the shared lock.
     */
    @Override
    RemarkDao getRemarkDao() {
        if (_remarkDao != null) {
            return _remarkDao;
        } else {
            synchronized(this) {
                if(_remarkDao == null) {
                    _remarkDao = new RemarkDao_Impl(this);
                }
                return _remarkDao;
            }
        }
    }

    /**
     * Creates AttendanceStatusDao_Impl on first use only.
     */
    @Override
    AttendanceStatusDao getAttendanceStatusDao() {
        if (_attendanceStatusDao != null) {
            return _attendanceStatusDao;
        } else {
            synchronized(this) {
                if(_attendanceStatusDao == null) {
                    _attendanceStatusDao = new AttendanceStatusDao_Impl(this);
                }
                return _attendanceStatusDao;
            }
        }
    }

    /**
     * Same double-checked pattern for AcademicDao.
     */
    @Override
    AcademicDao getAcademicDao() {
        if (_academicDao != null) {
            return _academicDao;
        } else {
            synchronized(this) {
                if(_academicDao == null) {
                    _academicDao = new AcademicDao_Impl(this);
                }
                return _academicDao;
            }
        }
    }

    /**
     * Returns the shared MessageDao, creating it once.
     */
    @Override
    MessageDao getMessageDao() {
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDao_Impl(this);
                }
                return _messageDao;
            }
        }
    }

    /**
     * Lazily builds TransportDao_Impl under the database lock.
     */
    @Override
    TransportDao getTransportDao() {
        if (_transportDao != null) {
            return _transportDao;
        } else {
            synchronized(this) {
                if(_transportDao == null) {
                    _transportDao = new TransportDao_Impl(this);
                }
                return _transportDao;
            }
        }
    }

    /**
     * Same pattern for MyStudentDao; repeated calls return the identical object.
     */
    @Override
    MyStudentDao getMyStudentDao() {
        if (_myStudentDao != null) {
            return _myStudentDao;
        } else {
            synchronized(this) {
                if(_myStudentDao == null) {
                    _myStudentDao = new MyStudentDao_Impl(this);
                }
                return _myStudentDao;
            }
        }
    }

    /**
     * Creates CommunicationTypeDao_Impl at most once.
     */
    @Override
    CommunicationTypeDao getCommunicationTypeDao() {
        if (_communicationTypeDao != null) {
            return _communicationTypeDao;
        } else {
            synchronized(this) {
                if(_communicationTypeDao == null) {
                    _communicationTypeDao = new CommunicationTypeDao_Impl(this);
                }
                return _communicationTypeDao;
            }
        }
    }

    /**
     * Returns the cached TeacherListDao or builds it under the lock.
     */
    @Override
    TeacherListDao getTeacherListDao() {
        if (_teacherListDao != null) {
            return _teacherListDao;
        } else {
            synchronized(this) {
                if(_teacherListDao == null) {
                    _teacherListDao = new TeacherListDao_Impl(this);
                }
                return _teacherListDao;
            }
        }
    }

    /**
     * Same lazy construction for CalendarDao.
     */
    @Override
    CalendarDao getCalendarDao() {
        if (_calendarDao != null) {
            return _calendarDao;
        } else {
            synchronized(this) {
                if(_calendarDao == null) {
                    _calendarDao = new CalendarDao_Impl(this);
                }
                return _calendarDao;
            }
        }
    }

    /**
     * Returns the single SyllabusDao for this database.
     */
    @Override
    SyllabusDao getSyllabusDao() {
        if (_syllabusDao != null) {
            return _syllabusDao;
        } else {
            synchronized(this) {
                if(_syllabusDao == null) {
                    _syllabusDao = new SyllabusDao_Impl(this);
                }
                return _syllabusDao;
            }
        }
    }

    /**
     * Builds DownloadsDao_Impl once, then serves it without locking.
     */
    @Override
    DownloadsDao getDownloadsDao() {
        if (_downloadsDao != null) {
            return _downloadsDao;
        } else {
            synchronized(this) {
                if(_downloadsDao == null) {
                    _downloadsDao = new DownloadsDao_Impl(this);
                }
                return _downloadsDao;
            }
        }
    }

    /**
     * Same double-checked pattern for LeavesDao.
     */
    @Override
    LeavesDao getLeavesDao() {
        if (_leavesDao != null) {
            return _leavesDao;
        } else {
            synchronized(this) {
                if(_leavesDao == null) {
                    _leavesDao = new LeavesDao_Impl(this);
                }
                return _leavesDao;
            }
        }
    }

    /**
     * Lazily creates NewsDao_Impl.
     */
    @Override
    NewsDao getNewsDao() {
        if (_newsDao != null) {
            return _newsDao;
        } else {
            synchronized(this) {
                if(_newsDao == null) {
                    _newsDao = new NewsDao_Impl(this);
                }
                return _newsDao;
            }
        }
    }

    /**
     * Returns the shared AchievementDao, created on first use.
     */
    @Override
    AchievementDao getAchievementDao() {
        if (_achievementDao != null) {
            return _achievementDao;
        } else {
            synchronized(this) {
                if(_achievementDao == null) {
                    _achievementDao = new AchievementDao_Impl(this);
                }
                return _achievementDao;
            }
        }
    }

    /**
     * Same pattern for OtherInfoDao.
     */
    @Override
    OtherInfoDao getOtherInfoDao() {
        if (_otherInfoDao != null) {
            return _otherInfoDao;
        } else {
            synchronized(this) {
                if(_otherInfoDao == null) {
                    _otherInfoDao = new OtherInfoDao_Impl(this);
                }
                return _otherInfoDao;
            }
        }
    }

    /**
     * Builds BirthDayDao_Impl once under the shared lock.
     */
    @Override
    BirthDayDao getBirthDayDao() {
        if (_birthDayDao != null) {
            return _birthDayDao;
        } else {
            synchronized(this) {
                if(_birthDayDao == null) {
                    _birthDayDao = new BirthDayDao_Impl(this);
                }
                return _birthDayDao;
            }
        }
    }

    /**
     * Returns the cached MeetingRemarkDao or creates it.
     */
    @Override
    MeetingRemarkDao getMeetingRemarkDao() {
        if (_meetingRemarkDao != null) {
            return _meetingRemarkDao;
        } else {
            synchronized(this) {
                if(_meetingRemarkDao == null) {
                    _meetingRemarkDao = new MeetingRemarkDao_Impl(this);
                }
                return _meetingRemarkDao;
            }
        }
    }

    /**
     * Same lazy construction for MyAssignedDao.
     */
    @Override
    MyAssignedDao getMyAssignedDao() {
        if (_myAssignedDao != null) {
            return _myAssignedDao;
        } else {
            synchronized(this) {
                if(_myAssignedDao == null) {
                    _myAssignedDao = new MyAssignedDao_Impl(this);
                }
                return _myAssignedDao;
            }
        }
    }

    /**
     * Creates MyDayDao_Impl on the first request only.
     */
    @Override
    MyDayDao getMyDayDao() {
        if (_myDayDao != null) {
            return _myDayDao;
        } else {
            synchronized(this) {
                if(_myDayDao == null) {
                    _myDayDao = new MyDayDao_Impl(this);
                }
                return _myDayDao;
            }
        }
    }

    /**
     * Same double-checked pattern for InspectionDao.
     */
    @Override
    InspectionDao getInspectionDao() {
        if (_inspectionDao != null) {
            return _inspectionDao;
        } else {
            synchronized(this) {
                if(_inspectionDao == null) {
                    _inspectionDao = new InspectionDao_Impl(this);
                }
                return _inspectionDao;
            }
        }
    }

    /**
     * Returns the shared FamilyListDao, building it once.
     */
    @Override
    FamilyListDao getFamilyListDao() {
        if (_familyListDao != null) {
            return _familyListDao;
        } else {
            synchronized(this) {
                if(_familyListDao == null) {
                    _familyListDao = new FamilyListDao_Impl(this);
                }
                return _familyListDao;
            }
        }
    }

    /**
     * Lazily builds AdminAttendanceDao_Impl bound to this database.
     */
    @Override
    AdminAttendanceDao getAdminAttendanceDao() {
        if (_adminAttendanceDao != null) {
            return _adminAttendanceDao;
        } else {
            synchronized(this) {
                if(_adminAttendanceDao == null) {
                    _adminAttendanceDao = new AdminAttendanceDao_Impl(this);
                }
                return _adminAttendanceDao;
            }
        }
    }

    /**
     * Same pattern for SavedMessageDao.
     */
    @Override
    SavedMessageDao getSavedMessageDao() {
        if (_savedMessageDao != null) {
            return _savedMessageDao;
        } else {
            synchronized(this) {
                if(_savedMessageDao == null) {
                    _savedMessageDao = new SavedMessageDao_Impl(this);
                }
                return _savedMessageDao;
            }
        }
    }

    /**
     * Returns the single FeeReceiptDao, created on first use.
     */
    @Override
    FeeReceiptDao getFeeReceiptDao() {
        if (_feeReceiptDao != null) {
            return _feeReceiptDao;
        } else {
            synchronized(this) {
                if(_feeReceiptDao == null) {
                    _feeReceiptDao = new FeeReceiptDao_Impl(this);
                }
                return _feeReceiptDao;
            }
        }
    }

    /**
     * Builds LeaveTypeDao_Impl at most once.
     */
    @Override
    LeaveTypeDao getLeaveTypeDao() {
        if (_leaveTypeDao != null) {
            return _leaveTypeDao;
        } else {
            synchronized(this) {
                if(_leaveTypeDao == null) {
                    _leaveTypeDao = new LeaveTypeDao_Impl(this);
                }
                return _leaveTypeDao;
            }
        }
    }

    /**
     * Same lazy construction for SalesItemDao.
     */
    @Override
    SalesItemDao getSalesItemDao() {
        if (_salesItemDao != null) {
            return _salesItemDao;
        } else {
            synchronized(this) {
                if(_salesItemDao == null) {
                    _salesItemDao = new SalesItemDao_Impl(this);
                }
                return _salesItemDao;
            }
        }
    }

    /**
     * Returns the cached InfirmaryVisitDao or creates it under the lock.
     */
    @Override
    InfirmaryVisitDao getInfirmaryVisitDao() {
        if (_infirmaryVisitDao != null) {
            return _infirmaryVisitDao;
        } else {
            synchronized(this) {
                if(_infirmaryVisitDao == null) {
                    _infirmaryVisitDao = new InfirmaryVisitDao_Impl(this);
                }
                return _infirmaryVisitDao;
            }
        }
    }

    /**
     * Same double-checked pattern for BannerDao.
     */
    @Override
    BannerDao getBannerDao() {
        if (_bannerDao != null) {
            return _bannerDao;
        } else {
            synchronized(this) {
                if(_bannerDao == null) {
                    _bannerDao = new BannerDao_Impl(this);
                }
                return _bannerDao;
            }
        }
    }

    /**
     * Lazily creates GroupDataDao_Impl.
     */
    @Override
    GroupDataDao getGroupDataDao() {
        if (_groupDataDao != null) {
            return _groupDataDao;
        } else {
            synchronized(this) {
                if(_groupDataDao == null) {
                    _groupDataDao = new GroupDataDao_Impl(this);
                }
                return _groupDataDao;
            }
        }
    }

    /**
     * Returns the shared DefaultModelDao, built on first call.
     */
    @Override
    DefaultModelDao getDefaultModelDao() {
        if (_defaultModelDao != null) {
            return _defaultModelDao;
        } else {
            synchronized(this) {
                if(_defaultModelDao == null) {
                    _defaultModelDao = new DefaultModelDao_Impl(this);
                }
                return _defaultModelDao;
            }
        }
    }

    /**
     * Same pattern for UserManagementDao, whose implementation lives in the multipleuser package.
     */
    @Override
    UserManagementDao getUserManagementDao() {
        if (_userManagementDao != null) {
            return _userManagementDao;
        } else {
            synchronized(this) {
                if(_userManagementDao == null) {
                    _userManagementDao = new UserManagementDao_Impl(this);
                }
                return _userManagementDao;
            }
        }
    }

    /**
     * Builds ImprestAccountDao_Impl once and caches it.
     */
    @Override
    ImprestAccountDao getImprestAccountDao() {
        if (_imprestAccountDao != null) {
            return _imprestAccountDao;
        } else {
            synchronized(this) {
                if(_imprestAccountDao == null) {
                    _imprestAccountDao = new ImprestAccountDao_Impl(this);
                }
                return _imprestAccountDao;
            }
        }
    }

    /**
     * Same lazy construction for ComplaintDao.
     */
    @Override
    ComplaintDao getComplaintDao() {
        if (_complaintDao != null) {
            return _complaintDao;
        } else {
            synchronized(this) {
                if(_complaintDao == null) {
                    _complaintDao = new ComplaintDao_Impl(this);
                }
                return _complaintDao;
            }
        }
    }

    /**
     * Returns the single EConnectDao, created under the shared lock.
     */
    @Override
    EConnectDao getEConnectDao() {
        if (_eConnectDao != null) {
            return _eConnectDao;
        } else {
            synchronized(this) {
                if(_eConnectDao == null) {
                    _eConnectDao = new EConnectDao_Impl(this);
                }
                return _eConnectDao;
            }
        }
    }

    /**
     * The last getter, with the same pattern for ELearningSubjectDataDao, whose implementation
     * comes from the elearning_module package.
     */
    @Override
    ELearningSubjectDataDao getELearningSubjectDataDao() {
        if (_eLearningSubjectDataDao != null) {
            return _eLearningSubjectDataDao;
        } else {
            synchronized(this) {
                if(_eLearningSubjectDataDao == null) {
                    _eLearningSubjectDataDao = new ELearningSubjectDataDao_Impl(this);
                }
                return _eLearningSubjectDataDao;
            }
        }
    }
}
