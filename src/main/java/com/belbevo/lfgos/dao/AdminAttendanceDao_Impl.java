/*
 * Implements AdminAttendanceDao over a RoomDatabase, storing each AdminAttendance as a local id,
 * an attendance text and a date string. The constructor prepares two shared DELETE statements, one
 * unconditional and one filtered by date. Reads build a RoomSQLiteQuery, bind the date when there
 * is one, and map the cursor rows back into objects. Every write runs inside a transaction, so a
 * failure leaves the table unchanged.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.AdminAttendance;

import java.util.ArrayList;
import java.util.List;

public class AdminAttendanceDao_Impl implements AdminAttendanceDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfAdminAttendance;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllAttendance;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAttendanceByDate;

    public AdminAttendanceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAdminAttendance = new EntityInsertionAdapter<AdminAttendance>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a local id of 0 into NULL, and OR REPLACE overwrites any row
                // that already has the bound key.
                return "INSERT OR REPLACE INTO `AdminAttendance`(`uniqueId`,`attendanceData`,`date`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AdminAttendance value) {
                stmt.bindLong(1, value.getLocalId());
                // bindString does not accept null, so a missing attendance text or date is bound
                // as SQL NULL.
                if (value.getAttendanceData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAttendanceData());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDate());
                }
            }
        };
        this.__preparedStmtOfDeleteAllAttendance = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM adminattendance";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAttendanceByDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is filled in by deleteAttendanceByDate each time the
                // shared statement is acquired.
                final String _query = "DELETE FROM adminattendance WHERE date = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAttendance(List<AdminAttendance> attendance) {
        // One transaction covers the whole list. If an insert throws, endTransaction runs without
        // setTransactionSuccessful, and every row of the batch is rolled back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAdminAttendance.insert(attendance);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllAttendance() {
        // Removes every row, and the shared statement is returned in finally even if the delete
        // fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAttendance.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllAttendance.release(_stmt);
        }
    }

    @Override
    public void deleteAttendanceByDate(String date) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttendanceByDate.acquire();
        __db.beginTransaction();
        try {
            // A null date binds NULL, and date = NULL is never true in SQL, so nothing is deleted.
            // A non-null date removes only rows whose date text is exactly equal, so two
            // differently formatted strings for the same day do not match.
            int _argIndex = 1;
            if (date == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, date);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAttendanceByDate.release(_stmt);
        }
    }

    @Override
    public List<AdminAttendance> getAllAttendance() {
        // No arguments, so the query is acquired with a count of 0.
        final String _sql = "select * from adminattendance";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Each column index is looked up by name, and getColumnIndexOrThrow throws if the
            // table lacks any of the three columns.
            final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
            final int _cursorIndexOfAttendanceData = _cursor.getColumnIndexOrThrow("attendanceData");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final List<AdminAttendance> _result = new ArrayList<AdminAttendance>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AdminAttendance _item;
                _item = new AdminAttendance();
                final int _tmpUniqueId;
                _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
                // uniqueId is read back into the local id field, which bind writes to position 1.
                _item.setLocalId(_tmpUniqueId);
                final String _tmpAttendanceData;
                _tmpAttendanceData = _cursor.getString(_cursorIndexOfAttendanceData);
                _item.setAttendanceData(_tmpAttendanceData);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and query are released in finally whether mapping succeeds or throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<AdminAttendance> getAttendanceByDate(String date) {
        final String _sql = "SELECT * FROM adminattendance WHERE date = ?";
        // Acquired with room for one argument, which is bound below before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in the delete, a null date makes the WHERE clause match nothing, so an empty list is
        // returned.
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Columns are found by name, and the rows are mapped exactly as in getAllAttendance.
            final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
            final int _cursorIndexOfAttendanceData = _cursor.getColumnIndexOrThrow("attendanceData");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final List<AdminAttendance> _result = new ArrayList<AdminAttendance>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AdminAttendance _item;
                _item = new AdminAttendance();
                final int _tmpUniqueId;
                _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
                _item.setLocalId(_tmpUniqueId);
                final String _tmpAttendanceData;
                _tmpAttendanceData = _cursor.getString(_cursorIndexOfAttendanceData);
                _item.setAttendanceData(_tmpAttendanceData);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
