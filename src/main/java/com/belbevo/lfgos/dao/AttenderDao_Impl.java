/*
 * Implements the attender DAO on a RoomDatabase, copying StudentAttenderData objects into the
 * table's ten columns and back. The row id is the only numeric column; the other nine, from
 * imagepath to studentprofileid, are text and may be NULL. The constructor builds one insertion
 * adapter and one shared DELETE statement, and insertAll and deleteAll reuse them, each inside its
 * own transaction. getAll reads the whole table through a pooled query, maps each cursor row to a
 * new object, and frees the cursor and query before returning.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.StudentAttender;

import java.util.ArrayList;
import java.util.List;

public class AttenderDao_Impl implements AttenderDao {
    private final RoomDatabase __db;

    /**
     * Insertion adapter holding the ten-column INSERT and its binding; it is reused for every
     * insertAll call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfStudentAttenderData;

    /**
     * Shared DELETE statement; each deleteAll call acquires it and releases it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AttenderDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStudentAttenderData = new EntityInsertionAdapter<StudentAttender.StudentAttenderData>(__db) {
            @Override
            public String createQuery() {
                // A row id of 0 becomes NULL through nullif, so a new key can be assigned. A
                // nonzero row id that already exists overwrites the stored row, and any column
                // whose new value is null is cleared.
                return "INSERT OR REPLACE INTO `StudentAttenderData`(`id`,`imagepath`,`name`,`relationtypename`,`mobileno`,`emailid`,`date`,`enrollmentno`,`studentname`,`studentprofileid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StudentAttender.StudentAttenderData value) {
                // Parameters 1 to 10 follow the column list in order. Moving a column in the query
                // means moving its bind here as well, or values land in the wrong columns.
                stmt.bindLong(1, value.getRowId());
                // Each text field is checked for null and bound with bindNull, so missing values
                // are stored as SQL NULL rather than passed to bindString.
                if (value.getImagePath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImagePath());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getRelationTypeName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRelationTypeName());
                }
                if (value.getMobileNo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMobileNo());
                }
                if (value.getEmailId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEmailId());
                }
                // The date is stored as text exactly as the object holds it; no parsing or
                // formatting happens here.
                if (value.getDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDate());
                }
                if (value.getEnrollmentNo() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEnrollmentNo());
                }
                if (value.getStudentName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStudentName());
                }
                // The last placeholder takes the student profile id as text, bound as NULL when
                // absent, like the other fields.
                if (value.getStudentProfileId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStudentProfileId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM StudentAttenderData";
                return query;
            }
        };
    }

    @Override
    public void insertAll(List<StudentAttender.StudentAttenderData> coursesList) {
        // Inserts the whole list in one transaction. A failure on any row means
        // setTransactionSuccessful is never reached, so endTransaction discards all rows of this
        // call.
        __db.beginTransaction();
        try {
            __insertionAdapterOfStudentAttenderData.insert(coursesList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction begins and released in finally, after
        // endTransaction, so a failing delete still returns it.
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
    public List<StudentAttender.StudentAttenderData> getAll() {
        // Query with no bind arguments. The pooled RoomSQLiteQuery is released in finally once the
        // cursor is closed.
        final String _sql = "SELECT * FROM StudentAttenderData";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are resolved once before the loop, and the id column maps to the row
            // id field. Any missing column throws before a row is read.
            final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagepath");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfRelationTypeName = _cursor.getColumnIndexOrThrow("relationtypename");
            final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileno");
            final int _cursorIndexOfEmailId = _cursor.getColumnIndexOrThrow("emailid");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfEnrollmentNo = _cursor.getColumnIndexOrThrow("enrollmentno");
            final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("studentname");
            final int _cursorIndexOfStudentProfileId = _cursor.getColumnIndexOrThrow("studentprofileid");
            // Presized to the cursor's row count. An empty table gives an empty list.
            final List<StudentAttender.StudentAttenderData> _result = new ArrayList<StudentAttender.StudentAttenderData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StudentAttender.StudentAttenderData _item;
                _item = new StudentAttender.StudentAttenderData();
                // The row id is read with getInt.
                _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                final String _tmpImagePath;
                // getString returns null for NULL columns, so fields stored as NULL come back as
                // null on the object.
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                _item.setImagePath(_tmpImagePath);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpRelationTypeName;
                _tmpRelationTypeName = _cursor.getString(_cursorIndexOfRelationTypeName);
                _item.setRelationTypeName(_tmpRelationTypeName);
                final String _tmpMobileNo;
                _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
                _item.setMobileNo(_tmpMobileNo);
                final String _tmpEmailId;
                _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                _item.setEmailId(_tmpEmailId);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final String _tmpEnrollmentNo;
                _tmpEnrollmentNo = _cursor.getString(_cursorIndexOfEnrollmentNo);
                _item.setEnrollmentNo(_tmpEnrollmentNo);
                final String _tmpStudentName;
                _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
                _item.setStudentName(_tmpStudentName);
                final String _tmpStudentProfileId;
                _tmpStudentProfileId = _cursor.getString(_cursorIndexOfStudentProfileId);
                _item.setStudentProfileId(_tmpStudentProfileId);
                _result.add(_item);
            }
            // Rows appear in the order the cursor returns them; the query has no ORDER BY.
            return _result;
        } finally {
            // Closing happens in finally, so the cursor is freed even if a setter throws partway
            // through the table.
            _cursor.close();
            _statement.release();
        }
    }
}
