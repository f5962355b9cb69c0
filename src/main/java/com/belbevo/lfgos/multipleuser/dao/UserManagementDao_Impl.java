/*
 * Implements UserManagementDao on top of a RoomDatabase by mapping UserManagement objects to and
 * from rows of the UserManagement table. The constructor builds the insertion adapter and the
 * shared statements once, and the interface methods reuse them. insert, insertAll and deleteAll
 * each run inside their own transaction, which commits only if setTransactionSuccessful runs
 * before endTransaction. getAll reads through a pooled RoomSQLiteQuery and a Cursor, and frees
 * both in a finally block.
 */
package com.belbevo.lfgos.multipleuser.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.multipleuser.domains.tables.UserManagement;

import java.util.ArrayList;
import java.util.List;

public class UserManagementDao_Impl implements UserManagementDao {
  /**
   * The database every call runs against; its transaction and query methods frame each operation
   * below.
   */
  private final RoomDatabase __db;

  /**
   * Binds a UserManagement into the INSERT OR REPLACE statement and executes it, for either a
   * single object or a list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserManagement;

  /**
   * A compiled DELETE shared between calls: acquire hands out the cached statement, or a fresh one
   * if the cached one is taken, and release returns it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePassword;

  public UserManagementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserManagement = new EntityInsertionAdapter<UserManagement>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key already exists is overwritten instead of failing the
        // insert. nullif(?, 0) sends an id of 0, the int field's default when setId was never
        // called, as NULL. Placeholders 1 to 11 follow the column list in order, and bind must
        // fill them in that same order.
        return "INSERT OR REPLACE INTO `UserManagement`(`uniqueid`,`name`,`user_name`,`user_pass`,`user_type`,`user_info`,`school_name`,`school_info`,`school_images`,`status`,`school_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserManagement value) {
        // Position 1 is the id passed through nullif: an id of 7 stays 7, and an id of 0 becomes
        // NULL.
        stmt.bindLong(1, value.getId());
        // Each String column is bound with bindNull when its getter returns null and with
        // bindString otherwise; the same pattern repeats for positions 2 to 9 and 11.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getUserPass() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserPass());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserType());
        }
        if (value.getUserInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserInfo());
        }
        if (value.getSchoolName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSchoolName());
        }
        if (value.getSchoolInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSchoolInfo());
        }
        if (value.getSchoolImages() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSchoolImages());
        }
        // status is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(10, value.getStatus());
        if (value.getSchoolCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSchoolCode());
        }
      }
    };

    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM UserManagement";
      }
    };

    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE UserManagement SET status = ? WHERE uniqueid =?";
      }
    };

    this.__preparedStmtOfUpdatePassword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE UserManagement SET user_pass = ? WHERE user_name =?";
      }
    };
  }

  @Override
  public List<UserManagement> getAll() {
    final String _sql = "SELECT * FROM UserManagement";
    // Takes a query object from Room's shared pool with 0 bind arguments; it has to be handed back
    // through release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a name is absent from the result, which aborts the read before
      // any row is built.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("uniqueid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfUserPass = _cursor.getColumnIndexOrThrow("user_pass");
      final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("user_type");
      final int _cursorIndexOfUserInfo = _cursor.getColumnIndexOrThrow("user_info");
      final int _cursorIndexOfSchoolName = _cursor.getColumnIndexOrThrow("school_name");
      final int _cursorIndexOfSchoolInfo = _cursor.getColumnIndexOrThrow("school_info");
      final int _cursorIndexOfSchoolImages = _cursor.getColumnIndexOrThrow("school_images");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfSchoolCode = _cursor.getColumnIndexOrThrow("school_code");
      // Sized to the row count, so an empty table yields an empty list rather than null.
      final List<UserManagement> _result = new ArrayList<UserManagement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpUserPass;
        _tmpUserPass = _cursor.getString(_cursorIndexOfUserPass);
        final String _tmpUserType;
        _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        final String _tmpUserInfo;
        _tmpUserInfo = _cursor.getString(_cursorIndexOfUserInfo);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        final String _tmpSchoolInfo;
        _tmpSchoolInfo = _cursor.getString(_cursorIndexOfSchoolInfo);
        final String _tmpSchoolImages;
        _tmpSchoolImages = _cursor.getString(_cursorIndexOfSchoolImages);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpSchoolCode;
        _tmpSchoolCode = _cursor.getString(_cursorIndexOfSchoolCode);
        final UserManagement _item;
        // The constructor takes every column except the key, so the id is read and applied through
        // setId afterwards.
        _item = new UserManagement(_tmpName,_tmpUserName,_tmpUserPass,_tmpUserType,_tmpUserInfo,_tmpSchoolName,_tmpSchoolInfo,_tmpSchoolImages,_tmpStatus,_tmpSchoolCode);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(UserManagement user) {
    // Changes commit only if setTransactionSuccessful is reached. An exception from the adapter
    // skips that call, and endTransaction in finally then rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserManagement.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<UserManagement> userList) {
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure on any element rolls back the
      // rows already written in this call. An empty list writes nothing.
      __insertionAdapterOfUserManagement.insert(userList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so the next caller can reuse it.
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
}
