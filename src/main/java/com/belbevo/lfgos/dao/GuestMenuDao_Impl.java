/*
 * Carries out GuestMenuDao on a RoomDatabase. An insertion adapter writes each GuestMenu to the
 * id, sequence, path and label columns, and the list insert runs inside one transaction.
 * getAllGuestMenus reads the whole table with a cursor and fills a new GuestMenu per row through
 * setters.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.GuestMenu;

import java.util.ArrayList;
import java.util.List;

public class GuestMenuDao_Impl implements GuestMenuDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfGuestMenu;

    public GuestMenuDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGuestMenu = new EntityInsertionAdapter<GuestMenu>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is sent as NULL so SQLite can assign the key. sequence, path and
                // label are all bound with bindString, so sequence is passed as text.
                return "INSERT OR REPLACE INTO `GuestMenu`(`id`,`sequence`,`path`,`label`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GuestMenu value) {
                // Each text field is checked for null and bound as SQL NULL when it is missing.
                stmt.bindLong(1, (long) value.getRowId());
                if (value.getSequence() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSequence());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPath());
                }
                if (value.getLabel() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLabel());
                }
            }
        };
    }

    @Override
    public void insertGuestMenus(List<GuestMenu> feeInfoDomain) {
        this.__db.beginTransaction();
        try {
            // Every menu in the list is written in one transaction, and an exception rolls back
            // all of them.
            this.__insertionAdapterOfGuestMenu.insert(feeInfoDomain);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<GuestMenu> getAllGuestMenus() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from GuestMenu", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Column indexes are found by name before the loop. A missing column throws at once.
            int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
            int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
            int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
            List<GuestMenu> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                GuestMenu _item = new GuestMenu();
                _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                _item.setSequence(_cursor.getString(_cursorIndexOfSequence));
                _item.setPath(_cursor.getString(_cursorIndexOfPath));
                _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on both the normal path and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }
}
