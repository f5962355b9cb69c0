/*
 * Stores and loads User rows through Room's SQLite wrapper. The constructor builds one insertion
 * adapter and one shared DELETE statement on the given database, and the three DAO methods use
 * them. insert binds a User's fields to 64 positional parameters of an INSERT OR REPLACE inside a
 * transaction. deleteAll runs the cached DELETE inside a transaction, and getAll selects every
 * column and copies each row into a new User through its setters. The column list in createQuery,
 * the bind indexes and the column names read in getAll must all describe the same table, so a new
 * column has to be added in all three places.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-call state beyond its three final fields, so the methods are independent of one
 * another; getAll sees only what earlier insert and deleteAll calls have committed.
 */
public class UserDao_Impl implements UserDao {
  /**
   * Every statement runs on this database: its transaction calls bracket insert and deleteAll, and
   * its query method backs getAll.
   */
  private final RoomDatabase __db;

  /**
   * Built once here and reused for every insert; it takes its SQL from createQuery and fills each
   * execution through bind.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  /**
   * Cached DELETE statement shared across deleteAll calls; each call must acquire it before use
   * and release it afterwards so the compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * No SQL runs here; the constructor only wires the adapter and the shared statement to __db.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing one on the primary key or a
        // unique constraint replaces that row instead of failing. The first value is wrapped in
        // nullif(?, 0), so a userId of 0 reaches SQLite as NULL while any other userId is stored
        // as given. Placeholder n fills the n-th column named here: `academciyearid` is parameter
        // 28 and `qrcodeinformation` is parameter 64.
        return "INSERT OR REPLACE INTO `User`(`userid`,`academic_year_fromdate`,`academic_year_todate`,`emailid`,`city`,`country`,`mobileno`,`dob`,`address`,`currentacademicyearid`,`mothername`,`fathername`,`imagepath`,`image_path`,`enrollmentno`,`classname`,`sectionname`,`classteachername`,`classteacher_mobileno`,`housename`,`studentname`,`mother_salutation`,`father_salutation`,`studentprofileid`,`studentid`,`classid`,`sectionid`,`academciyearid`,`mother_phoneno`,`father_phoneno`,`image`,`name`,`studenttypeid`,`state`,`pincode`,`pendingfee_login_block`,`studentrollno`,`bloodgroupname`,`doa`,`corrs_addr_udf`,`gr_no`,`employeename`,`classsectionname`,`employeeimage`,`currentacademicyear`,`usertypeid`,`classsectionid`,`employeeid`,`class_teacher_attendance_sms_button`,`biometric_code`,`batchid`,`presentstatusid`,`valid`,`batchname`,`alumni_profileid`,`pwd_change`,`student_online_fee_mode`,`address_correspondence`,`city_correspondence`,`pin_correspondence`,`state_correspondence`,`country_correspondence`,`batchrollnumber`,`qrcodeinformation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Index 1 feeds the nullif(?, 0) slot, so a userId of 0 is stored as NULL rather than 0.
        // Indexes are 1-based and must follow the column order in createQuery exactly, since
        // nothing checks names at bind time.
        stmt.bindLong(1, value.getUserId());
        // Each nullable String field follows this pattern: null goes through bindNull and comes
        // back as null from getAll, while an empty string is stored as an empty string, so the two
        // stay distinct.
        if (value.getAcademicYearFromDate() == null) {
          stmt.bindNull(2);
        } else {
          // Values are stored verbatim as text; nothing here parses, trims or checks their format.
          stmt.bindString(2, value.getAcademicYearFromDate());
        }
        if (value.getAcademicYearToDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAcademicYearToDate());
        }
        if (value.getEmailId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmailId());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountry());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMobileNo());
        }
        if (value.getDob() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDob());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        // currentacademicyearid at 10 is bound as a string, like the other id columns at 28, 51,
        // 52 and 55, whereas the ids at 24 to 27 and 46 to 48 are bound as numbers; getAll must
        // read each column with the matching getter type.
        if (value.getCurrentAcademicYearId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrentAcademicYearId());
        }
        if (value.getMotherName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMotherName());
        }
        if (value.getFatherName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFatherName());
        }
        // Parameters 13 and 14 fill two different columns, `imagepath` from getImagePath and
        // `image_path` from getImageStoragePath, with `image` separate again at 31; since all are
        // strings, swapping getters would silently store each value in the wrong column.
        if (value.getImagePath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImagePath());
        }
        if (value.getImageStoragePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageStoragePath());
        }
        if (value.getEnrollmentNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEnrollmentNo());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getClassName());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSectionName());
        }
        if (value.getClassTeacherName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getClassTeacherName());
        }
        if (value.getClassTeacherMobileNo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getClassTeacherMobileNo());
        }
        if (value.getHouseName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHouseName());
        }
        if (value.getStudentName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStudentName());
        }
        if (value.getMotherSalutation() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMotherSalutation());
        }
        if (value.getFatherSalutation() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFatherSalutation());
        }
        // Parameters 24 to 27 are bound with bindLong and no null check, as are 33 and 46 to 48;
        // getAll reads these columns back with getInt.
        stmt.bindLong(24, value.getStudentProfileId());
        stmt.bindLong(25, value.getStudentId());
        stmt.bindLong(26, value.getClassId());
        stmt.bindLong(27, value.getSectionId());
        // Parameter 28 goes to the column spelled `academciyearid`, and getAll looks it up by that
        // same spelling; changing the name on only one side makes getColumnIndexOrThrow fail in
        // getAll.
        if (value.getAcademicYearId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAcademicYearId());
        }
        if (value.getMotherPhoneno() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMotherPhoneno());
        }
        if (value.getFatherPhoneno() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFatherPhoneno());
        }
        if (value.getImage() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getName());
        }
        // studenttypeid is the only numeric column from 29 through 45; every other parameter in
        // that range is a nullable string.
        stmt.bindLong(33, value.getStudentTypeId());
        if (value.getState() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getState());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPincode());
        }
        if (value.getPendingFeeLoginBlock() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPendingFeeLoginBlock());
        }
        if (value.getStudentRollNo() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getStudentRollNo());
        }
        if (value.getBloodGroupName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getBloodGroupName());
        }
        if (value.getDoa() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDoa());
        }
        if (value.getCorrsAddrUdf() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getCorrsAddrUdf());
        }
        if (value.getGrNo() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getGrNo());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getEmployeeName());
        }
        if (value.getClassSectionName() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getClassSectionName());
        }
        if (value.getEmployeeImage() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getEmployeeImage());
        }
        if (value.getCurrentAcademicYear() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getCurrentAcademicYear());
        }
        // These are the last plain numeric ids; from 49 onward, pwd_change at 56 is the only
        // parameter bound as a number.
        stmt.bindLong(46, value.getUserTypeId());
        stmt.bindLong(47, value.getClassSectionId());
        stmt.bindLong(48, value.getEmployeeId());
        if (value.getClassTeacherAttendanceSmsButton() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getClassTeacherAttendanceSmsButton());
        }
        if (value.getBiometricCode() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getBiometricCode());
        }
        if (value.getBatchId() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getBatchId());
        }
        if (value.getPresentStatusId() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getPresentStatusId());
        }
        if (value.getValid() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getValid());
        }
        if (value.getBatchName() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getBatchName());
        }
        if (value.getAlumniProfileId() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getAlumniProfileId());
        }
        // SQLite has no boolean type, so isPwdChange is stored as 1 for true and 0 for false, and
        // getAll turns it back by testing for nonzero.
        final int _tmp;
        _tmp = value.isPwdChange() ? 1 : 0;
        stmt.bindLong(56, _tmp);
        if (value.getStudentOnlineFeeMode() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getStudentOnlineFeeMode());
        }
        if (value.getAddressCorrespondence() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getAddressCorrespondence());
        }
        if (value.getCityCorrespondence() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getCityCorrespondence());
        }
        if (value.getPinCorrespondence() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getPinCorrespondence());
        }
        if (value.getStateCorrespondence() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getStateCorrespondence());
        }
        if (value.getCountryCorrespondence() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getCountryCorrespondence());
        }
        if (value.getBatchRollNumber() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getBatchRollNumber());
        }
        // qrcodeinformation is the 64th and last placeholder, so a new field needs a column name
        // and a ? in createQuery plus a bind call at index 65, and a matching read in getAll.
        if (value.getQrCodeInformation() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getQrCodeInformation());
        }
      }
    };
    // A SharedSQLiteStatement compiles its query once and hands the same statement to later
    // callers while it is free, so repeated deleteAll calls do not recompile the DELETE.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row goes. The table is written in lower case here and in
        // getAll but as `User` in the insert; SQLite matches table names without regard to case,
        // so all three reach the same table.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  /**
   * Runs the single-row insert in its own transaction, so a bind or constraint failure leaves the
   * table as it was. When called inside an outer transaction on the same database, the work
   * becomes part of that transaction and is committed only with it.
   */
  @Override
  public void insert(final User mainActDatamodl) {
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, calls bind with this User, executes the
      // insert and releases the statement.
      __insertionAdapterOfUser.insert(mainActDatamodl);
      // Reached only if insert returned normally; an exception skips this mark, and endTransaction
      // in the finally block then rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction; the shared statement is acquired before the transaction
   * starts.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but dropped here, and an
      // already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs even when the delete throws, so the shared statement is never left marked as in use;
      // while it stays acquired, later calls would have to compile a fresh statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Builds a fresh User for every row of the table and never returns null: an empty table yields
   * an empty list. No ORDER BY is given, so the list follows whatever order SQLite returns the
   * rows in.
   */
  @Override
  public List<User> getAll() {
    final String _sql = "Select * from user";
    // RoomSQLiteQuery objects are pooled; acquire with 0 bind arguments takes one from the pool,
    // and release in the finally block gives it back after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike insert and deleteAll, this read is not wrapped in an explicit transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a name is missing, so a table lacking any of these 64
      // columns fails here instead of producing partly filled users.
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfAcademicYearFromdateStr = _cursor.getColumnIndexOrThrow("academic_year_fromdate");
      final int _cursorIndexOfAcademicYearTodateStr = _cursor.getColumnIndexOrThrow("academic_year_todate");
      final int _cursorIndexOfEmailIdStr = _cursor.getColumnIndexOrThrow("emailid");
      final int _cursorIndexOfCityStr = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCountryStr = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfMobileNoStr = _cursor.getColumnIndexOrThrow("mobileno");
      final int _cursorIndexOfDobStr = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfAddressStr = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCurrentAcademicYearIdStr = _cursor.getColumnIndexOrThrow("currentacademicyearid");
      final int _cursorIndexOfMotherNameStr = _cursor.getColumnIndexOrThrow("mothername");
      final int _cursorIndexOfFatherNameStr = _cursor.getColumnIndexOrThrow("fathername");
      final int _cursorIndexOfImagePathStr = _cursor.getColumnIndexOrThrow("imagepath");
      // `imagepath` above and `image_path` here are distinct columns, feeding setImagePath and
      // setImageStoragePath.
      final int _cursorIndexOfImageStoragePathStr = _cursor.getColumnIndexOrThrow("image_path");
      final int _cursorIndexOfEnrollmentNoStr = _cursor.getColumnIndexOrThrow("enrollmentno");
      final int _cursorIndexOfClassNameStr = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionNameStr = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfClassTeacherNameStr = _cursor.getColumnIndexOrThrow("classteachername");
      final int _cursorIndexOfClassTeacherMobileNoStr = _cursor.getColumnIndexOrThrow("classteacher_mobileno");
      final int _cursorIndexOfHouseNameStr = _cursor.getColumnIndexOrThrow("housename");
      final int _cursorIndexOfStudentNameStr = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfMotherSalutationStr = _cursor.getColumnIndexOrThrow("mother_salutation");
      final int _cursorIndexOfFatherSalutationStr = _cursor.getColumnIndexOrThrow("father_salutation");
      final int _cursorIndexOfStudentProfileId = _cursor.getColumnIndexOrThrow("studentprofileid");
      final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("studentid");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classid");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionid");
      final int _cursorIndexOfAcademicYearIdStr = _cursor.getColumnIndexOrThrow("academciyearid");
      final int _cursorIndexOfMotherPhonenoStr = _cursor.getColumnIndexOrThrow("mother_phoneno");
      final int _cursorIndexOfFatherPhonenoStr = _cursor.getColumnIndexOrThrow("father_phoneno");
      final int _cursorIndexOfImageStr = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfNameStr = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStudentTypeId = _cursor.getColumnIndexOrThrow("studenttypeid");
      final int _cursorIndexOfStateStr = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfPincodeStr = _cursor.getColumnIndexOrThrow("pincode");
      final int _cursorIndexOfPendingFeeLoginBlockStr = _cursor.getColumnIndexOrThrow("pendingfee_login_block");
      final int _cursorIndexOfStudentRollNoStr = _cursor.getColumnIndexOrThrow("studentrollno");
      final int _cursorIndexOfBloodGroupNameStr = _cursor.getColumnIndexOrThrow("bloodgroupname");
      final int _cursorIndexOfDoaStr = _cursor.getColumnIndexOrThrow("doa");
      final int _cursorIndexOfCorrsAddrUdfStr = _cursor.getColumnIndexOrThrow("corrs_addr_udf");
      final int _cursorIndexOfGrNoStr = _cursor.getColumnIndexOrThrow("gr_no");
      final int _cursorIndexOfEmployeeNameStr = _cursor.getColumnIndexOrThrow("employeename");
      final int _cursorIndexOfClassSectionNameStr = _cursor.getColumnIndexOrThrow("classsectionname");
      final int _cursorIndexOfEmployeeImageStr = _cursor.getColumnIndexOrThrow("employeeimage");
      final int _cursorIndexOfCurrentAcademicYearStr = _cursor.getColumnIndexOrThrow("currentacademicyear");
      final int _cursorIndexOfUserTypeId = _cursor.getColumnIndexOrThrow("usertypeid");
      final int _cursorIndexOfClassSectionId = _cursor.getColumnIndexOrThrow("classsectionid");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeid");
      final int _cursorIndexOfClassTeacherAttendanceSmsButtonStr = _cursor.getColumnIndexOrThrow("class_teacher_attendance_sms_button");
      final int _cursorIndexOfBiometricCodeStr = _cursor.getColumnIndexOrThrow("biometric_code");
      final int _cursorIndexOfBatchIdStr = _cursor.getColumnIndexOrThrow("batchid");
      final int _cursorIndexOfPresentStatusIdStr = _cursor.getColumnIndexOrThrow("presentstatusid");
      final int _cursorIndexOfValidStr = _cursor.getColumnIndexOrThrow("valid");
      final int _cursorIndexOfBatchNameStr = _cursor.getColumnIndexOrThrow("batchname");
      final int _cursorIndexOfAlumniProfileIdStr = _cursor.getColumnIndexOrThrow("alumni_profileid");
      // pwd_change holds the 1 or 0 written by bind and is decoded to a boolean inside the loop.
      final int _cursorIndexOfPwdChangeStr = _cursor.getColumnIndexOrThrow("pwd_change");
      final int _cursorIndexOfStudentOnlineFeeModeStr = _cursor.getColumnIndexOrThrow("student_online_fee_mode");
      final int _cursorIndexOfAddressCorrespondenceStr = _cursor.getColumnIndexOrThrow("address_correspondence");
      final int _cursorIndexOfCityCorrespondenceStr = _cursor.getColumnIndexOrThrow("city_correspondence");
      final int _cursorIndexOfPinCorrespondenceStr = _cursor.getColumnIndexOrThrow("pin_correspondence");
      final int _cursorIndexOfStateCorrespondenceStr = _cursor.getColumnIndexOrThrow("state_correspondence");
      final int _cursorIndexOfCountryCorrespondenceStr = _cursor.getColumnIndexOrThrow("country_correspondence");
      final int _cursorIndexOfBatchRollNumber = _cursor.getColumnIndexOrThrow("batchrollnumber");
      final int _cursorIndexOfQrCodeInformation = _cursor.getColumnIndexOrThrow("qrcodeinformation");
      // getCount serves only as the initial capacity, so the list need not grow while rows are
      // added.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      // The cursor starts before the first row and moveToNext returns false after the last, so
      // each row is visited once and an empty result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final int _tmpUserId;
        // getInt on a NULL column yields 0; a row whose userid is NULL, as written when bind sent
        // a userId of 0 through nullif, comes back with userId 0.
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpAcademicYearFromDateStr;
        // getString returns null for a NULL column, so fields written through bindNull are
        // restored as null and not as an empty string.
        _tmpAcademicYearFromDateStr = _cursor.getString(_cursorIndexOfAcademicYearFromdateStr);
        _item.setAcademicYearFromDate(_tmpAcademicYearFromDateStr);
        final String _tmpAcademicYearToDateStr;
        _tmpAcademicYearToDateStr = _cursor.getString(_cursorIndexOfAcademicYearTodateStr);
        _item.setAcademicYearToDate(_tmpAcademicYearToDateStr);
        final String _tmpEmailIdStr;
        _tmpEmailIdStr = _cursor.getString(_cursorIndexOfEmailIdStr);
        _item.setEmailId(_tmpEmailIdStr);
        final String _tmpCityStr;
        _tmpCityStr = _cursor.getString(_cursorIndexOfCityStr);
        _item.setCity(_tmpCityStr);
        final String _tmpCountryStr;
        _tmpCountryStr = _cursor.getString(_cursorIndexOfCountryStr);
        _item.setCountry(_tmpCountryStr);
        final String _tmpMobileNoStr;
        _tmpMobileNoStr = _cursor.getString(_cursorIndexOfMobileNoStr);
        _item.setMobileNo(_tmpMobileNoStr);
        final String _tmpDobStr;
        _tmpDobStr = _cursor.getString(_cursorIndexOfDobStr);
        _item.setDob(_tmpDobStr);
        final String _tmpAddressStr;
        _tmpAddressStr = _cursor.getString(_cursorIndexOfAddressStr);
        _item.setAddress(_tmpAddressStr);
        final String _tmpCurrentAcademicYearIdStr;
        _tmpCurrentAcademicYearIdStr = _cursor.getString(_cursorIndexOfCurrentAcademicYearIdStr);
        _item.setCurrentAcademicYearId(_tmpCurrentAcademicYearIdStr);
        final String _tmpMotherNameStr;
        _tmpMotherNameStr = _cursor.getString(_cursorIndexOfMotherNameStr);
        _item.setMotherName(_tmpMotherNameStr);
        final String _tmpFatherNameStr;
        _tmpFatherNameStr = _cursor.getString(_cursorIndexOfFatherNameStr);
        _item.setFatherName(_tmpFatherNameStr);
        final String _tmpImagePathStr;
        _tmpImagePathStr = _cursor.getString(_cursorIndexOfImagePathStr);
        _item.setImagePath(_tmpImagePathStr);
        final String _tmpImageStoragePathStr;
        _tmpImageStoragePathStr = _cursor.getString(_cursorIndexOfImageStoragePathStr);
        _item.setImageStoragePath(_tmpImageStoragePathStr);
        final String _tmpEnrollmentNoStr;
        _tmpEnrollmentNoStr = _cursor.getString(_cursorIndexOfEnrollmentNoStr);
        _item.setEnrollmentNo(_tmpEnrollmentNoStr);
        final String _tmpClassNameStr;
        _tmpClassNameStr = _cursor.getString(_cursorIndexOfClassNameStr);
        _item.setClassName(_tmpClassNameStr);
        final String _tmpSectionNameStr;
        _tmpSectionNameStr = _cursor.getString(_cursorIndexOfSectionNameStr);
        _item.setSectionName(_tmpSectionNameStr);
        final String _tmpClassTeacherNameStr;
        _tmpClassTeacherNameStr = _cursor.getString(_cursorIndexOfClassTeacherNameStr);
        _item.setClassTeacherName(_tmpClassTeacherNameStr);
        final String _tmpClassTeacherMobileNoStr;
        _tmpClassTeacherMobileNoStr = _cursor.getString(_cursorIndexOfClassTeacherMobileNoStr);
        _item.setClassTeacherMobileNo(_tmpClassTeacherMobileNoStr);
        final String _tmpHouseNameStr;
        _tmpHouseNameStr = _cursor.getString(_cursorIndexOfHouseNameStr);
        _item.setHouseName(_tmpHouseNameStr);
        final String _tmpStudentNameStr;
        _tmpStudentNameStr = _cursor.getString(_cursorIndexOfStudentNameStr);
        _item.setStudentName(_tmpStudentNameStr);
        final String _tmpMotherSalutationStr;
        _tmpMotherSalutationStr = _cursor.getString(_cursorIndexOfMotherSalutationStr);
        _item.setMotherSalutation(_tmpMotherSalutationStr);
        final String _tmpFatherSalutationStr;
        _tmpFatherSalutationStr = _cursor.getString(_cursorIndexOfFatherSalutationStr);
        _item.setFatherSalutation(_tmpFatherSalutationStr);
        final int _tmpStudentProfileId;
        // The numeric ids at 24 to 27 are read with getInt in the same order as they were bound; a
        // NULL here would also come back as 0.
        _tmpStudentProfileId = _cursor.getInt(_cursorIndexOfStudentProfileId);
        _item.setStudentProfileId(_tmpStudentProfileId);
        final int _tmpStudentId;
        _tmpStudentId = _cursor.getInt(_cursorIndexOfStudentId);
        _item.setStudentId(_tmpStudentId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        _item.setSectionId(_tmpSectionId);
        final String _tmpAcademicYearIdStr;
        // academciyearid is read as text, matching the bindString used for parameter 28.
        _tmpAcademicYearIdStr = _cursor.getString(_cursorIndexOfAcademicYearIdStr);
        _item.setAcademicYearId(_tmpAcademicYearIdStr);
        final String _tmpMotherPhonenoStr;
        _tmpMotherPhonenoStr = _cursor.getString(_cursorIndexOfMotherPhonenoStr);
        _item.setMotherPhoneno(_tmpMotherPhonenoStr);
        final String _tmpFatherPhonenoStr;
        _tmpFatherPhonenoStr = _cursor.getString(_cursorIndexOfFatherPhonenoStr);
        _item.setFatherPhoneno(_tmpFatherPhonenoStr);
        final String _tmpImageStr;
        _tmpImageStr = _cursor.getString(_cursorIndexOfImageStr);
        _item.setImage(_tmpImageStr);
        final String _tmpNameStr;
        _tmpNameStr = _cursor.getString(_cursorIndexOfNameStr);
        _item.setName(_tmpNameStr);
        final int _tmpStudentTypeId;
        _tmpStudentTypeId = _cursor.getInt(_cursorIndexOfStudentTypeId);
        _item.setStudentTypeId(_tmpStudentTypeId);
        final String _tmpStateStr;
        _tmpStateStr = _cursor.getString(_cursorIndexOfStateStr);
        _item.setState(_tmpStateStr);
        final String _tmpPincodeStr;
        _tmpPincodeStr = _cursor.getString(_cursorIndexOfPincodeStr);
        _item.setPincode(_tmpPincodeStr);
        final String _tmpPendingFeeLoginBlockStr;
        _tmpPendingFeeLoginBlockStr = _cursor.getString(_cursorIndexOfPendingFeeLoginBlockStr);
        _item.setPendingFeeLoginBlock(_tmpPendingFeeLoginBlockStr);
        final String _tmpStudentRollNoStr;
        _tmpStudentRollNoStr = _cursor.getString(_cursorIndexOfStudentRollNoStr);
        _item.setStudentRollNo(_tmpStudentRollNoStr);
        final String _tmpBloodGroupNameStr;
        _tmpBloodGroupNameStr = _cursor.getString(_cursorIndexOfBloodGroupNameStr);
        _item.setBloodGroupName(_tmpBloodGroupNameStr);
        final String _tmpDoaStr;
        _tmpDoaStr = _cursor.getString(_cursorIndexOfDoaStr);
        _item.setDoa(_tmpDoaStr);
        final String _tmpCorrsAddrUdfStr;
        _tmpCorrsAddrUdfStr = _cursor.getString(_cursorIndexOfCorrsAddrUdfStr);
        _item.setCorrsAddrUdf(_tmpCorrsAddrUdfStr);
        final String _tmpGrNoStr;
        _tmpGrNoStr = _cursor.getString(_cursorIndexOfGrNoStr);
        _item.setGrNo(_tmpGrNoStr);
        final String _tmpEmployeeNameStr;
        _tmpEmployeeNameStr = _cursor.getString(_cursorIndexOfEmployeeNameStr);
        _item.setEmployeeName(_tmpEmployeeNameStr);
        final String _tmpClassSectionNameStr;
        _tmpClassSectionNameStr = _cursor.getString(_cursorIndexOfClassSectionNameStr);
        _item.setClassSectionName(_tmpClassSectionNameStr);
        final String _tmpEmployeeImageStr;
        _tmpEmployeeImageStr = _cursor.getString(_cursorIndexOfEmployeeImageStr);
        _item.setEmployeeImage(_tmpEmployeeImageStr);
        final String _tmpCurrentAcademicYearStr;
        _tmpCurrentAcademicYearStr = _cursor.getString(_cursorIndexOfCurrentAcademicYearStr);
        _item.setCurrentAcademicYear(_tmpCurrentAcademicYearStr);
        final int _tmpUserTypeId;
        _tmpUserTypeId = _cursor.getInt(_cursorIndexOfUserTypeId);
        _item.setUserTypeId(_tmpUserTypeId);
        final int _tmpClassSectionId;
        _tmpClassSectionId = _cursor.getInt(_cursorIndexOfClassSectionId);
        _item.setClassSectionId(_tmpClassSectionId);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpClassTeacherAttendanceSmsButtonStr;
        _tmpClassTeacherAttendanceSmsButtonStr = _cursor.getString(_cursorIndexOfClassTeacherAttendanceSmsButtonStr);
        _item.setClassTeacherAttendanceSmsButton(_tmpClassTeacherAttendanceSmsButtonStr);
        final String _tmpBiometricCodeStr;
        _tmpBiometricCodeStr = _cursor.getString(_cursorIndexOfBiometricCodeStr);
        _item.setBiometricCode(_tmpBiometricCodeStr);
        final String _tmpBatchIdStr;
        _tmpBatchIdStr = _cursor.getString(_cursorIndexOfBatchIdStr);
        _item.setBatchId(_tmpBatchIdStr);
        final String _tmpPresentStatusIdStr;
        _tmpPresentStatusIdStr = _cursor.getString(_cursorIndexOfPresentStatusIdStr);
        _item.setPresentStatusId(_tmpPresentStatusIdStr);
        final String _tmpValidStr;
        _tmpValidStr = _cursor.getString(_cursorIndexOfValidStr);
        _item.setValid(_tmpValidStr);
        final String _tmpBatchNameStr;
        _tmpBatchNameStr = _cursor.getString(_cursorIndexOfBatchNameStr);
        _item.setBatchName(_tmpBatchNameStr);
        final String _tmpAlumniProfileIdStr;
        _tmpAlumniProfileIdStr = _cursor.getString(_cursorIndexOfAlumniProfileIdStr);
        _item.setAlumniProfileId(_tmpAlumniProfileIdStr);
        final boolean _tmpPwdChange;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPwdChangeStr);
        // Any nonzero stored value, not only 1, reads as true; for example a stored 2 gives true,
        // while 0 or NULL (read as 0) gives false.
        _tmpPwdChange = _tmp != 0;
        _item.setPwdChange(_tmpPwdChange);
        final String _tmpStudentOnlineFeeModeStr;
        _tmpStudentOnlineFeeModeStr = _cursor.getString(_cursorIndexOfStudentOnlineFeeModeStr);
        _item.setStudentOnlineFeeMode(_tmpStudentOnlineFeeModeStr);
        final String _tmpAddressCorrespondenceStr;
        _tmpAddressCorrespondenceStr = _cursor.getString(_cursorIndexOfAddressCorrespondenceStr);
        _item.setAddressCorrespondence(_tmpAddressCorrespondenceStr);
        final String _tmpCityCorrespondenceStr;
        _tmpCityCorrespondenceStr = _cursor.getString(_cursorIndexOfCityCorrespondenceStr);
        _item.setCityCorrespondence(_tmpCityCorrespondenceStr);
        final String _tmpPinCorrespondenceStr;
        _tmpPinCorrespondenceStr = _cursor.getString(_cursorIndexOfPinCorrespondenceStr);
        _item.setPinCorrespondence(_tmpPinCorrespondenceStr);
        final String _tmpStateCorrespondenceStr;
        _tmpStateCorrespondenceStr = _cursor.getString(_cursorIndexOfStateCorrespondenceStr);
        _item.setStateCorrespondence(_tmpStateCorrespondenceStr);
        final String _tmpCountryCorrespondenceStr;
        _tmpCountryCorrespondenceStr = _cursor.getString(_cursorIndexOfCountryCorrespondenceStr);
        _item.setCountryCorrespondence(_tmpCountryCorrespondenceStr);
        final String _tmpBatchRollNumber;
        _tmpBatchRollNumber = _cursor.getString(_cursorIndexOfBatchRollNumber);
        _item.setBatchRollNumber(_tmpBatchRollNumber);
        final String _tmpQrCodeInformation;
        _tmpQrCodeInformation = _cursor.getString(_cursorIndexOfQrCodeInformation);
        _item.setQrCodeInformation(_tmpQrCodeInformation);
        // Each User is added only after all 64 setters have run, so the list never holds a
        // half-filled entry.
        _result.add(_item);
      }
      // The return value is computed before the finally block runs, so the list is complete before
      // the cursor closes.
      return _result;
    } finally {
      // The cursor is closed first and the query object released after it, on every path including
      // a thrown getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }
}
