/*
 * Carries out SavedMessageDao over the SavedMessages table, where each row holds a uniqueId and
 * one smsValue string. Inserts bind each message through an insert-or-replace adapter inside one
 * transaction. Reads map every cursor row to a new SavedMessages and release the pooled query in a
 * finally block.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.SavedMessages;

import java.util.ArrayList;
import java.util.List;

public class SavedMessageDao_Impl implements SavedMessageDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public SavedMessageDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SavedMessages>(database) {
      @Override
      public String createQuery() {
        // A uniqueId of 0 is written as NULL through nullif; any other value that matches an
        // existing key replaces that row.
        return "INSERT OR REPLACE INTO `SavedMessages`(`uniqueId`,`smsValue`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedMessages value) {
        stmt.bindLong(1, value.getUniqueId());
        if (value.getSmsValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSmsValue());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM SavedMessages";
        return _query;
      }
    };
  }

  @Override
  public List<SavedMessages> getAllSavedMessages() {
    final String _sql = "Select * from SavedMessages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Both column positions are looked up once, and a missing column throws before any row is
      // copied.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfSmsValue = _cursor.getColumnIndexOrThrow("smsValue");
      // Sized to the row count; an empty table returns an empty list.
      final List<SavedMessages> _result = new ArrayList<SavedMessages>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedMessages _item;
        _item = new SavedMessages();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpSmsValue;
        _tmpSmsValue = _cursor.getString(_cursorIndexOfSmsValue);
        _item.setSmsValue(_tmpSmsValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertSavedMessages(List<SavedMessages> savedMessages) {
    // The batch runs in one transaction, so a failure on any message rolls back all of this call's
    // inserts.
    database.beginTransaction();
    try {
      insertionAdapter.insert(savedMessages);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
