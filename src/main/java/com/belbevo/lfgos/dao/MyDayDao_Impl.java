/*
 * Implements the MyDayData operations by running SQL directly against a RoomDatabase. The
 * constructor builds two reusable helpers on the same database: an insertion adapter that maps
 * each MyDayData getter to a numbered statement argument, and a shared delete statement. Writes
 * run inside a transaction that is begun and ended on that database, so a failure partway leaves
 * no partial change. The read runs a one-off query and copies each cursor row back into a new
 * object through its setters.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.MyDay.MyDayData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MyDayDao_Impl implements MyDayDao {
  /**
   * Database that every statement and transaction in this class runs against; it is supplied once
   * through the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert SQL below and binds one MyDayData per execution; it is declared as a raw
   * type, which is why the class suppresses unchecked warnings.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMyDayData;

  /**
   * Holds the compiled DELETE so repeated calls can reuse it; each acquire must be matched by a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMyDays;

  public MyDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyDayData = new EntityInsertionAdapter<MyDayData>(__db) {
      @Override
      public String createQuery() {
        // The fourteen columns line up one to one with the bind indexes below. nullif(?, 0) turns
        // a row id of 0 into NULL, so 0 means no id has been set yet; OR REPLACE makes a row that
        // breaks a uniqueness constraint overwrite the stored row instead of failing.
        return "INSERT OR REPLACE INTO `MyDayData`(`uniqueId`,`id`,`contact_person`,`contact_person_mobileno`,`destination`,`end_time`,`expense_amt`,`lead_id`,`lead_name`,`meeting_remarks`,`purpose`,`start_time`,`travel_type_id`,`travel_type_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyDayData value) {
        // Argument indexes start at 1. Both ids are bound as numbers even when they are zero, and
        // only the first one passes through nullif.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getServerId());
        // Each text field binds NULL when its getter returns null, so no null reaches bindString;
        // the same check repeats for arguments 3 through 14.
        if (value.getContactPerson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContactPerson());
        }
        if (value.getContactPersonMobileNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactPersonMobileNo());
        }
        if (value.getDestination() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDestination());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndTime());
        }
        if (value.getExpenseAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExpenseAmount());
        }
        if (value.getLeadId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLeadId());
        }
        if (value.getLeadName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLeadName());
        }
        if (value.getMeetingRemarks() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMeetingRemarks());
        }
        if (value.getPurpose() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPurpose());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStartTime());
        }
        if (value.getTravelTypeId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTravelTypeId());
        }
        if (value.getTravelTypeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTravelTypeName());
        }
      }
    };
    // The delete takes no arguments, so one compiled statement serves every call.
    this.__preparedStmtOfDeleteAllMyDays = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MyDayData";
        return _query;
      }
    };
  }

  @Override
  public void insertMyDays(List<MyDayData> data) {
    // The whole list is written as one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row; an empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyDayData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MyDayData> getAllMyDays() {
    final String _sql = "SELECT * FROM MyDayData";
    // There are no arguments to bind, hence the count of 0. The pooled query object is handed back
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of reading the wrong field.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContactPerson = _cursor.getColumnIndexOrThrow("contact_person");
      final int _cursorIndexOfContactPersonMobileNo = _cursor.getColumnIndexOrThrow("contact_person_mobileno");
      final int _cursorIndexOfDestination = _cursor.getColumnIndexOrThrow("destination");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfExpenseAmount = _cursor.getColumnIndexOrThrow("expense_amt");
      final int _cursorIndexOfLeadId = _cursor.getColumnIndexOrThrow("lead_id");
      final int _cursorIndexOfLeadName = _cursor.getColumnIndexOrThrow("lead_name");
      final int _cursorIndexOfMeetingRemarks = _cursor.getColumnIndexOrThrow("meeting_remarks");
      final int _cursorIndexOfPurpose = _cursor.getColumnIndexOrThrow("purpose");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfTravelTypeId = _cursor.getColumnIndexOrThrow("travel_type_id");
      final int _cursorIndexOfTravelTypeName = _cursor.getColumnIndexOrThrow("travel_type_name");
      // The list is sized to the row count up front; an empty table yields an empty list rather
      // than null.
      final List<MyDayData> _result = new ArrayList<MyDayData>(_cursor.getCount());
      // One new MyDayData is built per row: the two ids are read as int and every other column as
      // a string.
      while(_cursor.moveToNext()) {
        final MyDayData _item;
        _item = new MyDayData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpContactPerson;
        _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        _item.setContactPerson(_tmpContactPerson);
        final String _tmpContactPersonMobileNo;
        _tmpContactPersonMobileNo = _cursor.getString(_cursorIndexOfContactPersonMobileNo);
        _item.setContactPersonMobileNo(_tmpContactPersonMobileNo);
        final String _tmpDestination;
        _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
        _item.setDestination(_tmpDestination);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpExpenseAmount;
        _tmpExpenseAmount = _cursor.getString(_cursorIndexOfExpenseAmount);
        _item.setExpenseAmount(_tmpExpenseAmount);
        final String _tmpLeadId;
        _tmpLeadId = _cursor.getString(_cursorIndexOfLeadId);
        _item.setLeadId(_tmpLeadId);
        final String _tmpLeadName;
        _tmpLeadName = _cursor.getString(_cursorIndexOfLeadName);
        _item.setLeadName(_tmpLeadName);
        final String _tmpMeetingRemarks;
        _tmpMeetingRemarks = _cursor.getString(_cursorIndexOfMeetingRemarks);
        _item.setMeetingRemarks(_tmpMeetingRemarks);
        final String _tmpPurpose;
        _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
        _item.setPurpose(_tmpPurpose);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final String _tmpTravelTypeId;
        _tmpTravelTypeId = _cursor.getString(_cursorIndexOfTravelTypeId);
        _item.setTravelTypeId(_tmpTravelTypeId);
        final String _tmpTravelTypeName;
        _tmpTravelTypeName = _cursor.getString(_cursorIndexOfTravelTypeName);
        _item.setTravelTypeName(_tmpTravelTypeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every exit path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllMyDays() {
    // Borrows the compiled statement; it is returned after the transaction ends so the next caller
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMyDays.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the count of affected rows that this call returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMyDays.release(_stmt);
    }
  }
}
