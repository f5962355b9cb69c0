/*
 * Implements LibraryInfoDao on a RoomDatabase for the library table. The constructor prepares an
 * insertion adapter and a shared delete-all statement, which insertAll and deleteAll run inside
 * transactions. getAll runs a new SELECT and rebuilds one LibraryData per row. The book id is the
 * table's id column, and every other field, including count and bookfine, is bound and read as a
 * string.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.Library;

import java.util.ArrayList;
import java.util.List;

public class LibraryInfoDao_Impl implements LibraryInfoDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the binding of one LibraryData; insertAll passes it the list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLibraryData;

  /**
   * Shared DELETE statement; each deleteAll call acquires it and releases it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LibraryInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLibraryData = new EntityInsertionAdapter<Library.LibraryData>(__db) {
      @Override
      public String createQuery() {
        // nullif writes a book id of 0 as NULL so no id value is supplied. OR REPLACE makes a row
        // that clashes with an existing key or unique value replace that row instead of failing.
        return "INSERT OR REPLACE INTO `library`(`id`,`bookname`,`issuedate`,`duedate`,`returndate`,`accessionno`,`count`,`label`,`bookfine`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Library.LibraryData value) {
        // Placeholders are 1-based in the query's column order, from id at 1 through bookfine at
        // 9, so a column change must move the query and these indexes together.
        stmt.bindLong(1, value.getBookId());
        // A null field goes in as SQL NULL via bindNull; the remaining string fields follow the
        // same pattern.
        if (value.getBookName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookName());
        }
        if (value.getIssueDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIssueDate());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDueDate());
        }
        if (value.getReturnDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReturnDate());
        }
        if (value.getAccessionNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessionNo());
        }
        // count is a string on the object and is bound with bindString, not bindLong.
        if (value.getCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCount());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLabel());
        }
        if (value.getBookFine() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookFine());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM library";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Library.LibraryData> dao) {
    // The batch shares one transaction. An exception on any row skips setTransactionSuccessful, so
    // endTransaction rolls back the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLibraryData.insert(dao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Released in finally after endTransaction, so the shared statement returns to its holder even
    // if the delete throws.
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
  public List<Library.LibraryData> getAll() {
    final String _sql = "SELECT * FROM library";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once, before the loop; a missing column throws before any
      // row is read.
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookName = _cursor.getColumnIndexOrThrow("bookname");
      final int _cursorIndexOfIssueDate = _cursor.getColumnIndexOrThrow("issuedate");
      final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("duedate");
      final int _cursorIndexOfReturnDate = _cursor.getColumnIndexOrThrow("returndate");
      final int _cursorIndexOfAccessionNo = _cursor.getColumnIndexOrThrow("accessionno");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfBookFine = _cursor.getColumnIndexOrThrow("bookfine");
      // Presized to the number of rows; an empty table yields an empty list.
      final List<Library.LibraryData> _result = new ArrayList<Library.LibraryData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Library.LibraryData _item;
        _item = new Library.LibraryData();
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item.setBookName(_tmpBookName);
        final String _tmpIssueDate;
        _tmpIssueDate = _cursor.getString(_cursorIndexOfIssueDate);
        _item.setIssueDate(_tmpIssueDate);
        final String _tmpDueDate;
        _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        _item.setDueDate(_tmpDueDate);
        final String _tmpReturnDate;
        _tmpReturnDate = _cursor.getString(_cursorIndexOfReturnDate);
        _item.setReturnDate(_tmpReturnDate);
        final String _tmpAccessionNo;
        _tmpAccessionNo = _cursor.getString(_cursorIndexOfAccessionNo);
        _item.setAccessionNo(_tmpAccessionNo);
        final String _tmpCount;
        // count is read back with getString, matching how it was bound.
        _tmpCount = _cursor.getString(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        final String _tmpBookFine;
        _tmpBookFine = _cursor.getString(_cursorIndexOfBookFine);
        _item.setBookFine(_tmpBookFine);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both sit in finally, so they run even if
      // building an item throws.
      _cursor.close();
      _statement.release();
    }
  }
}
