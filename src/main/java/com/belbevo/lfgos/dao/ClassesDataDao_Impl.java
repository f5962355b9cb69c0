/*
 * Reads, bulk-inserts and clears rows of the classesdata table, all through the single
 * RoomDatabase passed to the constructor. The constructor only prepares SQL holders, an insertion
 * adapter and shared delete statements; no SQL runs until a method is called, and then the holders
 * are reused. The three read methods follow one pattern: acquire a pooled RoomSQLiteQuery, bind
 * any arguments, run it, map each cursor row column by column into a new ClassesData, then close
 * the cursor and release the query in a finally block. The writes run inside a transaction that is
 * marked successful only after the statement returns without throwing.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.ClassesData;

import java.util.ArrayList;
import java.util.List;

public class ClassesDataDao_Impl implements ClassesDataDao {
  private final RoomDatabase database;

  /**
   * Builds and binds the INSERT OR REPLACE statement, so a row whose uniqueId already exists is
   * overwritten instead of causing a constraint failure.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Compiled once and handed out by acquire and taken back by release in deleteAll, so repeated
   * calls reuse the same statement rather than preparing the SQL again.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByTypeStatement;

  public ClassesDataDao_Impl(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    this.insertionAdapter = new EntityInsertionAdapter<ClassesData>(roomDatabase) {
      // a uniqueId of 0 is stored as NULL so that SQLite assigns a new one
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ClassesData`(`uniqueId`,`id`,`name`,`fullname`,`classid`,`type`,`code`,`is_notification`,`is_default`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassesData value) {
        // Positions 1 to 9 must follow the column list in the INSERT text. The row id goes through
        // nullif, so an id of 5 replaces row 5, while an id of 0 becomes NULL.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getServerId());
        // Each nullable string is tested first and bound as SQL NULL when absent, because
        // Android's bindString does not accept a null value.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getClassId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClassId());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCode());
        }
        // Booleans are stored as the integers 1 or 0; the read methods turn them back with != 0,
        // so any nonzero stored value reads as true.
        stmt.bindLong(8, value.isNotification() ? 1l : 0l);
        stmt.bindLong(9, value.isDefault() ? 1l : 0l);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        // Removes every row whatever its type.
        String query = "DELETE FROM classesdata";
        return query;
      }
    };
    this.deleteByTypeStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM classesdata WHERE type = ?";
        return query;
      }
    };
  }

  @Override
  public List<ClassesData> getAll() {
    // The query has no placeholders, so the pooled query is acquired with 0 argument slots.
    final String _sql = "select * from classesdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, so a renamed column fails here instead of
      // filling fields with the wrong data.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfIsNotification = _cursor.getColumnIndexOrThrow("is_notification");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      // The list is presized to the row count; an empty table yields an empty list, not null.
      final List<ClassesData> _result = new ArrayList<ClassesData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClassesData _item;
        _item = new ClassesData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setRowId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setServerId(_tmpId);
        final String _tmpName;
        // getString returns null for a NULL column, so a string stored as NULL by bind comes back
        // as null.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpFullname;
        _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        _item.setFullName(_tmpFullname);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final boolean _tmpIs_notification;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotification);
        // For example, a stored 1 gives true and a stored 0 gives false.
        _tmpIs_notification = _tmp != 0;
        _item.setNotification(_tmpIs_notification);
        final boolean _tmpIs_default;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIs_default = _tmp_1 != 0;
        _item.setDefault(_tmpIs_default);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if mapping throws, which returns
      // the query object to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClassesData> getByFilter(String type) {
    // In SQL, type = NULL is never true. A null argument therefore returns an empty list, not the
    // rows whose type is NULL.
    final String _sql = "SELECT * FROM classesdata WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound as NULL or as a string to match the single ? slot at index 1.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfIsNotification = _cursor.getColumnIndexOrThrow("is_notification");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final List<ClassesData> _result = new ArrayList<ClassesData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClassesData _item;
        _item = new ClassesData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setRowId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setServerId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpFullname;
        _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        _item.setFullName(_tmpFullname);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final boolean _tmpIs_notification;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotification);
        _tmpIs_notification = _tmp != 0;
        _item.setNotification(_tmpIs_notification);
        final boolean _tmpIs_default;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIs_default = _tmp_1 != 0;
        _item.setDefault(_tmpIs_default);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClassesData> getByFilters(String classId, String type) {
    // Both conditions must hold. A null classId or type matches no rows, since a comparison with
    // NULL is never true.
    final String _sql = "SELECT * FROM classesdata WHERE classid = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classId);
    }
    // Slot 1 is classid and slot 2 is type, the same order as the ? marks in the SQL.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfIsNotification = _cursor.getColumnIndexOrThrow("is_notification");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      // Each row is mapped into a ClassesData in exactly the same way as in getAll and
      // getByFilter.
      final List<ClassesData> _result = new ArrayList<ClassesData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClassesData _item;
        _item = new ClassesData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setRowId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setServerId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpFullname;
        _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        _item.setFullName(_tmpFullname);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final boolean _tmpIs_notification;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotification);
        _tmpIs_notification = _tmp != 0;
        _item.setNotification(_tmpIs_notification);
        final boolean _tmpIs_default;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIs_default = _tmp_1 != 0;
        _item.setDefault(_tmpIs_default);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<ClassesData> data) {
    // The whole list is written in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row in the batch. An empty list commits
    // nothing.
    database.beginTransaction();
    try {
      insertionAdapter.insert(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, so it goes back to the shared holder even when the delete fails.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // The number of deleted rows returned here is discarded; deleteAll reports nothing to its
      // caller.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }
}
