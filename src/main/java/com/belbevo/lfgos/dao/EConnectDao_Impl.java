/*
 * Stores and reads back EConnectData rows through Room's support SQLite layer. The constructor
 * prepares an INSERT OR REPLACE adapter that binds each entity's local row id, server id and
 * eleven text fields to thirteen columns. It also prepares a DELETE statement with no WHERE
 * clause. insertAll and deleteAll run inside a transaction that is marked successful only after
 * the statement finishes, so a failure leaves the table as it was. getAll scans every row with a
 * cursor and copies each column back through the entity's setters.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.EConnectModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class EConnectDao_Impl implements EConnectDao {
  /**
   * Database on which both prepared statements are compiled and all transactions here are opened.
   */
  private final RoomDatabase database;

  /**
   * Created once and reused for each insertAll; its raw type is why unchecked warnings are
   * suppressed on the class.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Pooled DELETE statement; deleteAll must pair each acquire with a release so later calls can
   * reuse it.
   */
  private final SharedSQLiteStatement deleteStatement;

  public EConnectDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<EConnectModel.EConnectData>(database) {
      @Override
      public String createQuery() {
        // A row id of 0 is turned into NULL by nullif, so unsaved entities are not written with
        // key 0. On a conflict with an existing unique value, OR REPLACE swaps the old row for the
        // new one instead of failing. Placeholder order must match bind indexes 1 to 13.
        return "INSERT OR REPLACE INTO `EConnectData`(`uniqueId`,`id`,`employee_image`,`section_name`,`class_name`,`employeename`,`subject`,`meeting_url`,`meeting_time`,`subject_name`,`description`,`meeting_end_time`,`meeting_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EConnectModel.EConnectData value) {
        // Indexes 1 and 2 are bound as numbers with no null check; from index 3 on, every field is
        // text that may be null.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getServerId());
        // bindString rejects null, so a null field is bound explicitly as SQL NULL; indexes 4
        // through 13 follow the same pattern.
        if (value.getEmployeeImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmployeeImage());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSectionName());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClassName());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmployeeName());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubject());
        }
        if (value.getMeetingUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMeetingUrl());
        }
        if (value.getMeetingTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMeetingTime());
        }
        if (value.getSubjectName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubjectName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getMeetingEndTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMeetingEndTime());
        }
        if (value.getMeetingDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMeetingDate());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so econnectdata here and EConnectData in the
        // insert name the same table.
        String query = "DELETE FROM econnectdata";
        return query;
      }
    };
  }

  @Override
  public void insertAll(List<EConnectModel.EConnectData> data) {
    // One transaction covers the whole list. A throw on any row skips setTransactionSuccessful, so
    // endTransaction rolls back rows already inserted. An empty list simply commits nothing.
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
    // The statement is acquired outside the try and released in finally, so the pooled statement
    // is returned whether or not the delete succeeds.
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
  public List<EConnectModel.EConnectData> getAll() {
    final String _sql = "select * from econnectdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No arguments are bound, since acquire was given a count of 0, so the query runs exactly as
    // written.
    final Cursor _cursor = database.query(_statement);
    try {
      // Indexes are looked up by name once per call; a renamed or dropped column throws before any
      // row is read.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeImage = _cursor.getColumnIndexOrThrow("employee_image");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("section_name");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfEmployeename = _cursor.getColumnIndexOrThrow("employeename");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfMeetingUrl = _cursor.getColumnIndexOrThrow("meeting_url");
      final int _cursorIndexOfMeetingTime = _cursor.getColumnIndexOrThrow("meeting_time");
      final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMeetingEndTime = _cursor.getColumnIndexOrThrow("meeting_end_time");
      final int _cursorIndexOfMeetingDate = _cursor.getColumnIndexOrThrow("meeting_date");
      // Sized to the cursor's row count so the list does not grow while rows are added.
      final List<EConnectModel.EConnectData> _result = new ArrayList<EConnectModel.EConnectData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EConnectModel.EConnectData _item;
        _item = new EConnectModel.EConnectData();
        final int _tmpUniqueId;
        // Numeric columns use getInt and the rest use getString; a NULL text column comes back as
        // null and is stored that way on the entity.
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setRowId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setServerId(_tmpId);
        final String _tmpEmployeeImage;
        _tmpEmployeeImage = _cursor.getString(_cursorIndexOfEmployeeImage);
        _item.setEmployeeImage(_tmpEmployeeImage);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _item.setSectionName(_tmpSectionName);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final String _tmpEmployeename;
        _tmpEmployeename = _cursor.getString(_cursorIndexOfEmployeename);
        _item.setEmployeeName(_tmpEmployeename);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpMeetingUrl;
        _tmpMeetingUrl = _cursor.getString(_cursorIndexOfMeetingUrl);
        _item.setMeetingUrl(_tmpMeetingUrl);
        final String _tmpMeetingTime;
        _tmpMeetingTime = _cursor.getString(_cursorIndexOfMeetingTime);
        _item.setMeetingTime(_tmpMeetingTime);
        final String _tmpSubjectName;
        _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        _item.setSubjectName(_tmpSubjectName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpMeetingEndTime;
        _tmpMeetingEndTime = _cursor.getString(_cursorIndexOfMeetingEndTime);
        _item.setMeetingEndTime(_tmpMeetingEndTime);
        final String _tmpMeetingDate;
        _tmpMeetingDate = _cursor.getString(_cursorIndexOfMeetingDate);
        _item.setMeetingDate(_tmpMeetingDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when a setter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
