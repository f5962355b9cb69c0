/*
 * Stores, reads and clears TeacherList rows in a Room database, with three methods sharing one
 * database handle. insert writes a whole list in one transaction through a prebuilt INSERT OR
 * REPLACE statement, getAll maps every row back into new TeacherList objects, and deleteAll
 * empties the table with one reused DELETE statement. No call order is required; each method opens
 * and closes its own cursor or transaction.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.TeacherList;

import java.util.ArrayList;
import java.util.List;

public class TeacherListDao_Impl implements TeacherListDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<TeacherList> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public TeacherListDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<TeacherList>(roomDatabase) { // from class: com.belbevo.lfgos.dao.TeacherListDao_Impl.1
            @Override // android.arch.persistence.room.EntityInsertionAdapter
            public String createQuery() {
                // nullif(?, 0) turns a row id of 0 into NULL, so a new entity can get its id from
                // the database if uniqueId is an integer primary key. A row whose key already
                // exists replaces the stored one.
                return "INSERT OR REPLACE INTO `TeacherList`(`uniqueId`,`id`,`name`,`code`,`isSelected`,`designation`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override // android.arch.persistence.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TeacherList teacherList) {
                // Bind positions 1 to 6 must follow the column order in createQuery; swapping two
                // binds would store values in the wrong columns.
                supportSQLiteStatement.bindLong(1, teacherList.getRowId());
                supportSQLiteStatement.bindLong(2, teacherList.getServerId());
                if (teacherList.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, teacherList.getName());
                }
                if (teacherList.getCode() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, teacherList.getCode());
                }
                // The flag is stored as an integer, true as 1 and false as 0, and getAll turns any
                // nonzero value back into true.
                supportSQLiteStatement.bindLong(5, (long) (!teacherList.isSelected() ? 0 : 1));
                if (teacherList.getDesignation() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, teacherList.getDesignation());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) { // from class: com.belbevo.lfgos.dao.TeacherListDao_Impl.2
            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM teacherlist";
            }
        };
    }


    @Override // com.belbevo.lfgos.dao.TeacherListDao
    public List<TeacherList> getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from teacherlist", 0);
        Cursor query = this.db.query(acquire);
        try {
            // Columns are found by name, so their order in the table does not matter, and a
            // missing column throws before any row is read.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("uniqueId");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("code");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("isSelected");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("designation");
            // Sized to the row count, so an empty table gives an empty list rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                TeacherList teacherList = new TeacherList();
                teacherList.setRowId(query.getInt(columnIndexOrThrow));
                teacherList.setServerId(query.getInt(columnIndexOrThrow2));
                teacherList.setName(query.getString(columnIndexOrThrow3));
                teacherList.setCode(query.getString(columnIndexOrThrow4));
                teacherList.setSelected(query.getInt(columnIndexOrThrow5) != 0);
                teacherList.setDesignation(query.getString(columnIndexOrThrow6));
                arrayList.add(teacherList);
            }
            return arrayList;
        } finally {
            // Runs even when mapping throws, closing the cursor and returning the pooled query so
            // neither leaks.
            query.close();
            acquire.release();
        }
    }

    @Override // com.belbevo.lfgos.dao.TeacherListDao
    public void insert(List<TeacherList> teacherList) {
        // One transaction covers the whole list: if any row fails, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row already written.
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(teacherList);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // com.belbevo.lfgos.dao.TeacherListDao
    public void deleteAll() {
        // Takes the shared compiled DELETE statement, which is released in finally after the
        // transaction ends.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteStatement.release(acquire);
        }
    }
}
