/*
 * Implements the MyStudentData operations with hand-bound SQL on a shared RoomDatabase. The
 * constructor prepares an insertion adapter, which turns each student's getters into eleven
 * statement arguments, and a reusable delete statement. Inserts and deletes each run in their own
 * transaction and are rolled back if they throw. The read copies every cursor row into a new
 * MyStudentData, with the two ids read as int and the remaining columns as strings.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.MyStudent.MyStudentData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MyStudentDao_Impl implements MyStudentDao {
  /**
   * Database shared by the adapter, the delete statement and every transaction opened here.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert SQL once and binds it again for each student in a list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMyStudentData;

  /**
   * Cached compiled DELETE that is borrowed with acquire and returned with release on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMyStudents;

  public MyStudentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyStudentData = new EntityInsertionAdapter<MyStudentData>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order must match the bind indexes below. A uniqueId of 0 becomes NULL
        // through nullif, and OR REPLACE replaces a row that clashes on a uniqueness constraint
        // instead of aborting.
        return "INSERT OR REPLACE INTO `MyStudentData`(`uniqueId`,`id`,`image_url`,`name`,`studentprofileid`,`mobile`,`enrollmentno`,`pickupbusroutename`,`pickupbusstop`,`dropbusroutename`,`dropbusstop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyStudentData value) {
        // The ids are bound as longs without a null check because their getters feed bindLong
        // directly.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getServerId());
        // Text columns from image_url through dropbusstop bind NULL for a null getter and the
        // string otherwise, using arguments 3 to 11.
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getStudentProfileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStudentProfileId());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getEnrollmentNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEnrollmentNo());
        }
        if (value.getPickupBusRouteName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPickupBusRouteName());
        }
        if (value.getPickupBusStop() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPickupBusStop());
        }
        if (value.getDropBusRouteName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDropBusRouteName());
        }
        if (value.getDropBusStop() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDropBusStop());
        }
      }
    };
    // Has no parameters, so the one compiled form is reused unchanged.
    this.__preparedStmtOfDeleteAllMyStudents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MyStudentData";
        return _query;
      }
    };
  }

  @Override
  public void insertMyStudents(List<MyStudentData> data) {
    // Batch insert: rows commit together only when setTransactionSuccessful is reached; an
    // exception lets endTransaction discard them all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyStudentData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MyStudentData> getAllMyStudents() {
    final String _sql = "SELECT * FROM MyStudentData";
    // Acquired from Room's query pool with zero arguments and released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looking the indexes up by name once keeps the loop independent of the SELECT * column
      // order; a renamed column throws here.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStudentProfileId = _cursor.getColumnIndexOrThrow("studentprofileid");
      final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
      final int _cursorIndexOfEnrollmentNo = _cursor.getColumnIndexOrThrow("enrollmentno");
      final int _cursorIndexOfPickupBusRouteName = _cursor.getColumnIndexOrThrow("pickupbusroutename");
      final int _cursorIndexOfPickupBusStop = _cursor.getColumnIndexOrThrow("pickupbusstop");
      final int _cursorIndexOfDropBusRouteName = _cursor.getColumnIndexOrThrow("dropbusroutename");
      final int _cursorIndexOfDropBusStop = _cursor.getColumnIndexOrThrow("dropbusstop");
      // Capacity comes from the cursor's row count, so no rows gives an empty, non-null list.
      final List<MyStudentData> _result = new ArrayList<MyStudentData>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each row is
      // visited exactly once.
      while(_cursor.moveToNext()) {
        final MyStudentData _item;
        _item = new MyStudentData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStudentProfileId;
        _tmpStudentProfileId = _cursor.getString(_cursorIndexOfStudentProfileId);
        _item.setStudentProfileId(_tmpStudentProfileId);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _item.setMobile(_tmpMobile);
        final String _tmpEnrollmentNo;
        _tmpEnrollmentNo = _cursor.getString(_cursorIndexOfEnrollmentNo);
        _item.setEnrollmentNo(_tmpEnrollmentNo);
        final String _tmpPickupBusRouteName;
        _tmpPickupBusRouteName = _cursor.getString(_cursorIndexOfPickupBusRouteName);
        _item.setPickupBusRouteName(_tmpPickupBusRouteName);
        final String _tmpPickupBusStop;
        _tmpPickupBusStop = _cursor.getString(_cursorIndexOfPickupBusStop);
        _item.setPickupBusStop(_tmpPickupBusStop);
        final String _tmpDropBusRouteName;
        _tmpDropBusRouteName = _cursor.getString(_cursorIndexOfDropBusRouteName);
        _item.setDropBusRouteName(_tmpDropBusRouteName);
        final String _tmpDropBusStop;
        _tmpDropBusStop = _cursor.getString(_cursorIndexOfDropBusStop);
        _item.setDropBusStop(_tmpDropBusStop);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether mapping succeeds or throws, which prevents a leaked cursor or a
      // pooled query that is never returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllMyStudents() {
    // The shared statement is borrowed for this call only and returned after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMyStudents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement after the transaction lets the next delete reuse it.
      __preparedStmtOfDeleteAllMyStudents.release(_stmt);
    }
  }
}
