/*
 * Moves Transport objects to and from a 29-column table in a Room database. A prebuilt INSERT OR
 * REPLACE statement binds each field by position, getAll reads every column back by name into new
 * Transport objects, and deleteAll empties the table with a reused DELETE statement. insert and
 * deleteAll each run in their own transaction on the shared database handle, so a failure leaves
 * the table as it was. Only uniqueId and dropuprouteid are written and read as integers; every
 * other column is a nullable string.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.Transport;

import java.util.ArrayList;
import java.util.List;

public class TransportDao_Impl implements TransportDao {
    /**
     * Shared database handle, used to run the query in getAll and to open and end the transactions
     * in insert and deleteAll.
     */
    private final RoomDatabase db;
    /**
     * Holds the INSERT text and the bind logic that maps one Transport onto its 29 placeholders.
     */
    private final EntityInsertionAdapter<Transport> insertionAdapter;
    /**
     * Reusable compiled DELETE statement; deleteAll must release what it acquires so the statement
     * can be handed out again.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Nothing is executed here; the two objects only hold the SQL text and binding rules used
     * later by insert and deleteAll.
     */
    public TransportDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<Transport>(roomDatabase) { // from class: com.belbevo.lfgos.dao.TransportDao_Impl.1
            @Override // android.arch.persistence.room.EntityInsertionAdapter
            public String createQuery() {
                // The column list sets placeholder positions 1 to 29 for bind. uniqueId is bound
                // as given, without nullif, so a transportId of 0 is stored as 0. If uniqueId is a
                // primary key, a row with the same id replaces the stored one.
                return "INSERT OR REPLACE INTO `Transport`(`uniqueId`,`pickup_tracking_url`,`drop_route`,`second_incharge_name`,`driver_name`,`conductor_contactno`,`drop_time`,`first_incharge_name`,`dropuprouteid`,`remarks`,`drop_tracking_url`,`drop_stop`,`pickuprouteid`,`conductor_name`,`pickup_stop`,`second_incharge_contactno`,`first_incharge_contactno`,`driver_contactno`,`pickup_route`,`pickup_time`,`seatno`,`drop_conductor_contactno`,`drop_conductor_name`,`drop_driver_contactno`,`drop_driver_name`,`drop_first_incharge_contactno`,`drop_first_incharge_name`,`drop_second_incharge_contactno`,`drop_second_incharge_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // android.arch.persistence.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Transport transport) {
                // Position 1 takes the id as a long with no null check. Example: for a Transport
                // with id 5 and no remarks, position 1 gets 5 and position 10 gets NULL.
                supportSQLiteStatement.bindLong(1, transport.getTransportId());
                // Every string field follows this pattern: a null getter result is bound as SQL
                // NULL and any other value as text, so bindString is never handed a null.
                if (transport.getPickupTrackingUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, transport.getPickupTrackingUrl());
                }
                if (transport.getDropRoute() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, transport.getDropRoute());
                }
                if (transport.getSecondInchargeName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, transport.getSecondInchargeName());
                }
                if (transport.getDriverName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, transport.getDriverName());
                }
                if (transport.getConductorContactno() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, transport.getConductorContactno());
                }
                if (transport.getDropTime() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, transport.getDropTime());
                }
                if (transport.getFirstInchargeName() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, transport.getFirstInchargeName());
                }
                // dropuprouteid is the second integer column and, like position 1, is bound with
                // no null check.
                supportSQLiteStatement.bindLong(9, transport.getDropUpRouteId());
                if (transport.getRemarks() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, transport.getRemarks());
                }
                if (transport.getDropTrackingUrl() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, transport.getDropTrackingUrl());
                }
                if (transport.getDropStop() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, transport.getDropStop());
                }
                // pickuprouteid is text and may be NULL, unlike the integer dropuprouteid at
                // position 9; getAll reads them back with getString and getInt respectively.
                if (transport.getPickupRouteId() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, transport.getPickupRouteId());
                }
                if (transport.getConductorName() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, transport.getConductorName());
                }
                if (transport.getPickupStop() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, transport.getPickupStop());
                }
                if (transport.getSecondInchargeContactno() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, transport.getSecondInchargeContactno());
                }
                if (transport.getFirstInchargeContactno() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, transport.getFirstInchargeContactno());
                }
                if (transport.getDriverContactno() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, transport.getDriverContactno());
                }
                if (transport.getPickupRoute() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, transport.getPickupRoute());
                }
                if (transport.getPickupTime() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, transport.getPickupTime());
                }
                if (transport.getSeatNo() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, transport.getSeatNo());
                }
                // Positions 22 to 29 hold the drop_ prefixed crew fields, kept apart from the
                // unprefixed crew fields at positions 4 to 8 and 14 to 18.
                if (transport.getDropConductorContactno() == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, transport.getDropConductorContactno());
                }
                if (transport.getDropConductorName() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, transport.getDropConductorName());
                }
                if (transport.getDropDriverContactno() == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, transport.getDropDriverContactno());
                }
                if (transport.getDropDriverName() == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindString(25, transport.getDropDriverName());
                }
                if (transport.getDropFirstInchargeContactno() == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, transport.getDropFirstInchargeContactno());
                }
                if (transport.getDropFirstInchargeName() == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindString(27, transport.getDropFirstInchargeName());
                }
                if (transport.getDropSecondInchargeContactno() == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, transport.getDropSecondInchargeContactno());
                }
                // Last placeholder. A new column must be added to createQuery, to this bind
                // sequence and to getAll together, with the positions kept in step.
                if (transport.getDropSecondInchargeName() == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, transport.getDropSecondInchargeName());
                }
            }
        };
        // Kept as a shared statement, so repeated deleteAll calls reuse one compiled DELETE
        // instead of preparing it again.
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) { // from class: com.belbevo.lfgos.dao.TransportDao_Impl.2
            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM Transport";
            }
        };
    }


    @Override // com.belbevo.lfgos.dao.TransportDao
    public List<Transport> getAll() {
        // The query has no arguments, so it is taken from the pool with a count of 0; the finally
        // block releases it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * from Transport", 0);
        // Runs on the shared database and returns a cursor over every Transport row; the cursor is
        // closed in finally.
        Cursor query = this.db.query(acquire);
        try {
            // Columns are found by name, so the order select * returns them in does not matter; a
            // missing column throws before any Transport is built.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("uniqueId");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("pickup_tracking_url");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("drop_route");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("second_incharge_name");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("driver_name");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("conductor_contactno");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("drop_time");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("first_incharge_name");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("dropuprouteid");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("remarks");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("drop_tracking_url");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("drop_stop");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("pickuprouteid");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("conductor_name");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("pickup_stop");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("second_incharge_contactno");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("first_incharge_contactno");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("driver_contactno");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("pickup_route");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("pickup_time");
            int columnIndexOrThrow21 = query.getColumnIndexOrThrow("seatno");
            int columnIndexOrThrow22 = query.getColumnIndexOrThrow("drop_conductor_contactno");
            int columnIndexOrThrow23 = query.getColumnIndexOrThrow("drop_conductor_name");
            int columnIndexOrThrow24 = query.getColumnIndexOrThrow("drop_driver_contactno");
            int columnIndexOrThrow25 = query.getColumnIndexOrThrow("drop_driver_name");
            int columnIndexOrThrow26 = query.getColumnIndexOrThrow("drop_first_incharge_contactno");
            int columnIndexOrThrow27 = query.getColumnIndexOrThrow("drop_first_incharge_name");
            int columnIndexOrThrow28 = query.getColumnIndexOrThrow("drop_second_incharge_contactno");
            int columnIndexOrThrow29 = query.getColumnIndexOrThrow("drop_second_incharge_name");
            // Sized to the row count, so an empty table gives an empty list rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // Each cursor row becomes one new Transport. The query has no ORDER BY, so the list
            // order is whatever the cursor returns.
            while (query.moveToNext()) {
                Transport transport = new Transport();
                // The reads mirror the bind positions: getInt for uniqueId and dropuprouteid,
                // getString for the other 27 columns.
                transport.setTransportId(query.getInt(columnIndexOrThrow));
                transport.setPickupTrackingUrl(query.getString(columnIndexOrThrow2));
                transport.setDropRoute(query.getString(columnIndexOrThrow3));
                transport.setSecondInchargeName(query.getString(columnIndexOrThrow4));
                transport.setDriverName(query.getString(columnIndexOrThrow5));
                transport.setConductorContactno(query.getString(columnIndexOrThrow6));
                transport.setDropTime(query.getString(columnIndexOrThrow7));
                transport.setFirstInchargeName(query.getString(columnIndexOrThrow8));
                transport.setDropUpRouteId(query.getInt(columnIndexOrThrow9));
                transport.setRemarks(query.getString(columnIndexOrThrow10));
                transport.setDropTrackingUrl(query.getString(columnIndexOrThrow11));
                transport.setDropStop(query.getString(columnIndexOrThrow12));
                transport.setPickupRouteId(query.getString(columnIndexOrThrow13));
                transport.setConductorName(query.getString(columnIndexOrThrow14));
                transport.setPickupStop(query.getString(columnIndexOrThrow15));
                transport.setSecondInchargeContactno(query.getString(columnIndexOrThrow16));
                transport.setFirstInchargeContactno(query.getString(columnIndexOrThrow17));
                transport.setDriverContactno(query.getString(columnIndexOrThrow18));
                transport.setPickupRoute(query.getString(columnIndexOrThrow19));
                transport.setPickupTime(query.getString(columnIndexOrThrow20));
                transport.setSeatNo(query.getString(columnIndexOrThrow21));
                transport.setDropConductorContactno(query.getString(columnIndexOrThrow22));
                transport.setDropConductorName(query.getString(columnIndexOrThrow23));
                transport.setDropDriverContactno(query.getString(columnIndexOrThrow24));
                transport.setDropDriverName(query.getString(columnIndexOrThrow25));
                transport.setDropFirstInchargeContactno(query.getString(columnIndexOrThrow26));
                transport.setDropFirstInchargeName(query.getString(columnIndexOrThrow27));
                transport.setDropSecondInchargeContactno(query.getString(columnIndexOrThrow28));
                transport.setDropSecondInchargeName(query.getString(columnIndexOrThrow29));
                arrayList.add(transport);
            }
            // Returned only after every row is mapped; the finally block still runs before the
            // caller gets the list.
            return arrayList;
        } finally {
            // Closing the cursor and releasing the pooled query also happen when a lookup or
            // mapping throws, so neither leaks.
            query.close();
            acquire.release();
        }
    }

    @Override // com.belbevo.lfgos.dao.TransportDao
    public void insert(Transport transport) {
        // The single insert runs in its own transaction; if binding or the statement throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        this.db.beginTransaction();
        try {
            // Acquires the shared INSERT statement, fills it through bind and executes it for this
            // one Transport.
            this.insertionAdapter.insert(transport);
            // Marks the transaction for commit. It must come after the insert and before
            // endTransaction, or the row is discarded.
            this.db.setTransactionSuccessful();
        } finally {
            // Ends the transaction: it commits if marked successful and rolls back otherwise.
            this.db.endTransaction();
        }
    }

    @Override // com.belbevo.lfgos.dao.TransportDao
    public void deleteAll() {
        // Takes the shared compiled DELETE statement; it must be released in finally, after the
        // transaction ends.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        this.db.beginTransaction();
        try {
            // Removes every Transport row; on an empty table it changes nothing and still commits.
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Returns the statement to its shared holder so the next deleteAll can reuse it.
            this.deleteStatement.release(acquire);
        }
    }
}
