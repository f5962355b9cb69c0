/*
 * Implements the Circular access on a RoomDatabase. On insert, a shared Converters instance turns
 * each Circular's attachment list into one text column. On read, the same instance rebuilds the
 * list from that text, so the two converter methods must agree. insertAll writes a list in one
 * transaction, and deleteAll empties the table through a reusable DELETE. getAll copies each row
 * back into a new Circular.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.database.Converters;
import com.belbevo.lfgos.domains.tables.CircularModel;

import java.util.ArrayList;
import java.util.List;

public class CircularDao_Impl implements CircularDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCircular;

  /**
   * One Converters instance serves both the insert binding and the row mapping in getAll.
   */
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  public CircularDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCircular = new EntityInsertionAdapter<CircularModel.Circular>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders bind in column order. OR REPLACE lets a row clashing on a unique key
        // overwrite the stored one rather than fail.
        return "INSERT OR REPLACE INTO `Circular`(`id`,`description`,`name`,`path`,`filename`,`date`,`attachment_array`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CircularModel.Circular value) {
        stmt.bindLong(1, value.getId());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        final String _tmp;
        // The attachment list is converted first, and the returned text goes into
        // attachment_array; a null result is stored as SQL NULL.
        _tmp = __converters.fromCircularAttachmentList(value.getAttachmentArray());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Circular";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<CircularModel.Circular> circulars) {
    __db.beginTransaction();
    try {
      // If any circular fails, the transaction is never marked successful, and endTransaction
      // undoes the rows this call already wrote.
      __insertionAdapterOfCircular.insert(circulars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction and returned in finally, so a failed
    // delete still hands it back.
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
  public List<CircularModel.Circular> getAll() {
    final String _sql = "Select * from Circular";
    // The pooled query has no arguments and is released after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // Looking up attachment_array throws if the column is absent, before any row is read.
      final int _cursorIndexOfAttachmentArray = _cursor.getColumnIndexOrThrow("attachment_array");
      final List<CircularModel.Circular> _result = new ArrayList<CircularModel.Circular>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CircularModel.Circular _item;
        _item = new CircularModel.Circular();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setPath(_cursor.getString(_cursorIndexOfPath));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        final String _tmp;
        // The stored text, which may be null, goes to the converter, which rebuilds this
        // circular's attachment list.
        _tmp = _cursor.getString(_cursorIndexOfAttachmentArray);
        _item.setAttachmentArray(__converters.toCircularAttachmentList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if a converter call throws partway
      // through the rows.
      _cursor.close();
      _statement.release();
    }
  }
}
