/*
 * Implements AcademicDao over a RoomDatabase, mapping Academic objects to rows of the academic
 * table and back. Writes run inside a transaction, and reads walk a cursor column by column. The
 * insertion adapter and the delete statement are built once in the constructor and reused on every
 * call.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.Academic;

import java.util.ArrayList;
import java.util.List;

public class AcademicDao_Impl implements AcademicDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfAcademic;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllAcademics;

    public AcademicDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAcademic = new EntityInsertionAdapter<Academic>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row whose key already exists. nullif(?, 0) sends
                // NULL instead of a local id of 0, so an object that never got an id is not stored
                // under key 0.
                return "INSERT OR REPLACE INTO `Academic`(`uniqueId`,`id`,`name`,`is_default`,`is_active`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Academic value) {
                stmt.bindLong(1, value.getLocalId());
                stmt.bindLong(2, value.getServerId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                final int _tmp;
                // Booleans are stored as integers, true as 1 and false as 0.
                _tmp = value.isDefault() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isActive() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
            }
        };
        this.__preparedStmtOfDeleteAllAcademics = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM academic";
                return _query;
            }
        };
    }

    @Override
    public void insertAcademics(List<Academic> academics) {
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
        // so the list is saved whole or not at all.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAcademic.insert(academics);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllAcademics() {
        // The compiled delete is borrowed from the shared statement and handed back in the finally
        // block, even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAcademics.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllAcademics.release(_stmt);
        }
    }

    @Override
    public List<Academic> getAllAcademics() {
        final String _sql = "select * from academic";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow throws if a column is missing, so a table without these five
            // columns fails before any row is read.
            final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("uniqueId");
            final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfDefault = _cursor.getColumnIndexOrThrow("is_default");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("is_active");
            // The list is sized to the row count up front, and an empty table yields an empty list
            // rather than null.
            final List<Academic> _result = new ArrayList<Academic>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Academic _item;
                _item = new Academic();
                final int _tmpLocalId;
                _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                _item.setLocalId(_tmpLocalId);
                final int _tmpServerId;
                _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
                _item.setServerId(_tmpServerId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final boolean _tmpDefault;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDefault);
                // Any non-zero value reads as true: 1 or 2 gives true, and 0 gives false.
                _tmpDefault = _tmp != 0;
                _item.setDefault(_tmpDefault);
                final boolean _tmpActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_1 != 0;
                _item.setActive(_tmpActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released on every path, including when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
