/*
 * Implements DashboardItemDao by writing, deleting and reading rows of the DashboardItem table
 * through Room's support SQLite layer. The constructor prepares a reusable INSERT OR REPLACE
 * adapter and a shared DELETE statement on the given database; insertAll and deleteAll each run
 * theirs inside a transaction. getAll and getByType build identical objects from cursor rows,
 * converting the hidden flag and the nullable icon code by hand and the icon typeface through a
 * Converters instance used in both directions. The column list, bind indexes and the names read
 * back must stay in step.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.database.Converters;
import com.belbevo.lfgos.domains.tables.DashboardItem;

import java.util.ArrayList;
import java.util.List;

public class DashboardItemDao_Impl implements DashboardItemDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfDashboardItem;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * One Converters instance serves both the bind step and the two read methods, turning the
     * typeface into a string column and back again.
     */
    private final Converters __converters = new Converters();

    public DashboardItemDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfDashboardItem = new EntityInsertionAdapter<DashboardItem>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL instead of the key 0, and OR REPLACE lets
                // a row with a clashing key overwrite the existing one rather than fail.
                return "INSERT OR REPLACE INTO `DashboardItem`(`id`,`app_id`,`application_name`,`is_hidden`,`type`,`icon_code`,`icon_typeface`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DashboardItem value) {
                statement.bindLong(1, (long) value.getId());
                if (value.getAppId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getAppId());
                }
                if (value.getApplicationName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getApplicationName());
                }
                // The boolean is stored as 1 or 0; the read side turns any non-zero value back
                // into true.
                statement.bindLong(4, value.isHidden() ? 1 : 0);
                if (value.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getType());
                }
                // The icon code is a nullable Integer: null stays SQL NULL instead of becoming a
                // number, and a value such as 42 is bound as the number 42.
                if (value.getIconCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) value.getIconCode().intValue());
                }
                // The typeface goes through the converter first; a null result from it is bound as
                // NULL.
                String fromTypeface = DashboardItemDao_Impl.this.__converters.fromTypeface(value.getIconTypeface());
                if (fromTypeface == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, fromTypeface);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM dashboarditem";
            }
        };
    }

    @Override
    public void insertAll(List<DashboardItem> dashboardItems) {
        // All items go in within one transaction, so a failure part way through leaves none of
        // them stored; an empty list commits with no rows written.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDashboardItem.insert(dashboardItems);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared DELETE is acquired before the transaction and released only after it ends, in
        // finally, so the next call can reuse it even after an error.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<DashboardItem> getAll() {
        // No arguments to bind; the pooled query object is released in finally together with
        // closing the cursor.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from dashboarditem", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("app_id");
            int _cursorIndexOfApplicationName = _cursor.getColumnIndexOrThrow("application_name");
            int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("is_hidden");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfIconCode = _cursor.getColumnIndexOrThrow("icon_code");
            int _cursorIndexOfIconTypeface = _cursor.getColumnIndexOrThrow("icon_typeface");
            // Presized to the row count; an empty table gives an empty list, never null.
            List<DashboardItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DashboardItem _item = new DashboardItem();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setAppId(_cursor.getString(_cursorIndexOfAppId));
                _item.setApplicationName(_cursor.getString(_cursorIndexOfApplicationName));
                // Any non-zero stored value reads as hidden: 1 gives true, 0 gives false.
                _item.setHidden(_cursor.getInt(_cursorIndexOfHidden) != 0);
                _item.setType(_cursor.getString(_cursorIndexOfType));
                // isNull is checked first so a missing icon code comes back as null rather than as
                // a number.
                if (_cursor.isNull(_cursorIndexOfIconCode)) {
                    _item.setIconCode(null);
                } else {
                    _item.setIconCode(Integer.valueOf(_cursor.getInt(_cursorIndexOfIconCode)));
                }
                // The stored string is handed back to the converter to rebuild the typeface,
                // reversing the conversion done in bind.
                _item.setIconTypeface(this.__converters.toTypeface(_cursor.getString(_cursorIndexOfIconTypeface)));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DashboardItem> getByType(String type) {
        // One bind argument, filled in just below before the query runs.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dashboarditem WHERE type = ?", 1);
        // A null type binds SQL NULL; since type = NULL is never true in SQL, such a call returns
        // an empty list.
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("app_id");
            int _cursorIndexOfApplicationName = _cursor.getColumnIndexOrThrow("application_name");
            int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("is_hidden");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfIconCode = _cursor.getColumnIndexOrThrow("icon_code");
            int _cursorIndexOfIconTypeface = _cursor.getColumnIndexOrThrow("icon_typeface");
            // From here the row mapping repeats getAll line for line; a change to how any column
            // is read must be made in both methods.
            List<DashboardItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DashboardItem _item = new DashboardItem();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setAppId(_cursor.getString(_cursorIndexOfAppId));
                _item.setApplicationName(_cursor.getString(_cursorIndexOfApplicationName));
                _item.setHidden(_cursor.getInt(_cursorIndexOfHidden) != 0);
                _item.setType(_cursor.getString(_cursorIndexOfType));
                if (_cursor.isNull(_cursorIndexOfIconCode)) {
                    _item.setIconCode(null);
                } else {
                    _item.setIconCode(Integer.valueOf(_cursor.getInt(_cursorIndexOfIconCode)));
                }
                _item.setIconTypeface(this.__converters.toTypeface(_cursor.getString(_cursorIndexOfIconTypeface)));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
