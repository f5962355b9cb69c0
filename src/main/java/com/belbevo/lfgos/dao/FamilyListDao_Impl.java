/*
 * Stores and reads back FamilyList rows in the familylist table through Room's support SQLite
 * layer. The constructor prepares an INSERT OR REPLACE adapter that binds a local row id, eleven
 * nullable text fields and a login flag. It also prepares a DELETE with no WHERE clause. insertAll
 * and deleteAll each run in a transaction that commits only when the statement completes. getAll
 * reads every row with a cursor, copying columns back through setters and turning the stored flag
 * back into a boolean.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.FamilyList;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class FamilyListDao_Impl implements FamilyListDao {
  /**
   * Database on which the statements are compiled and every transaction and query here runs.
   */
  private final RoomDatabase database;

  /**
   * Built once and reused for each insertAll; its raw type is why the class suppresses unchecked
   * warnings.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Pooled DELETE statement that deleteAll acquires and releases on each call.
   */
  private final SharedSQLiteStatement deleteStatement;

  public FamilyListDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FamilyList>(database) {
      @Override
      public String createQuery() {
        // nullif maps a row id of 0 to NULL, so unsaved entries are not written with key 0. A
        // conflict on a unique column replaces the old row. The thirteen placeholders line up with
        // bind indexes 1 to 13.
        return "INSERT OR REPLACE INTO `FamilyList`(`uniqueId`,`name`,`sectionid`,`userid`,`studentprofileid`,`studenttypeid`,`class_name`,`academicyearid`,`section_name`,`studentid`,`classid`,`enrollmentno`,`isCurrentlyLoggedIn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyList value) {
        // Only the row id and the login flag are bound as numbers; indexes 2 to 12 are text that
        // may be null.
        stmt.bindLong(1, value.getRowId());
        // bindString does not take null, so each nullable field is bound as SQL NULL when absent;
        // the same check repeats through index 12.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSectionId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getStudentProfileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStudentProfileId());
        }
        if (value.getStudentTypeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStudentTypeId());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClassName());
        }
        if (value.getAcademicYearId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAcademicYearId());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSectionName());
        }
        if (value.getStudentId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStudentId());
        }
        if (value.getClassId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClassId());
        }
        if (value.getEnrollmentNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnrollmentNo());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0.
        _tmp = value.isCurrentlyLoggedIn() ? 1 : 0;
        stmt.bindLong(13, _tmp);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so the row flagged as currently logged in is removed along with all the
        // others.
        String query = "DELETE FROM familylist";
        return query;
      }
    };
  }

  @Override
  public void insertAll(List<FamilyList> data) {
    // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row inserted so far.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(data);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally so the pooled statement is returned
    // even if the delete throws.
    final SupportSQLiteStatement stmt = deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteStatement.release(stmt);
    }
  }

  @Override
  public List<FamilyList> getAll() {
    final String _sql = "SELECT * FROM familylist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are resolved once per call; a missing column throws
      // IllegalArgumentException before the loop starts.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSectionid = _cursor.getColumnIndexOrThrow("sectionid");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfStudentprofileid = _cursor.getColumnIndexOrThrow("studentprofileid");
      final int _cursorIndexOfStudenttypeid = _cursor.getColumnIndexOrThrow("studenttypeid");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfAcademicyearid = _cursor.getColumnIndexOrThrow("academicyearid");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("section_name");
      final int _cursorIndexOfStudentid = _cursor.getColumnIndexOrThrow("studentid");
      final int _cursorIndexOfClassid = _cursor.getColumnIndexOrThrow("classid");
      final int _cursorIndexOfEnrollmentno = _cursor.getColumnIndexOrThrow("enrollmentno");
      final int _cursorIndexOfIsCurrentlyLoggedIn = _cursor.getColumnIndexOrThrow("isCurrentlyLoggedIn");
      // Pre-sized to the number of rows the cursor reports.
      final List<FamilyList> _result = new ArrayList<FamilyList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FamilyList _item;
        _item = new FamilyList();
        final int _tmpUniqueId;
        // Each value is read by its resolved index and passed to the setter matching the bind
        // order used on insert.
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setRowId(_tmpUniqueId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpSectionid;
        _tmpSectionid = _cursor.getString(_cursorIndexOfSectionid);
        _item.setSectionId(_tmpSectionid);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _item.setUserId(_tmpUserid);
        final String _tmpStudentprofileid;
        _tmpStudentprofileid = _cursor.getString(_cursorIndexOfStudentprofileid);
        _item.setStudentProfileId(_tmpStudentprofileid);
        final String _tmpStudenttypeid;
        _tmpStudenttypeid = _cursor.getString(_cursorIndexOfStudenttypeid);
        _item.setStudentTypeId(_tmpStudenttypeid);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final String _tmpAcademicyearid;
        _tmpAcademicyearid = _cursor.getString(_cursorIndexOfAcademicyearid);
        _item.setAcademicYearId(_tmpAcademicyearid);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _item.setSectionName(_tmpSectionName);
        final String _tmpStudentid;
        _tmpStudentid = _cursor.getString(_cursorIndexOfStudentid);
        _item.setStudentId(_tmpStudentid);
        final String _tmpClassid;
        _tmpClassid = _cursor.getString(_cursorIndexOfClassid);
        _item.setClassId(_tmpClassid);
        final String _tmpEnrollmentno;
        _tmpEnrollmentno = _cursor.getString(_cursorIndexOfEnrollmentno);
        _item.setEnrollmentNo(_tmpEnrollmentno);
        final boolean _tmpIsCurrentlyLoggedIn;
        final int _tmp;
        // Any non-zero stored value reads as true: a stored 1 gives true and a stored 0 gives
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfIsCurrentlyLoggedIn);
        _tmpIsCurrentlyLoggedIn = _tmp != 0;
        _item.setCurrentlyLoggedIn(_tmpIsCurrentlyLoggedIn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }
}
