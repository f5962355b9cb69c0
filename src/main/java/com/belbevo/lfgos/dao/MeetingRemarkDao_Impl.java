/*
 * Stores and loads meeting remark rows in the MeetingRemarkData table through a Room database
 * handed in at construction. The constructor prepares two reusable parts: an insert adapter that
 * maps each record's fourteen fields to statement parameters, and a shared delete statement.
 * getAll reads every row through a cursor and turns each into a MeetingRemarkData object.
 * insertAll and deleteAll write inside a transaction that commits only when the statement finishes
 * without throwing.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.MeetingRemark;

import java.util.ArrayList;
import java.util.List;

public class MeetingRemarkDao_Impl implements MeetingRemarkDao {
  /**
   * Database that every query, shared statement and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused on each insertAll call; it holds the INSERT SQL and the way one record
   * binds to its fourteen parameters.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMeetingRemarkData;

  /**
   * The DELETE is compiled once and handed out by acquire, so each use must be paired with a
   * release before it can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MeetingRemarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeetingRemarkData = new EntityInsertionAdapter<MeetingRemark.MeetingRemarkData>(__db) {
      @Override
      public String createQuery() {
        // Parameters are bound in the column order listed here. nullif turns a bound 0 into NULL,
        // so a record whose local id is still 0 is written with a NULL uniqueId instead of 0. OR
        // REPLACE makes a row that clashes on a unique or primary key overwrite the old one rather
        // than fail.
        return "INSERT OR REPLACE INTO `MeetingRemarkData`(`uniqueId`,`id`,`address`,`intime`,`mobileno`,`name`,`outtime`,`purpose`,`statusid`,`status_name`,`visitor_image`,`teacher_remarks`,`passno`,`staffFullName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeetingRemark.MeetingRemarkData value) {
        // Parameter indexes start at 1. The local id and visitor id are bound as numbers with no
        // null check. Every other field is a String that may be null, and a null goes through
        // bindNull because bindString does not take null.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getVisitorId());
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        if (value.getInTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInTime());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobileNo());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getOutTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOutTime());
        }
        if (value.getPurpose() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPurpose());
        }
        if (value.getStatusId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatusId());
        }
        if (value.getStatusName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatusName());
        }
        if (value.getVisitorImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVisitorImage());
        }
        if (value.getTeacherRemarks() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTeacherRemarks());
        }
        if (value.getPassNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPassNo());
        }
        if (value.getStaffFullName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStaffFullName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MeetingRemarkData";
        return _query;
      }
    };
  }

  @Override
  public List<MeetingRemark.MeetingRemarkData> getAll() {
    final String _sql = "SELECT * FROM MeetingRemarkData";
    // The second argument is the count of bind parameters, none here. The query object comes from
    // a shared pool and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // at once instead of misreading data. uniqueId feeds the local id and id feeds the visitor
      // id.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfIntime = _cursor.getColumnIndexOrThrow("intime");
      final int _cursorIndexOfMobileno = _cursor.getColumnIndexOrThrow("mobileno");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfOuttime = _cursor.getColumnIndexOrThrow("outtime");
      final int _cursorIndexOfPurpose = _cursor.getColumnIndexOrThrow("purpose");
      final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
      final int _cursorIndexOfStatusName = _cursor.getColumnIndexOrThrow("status_name");
      final int _cursorIndexOfVisitorImage = _cursor.getColumnIndexOrThrow("visitor_image");
      final int _cursorIndexOfTeacherRemarks = _cursor.getColumnIndexOrThrow("teacher_remarks");
      final int _cursorIndexOfPassno = _cursor.getColumnIndexOrThrow("passno");
      final int _cursorIndexOfStaffFullName = _cursor.getColumnIndexOrThrow("staffFullName");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<MeetingRemark.MeetingRemarkData> _result = new ArrayList<MeetingRemark.MeetingRemarkData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MeetingRemark.MeetingRemarkData _item;
        _item = new MeetingRemark.MeetingRemarkData();
        // getInt reads a NULL column as 0 and getString reads it as null, so fields left empty on
        // insert come back in those forms.
        _item.setLocalId(_cursor.getInt(_cursorIndexOfUniqueId));
        _item.setVisitorId(_cursor.getInt(_cursorIndexOfId));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setInTime(_cursor.getString(_cursorIndexOfIntime));
        _item.setMobileNo(_cursor.getString(_cursorIndexOfMobileno));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setOutTime(_cursor.getString(_cursorIndexOfOuttime));
        _item.setPurpose(_cursor.getString(_cursorIndexOfPurpose));
        _item.setStatusId(_cursor.getString(_cursorIndexOfStatusId));
        _item.setStatusName(_cursor.getString(_cursorIndexOfStatusName));
        _item.setVisitorImage(_cursor.getString(_cursorIndexOfVisitorImage));
        _item.setTeacherRemarks(_cursor.getString(_cursorIndexOfTeacherRemarks));
        _item.setPassNo(_cursor.getString(_cursorIndexOfPassno));
        _item.setStaffFullName(_cursor.getString(_cursorIndexOfStaffFullName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<MeetingRemark.MeetingRemarkData> meetingRemarks) {
    // All records go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the whole list back, so no partial batch is left.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeetingRemarkData.insert(meetingRemarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after it ends in the finally block, so the
    // shared statement goes back even if the delete fails.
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
