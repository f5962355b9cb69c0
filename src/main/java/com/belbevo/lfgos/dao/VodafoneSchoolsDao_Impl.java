/*
 * Backs VodafoneSchoolsDao with Room's SQLite wrapper for the four-column vodafone_schools table.
 * The constructor prepares an insertion adapter and a shared DELETE statement on the given
 * database. insertAll writes a whole list in one transaction, deleteAll empties the table in
 * another, and getAll reads every row back into new VodafoneSchoolsItem objects.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.VodafoneSchoolsItem;

import java.util.ArrayList;
import java.util.List;

public class VodafoneSchoolsDao_Impl implements VodafoneSchoolsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVodafoneSchoolsItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VodafoneSchoolsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVodafoneSchoolsItem = new EntityInsertionAdapter<VodafoneSchoolsItem>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that clashes on a key or unique column instead of
        // failing; nullif(?, 0) sends a uniqueId of 0 as NULL and any other value as given.
        return "INSERT OR REPLACE INTO `vodafone_schools`(`uniqueId`,`id`,`school_code`,`url`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodafoneSchoolsItem value) {
        stmt.bindLong(1, value.getUniqueId());
        // The id column is filled from getSchoolRecordId and read back through setSchoolRecordId,
        // so field and column names differ here and at the matching getColumnIndexOrThrow.
        stmt.bindLong(2, value.getSchoolRecordId());
        if (value.getSchoolCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSchoolCode());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vodafone_schools";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<VodafoneSchoolsItem> mainActDatamodl) {
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement, binding and executing it once per list element;
      // all rows commit together, a failure on any element rolls back the rows before it, and an
      // empty list inserts nothing.
      __insertionAdapterOfVodafoneSchoolsItem.insert(mainActDatamodl);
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
      // Released in the finally block so the shared statement is free for the next deleteAll even
      // after a failure.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<VodafoneSchoolsItem> getAll() {
    final String _sql = "Select * from vodafone_schools";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfSchoolRecordId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSchoolCode = _cursor.getColumnIndexOrThrow("school_code");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      // Every row becomes a new item; an empty table gives an empty list, and NULL ids come back
      // as 0 through getInt.
      final List<VodafoneSchoolsItem> _result = new ArrayList<VodafoneSchoolsItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VodafoneSchoolsItem _item;
        _item = new VodafoneSchoolsItem();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpSchoolRecordId;
        _tmpSchoolRecordId = _cursor.getInt(_cursorIndexOfSchoolRecordId);
        _item.setSchoolRecordId(_tmpSchoolRecordId);
        final String _tmpSchoolCode;
        _tmpSchoolCode = _cursor.getString(_cursorIndexOfSchoolCode);
        _item.setSchoolCode(_tmpSchoolCode);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned only after the cursor is closed, on both the normal and the
      // exception path.
      _statement.release();
    }
  }
}
