/*
 * Stores and reads remark rows in the RemarkData table through the RoomDatabase passed to the
 * constructor. Writes use one prepared insert-or-replace adapter that maps each RemarkData field
 * to a column, plus two reusable delete statements: one clears the whole table and one filters on
 * the type column. Each write runs in its own transaction. The three reads each run a SELECT, copy
 * every cursor row into a new RemarkData through its setters, and differ only in their WHERE
 * clause. Every pooled query or shared statement is released in a finally block, so a call that
 * throws still gives it back.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.Remark;

import java.util.ArrayList;
import java.util.List;

public class RemarkDao_Impl implements RemarkDao {
  /**
   * Every query and statement runs against this database, and the shared statements and insertion
   * adapter built below are also tied to this instance.
   */
  private final RoomDatabase database;

  /**
   * Reused by insertRemarks for every entity; the column order in its SQL and the bind indexes
   * below must stay in step.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Shared statement for emptying the table; deleteAllRemarks acquires and releases it, so its
   * compiled form is reused between calls.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Shared statement for deleting by the type column; its single placeholder is rebound on each
   * deleteRemarks call.
   */
  private final SharedSQLiteStatement deleteByTypeStatement;

  public RemarkDao_Impl(RoomDatabase database) {
    this.database = database;
    // The anonymous adapter ties the insert SQL to the binding code, so placeholder positions in
    // createQuery must match the indexes used in bind.
    this.insertionAdapter = new EntityInsertionAdapter<Remark.RemarkData>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a row id of 0 as NULL rather than 0, which leaves the key to the
        // table's primary-key rule. OR REPLACE makes a row whose key or other unique column
        // already exists overwrite the old row instead of failing.
        return "INSERT OR REPLACE INTO `RemarkData`(`uniqueId`,`id`,`name`,`category`,`remarksdate`,`remarks`,`createdby`,`remarktype`,`classname`,`sectionname`,`studentname`,`enrollmentno`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Remark.RemarkData value) {
        // The row id fills placeholder 1, the one wrapped in nullif, and the server id fills the
        // plain id column. For example, rowId 0 with serverId 15 is stored as uniqueId NULL and id
        // 15.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getServerId());
        // Each nullable string is bound as SQL NULL when absent, because bindString needs a value;
        // the same pattern covers placeholders 3 through 13.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        if (value.getRemarksDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemarksDate());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemarks());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        if (value.getRemarkType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemarkType());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClassName());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSectionName());
        }
        if (value.getStudentName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStudentName());
        }
        if (value.getEnrollmentNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnrollmentNo());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
      }
    };
    // Has no placeholders, so each acquire can execute it directly without binding.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM RemarkData";
        return _query;
      }
    };
    this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM RemarkData WHERE type = ?";
        return _query;
      }
    };
  }

  /**
   * Returns every RemarkData row in the order the cursor yields them, with no sorting; an empty
   * table gives an empty list, not null.
   */
  @Override
  public List<Remark.RemarkData> getAllRemarks() {
    final String _sql = "SELECT * FROM RemarkData";
    // Acquires a pooled query sized for zero arguments; it must be released after the cursor is
    // done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. Because of SELECT *, this
      // depends on the table holding all thirteen columns, and a missing one throws here before
      // any row is read.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfRemarksdate = _cursor.getColumnIndexOrThrow("remarksdate");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfCreatedby = _cursor.getColumnIndexOrThrow("createdby");
      final int _cursorIndexOfRemarktype = _cursor.getColumnIndexOrThrow("remarktype");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfStudentname = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfEnrollmentno = _cursor.getColumnIndexOrThrow("enrollmentno");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // The capacity is set to the cursor's row count so the list does not regrow while it fills.
      final List<Remark.RemarkData> _result = new ArrayList<Remark.RemarkData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Remark.RemarkData _item;
        _item = new Remark.RemarkData();
        final int _tmpUniqueId;
        // uniqueId is read back into rowId and id into serverId, the reverse of the mapping used
        // when binding the insert.
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setRowId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setServerId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpRemarksdate;
        _tmpRemarksdate = _cursor.getString(_cursorIndexOfRemarksdate);
        _item.setRemarksDate(_tmpRemarksdate);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpCreatedby;
        _tmpCreatedby = _cursor.getString(_cursorIndexOfCreatedby);
        _item.setCreatedBy(_tmpCreatedby);
        final String _tmpRemarktype;
        _tmpRemarktype = _cursor.getString(_cursorIndexOfRemarktype);
        _item.setRemarkType(_tmpRemarktype);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassName(_tmpClassname);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionName(_tmpSectionname);
        final String _tmpStudentname;
        _tmpStudentname = _cursor.getString(_cursorIndexOfStudentname);
        _item.setStudentName(_tmpStudentname);
        final String _tmpEnrollmentno;
        _tmpEnrollmentno = _cursor.getString(_cursorIndexOfEnrollmentno);
        _item.setEnrollmentNo(_tmpEnrollmentno);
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

  /**
   * Filters on the remarktype column; the row mapping is the same as in getAllRemarks.
   */
  @Override
  public List<Remark.RemarkData> getRemarksByKey(String remarkType) {
    final String _sql = "SELECT * FROM RemarkData WHERE remarktype = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL, and remarktype = NULL matches no row in SQL, so null gives an
    // empty list rather than the rows whose remarktype is null.
    if (remarkType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remarkType);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfRemarksdate = _cursor.getColumnIndexOrThrow("remarksdate");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfCreatedby = _cursor.getColumnIndexOrThrow("createdby");
      final int _cursorIndexOfRemarktype = _cursor.getColumnIndexOrThrow("remarktype");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfStudentname = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfEnrollmentno = _cursor.getColumnIndexOrThrow("enrollmentno");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final List<Remark.RemarkData> _result = new ArrayList<Remark.RemarkData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Remark.RemarkData _item;
        _item = new Remark.RemarkData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setRowId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setServerId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpRemarksdate;
        _tmpRemarksdate = _cursor.getString(_cursorIndexOfRemarksdate);
        _item.setRemarksDate(_tmpRemarksdate);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpCreatedby;
        _tmpCreatedby = _cursor.getString(_cursorIndexOfCreatedby);
        _item.setCreatedBy(_tmpCreatedby);
        final String _tmpRemarktype;
        _tmpRemarktype = _cursor.getString(_cursorIndexOfRemarktype);
        _item.setRemarkType(_tmpRemarktype);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassName(_tmpClassname);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionName(_tmpSectionname);
        final String _tmpStudentname;
        _tmpStudentname = _cursor.getString(_cursorIndexOfStudentname);
        _item.setStudentName(_tmpStudentname);
        final String _tmpEnrollmentno;
        _tmpEnrollmentno = _cursor.getString(_cursorIndexOfEnrollmentno);
        _item.setEnrollmentNo(_tmpEnrollmentno);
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

  /**
   * Inserts the whole list in one transaction. If any row fails, endTransaction runs without the
   * success mark and no row from this call stays; an empty list commits nothing.
   */
  @Override
  public void insertRemarks(List<Remark.RemarkData> remark) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(remark);
      // Success is marked only after every row has been bound and run, and endTransaction commits
      // only when this point was reached.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Matches the type column, not remarktype, so for a given key it returns the same rows
   * deleteRemarks would remove, not those from getRemarksByKey; a null key likewise gives an empty
   * list.
   */
  @Override
  public List<Remark.RemarkData> searchRemarks(String searchKey) {
    final String _sql = "SELECT * FROM RemarkData WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfRemarksdate = _cursor.getColumnIndexOrThrow("remarksdate");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfCreatedby = _cursor.getColumnIndexOrThrow("createdby");
      final int _cursorIndexOfRemarktype = _cursor.getColumnIndexOrThrow("remarktype");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfStudentname = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfEnrollmentno = _cursor.getColumnIndexOrThrow("enrollmentno");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final List<Remark.RemarkData> _result = new ArrayList<Remark.RemarkData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Remark.RemarkData _item;
        _item = new Remark.RemarkData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setRowId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setServerId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpRemarksdate;
        _tmpRemarksdate = _cursor.getString(_cursorIndexOfRemarksdate);
        _item.setRemarksDate(_tmpRemarksdate);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpCreatedby;
        _tmpCreatedby = _cursor.getString(_cursorIndexOfCreatedby);
        _item.setCreatedBy(_tmpCreatedby);
        final String _tmpRemarktype;
        _tmpRemarktype = _cursor.getString(_cursorIndexOfRemarktype);
        _item.setRemarkType(_tmpRemarktype);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassName(_tmpClassname);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionName(_tmpSectionname);
        final String _tmpStudentname;
        _tmpStudentname = _cursor.getString(_cursorIndexOfStudentname);
        _item.setStudentName(_tmpStudentname);
        final String _tmpEnrollmentno;
        _tmpEnrollmentno = _cursor.getString(_cursorIndexOfEnrollmentno);
        _item.setEnrollmentNo(_tmpEnrollmentno);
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

  /**
   * Empties the table inside a transaction; the affected-row count from executeUpdateDelete is
   * discarded.
   */
  @Override
  public void deleteAllRemarks() {
    // Acquired before the transaction begins and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Removes the rows whose type column equals key, the same set searchRemarks returns for that
   * key.
   */
  @Override
  public void deleteRemarks(String key) {
    final SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      // Null is bound as NULL, and type = NULL is never true, so a null key deletes nothing.
      if (key == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, key);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Runs even when binding or the delete throws, returning the shared statement for the next
      // call.
      deleteByTypeStatement.release(_stmt);
    }
  }
}
