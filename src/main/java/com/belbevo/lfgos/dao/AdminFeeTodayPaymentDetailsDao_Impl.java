package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.AdminFeePaymentDetails;

import java.util.ArrayList;
import java.util.List;

public class AdminFeeTodayPaymentDetailsDao_Impl implements AdminFeeTodayPaymentDetailsDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfAdminFeePaymentDetailsInfo;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AdminFeeTodayPaymentDetailsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAdminFeePaymentDetailsInfo = new EntityInsertionAdapter<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo>(__db) {
            @Override
            public String a() {
                return "INSERT OR REPLACE INTO `AdminFeePaymentDetailsInfo`(`id`,`amount`,`name`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void a(SupportSQLiteStatement stmt, AdminFeePaymentDetails.AdminFeePaymentDetailsInfo value) {
                stmt.a(1, value.getLocalId());
                if (value.getAmount() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getAmount());
                }
                if (value.getName() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getName());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String a() {
                final String query = "DELETE FROM AdminFeePaymentDetailsInfo";
                return query;
            }
        };
    }

    @Override
    public void insertAll(List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> coursesList) {
        __db.g();
        try {
            __insertionAdapterOfAdminFeePaymentDetailsInfo.a(coursesList);
            __db.i();
        } finally {
            __db.h();
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.c();
        __db.g();
        try {
            _stmt.a();
            __db.i();
        } finally {
            __db.h();
            __preparedStmtOfDeleteAll.a(_stmt);
        }
    }

    @Override
    public List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> getAll() {
        final String _sql = "SELECT * FROM AdminFeePaymentDetailsInfo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 0);
        final Cursor _cursor = __db.a(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> _result = new ArrayList<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AdminFeePaymentDetails.AdminFeePaymentDetailsInfo _item;
                _item = new AdminFeePaymentDetails.AdminFeePaymentDetailsInfo();
                _item.setLocalId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpAmount;
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }
}
