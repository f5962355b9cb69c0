/*
 * Implements AdminFeeDetailsDao over a RoomDatabase, storing each AdminFeeAdmissionArray as one
 * row whose list fields are flattened into text columns. On write, each list passes through a
 * Converters method and is bound as a string or as NULL. On read, each column is turned back into
 * a list by the matching Converters method; four of the lists go into the constructor and the
 * per-day list is set afterwards. Writes and the shared delete run inside transactions.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.database.Converters;
import com.belbevo.lfgos.domains.tables.AdminFeeAdmissionArray;

import java.util.ArrayList;
import java.util.List;

public class AdminFeeDetailsDao_Impl implements AdminFeeDetailsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfAdminFeeAdmissionArray;
    /**
     * This instance handles the admission and summary list conversions; the string-list
     * conversions are called statically on Converters.
     */
    private final Converters __converters = new Converters();
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllFeeDetails;

    public AdminFeeDetailsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAdminFeeAdmissionArray = new EntityInsertionAdapter<AdminFeeAdmissionArray>(__db) {
            @Override
            public String createQuery() {
                // Six placeholders in this column order: the local id, the two category lists, the
                // two admission lists and the summary list. nullif(?, 0) stores NULL for an id of
                // 0, and OR REPLACE overwrites a row with the same id.
                return "INSERT OR REPLACE INTO `AdminFeeData`(`id`,`category_array`,`category_array_new`,`admission_array`,`admission_array_per_day`,`summarydata`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AdminFeeAdmissionArray value) {
                stmt.bindLong(1, value.getLocalId());
                final String _tmp;
                // The converter's result, not the list itself, decides between bindNull and
                // bindString, so any list the converter maps to null is stored as NULL.
                _tmp = Converters.fromStringList(value.getCategoryArray());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = Converters.fromStringList(value.getCategoryArrayNew());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                final String _tmp_2;
                // Both admission columns, the full list and the per-day list, use the same
                // converter and so share one text format.
                _tmp_2 = __converters.fromAdminFeeAdmissionList(value.getAdmissionArray());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = __converters.fromAdminFeeAdmissionList(value.getAdmissionArrayPerDay());
                if (_tmp_3 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = __converters.fromAdmissionSummaryList(value.getSummaryData());
                if (_tmp_4 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_4);
                }
            }
        };
        this.__preparedStmtOfDeleteAllFeeDetails = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AdminFeeData";
                return _query;
            }
        };
    }

    @Override
    public void insertFeeDetails(AdminFeeAdmissionArray feeData) {
        // Only one record is inserted here; the transaction makes the insert all-or-nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAdminFeeAdmissionArray.insert(feeData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllFeeDetails() {
        // The shared DELETE is acquired before the transaction and released in finally, after
        // endTransaction, even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFeeDetails.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllFeeDetails.release(_stmt);
        }
    }

    @Override
    public List<AdminFeeAdmissionArray> getAllFeeDetails() {
        final String _sql = "SELECT * FROM AdminFeeData";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // The id column feeds the constructor's first argument; on insert it was written from
            // getLocalId.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCategoryArray = _cursor.getColumnIndexOrThrow("category_array");
            final int _cursorIndexOfCategoryArrayNew = _cursor.getColumnIndexOrThrow("category_array_new");
            final int _cursorIndexOfAdmissionArray = _cursor.getColumnIndexOrThrow("admission_array");
            final int _cursorIndexOfAdmissionArrayPerDay = _cursor.getColumnIndexOrThrow("admission_array_per_day");
            final int _cursorIndexOfSummaryData = _cursor.getColumnIndexOrThrow("summarydata");
            // Pre-sized to the row count, and an empty table gives an empty list.
            final List<AdminFeeAdmissionArray> _result = new ArrayList<AdminFeeAdmissionArray>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AdminFeeAdmissionArray _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final ArrayList<String> _tmpCategory_array;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCategoryArray);
                // Each text column is turned back into a list by the converter that matches the
                // one used in bind, so the read and write conversions must stay paired.
                _tmpCategory_array = Converters.toStringList(_tmp);
                final ArrayList<String> _tmpCategory_array_new;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfCategoryArrayNew);
                _tmpCategory_array_new = Converters.toStringList(_tmp_1);
                final ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo> _tmpAdmission_array;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfAdmissionArray);
                _tmpAdmission_array = __converters.toAdminFeeAdmissionList(_tmp_2);
                final ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData> _tmpSummarydata;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfSummaryData);
                _tmpSummarydata = __converters.toAdmissionSummaryList(_tmp_3);
                // The constructor arguments run in the order id, category, new category,
                // admission, summary. The two category lists share a type, so swapping them would
                // still compile.
                _item = new AdminFeeAdmissionArray(_tmpId,_tmpCategory_array,_tmpCategory_array_new,_tmpAdmission_array,_tmpSummarydata);
                // the per-day list is not a constructor argument and is set afterwards
                final String _tmp_4;
                // Decoded with the same admission converter as admission_array.
                _tmp_4 = _cursor.getString(_cursorIndexOfAdmissionArrayPerDay);
                _item.setAdmissionArrayPerDay(__converters.toAdminFeeAdmissionList(_tmp_4));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and query are freed in finally even if a converter throws on a stored
            // string.
            _cursor.close();
            _statement.release();
        }
    }
}
