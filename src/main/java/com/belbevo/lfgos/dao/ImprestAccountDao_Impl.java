/*
 * Stores ImprestAccountModel objects in a six-column table and reads them back. The insertion
 * adapter binds the unique id, the income and expense lists as converter-produced text, and the
 * balance, credit and debit totals as strings. getAll reverses this for each row, looking columns
 * up by name. Insert and clear each run in a single transaction, and reads build a fresh model for
 * every row.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.database.Converters;
import com.belbevo.lfgos.domains.ImprestAccountModel;

import java.util.ArrayList;
import java.util.List;

public class ImprestAccountDao_Impl implements com.belbevo.lfgos.dao.ImprestAccountDao {
    private final RoomDatabase database;
    /**
     * Each insert call binds this adapter once, with one model, so bind fills all six placeholders
     * from that model.
     */
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Used from the adapter through ImprestAccountDao_Impl.this and from getAll, so both list
     * columns are written and read through one converter pair.
     */
    private final Converters converters = new Converters();

    public ImprestAccountDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ImprestAccountModel>(roomDatabase) {
            @Override // android.arch.persistence.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ImprestAccountModel imprestAccountModel) {
                // Placeholder 1 meets nullif(?, 0), so a unique id of 0 is written as NULL and the
                // database can pick the key if uniqueId is an integer primary key. A non-zero id
                // replaces any row with the same key.
                supportSQLiteStatement.bindLong(1, imprestAccountModel.getUniqueId());
                // The income and expense lists both pass through fromImprestAccountList. Each null
                // result is bound as NULL rather than passed to bindString, which does not accept
                // null.
                String fromImprestAccountList = ImprestAccountDao_Impl.this.converters.fromImprestAccountList(imprestAccountModel.getIncomeArray());
                if (fromImprestAccountList == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, fromImprestAccountList);
                }
                String fromImprestAccountList2 = ImprestAccountDao_Impl.this.converters.fromImprestAccountList(imprestAccountModel.getExpenseArray());
                if (fromImprestAccountList2 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, fromImprestAccountList2);
                }
                // Balance and both totals are bound as text, so they come back exactly as stored,
                // and the DAO does no arithmetic on them.
                if (imprestAccountModel.getBalance() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, imprestAccountModel.getBalance());
                }
                if (imprestAccountModel.getTotalCredit() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, imprestAccountModel.getTotalCredit());
                }
                if (imprestAccountModel.getTotalDebit() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, imprestAccountModel.getTotalDebit());
                }
            }

            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public String createQuery() {
                // Placeholders 1 to 6 follow this column order, which is why income goes to 2 and
                // expense to 3.
                return "INSERT OR REPLACE INTO `ImprestAccountModel`(`uniqueId`,`incomjosnarray`,`expensejsonarray`,`balance`,`totalcredit`,`totaldebit`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM ImprestAccountModel";
            }
        };
    }

    @Override // com.belbevo.lfgos.dao.ImprestAccountDao
    public List<ImprestAccountModel> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ImprestAccountModel", 0);
        Cursor cursor = this.database.query(query);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("uniqueId");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("incomjosnarray");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("expensejsonarray");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("balance");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("totalcredit");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("totaldebit");
            ArrayList<ImprestAccountModel> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ImprestAccountModel imprestAccountModel = new ImprestAccountModel();
                // Columns are read by looked-up index, so the order of columns in the table may
                // differ from the insert list.
                imprestAccountModel.setUniqueId(cursor.getInt(columnIndexOrThrow));
                String string = cursor.getString(columnIndexOrThrow2);
                Converters converters = this.converters;
                imprestAccountModel.setIncomeArray(converters.toImprestAccountList(string));
                String string2 = cursor.getString(columnIndexOrThrow3);
                Converters converters2 = this.converters;
                imprestAccountModel.setExpenseArray(converters2.toImprestAccountList(string2));
                imprestAccountModel.setBalance(cursor.getString(columnIndexOrThrow4));
                imprestAccountModel.setTotalCredit(cursor.getString(columnIndexOrThrow5));
                imprestAccountModel.setTotalDebit(cursor.getString(columnIndexOrThrow6));
                arrayList.add(imprestAccountModel);
            }
            return arrayList;
        } finally {
            // The cursor and the pooled query are freed even when a converter throws.
            cursor.close();
            query.release();
        }
    }

    @Override // com.belbevo.lfgos.dao.ImprestAccountDao
    public void insert(ImprestAccountModel imprestAccountModel) {
        // Each transaction writes a single model, so a failure leaves the table as it was.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(imprestAccountModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.belbevo.lfgos.dao.ImprestAccountDao
    public void deleteAll() {
        // The compiled DELETE is taken before the transaction and returned in finally, after the
        // transaction ends, so the next call can reuse it.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }
}
