/*
 * Implements the book-type access on a RoomDatabase. insertAll writes each BookType through a
 * reusable INSERT OR REPLACE inside one transaction. getAll runs a SELECT and copies each cursor
 * row into a new BookType. The finally blocks free cursors and pooled queries even when a read
 * throws.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.BookType;

import java.util.ArrayList;
import java.util.List;

public class BookTypeDao_Impl implements BookTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBookType;

  // Prepared delete statement; no DAO method uses it
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  public BookTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the INSERT once and binds each BookType to the three placeholders in
    // column order: id, isdefault, typename.
    this.__insertionAdapterOfBookType = new EntityInsertionAdapter<BookType>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique key overwrite the stored row rather than
        // fail the insert.
        return "INSERT OR REPLACE INTO `BookType`(`id`,`isdefault`,`typename`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookType value) {
        stmt.bindLong(1, value.getId());
        // A missing string is bound as SQL NULL, and getAll reads it back as null.
        if (value.getIsDefault() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIsDefault());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM booktype";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<BookType> licenseModels) {
    __db.beginTransaction();
    try {
      // If any element fails, setTransactionSuccessful is skipped and endTransaction rolls back,
      // so the list is written all or nothing.
      __insertionAdapterOfBookType.insert(licenseModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookType> getAll() {
    final String _sql = "Select * from booktype";
    // The pooled query takes zero arguments and goes back to the pool only after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isdefault");
      final int _cursorIndexOfTypeName = _cursor.getColumnIndexOrThrow("typename");
      final List<BookType> _result = new ArrayList<BookType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookType _item;
        _item = new BookType();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIsDefault(_cursor.getString(_cursorIndexOfIsDefault));
        _item.setTypeName(_cursor.getString(_cursorIndexOfTypeName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
