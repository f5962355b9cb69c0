/*
 * Implements the banner DAO on a RoomDatabase, mapping BannerInfo objects to the id, banner_id and
 * domain_url columns. The constructor makes an insertion adapter and a shared delete statement,
 * which insertAll and deleteAll reuse inside transactions. getAll walks a cursor over the whole
 * table and builds one BannerInfo per row.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.BannerInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerDao_Impl implements BannerDao {
    private final RoomDatabase __db;

    /**
     * Insertion adapter reused for every insertAll call; it binds each BannerInfo to the INSERT
     * below.
     */
    private final EntityInsertionAdapter __insertionAdapterOfBannerInfo;

    /**
     * DELETE statement shared between deleteAll calls; it is acquired and released around each
     * use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BannerDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBannerInfo = new EntityInsertionAdapter<BannerInfo>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is sent as NULL by nullif so SQLite can pick a key. A nonzero id
                // already in the table replaces that row.
                return "INSERT OR REPLACE INTO `BannerInfo`(`id`,`banner_id`,`domain_url`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BannerInfo value) {
                // Positions 1 to 3 follow the column list. getId feeds the nullif placeholder,
                // while banner_id and domain_url are text and bind NULL when absent.
                stmt.bindLong(1, value.getId());
                if (value.getBannerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBannerId());
                }
                if (value.getDomainUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDomainUrl());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM BannerInfo";
                return query;
            }
        };
    }

    @Override
    public void insertAll(List<BannerInfo> bannerInfoList) {
        // One transaction covers the whole list. If any row fails, endTransaction rolls back the
        // rows already inserted because no success was marked.
        __db.beginTransaction();
        try {
            __insertionAdapterOfBannerInfo.insert(bannerInfoList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared statement is released in finally after the transaction ends, so an exception
        // from the delete does not keep it checked out.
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
    public List<BannerInfo> getAll() {
        final String _sql = "Select * from BannerInfo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indexes are looked up once by column name, and a missing column throws at this
            // point.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBannerId = _cursor.getColumnIndexOrThrow("banner_id");
            final int _cursorIndexOfDomainUrl = _cursor.getColumnIndexOrThrow("domain_url");
            // Sized to the row count. An empty table returns an empty list, not null.
            final List<BannerInfo> _result = new ArrayList<BannerInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BannerInfo _item;
                _item = new BannerInfo();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpBannerId;
                _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
                _item.setBannerId(_tmpBannerId);
                final String _tmpDomainUrl;
                _tmpDomainUrl = _cursor.getString(_cursorIndexOfDomainUrl);
                _item.setDomainUrl(_tmpDomainUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and pooled query are freed in finally on every path.
            _cursor.close();
            _statement.release();
        }
    }
}
