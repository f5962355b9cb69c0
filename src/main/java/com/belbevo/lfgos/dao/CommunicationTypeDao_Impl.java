/*
 * Implements CommunicationTypeDao against the RoomDatabase given to the constructor, mapping each
 * communicationtype row to a CommunicationType. The read methods acquire a pooled query, bind any
 * argument, walk the cursor building one object per row, and then close the cursor and release the
 * query in a finally block. insertAll and deleteAll each run in a transaction that commits only
 * when the statement completes. Their SQL is prepared once in the constructor and reused on every
 * call.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.CommunicationType;

import java.util.ArrayList;
import java.util.List;

public class CommunicationTypeDao_Impl implements CommunicationTypeDao {
  private final RoomDatabase database;

  /**
   * Uses INSERT OR REPLACE, so inserting a row whose uniqueId already exists overwrites that row.
   */
  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public CommunicationTypeDao_Impl(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    this.insertionAdapter = new EntityInsertionAdapter<CommunicationType>(roomDatabase) {
      // a uniqueId of 0 is stored as NULL so that SQLite assigns a new one
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CommunicationType`(`uniqueId`,`id`,`name`,`label`,`key`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunicationType value) {
        // Bind positions 1 to 6 follow the column list in the INSERT. A rowId of 0 passes through
        // nullif as NULL and gets a fresh id, while a nonzero rowId replaces the row with that id.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getServerId());
        // Null strings are bound as SQL NULL explicitly, because bindString does not take null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM communicationtype";
        return query;
      }
    };
  }

  @Override
  public List<CommunicationType> getAll() {
    final String _sql = "select * from communicationtype";
    // No placeholders, so the query is acquired with 0 argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Looked up by name once per query; a missing column makes getColumnIndexOrThrow throw
      // before any rows are read.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // Presized to the row count; no rows yields an empty list, not null.
      final List<CommunicationType> _result = new ArrayList<CommunicationType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommunicationType _item;
        _item = new CommunicationType();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setRowId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setServerId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the query is returned to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommunicationType> getByType(String type) {
    // A null type is bound as NULL, and type = NULL is never true, so it returns an empty list.
    final String _sql = "SELECT * FROM communicationtype WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final List<CommunicationType> _result = new ArrayList<CommunicationType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommunicationType _item;
        _item = new CommunicationType();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setRowId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setServerId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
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
  public void insertAll(List<CommunicationType> data) {
    // One transaction for the whole list. If any row fails, nothing is committed and
    // endTransaction rolls back the earlier rows.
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
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the shared statement is returned even when the delete throws.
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
}
