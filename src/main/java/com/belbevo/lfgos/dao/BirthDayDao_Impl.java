/*
 * Implements the birthday DAO on a RoomDatabase, storing Birthday objects in eight columns keyed
 * by uniqueId. Besides whole-table reads and deletes, getByType and deleteByType filter on the
 * type column through one bound parameter, so rows of one type can be read or cleared without
 * touching the rest. The constructor prepares one insertion adapter and two shared DELETE
 * statements, and the write methods reuse them, each inside a transaction. The two read methods
 * run pooled queries and map rows with the same column-by-column code.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.Birthday;

import java.util.ArrayList;
import java.util.List;

public class BirthDayDao_Impl implements BirthDayDao {
    private final RoomDatabase __db;

    /**
     * Insertion adapter shared by all insertAll calls; it binds each Birthday to the eight-column
     * INSERT.
     */
    private final EntityInsertionAdapter __insertionAdapterOfBirthday;

    /**
     * Shared statement that deletes every row; it is acquired and released in deleteAll.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Shared statement with one placeholder for the type value; deleteByType binds that value on
     * each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

    public BirthDayDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBirthday = new EntityInsertionAdapter<Birthday>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a uniqueId of 0 into NULL so SQLite can assign a key. A nonzero
                // uniqueId that already exists replaces the stored row.
                return "INSERT OR REPLACE INTO `Birthday`(`uniqueId`,`dob`,`name`,`classname`,`sectionname`,`studentimage`,`type`,`universal_file_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Birthday value) {
                // Binding positions 1 to 8 follow the column list. The value bound at position 7
                // is the one later matched by getByType and deleteByType.
                stmt.bindLong(1, value.getUniqueId());
                if (value.getDateOfBirth() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDateOfBirth());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getClassName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getClassName());
                }
                if (value.getSectionName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSectionName());
                }
                if (value.getStudentImage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getStudentImage());
                }
                // A null type is stored as SQL NULL. Such rows can never be matched by the type
                // filters, because type = NULL is never true in SQL.
                if (value.getType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getType());
                }
                if (value.getUniversalFilePath() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUniversalFilePath());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM Birthday";
                return query;
            }
        };
        this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM Birthday WHERE type = ?";
                return query;
            }
        };
    }

    @Override
    public void insertAll(List<Birthday> fields) {
        // The list is inserted inside one transaction, so a failure on any element rolls back the
        // whole call.
        __db.beginTransaction();
        try {
            __insertionAdapterOfBirthday.insert(fields);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in finally, after
        // endTransaction, so it returns for reuse even on failure.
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
    public void deleteByType(String type) {
        // The same acquire, transaction and release order as deleteAll, applied to the filtered
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
        __db.beginTransaction();
        try {
            // The type binds to the single placeholder. A null type binds NULL, and since type =
            // NULL matches nothing, deleteByType(null) deletes no rows.
            int _argIndex = 1;
            if (type == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, type);
            }
            // For example, with rows of type A, A and B, deleteByType("A") removes two rows and
            // leaves the B row.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByType.release(_stmt);
        }
    }

    @Override
    public List<Birthday> getAll() {
        final String _sql = "Select * from Birthday";
        // The whole-table query has zero bind arguments. The pooled query is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are resolved once, and getColumnIndexOrThrow throws if any of the
            // eight columns is missing.
            final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
            final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dob");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("classname");
            final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionname");
            final int _cursorIndexOfStudentImage = _cursor.getColumnIndexOrThrow("studentimage");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfUniversalFilePath = _cursor.getColumnIndexOrThrow("universal_file_path");
            // Presized to the row count. An empty table yields an empty list.
            final List<Birthday> _result = new ArrayList<Birthday>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Birthday _item;
                _item = new Birthday();
                // uniqueId is read with getInt, while the text columns use getString, which
                // returns null for NULL values.
                _item.setUniqueId(_cursor.getInt(_cursorIndexOfUniqueId));
                final String _tmpDateOfBirth;
                _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
                _item.setDateOfBirth(_tmpDateOfBirth);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpClassName;
                _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                _item.setClassName(_tmpClassName);
                final String _tmpSectionName;
                _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                _item.setSectionName(_tmpSectionName);
                final String _tmpStudentImage;
                _tmpStudentImage = _cursor.getString(_cursorIndexOfStudentImage);
                _item.setStudentImage(_tmpStudentImage);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpUniversalFilePath;
                _tmpUniversalFilePath = _cursor.getString(_cursorIndexOfUniversalFilePath);
                _item.setUniversalFilePath(_tmpUniversalFilePath);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if building an item throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Birthday> getByType(String type) {
        final String _sql = "SELECT * FROM Birthday WHERE type = ?";
        // The acquire call declares one bind argument, matching the single placeholder for type.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null type binds NULL, and because type = NULL is never true, the result is an empty
        // list.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // The query runs before the try block; from here on, finally closes the cursor and
        // releases the query.
        final Cursor _cursor = __db.query(_statement);
        try {
            // The mapping below repeats getAll column for column, so a column added to or renamed
            // in the Birthday table has to be changed in both methods.
            final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
            final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dob");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("classname");
            final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionname");
            final int _cursorIndexOfStudentImage = _cursor.getColumnIndexOrThrow("studentimage");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfUniversalFilePath = _cursor.getColumnIndexOrThrow("universal_file_path");
            // For rows of type A, A and B and a type of "A", the returned list holds two items.
            final List<Birthday> _result = new ArrayList<Birthday>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Birthday _item;
                _item = new Birthday();
                _item.setUniqueId(_cursor.getInt(_cursorIndexOfUniqueId));
                final String _tmpDateOfBirth;
                _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
                _item.setDateOfBirth(_tmpDateOfBirth);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpClassName;
                _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                _item.setClassName(_tmpClassName);
                final String _tmpSectionName;
                _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                _item.setSectionName(_tmpSectionName);
                final String _tmpStudentImage;
                _tmpStudentImage = _cursor.getString(_cursorIndexOfStudentImage);
                _item.setStudentImage(_tmpStudentImage);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpUniversalFilePath;
                _tmpUniversalFilePath = _cursor.getString(_cursorIndexOfUniversalFilePath);
                _item.setUniversalFilePath(_tmpUniversalFilePath);
                _result.add(_item);
            }
            // No ORDER BY is applied, so items follow the cursor's order.
            return _result;
        } finally {
            // Cleanup mirrors getAll: the cursor is closed first, then the pooled query is
            // released.
            _cursor.close();
            _statement.release();
        }
    }
}
