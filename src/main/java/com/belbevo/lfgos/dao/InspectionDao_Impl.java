/*
 * Implements InspectionDao on a RoomDatabase for the InspectionData table. The constructor
 * prepares a reusable insertion adapter and a shared delete-all statement, which insertAll and
 * deleteAll each wrap in a transaction. getAll runs a new SELECT and rebuilds one InspectionData
 * per row through its setters. The object's rowId maps to the uniqueId column, and its selected
 * flag maps to the integer column isSelected.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.Inspection;

import java.util.ArrayList;
import java.util.List;

public class InspectionDao_Impl implements InspectionDao {
  private final RoomDatabase __db;

  /**
   * Knows the INSERT text and how to bind one InspectionData; insertAll feeds it the list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfInspectionData;

  /**
   * DELETE statement reused between deleteAll calls; every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InspectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInspectionData = new EntityInsertionAdapter<Inspection.InspectionData>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a rowId of 0 as NULL, so no key value is written. OR REPLACE overwrites a
        // row that clashes with an existing key or unique value instead of failing.
        return "INSERT OR REPLACE INTO `InspectionData`(`uniqueId`,`inspection_date`,`inspection_name`,`teacher_name`,`inspection_type`,`remarks`,`teacher_code`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Inspection.InspectionData value) {
        // Bind indexes are 1-based and follow the column order of the query, from uniqueId at 1 to
        // isSelected at 8.
        stmt.bindLong(1, value.getRowId());
        // Null strings go in as SQL NULL via bindNull; each string column below repeats this.
        if (value.getInspectionDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInspectionDate());
        }
        if (value.getInspectionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInspectionName());
        }
        if (value.getTeacherName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTeacherName());
        }
        if (value.getInspectionType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInspectionType());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemarks());
        }
        if (value.getTeacherCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTeacherCode());
        }
        final int _tmp;
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InspectionData";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Inspection.InspectionData> datas) {
    // One transaction covers the batch, so a failing row rolls back every earlier row of the same
    // call. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInspectionData.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Released in finally after the transaction ends, so the shared statement is handed back even
    // when the delete throws.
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
  public List<Inspection.InspectionData> getAll() {
    final String _sql = "SELECT * FROM InspectionData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are found by name once per query; a missing column throws before any row is read.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfInspectionDate = _cursor.getColumnIndexOrThrow("inspection_date");
      final int _cursorIndexOfInspectionName = _cursor.getColumnIndexOrThrow("inspection_name");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacher_name");
      final int _cursorIndexOfInspectionType = _cursor.getColumnIndexOrThrow("inspection_type");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfTeacherCode = _cursor.getColumnIndexOrThrow("teacher_code");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("isSelected");
      // Presized to the row count; an empty table returns an empty list.
      final List<Inspection.InspectionData> _result = new ArrayList<Inspection.InspectionData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Inspection.InspectionData _item;
        _item = new Inspection.InspectionData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpInspectionDate;
        _tmpInspectionDate = _cursor.getString(_cursorIndexOfInspectionDate);
        _item.setInspectionDate(_tmpInspectionDate);
        final String _tmpInspectionName;
        _tmpInspectionName = _cursor.getString(_cursorIndexOfInspectionName);
        _item.setInspectionName(_tmpInspectionName);
        final String _tmpTeacherName;
        _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
        _item.setTeacherName(_tmpTeacherName);
        final String _tmpInspectionType;
        _tmpInspectionType = _cursor.getString(_cursorIndexOfInspectionType);
        _item.setInspectionType(_tmpInspectionType);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpTeacherCode;
        _tmpTeacherCode = _cursor.getString(_cursorIndexOfTeacherCode);
        _item.setTeacherCode(_tmpTeacherCode);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        // Any non-zero value reads as true, so 1 and also 2 give true, and only 0 gives false.
        _tmpSelected = _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on success and on exception
      // alike.
      _cursor.close();
      _statement.release();
    }
  }
}
