/*
 * Carries out SalesItemDao against the SalesItemData table. An insert-or-replace adapter binds
 * each item's five fields, a shared statement clears the table, and the read runs SELECT * and
 * copies each cursor row into a new SalesItemData. Both writes run in their own transaction, and
 * each pooled query or shared statement is released in a finally block.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.SalesItemModel;

import java.util.ArrayList;
import java.util.List;

public class SalesItemDao_Impl implements SalesItemDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public SalesItemDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SalesItemModel.SalesItemData>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a uniqueId of 0 as NULL, which leaves the key to the table's
        // primary-key rule; OR REPLACE overwrites a row with a clashing key instead of failing.
        return "INSERT OR REPLACE INTO `SalesItemData`(`uniqueId`,`itemName`,`totalamount`,`receiptno`,`saleDate`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesItemModel.SalesItemData value) {
        stmt.bindLong(1, value.getUniqueId());
        if (value.getItemName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemName());
        }
        // Total amount, receipt number and sale date are all bound as strings, so their number or
        // date format is whatever the caller put in them; null becomes SQL NULL.
        if (value.getTotalAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTotalAmount());
        }
        if (value.getReceiptNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiptNo());
        }
        if (value.getSaleDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSaleDate());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM SalesItemData";
        return _query;
      }
    };
  }

  /**
   * Returns all rows unsorted; an empty table gives an empty list.
   */
  @Override
  public List<SalesItemModel.SalesItemData> getAllSalesItems() {
    final String _sql = "SELECT * FROM SalesItemData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // A missing column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemName");
      final int _cursorIndexOfTotalamount = _cursor.getColumnIndexOrThrow("totalamount");
      final int _cursorIndexOfReceiptno = _cursor.getColumnIndexOrThrow("receiptno");
      final int _cursorIndexOfSaleDate = _cursor.getColumnIndexOrThrow("saleDate");
      final List<SalesItemModel.SalesItemData> _result = new ArrayList<SalesItemModel.SalesItemData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesItemModel.SalesItemData _item;
        _item = new SalesItemModel.SalesItemData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpTotalamount;
        _tmpTotalamount = _cursor.getString(_cursorIndexOfTotalamount);
        _item.setTotalAmount(_tmpTotalamount);
        final String _tmpReceiptno;
        _tmpReceiptno = _cursor.getString(_cursorIndexOfReceiptno);
        _item.setReceiptNo(_tmpReceiptno);
        final String _tmpSaleDate;
        _tmpSaleDate = _cursor.getString(_cursorIndexOfSaleDate);
        _item.setSaleDate(_tmpSaleDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertSalesItems(List<SalesItemModel.SalesItemData> salesItems) {
    database.beginTransaction();
    try {
      // All items go in under one transaction, so a failure partway through leaves none of this
      // call's rows; an empty list commits nothing.
      insertionAdapter.insert(salesItems);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAllSalesItems() {
    // Acquired before the transaction and released in finally after it, so a failing delete still
    // returns the shared statement.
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
