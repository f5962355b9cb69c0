/*
 * Stores and loads FeeInfo rows on top of a RoomDatabase. An insertion adapter turns the three fee
 * lists into strings through a Converters instance, and turns the nullable hide flag into 1, 0 or
 * NULL. getAll reverses each of these steps for every row. deleteAll empties the table through one
 * reusable statement. insert and deleteAll each run inside their own transaction, while getAll
 * reads without one.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.database.Converters;
import com.belbevo.lfgos.domains.tables.FeeInfoDomain;

import java.util.ArrayList;
import java.util.List;

public class FeesDao_Impl implements FeesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFeeInfoDomain;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFees;

  /**
   * One Converters instance is used in both directions: lists become strings in bind, and strings
   * become lists again in getAll.
   */
  private final Converters __converters = new Converters();

  public FeesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeeInfoDomain = new EntityInsertionAdapter<FeeInfoDomain>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which SQLite fills in itself for an integer
        // primary key. OR REPLACE makes a row that clashes on a unique key overwrite the old row
        // instead of failing.
        return "INSERT OR REPLACE INTO `FeeInfo`(`id`,`feedata`,`finearray`,`feeinstallmentarray`,`date`,`fee_component_wise_detail_hide`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeeInfoDomain value) {
        // Placeholder numbers follow the column list in createQuery: id 1, feedata 2, finearray 3,
        // feeinstallmentarray 4, date 5, hide flag 6.
        stmt.bindLong(1, value.getFeeInfoId());
        final String _tmp;
        // A null result from the converter is bound as SQL NULL, not as a string.
        _tmp = __converters.fromFeeInfoList(value.getFeeDataList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.fromFeeInfoList(value.getFineList());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.fromFeeInfoList(value.getFeeInstallmentList());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        final Integer _tmp_3;
        // Three-state mapping: null stays null, TRUE becomes 1 and FALSE becomes 0, so the column
        // can tell unset apart from false.
        _tmp_3 = value.getFeeComponentWiseDetailHide() == null ? null : (value.getFeeComponentWiseDetailHide() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteAllFees = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FeeInfo";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FeeInfoDomain feeInfoDomain) {
    // Success is marked only after the insert returns. If the insert throws, endTransaction in the
    // finally block rolls the row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeeInfoDomain.insert(feeInfoDomain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is borrowed from the shared holder. It goes back in the finally block after
    // the transaction ends, even when the delete fails, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFees.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFees.release(_stmt);
    }
  }

  @Override
  public List<FeeInfoDomain> getAll() {
    final String _sql = "SELECT * FROM FeeInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query takes no bind arguments, so acquire is given a count of 0.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of letting a field be read from the wrong place.
      final int _cursorIndexOfFeeInfoId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFeeDataList = _cursor.getColumnIndexOrThrow("feedata");
      final int _cursorIndexOfFineList = _cursor.getColumnIndexOrThrow("finearray");
      final int _cursorIndexOfFeeInstallmentList = _cursor.getColumnIndexOrThrow("feeinstallmentarray");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfFeeComponentWiseDetailHide = _cursor.getColumnIndexOrThrow("fee_component_wise_detail_hide");
      // The list is sized to the row count so it does not grow while being filled. An empty table
      // gives an empty list.
      final List<FeeInfoDomain> _result = new ArrayList<FeeInfoDomain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeeInfoDomain _item;
        final int _tmpFeeInfoId;
        _tmpFeeInfoId = _cursor.getInt(_cursorIndexOfFeeInfoId);
        final ArrayList<FeeInfoDomain.FeeDataInfo> _tmpFeeDataList;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFeeDataList);
        _tmpFeeDataList = __converters.toFeeInfoList(_tmp);
        final ArrayList<FeeInfoDomain.FeeDataInfo> _tmpFineList;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFineList);
        _tmpFineList = __converters.toFeeInfoList(_tmp_1);
        final ArrayList<FeeInfoDomain.FeeDataInfo> _tmpFeeInstallmentList;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFeeInstallmentList);
        _tmpFeeInstallmentList = __converters.toFeeInfoList(_tmp_2);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final Boolean _tmpFeeComponentWiseDetailHide;
        final Integer _tmp_3;
        // isNull is checked first because the flag may be NULL. For example, NULL gives null, 0
        // gives false, and 1 or 2 gives true.
        if (_cursor.isNull(_cursorIndexOfFeeComponentWiseDetailHide)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfFeeComponentWiseDetailHide);
        }
        _tmpFeeComponentWiseDetailHide = _tmp_3 == null ? null : _tmp_3 != 0;
        _item = new FeeInfoDomain(_tmpFeeInfoId,_tmpFeeDataList,_tmpFineList,_tmpFeeInstallmentList,_tmpDate,_tmpFeeComponentWiseDetailHide);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
