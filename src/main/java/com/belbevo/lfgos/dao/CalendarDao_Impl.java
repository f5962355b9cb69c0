/*
 * Implements the calendar access on a RoomDatabase. Writes go through one insertion adapter, which
 * maps fifteen CalendarData fields to calendar columns. Two shared DELETE statements handle the
 * rest: one clears the whole table and one filters by type. Each write runs in its own
 * transaction. getAll and getByType run the same column mapping in reverse, building one
 * CalendarData per cursor row. Each method frees the statements, cursors and pooled queries it
 * acquires in its finally block, so they are freed even when a call throws.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.MyCalendar;

import java.util.ArrayList;
import java.util.List;

public class CalendarDao_Impl implements CalendarDao {
  private final RoomDatabase __db;

  /**
   * Compiles the calendar INSERT once and binds one CalendarData per row; every insertAll call
   * shares it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCalendarData;

  /**
   * Reusable compiled DELETE of every calendar row, acquired and released by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  /**
   * Reusable compiled DELETE filtered on type; deleteByType rebinds its single placeholder on each
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public CalendarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalendarData = new EntityInsertionAdapter<MyCalendar.CalendarData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of a localId of 0. An item with localId 0 is therefore
        // inserted with a NULL id, while localId 7 is written as 7. OR REPLACE lets a row clashing
        // on a unique key overwrite the stored one.
        return "INSERT OR REPLACE INTO `calendar`(`id`,`eventdate`,`isholiday`,`eventname`,`color_code`,`eventtype`,`type`,`color`,`end`,`isTeacherHoliday`,`start`,`title`,`fileName`,`srevingUrl`,`filePath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyCalendar.CalendarData value) {
        // Placeholder order must match the column list in createQuery: position 1 is id, 2 is
        // eventdate, and so on through 15, filePath.
        stmt.bindLong(1, value.getLocalId());
        // Each nullable string is bound as SQL NULL when missing, and bindString is given only
        // non-null values.
        if (value.getEventDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventDate());
        }
        if (value.getIsHoliday() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsHoliday());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventName());
        }
        if (value.getColorCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColorCode());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEventType());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEnd());
        }
        // getIsHolidayZ feeds the isTeacherHoliday column; both readers put that column back
        // through setIsHolidayZ.
        if (value.getIsHolidayZ() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIsHolidayZ());
        }
        if (value.getStart() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStart());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFileName());
        }
        // getServingUrl is stored in the srevingUrl column. Both readers look up the same name, so
        // a rename must change all three places together.
        if (value.getServingUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getServingUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFilePath());
        }
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calendar";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calendar WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<MyCalendar.CalendarData> calendarDatas) {
    __db.beginTransaction();
    try {
      // A failure on any element skips setTransactionSuccessful, so endTransaction rolls back the
      // rows this call already wrote.
      __insertionAdapterOfCalendarData.insert(calendarDatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released only after it ends, so it is
    // handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  @Override
  public void deleteByType(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      // The query has one placeholder, so the type always binds at index 1.
      int _argIndex = 1;
      // A null type binds NULL, and type = NULL is never true in SQL, so this call then deletes no
      // rows.
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public List<MyCalendar.CalendarData> getAll() {
    final String _sql = "select * from calendar";
    // Acquires a pooled query object with zero arguments; the finally block returns it after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if any of these fifteen columns is absent from the result.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("eventdate");
      final int _cursorIndexOfIsHoliday = _cursor.getColumnIndexOrThrow("isholiday");
      final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventname");
      final int _cursorIndexOfColorCode = _cursor.getColumnIndexOrThrow("color_code");
      final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("eventtype");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
      final int _cursorIndexOfIsHoliday_1 = _cursor.getColumnIndexOrThrow("isTeacherHoliday");
      final int _cursorIndexOfStart = _cursor.getColumnIndexOrThrow("start");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfServingUrl = _cursor.getColumnIndexOrThrow("srevingUrl");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      // The list is sized from the row count and stays empty when the table has no rows.
      final List<MyCalendar.CalendarData> _result = new ArrayList<MyCalendar.CalendarData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyCalendar.CalendarData _item;
        _item = new MyCalendar.CalendarData();
        _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
        // Text columns are read with getString, so a NULL column leaves the matching field null.
        _item.setEventDate(_cursor.getString(_cursorIndexOfEventDate));
        _item.setIsHoliday(_cursor.getString(_cursorIndexOfIsHoliday));
        _item.setEventName(_cursor.getString(_cursorIndexOfEventName));
        _item.setColorCode(_cursor.getString(_cursorIndexOfColorCode));
        _item.setEventType(_cursor.getString(_cursorIndexOfEventType));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setColor(_cursor.getString(_cursorIndexOfColor));
        _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
        _item.setIsHolidayZ(_cursor.getString(_cursorIndexOfIsHoliday_1));
        _item.setStart(_cursor.getString(_cursorIndexOfStart));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setServingUrl(_cursor.getString(_cursorIndexOfServingUrl));
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool. Both steps run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyCalendar.CalendarData> getByType(String type) {
    final String _sql = "SELECT * FROM calendar WHERE type = ?";
    // Reserves one argument slot for the type placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and since type = NULL matches nothing, the result is an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The mapping below repeats getAll column for column. Any change to the calendar columns must
    // be made in both readers and in the insertion adapter.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("eventdate");
      final int _cursorIndexOfIsHoliday = _cursor.getColumnIndexOrThrow("isholiday");
      final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventname");
      final int _cursorIndexOfColorCode = _cursor.getColumnIndexOrThrow("color_code");
      final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("eventtype");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
      final int _cursorIndexOfIsHoliday_1 = _cursor.getColumnIndexOrThrow("isTeacherHoliday");
      final int _cursorIndexOfStart = _cursor.getColumnIndexOrThrow("start");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfServingUrl = _cursor.getColumnIndexOrThrow("srevingUrl");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final List<MyCalendar.CalendarData> _result = new ArrayList<MyCalendar.CalendarData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyCalendar.CalendarData _item;
        _item = new MyCalendar.CalendarData();
        _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
        _item.setEventDate(_cursor.getString(_cursorIndexOfEventDate));
        _item.setIsHoliday(_cursor.getString(_cursorIndexOfIsHoliday));
        _item.setEventName(_cursor.getString(_cursorIndexOfEventName));
        _item.setColorCode(_cursor.getString(_cursorIndexOfColorCode));
        _item.setEventType(_cursor.getString(_cursorIndexOfEventType));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setColor(_cursor.getString(_cursorIndexOfColor));
        _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
        _item.setIsHolidayZ(_cursor.getString(_cursorIndexOfIsHoliday_1));
        _item.setStart(_cursor.getString(_cursorIndexOfStart));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setServingUrl(_cursor.getString(_cursorIndexOfServingUrl));
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
