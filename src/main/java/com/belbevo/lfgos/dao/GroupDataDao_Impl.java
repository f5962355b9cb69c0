/*
 * Carries out GroupDataDao on a RoomDatabase. An insertion adapter maps each GroupData to the
 * uniqueId, id and name columns, and a shared statement clears the table. getAllGroupData rebuilds
 * the objects through setters. Both writes run inside transactions, while the read does not.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.GroupData;

import java.util.ArrayList;
import java.util.List;

public class GroupDataDao_Impl implements GroupDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGroupData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroupData;

  public GroupDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupData = new EntityInsertionAdapter<GroupData>(__db) {
      @Override
      public String createQuery() {
        // Only uniqueId goes through nullif, so a row id of 0 becomes NULL. The id column holds
        // the group id and is stored as given, even when it is 0.
        return "INSERT OR REPLACE INTO `GroupData`(`uniqueId`,`id`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupData value) {
        // Row id binds to placeholder 1, group id to 2 and name to 3. Only the name can be bound
        // as NULL.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
      }
    };
    this.__preparedStmtOfDeleteAllGroupData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GroupData";
        return _query;
      }
    };
  }

  @Override
  public void insertGroupData(final List<GroupData> notificationInfoDomain) {
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction, so a failure on any element rolls back
      // every row from this call.
      __insertionAdapterOfGroupData.insert(notificationInfoDomain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllGroupData() {
    // The statement is borrowed here and handed back in the finally block once the transaction has
    // ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroupData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroupData.release(_stmt);
    }
  }

  @Override
  public List<GroupData> getAllGroupData() {
    final String _sql = "Select * from GroupData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are matched by name: uniqueId fills rowId and id fills groupId. Swapping them
      // would mix the row key up with the group id.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("name");
      final List<GroupData> _result = new ArrayList<GroupData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupData _item;
        // Each object is built with the no-argument constructor and filled through setters, unlike
        // FeeInfoDomain, which takes all its values in its constructor.
        _item = new GroupData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
          _item.setRowId(_tmpRowId);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
          _item.setGroupId(_tmpGroupId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
          _item.setGroupName(_tmpGroupName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
