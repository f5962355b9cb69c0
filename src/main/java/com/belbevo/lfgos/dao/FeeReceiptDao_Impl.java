/*
 * Stores and reads back FeeReceiptData rows through Room's support SQLite layer, using an INSERT
 * OR REPLACE adapter for six columns and a DELETE with no WHERE clause. Both are built once in the
 * constructor. insertAll and deleteAll run in a transaction that commits only if the statement
 * completes. getAll maps every row back to an entity through its setters.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.FeeReceiptModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class FeeReceiptDao_Impl implements FeeReceiptDao {
  private final RoomDatabase database;

  /**
   * Built once and reused for every insertAll; its raw type is why unchecked warnings are
   * suppressed on the class.
   */
  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public FeeReceiptDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FeeReceiptModel.FeeReceiptData>(database) {
      @Override
      public String createQuery() {
        // nullif keeps a uniqueId of 0 from being stored as 0, and a conflict on a unique column
        // replaces the old row. Placeholder order matches bind indexes 1 to 6.
        return "INSERT OR REPLACE INTO `FeeReceiptData`(`uniqueId`,`date`,`payable_amount`,`paymenttype`,`receipt_print_path`,`receiptno`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeeReceiptModel.FeeReceiptData value) {
        // The key comes from getUniqueId. The payable amount at index 3 is a string, so it is
        // stored and read back as text, not as a number.
        stmt.bindLong(1, value.getUniqueId());
        // bindString does not take null, so each nullable field from index 2 to 6 is bound as SQL
        // NULL when absent.
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getPayableAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayableAmount());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaymentType());
        }
        if (value.getReceiptPrintPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiptPrintPath());
        }
        if (value.getReceiptNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReceiptNo());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM FeeReceiptData";
        return query;
      }
    };
  }

  @Override
  public void insertAll(List<FeeReceiptModel.FeeReceiptData> data) {
    // One transaction for the whole list: a throw on any row skips setTransactionSuccessful, so
    // endTransaction rolls back the receipts already inserted.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(data);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The pooled statement is released in finally so it can be reused even after a failed delete.
    final SupportSQLiteStatement stmt = deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteStatement.release(stmt);
    }
  }

  @Override
  public List<FeeReceiptModel.FeeReceiptData> getAll() {
    final String _sql = "Select * from FeeReceiptData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are resolved once; a missing column throws before any row is read.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPayableAmount = _cursor.getColumnIndexOrThrow("payable_amount");
      final int _cursorIndexOfPaymenttype = _cursor.getColumnIndexOrThrow("paymenttype");
      final int _cursorIndexOfReceiptPrintPath = _cursor.getColumnIndexOrThrow("receipt_print_path");
      final int _cursorIndexOfReceiptno = _cursor.getColumnIndexOrThrow("receiptno");
      final List<FeeReceiptModel.FeeReceiptData> _result = new ArrayList<FeeReceiptModel.FeeReceiptData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeeReceiptModel.FeeReceiptData _item;
        _item = new FeeReceiptModel.FeeReceiptData();
        final int _tmpUniqueId;
        // Each column is copied through the setter matching its bind position on insert, with NULL
        // text columns arriving as null.
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpPayable_amount;
        _tmpPayable_amount = _cursor.getString(_cursorIndexOfPayableAmount);
        _item.setPayableAmount(_tmpPayable_amount);
        final String _tmpPaymenttype;
        _tmpPaymenttype = _cursor.getString(_cursorIndexOfPaymenttype);
        _item.setPaymentType(_tmpPaymenttype);
        final String _tmpReceipt_print_path;
        _tmpReceipt_print_path = _cursor.getString(_cursorIndexOfReceiptPrintPath);
        _item.setReceiptPrintPath(_tmpReceipt_print_path);
        final String _tmpReceiptno;
        _tmpReceiptno = _cursor.getString(_cursorIndexOfReceiptno);
        _item.setReceiptNo(_tmpReceiptno);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a setter throws.
      _cursor.close();
      _statement.release();
    }
  }
}
