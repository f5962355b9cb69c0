/*
 * Implements the OtherInfoData operations on a RoomDatabase. The constructor prepares an insertion
 * adapter for four columns and two shared delete statements, one for all rows and one filtered by
 * type. Each write borrows its statement or adapter inside a transaction that commits only if no
 * exception escapes. The two reads share the same row mapping and differ only in the optional type
 * filter bound as argument 1.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.OtherInfoResponse.OtherInfoData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class OtherInfoDao_Impl implements OtherInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfOtherInfoData;

  /**
   * Compiled DELETE without a filter, reused by deleteAllOtherInfo.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOtherInfo;

  /**
   * Compiled DELETE with one type placeholder, rebound on every call to deleteOtherInfoByType.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOtherInfoByType;

  public OtherInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOtherInfoData = new EntityInsertionAdapter<OtherInfoData>(__db) {
      @Override
      public String createQuery() {
        // A uniqueId of 0 becomes NULL through nullif; OR REPLACE overwrites a row that clashes on
        // a uniqueness constraint.
        return "INSERT OR REPLACE INTO `OtherInfoData`(`uniqueId`,`name`,`timeTable`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OtherInfoData value) {
        stmt.bindLong(1, value.getRowId());
        // The name column holds a number: it is bound with bindLong here and read back with getInt
        // below.
        stmt.bindLong(2, value.getName());
        if (value.getTimeTable() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeTable());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteAllOtherInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM otherinfodata";
        return _query;
      }
    };
    // The placeholder is filled on each call, so the same compiled statement serves every type
    // value.
    this.__preparedStmtOfDeleteOtherInfoByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM otherinfodata WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOtherInfo(OtherInfoData data) {
    // Inserts one record in its own transaction; if the insert throws, the row is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOtherInfoData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OtherInfoData> getAllOtherInfo() {
    // Unfiltered read; it needs no bound arguments.
    final String _sql = "select * from otherinfodata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTimeTable = _cursor.getColumnIndexOrThrow("timeTable");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final List<OtherInfoData> _result = new ArrayList<OtherInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OtherInfoData _item;
        _item = new OtherInfoData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpName;
        _tmpName = _cursor.getInt(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTimeTable;
        _tmpTimeTable = _cursor.getString(_cursorIndexOfTimeTable);
        _item.setTimeTable(_tmpTimeTable);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllOtherInfo() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOtherInfo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOtherInfo.release(_stmt);
    }
  }

  @Override
  public void deleteOtherInfoByType(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOtherInfoByType.acquire();
    __db.beginTransaction();
    try {
      // Argument 1 is the only placeholder. A null type binds SQL NULL, and type = NULL is never
      // true, so nothing is deleted.
      int _argIndex = 1;
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      // Deletes only the rows whose type equals the bound string, compared with SQLite's default
      // case-sensitive equality.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned after the transaction closes so the next caller can rebind it.
      __preparedStmtOfDeleteOtherInfoByType.release(_stmt);
    }
  }

  @Override
  public List<OtherInfoData> getOtherInfoByType(String type) {
    final String _sql = "SELECT * FROM otherinfodata WHERE type = ?";
    // One placeholder is reserved in the pooled query for the type filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type yields an empty result, because comparing with NULL matches no row.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Rows are mapped exactly as in getAllOtherInfo, with both numeric columns read as int.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTimeTable = _cursor.getColumnIndexOrThrow("timeTable");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // Sized from the match count; no matches give an empty list.
      final List<OtherInfoData> _result = new ArrayList<OtherInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OtherInfoData _item;
        _item = new OtherInfoData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpName;
        _tmpName = _cursor.getInt(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTimeTable;
        _tmpTimeTable = _cursor.getString(_cursorIndexOfTimeTable);
        _item.setTimeTable(_tmpTimeTable);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
