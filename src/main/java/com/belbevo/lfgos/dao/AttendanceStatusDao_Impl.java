/*
 * Implements the attendance-status DAO on a RoomDatabase, translating AttendanceStatusData objects
 * to the uniqueId, id, typeid, name and short_name columns and back. Each object carries two keys:
 * a local one stored in uniqueId and a server one stored in id. The constructor prepares an
 * insertion adapter and a shared delete statement, and insertAll and deleteAll wrap these in
 * transactions. getAll reads through a pooled query and a cursor, and frees both before it
 * returns.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.AttendanceStatusData;

import java.util.ArrayList;
import java.util.List;

public class AttendanceStatusDao_Impl implements AttendanceStatusDao {
    private final RoomDatabase __db;

    /**
     * Holds the INSERT statement and the per-object binding; one instance serves all insertAll
     * calls.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAttendanceStatusData;

    /**
     * DELETE statement shared between deleteAll calls; each call acquires it and releases it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AttendanceStatusDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAttendanceStatusData = new EntityInsertionAdapter<AttendanceStatusData>(__db) {
            @Override
            public String createQuery() {
                // nullif applies only to uniqueId: a local id of 0 becomes NULL so SQLite can
                // assign a key, and an existing nonzero uniqueId is replaced rather than rejected.
                // The server id in column id is stored as given, so a server id of 0 stays 0.
                return "INSERT OR REPLACE INTO `attendanceStatus`(`uniqueId`,`id`,`typeid`,`name`,`short_name`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AttendanceStatusData value) {
                // Binding positions 1 to 5 must match the column order of the query. For example,
                // local id 0 and server id 7 send NULL for uniqueId and 7 for id.
                stmt.bindLong(1, value.getLocalId());
                stmt.bindLong(2, value.getServerId());
                // Each text field binds SQL NULL when missing instead of passing null to
                // bindString.
                if (value.getTypeId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTypeId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getShortName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getShortName());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM attendanceStatus";
                return query;
            }
        };
    }

    @Override
    public void insertAll(List<AttendanceStatusData> attendanceStatusList) {
        // The whole list is stored in one transaction. An exception on any row skips
        // setTransactionSuccessful, and endTransaction then rolls back every row inserted so far.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAttendanceStatusData.insert(attendanceStatusList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in finally, after
        // endTransaction, so it returns for reuse even if the delete fails.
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
    public List<AttendanceStatusData> getAll() {
        final String _sql = "select * from attendanceStatus";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // The local key is read from uniqueId and the server key from id. Any missing column
            // throws before a row is read.
            final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("uniqueId");
            final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeid");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("short_name");
            final List<AttendanceStatusData> _result = new ArrayList<AttendanceStatusData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AttendanceStatusData _item;
                _item = new AttendanceStatusData();
                // Both keys are read with getInt, so they come back as int values.
                _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
                _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
                final String _tmpTypeId;
                _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                _item.setTypeId(_tmpTypeId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpShortName;
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                _item.setShortName(_tmpShortName);
                _result.add(_item);
            }
            // Returns an empty list when the table has no rows.
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
