/*
 * Implements InfirmaryVisitDao on a RoomDatabase, moving InfirmaryVisitData objects into and out
 * of the InfirmaryVisitData table. The constructor builds two reusable statement holders: an
 * insertion adapter and a delete-all statement. insertAll and deleteAll each run one of these
 * holders inside its own transaction. getAll runs a fresh SELECT and copies each column of every
 * row onto a new object through its setters. The methods share only the database handle and these
 * two holders, so no call order is required between them.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.InfirmaryVisitModel;

import java.util.ArrayList;
import java.util.List;

public class InfirmaryVisitDao_Impl implements InfirmaryVisitDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and how one object's fields are bound to it; insertAll hands it the
   * whole list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfInfirmaryVisitData;

  /**
   * DELETE statement shared between deleteAll calls; each call must acquire it and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InfirmaryVisitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInfirmaryVisitData = new EntityInsertionAdapter<InfirmaryVisitModel.InfirmaryVisitData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uniqueId of 0 into NULL, so an object with an unset key is written with
        // no key value. OR REPLACE makes a row that clashes with an existing key or unique value
        // overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `InfirmaryVisitData`(`uniqueId`,`id`,`date`,`entry_time`,`reason`,`prescription`,`checked_by`,`medicine`,`remarks`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InfirmaryVisitModel.InfirmaryVisitData value) {
        // Placeholders are 1-based and follow the column list in the query, so uniqueId is 1 and
        // remarks is 9. Adding a column means shifting these indexes together with the query text.
        stmt.bindLong(1, value.getUniqueId());
        // A null field is stored as SQL NULL through bindNull rather than passed to bindString;
        // the same pattern repeats for every string column below.
        if (value.getVisitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVisitId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getEntryTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEntryTime());
        }
        if (value.getReason() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReason());
        }
        if (value.getPrescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrescription());
        }
        if (value.getCheckedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCheckedBy());
        }
        if (value.getMedicine() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMedicine());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemarks());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InfirmaryVisitData";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<InfirmaryVisitModel.InfirmaryVisitData> data) {
    // The whole list goes in under one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch. An empty list commits with no
    // change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInfirmaryVisitData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared holder even when the delete throws.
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
  public List<InfirmaryVisitModel.InfirmaryVisitData> getAll() {
    final String _sql = "SELECT * FROM InfirmaryVisitData";
    // The query has no bind arguments, hence a count of 0; the query object is released in finally
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the table lacks any of these columns.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      // The object's visitId comes from the column named id, which is separate from uniqueId.
      final int _cursorIndexOfVisitId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfEntryTime = _cursor.getColumnIndexOrThrow("entry_time");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfPrescription = _cursor.getColumnIndexOrThrow("prescription");
      final int _cursorIndexOfCheckedBy = _cursor.getColumnIndexOrThrow("checked_by");
      final int _cursorIndexOfMedicine = _cursor.getColumnIndexOrThrow("medicine");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      // The list is sized to the row count up front; an empty table gives an empty list rather
      // than null.
      final List<InfirmaryVisitModel.InfirmaryVisitData> _result = new ArrayList<InfirmaryVisitModel.InfirmaryVisitData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InfirmaryVisitModel.InfirmaryVisitData _item;
        _item = new InfirmaryVisitModel.InfirmaryVisitData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpVisitId;
        _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
        _item.setVisitId(_tmpVisitId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpEntryTime;
        _tmpEntryTime = _cursor.getString(_cursorIndexOfEntryTime);
        _item.setEntryTime(_tmpEntryTime);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpPrescription;
        _tmpPrescription = _cursor.getString(_cursorIndexOfPrescription);
        _item.setPrescription(_tmpPrescription);
        final String _tmpCheckedBy;
        _tmpCheckedBy = _cursor.getString(_cursorIndexOfCheckedBy);
        _item.setCheckedBy(_tmpCheckedBy);
        final String _tmpMedicine;
        _tmpMedicine = _cursor.getString(_cursorIndexOfMedicine);
        _item.setMedicine(_tmpMedicine);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
