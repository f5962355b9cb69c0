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
      public String a() {
        return "INSERT OR REPLACE INTO `vodafone_schools`(`uniqueId`,`id`,`school_code`,`url`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void a(SupportSQLiteStatement stmt, VodafoneSchoolsItem value) {
        stmt.a(1, value.getUniqueId());
        stmt.a(2, value.getSchoolRecordId());
        if (value.getSchoolCode() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getSchoolCode());
        }
        if (value.getUrl() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String a() {
        final String _query = "DELETE FROM vodafone_schools";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<VodafoneSchoolsItem> mainActDatamodl) {
    __db.g();
    try {
      __insertionAdapterOfVodafoneSchoolsItem.a(mainActDatamodl);
      __db.i();
    } finally {
      __db.h();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.c();
    __db.g();
    try {
      _stmt.a();
      __db.i();
    } finally {
      __db.h();
      __preparedStmtOfDeleteAll.a(_stmt);
    }
  }

  @Override
  public List<VodafoneSchoolsItem> getAll() {
    final String _sql = "Select * from vodafone_schools";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfSchoolRecordId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSchoolCode = _cursor.getColumnIndexOrThrow("school_code");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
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
      _statement.b();
    }
  }
}
