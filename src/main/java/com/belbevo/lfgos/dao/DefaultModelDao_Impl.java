/*
 * Stores and reads DefaultModel rows in the DefaultModel table through the RoomDatabase handed to
 * the constructor. The constructor builds one insertion adapter and two reusable delete
 * statements, and the write methods run these inside a transaction that commits only if no
 * exception was thrown. The three read methods share one pattern: acquire a query, bind any
 * arguments, look up the five column indexes once, copy each row into a new DefaultModel, then
 * close the cursor and release the query in finally. Writes and reads use the same five columns,
 * uniqueId, id, name, type and activity_groupid, in the same order.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.DefaultModel;

import java.util.ArrayList;
import java.util.List;

public class DefaultModelDao_Impl implements DefaultModelDao {
  /**
   * Database that every query, statement and transaction in this class runs against; the same
   * instance backs the adapter and both shared statements.
   */
  private final RoomDatabase __db;

  /**
   * Writes a DefaultModel with INSERT OR REPLACE, so a row that collides on a unique or primary
   * key is replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter insertAdapter;

  /**
   * Reusable compiled DELETE for the whole table; each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable DELETE filtered by type, with its one placeholder bound again on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public DefaultModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies only the SQL text and the binding of one entity; the adapter
    // compiles and executes the statement.
    this.insertAdapter = new EntityInsertionAdapter<DefaultModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a row id of 0 into NULL, so 0 is never written as the uniqueId value; any
        // other id, such as 7, is written as given and can replace an existing row with that key.
        return "INSERT OR REPLACE INTO `DefaultModel`(`uniqueId`,`id`,`name`,`type`,`activity_groupid`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultModel value) {
        // Placeholders are bound in the order of the column list above: uniqueId, id, name, type,
        // activity_groupid.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getServerId());
        // A null string takes the bindNull branch, so the column gets SQL NULL and bindString is
        // never called with null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }

        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }

        if (value.getActivityGroupId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActivityGroupId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DefaultModel";
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DefaultModel WHERE type = ?";
      }
    };
  }

  @Override
  public List<DefaultModel> getAll() {
    // The 0 given to acquire is the number of bound arguments; this query has none.
    android.arch.persistence.room.RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DefaultModel", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before the loop; if any of the five columns is
      // missing, getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfActivityGroupId = _cursor.getColumnIndexOrThrow("activity_groupid");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<DefaultModel> _result = new ArrayList<DefaultModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DefaultModel _item;
        _item = new DefaultModel();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpActivityGroupId;
        _tmpActivityGroupId = _cursor.getString(_cursorIndexOfActivityGroupId);
        _item.setActivityGroupId(_tmpActivityGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DefaultModel> getByFields(String type, String activityGroupId) {
    final String _sql = "SELECT * FROM DefaultModel WHERE type = ? AND activity_groupid = ?";
    // Two placeholders, so acquire is told 2; index 1 takes type and index 2 takes
    // activityGroupId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and because NULL = NULL is not true in SQL, a null type or
    // activityGroupId returns an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (activityGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityGroupId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfActivityGroupId = _cursor.getColumnIndexOrThrow("activity_groupid");
      final List<DefaultModel> _result = new ArrayList<DefaultModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DefaultModel _item;
        _item = new DefaultModel();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpActivityGroupId;
        _tmpActivityGroupId = _cursor.getString(_cursorIndexOfActivityGroupId);
        _item.setActivityGroupId(_tmpActivityGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(DefaultModel defaultModel) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      insertAdapter.insert(defaultModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<DefaultModel> defaultModel) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on, for example, the third of
      // five items leaves none of them stored.
      insertAdapter.insert(defaultModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKey(String type) {
    // The shared statement is acquired before the transaction and released after endTransaction in
    // finally, so it is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null type binds NULL, and type = NULL matches no row, so nothing is deleted.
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
  public List<DefaultModel> getByKey(String type) {
    final String _sql = "SELECT * FROM DefaultModel WHERE type = ?";
    // Same row mapping as getAll, limited to rows whose type equals the argument; a null type
    // returns an empty list for the same reason as in getByFields.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfActivityGroupId = _cursor.getColumnIndexOrThrow("activity_groupid");
      final List<DefaultModel> _result = new ArrayList<DefaultModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DefaultModel _item;
        _item = new DefaultModel();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpActivityGroupId;
        _tmpActivityGroupId = _cursor.getString(_cursorIndexOfActivityGroupId);
        _item.setActivityGroupId(_tmpActivityGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    // Removes every DefaultModel row in one transaction; on an empty table nothing changes and the
    // transaction still commits.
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
}
