/*
 * Implements LeaveTypeDao on a RoomDatabase for the LeaveType table. insertAll and deleteAll run
 * prebuilt statements inside transactions. getAll maps each SELECT row to a new LeaveType, putting
 * rowId in the uniqueId column and leaveTypeId in the separate id column.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.LeaveType;

import java.util.ArrayList;
import java.util.List;

public class LeaveTypeDao_Impl implements LeaveTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLeaveType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LeaveTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLeaveType = new EntityInsertionAdapter<LeaveType>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a rowId of 0 into NULL so no key value is written. OR REPLACE makes a
        // clashing row be overwritten rather than rejected.
        return "INSERT OR REPLACE INTO `LeaveType`(`uniqueId`,`id`,`name`,`short_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeaveType value) {
        stmt.bindLong(1, value.getRowId());
        // leaveTypeId is bound as a number with no null check, unlike name and short_name, which
        // become SQL NULL when null.
        stmt.bindLong(2, value.getLeaveTypeId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LeaveType";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<LeaveType> dao) {
    // A single transaction covers the list, so one failing row undoes the whole call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeaveType.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally, so the shared statement is handed
    // back even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LeaveType> getAll() {
    final String _sql = "SELECT * FROM LeaveType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once; getColumnIndexOrThrow throws if a column is
      // missing.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfLeaveTypeId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("short_name");
      // Sized to the row count; no rows gives an empty list.
      final List<LeaveType> _result = new ArrayList<LeaveType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LeaveType _item;
        _item = new LeaveType();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpLeaveTypeId;
        _tmpLeaveTypeId = _cursor.getInt(_cursorIndexOfLeaveTypeId);
        _item.setLeaveTypeId(_tmpLeaveTypeId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        _item.setShortName(_tmpShortName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both happen in finally, so they run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
