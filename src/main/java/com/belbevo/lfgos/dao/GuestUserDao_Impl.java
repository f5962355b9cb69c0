/*
 * Carries out GuestUserDao on a RoomDatabase. An insertion adapter binds the id, the news flag and
 * four text fields of one GuestUser per call, inside a transaction. getAllGuestUsers reads every
 * row back, turning the stored flag into a boolean.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.GuestUser;

import java.util.ArrayList;
import java.util.List;

public class GuestUserDao_Impl implements GuestUserDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfGuestUser;

    public GuestUserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGuestUser = new EntityInsertionAdapter<GuestUser>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) makes an unset id of 0 reach SQLite as NULL. OR REPLACE overwrites
                // a row that clashes on a unique key.
                return "INSERT OR REPLACE INTO `GuestUser`(`id`,`is_news`,`name`,`email`,`mobile`,`interest`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GuestUser value) {
                stmt.bindLong(1, (long) value.getRowId());
                // The news flag is always written as a number, 1 for true and 0 for false, never
                // NULL.
                stmt.bindLong(2, (long) (value.getNews() ? 1 : 0));
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEmail());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMobile());
                }
                if (value.getInterest() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInterest());
                }
            }
        };
    }

    @Override
    public void insertGuestUser(GuestUser FeeInfoDomain) {
        this.__db.beginTransaction();
        try {
            // The transaction wraps a single row, so a failed insert leaves the table as it was.
            this.__insertionAdapterOfGuestUser.insert(FeeInfoDomain);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<GuestUser> getAllGuestUsers() {
        // The lower-case table name still matches the GuestUser table used for inserts, since
        // SQLite compares table names without regard to case.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from guestuser", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfIsNews = _cursor.getColumnIndexOrThrow("is_news");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
            int _cursorIndexOfInterest = _cursor.getColumnIndexOrThrow("interest");
            List<GuestUser> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                GuestUser _item = new GuestUser();
                _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                // Any value other than 0 reads back as true. For example, 1 gives true and 0 gives
                // false.
                _item.setNews(_cursor.getInt(_cursorIndexOfIsNews) != 0);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
                _item.setMobile(_cursor.getString(_cursorIndexOfMobile));
                _item.setInterest(_cursor.getString(_cursorIndexOfInterest));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
