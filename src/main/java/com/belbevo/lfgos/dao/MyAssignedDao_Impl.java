/*
 * Reads and writes assigned-task rows in the MyAssignTaskData table of a Room database given at
 * construction. The constructor prepares an insert adapter for six columns, plus shared delete
 * statements for the whole table and for one type. getAll and getByType run the same row-to-object
 * mapping over a cursor and differ only in the WHERE clause. insert, deleteAll and deleteByType
 * each write inside a transaction that commits only when the statement finishes without throwing.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.MyAssignTask;

import java.util.ArrayList;
import java.util.List;

public class MyAssignedDao_Impl implements MyAssignedDao {
  private final RoomDatabase __db;

  /**
   * Reused on every insert call; it holds the INSERT SQL and the way one task binds to its six
   * parameters.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMyAssignTaskData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Compiled once; its ? is filled with the type on each deleteByType call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public MyAssignedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyAssignTaskData = new EntityInsertionAdapter<MyAssignTask.MyAssignTaskData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a local id of 0 into NULL, so a task not yet saved is not stored with
        // uniqueId 0. OR REPLACE overwrites a row that clashes on a unique or primary key instead
        // of failing.
        return "INSERT OR REPLACE INTO `MyAssignTaskData`(`uniqueId`,`taskno`,`status`,`taskid`,`taskname`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyAssignTask.MyAssignTaskData value) {
        // Only the local id is bound as a number with no null check. The five strings use bindNull
        // when null, because bindString does not take null.
        stmt.bindLong(1, value.getLocalId());
        if (value.getTaskNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskNo());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskId());
        }
        if (value.getTaskName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskName());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MyAssignTaskData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MyAssignTaskData WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public List<MyAssignTask.MyAssignTaskData> getAll() {
    final String _sql = "SELECT * FROM MyAssignTaskData";
    // No bind parameters; the pooled query is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Positions are looked up by name once, before the loop; a missing column throws instead of
      // misreading.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfTaskno = _cursor.getColumnIndexOrThrow("taskno");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTaskid = _cursor.getColumnIndexOrThrow("taskid");
      final int _cursorIndexOfTaskname = _cursor.getColumnIndexOrThrow("taskname");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // Presized to the row count; an empty table gives an empty list.
      final List<MyAssignTask.MyAssignTaskData> _result = new ArrayList<MyAssignTask.MyAssignTaskData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyAssignTask.MyAssignTaskData _item;
        _item = new MyAssignTask.MyAssignTaskData();
        // A NULL uniqueId would read back as 0 through getInt.
        _item.setLocalId(_cursor.getInt(_cursorIndexOfUniqueId));
        _item.setTaskNo(_cursor.getString(_cursorIndexOfTaskno));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setTaskId(_cursor.getString(_cursorIndexOfTaskid));
        _item.setTaskName(_cursor.getString(_cursorIndexOfTaskname));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyAssignTask.MyAssignTaskData> getByType(String type) {
    final String _sql = "SELECT * FROM MyAssignTaskData WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null type is bound as NULL. Since type = NULL never holds in SQL, the result is then empty
    // rather than the rows whose type is null.
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfTaskno = _cursor.getColumnIndexOrThrow("taskno");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTaskid = _cursor.getColumnIndexOrThrow("taskid");
      final int _cursorIndexOfTaskname = _cursor.getColumnIndexOrThrow("taskname");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final List<MyAssignTask.MyAssignTaskData> _result = new ArrayList<MyAssignTask.MyAssignTaskData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyAssignTask.MyAssignTaskData _item;
        _item = new MyAssignTask.MyAssignTaskData();
        _item.setLocalId(_cursor.getInt(_cursorIndexOfUniqueId));
        _item.setTaskNo(_cursor.getString(_cursorIndexOfTaskno));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setTaskId(_cursor.getString(_cursorIndexOfTaskid));
        _item.setTaskName(_cursor.getString(_cursorIndexOfTaskname));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(List<MyAssignTask.MyAssignTaskData> myAssignList) {
    // One transaction covers the whole list: a failure on any task skips setTransactionSuccessful,
    // and endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyAssignTaskData.insert(myAssignList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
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
  public void deleteByType(String type) {
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement is returned even if the delete throws. A null type deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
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
}
