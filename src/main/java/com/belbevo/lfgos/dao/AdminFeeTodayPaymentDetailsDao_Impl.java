/*
 * Implements the fee-payment DAO on a RoomDatabase, mapping AdminFeePaymentDetailsInfo objects to
 * and from the id, amount and name columns. The constructor builds one insertion adapter and one
 * shared delete statement, and the write methods reuse them. insertAll and deleteAll each run
 * inside their own transaction. getAll runs a pooled read query and copies each cursor row into a
 * new object.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.AdminFeePaymentDetails;

import java.util.ArrayList;
import java.util.List;

public class AdminFeeTodayPaymentDetailsDao_Impl implements AdminFeeTodayPaymentDetailsDao {
    private final RoomDatabase __db;

    /**
     * Binds one object per row to the INSERT statement below and is reused by every insertAll
     * call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAdminFeePaymentDetailsInfo;

    /**
     * Compiled DELETE statement shared across deleteAll calls; it must be acquired before each use
     * and released after it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AdminFeeTodayPaymentDetailsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAdminFeePaymentDetailsInfo = new EntityInsertionAdapter<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a local id of 0 into NULL, so SQLite can assign a fresh key to an
                // integer primary key. A nonzero id that already exists replaces that row instead
                // of failing.
                return "INSERT OR REPLACE INTO `AdminFeePaymentDetailsInfo`(`id`,`amount`,`name`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AdminFeePaymentDetails.AdminFeePaymentDetailsInfo value) {
                // Parameter positions 1 to 3 follow the column order of the query. The id is
                // always bound as a number, while amount and name bind NULL when absent instead of
                // passing null to bindString.
                stmt.bindLong(1, value.getLocalId());
                if (value.getAmount() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAmount());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM AdminFeePaymentDetailsInfo";
                return query;
            }
        };
    }

    @Override
    public void insertAll(List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> coursesList) {
        // All rows go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back, so either the whole list is stored or none of it.
        // An empty list commits with no change.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAdminFeePaymentDetailsInfo.insert(coursesList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is taken before the transaction and given back in finally, after the
        // transaction ends, so the shared statement is returned even when the delete throws.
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
    public List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> getAll() {
        final String _sql = "SELECT * FROM AdminFeePaymentDetailsInfo";
        // The query has zero bind arguments. The pooled query object is released in finally, after
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the result lacks any of these columns.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            // The list is sized to the row count. An empty table yields an empty list, never null.
            final List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> _result = new ArrayList<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AdminFeePaymentDetails.AdminFeePaymentDetailsInfo _item;
                _item = new AdminFeePaymentDetails.AdminFeePaymentDetailsInfo();
                _item.setLocalId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpAmount;
                // getString yields null for a NULL column, so a row stored without an amount reads
                // back with a null amount.
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
