/*
 * Implements AchievementDao over a RoomDatabase, mapping AchievementStudent.AchievementStudentData
 * objects to rows of one table with eleven columns and back. Inserts bind each field to a numbered
 * placeholder. Reads look up the columns by name and copy each value into a fresh object through
 * its setters. The insertion adapter and the delete statement are created once per instance and
 * reused, and every write runs in a transaction.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.AchievementStudent;

import java.util.ArrayList;
import java.util.List;

public class AchievementDao_Impl implements AchievementDao {
    private final RoomDatabase __db;
    /**
     * Builds and binds the insert statement for one entity at a time; insertAchievements hands it
     * the whole list.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAchievementStudentData;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllAchievements;

    public AchievementDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAchievementStudentData = new EntityInsertionAdapter<AchievementStudent.AchievementStudentData>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder numbers used in bind: 1 is uniqueId,
                // 2 is id, and so on through 11 for event. nullif(?, 0) stores NULL instead of a
                // uniqueId of 0, and OR REPLACE overwrites a row with an existing key.
                return "INSERT OR REPLACE INTO `AchievementStudentData`(`uniqueId`,`id`,`activity_date`,`activity_name`,`description`,`image_file_name`,`image_file_path`,`level`,`position_no`,`venue`,`event`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                                AchievementStudent.AchievementStudentData value) {
                // The local key goes to uniqueId and the server id to id, and both are bound as
                // longs.
                stmt.bindLong(1, value.getUniqueId());
                stmt.bindLong(2, value.getServerId());
                // Every text field may be null. A null getter result is bound as SQL NULL because
                // bindString does not accept null.
                if (value.getActivityDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getActivityDate());
                }
                // The activity_name column is written from getOnlyActivityName and read back
                // through setOnlyActivityName, so it holds that accessor's value.
                if (value.getOnlyActivityName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOnlyActivityName());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDescription());
                }
                if (value.getImageFileName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImageFileName());
                }
                if (value.getImageFilePath() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImageFilePath());
                }
                if (value.getLevel() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLevel());
                }
                if (value.getPositionNo() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPositionNo());
                }
                if (value.getVenue() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getVenue());
                }
                if (value.getEvent() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getEvent());
                }
            }
        };
        // Shared so the compiled DELETE is reused; acquire and release in deleteAllAchievements
        // bracket each use.
        this.__preparedStmtOfDeleteAllAchievements = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AchievementStudentData";
                return _query;
            }
        };
    }

    @Override
    public void insertAchievements(List<AchievementStudent.AchievementStudentData> achievements) {
        // Wrapping the batch in one transaction makes all rows appear together or, if one insert
        // throws, none of them.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAchievementStudentData.insert(achievements);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllAchievements() {
        // The statement is acquired before the transaction opens and released only after it ends,
        // in the finally block, so a failed delete still returns it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAchievements.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllAchievements.release(_stmt);
        }
    }

    @Override
    public List<AchievementStudent.AchievementStudentData> getAllAchievements() {
        final String _sql = "select * from AchievementStudentData";
        // The query takes no arguments, hence the count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indexes are resolved once by column name, so the loop does not depend on the column
            // order of SELECT *. A missing column throws here.
            final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfActivityDate = _cursor.getColumnIndexOrThrow("activity_date");
            final int _cursorIndexOfActivityName = _cursor.getColumnIndexOrThrow("activity_name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfImageFileName = _cursor.getColumnIndexOrThrow("image_file_name");
            final int _cursorIndexOfImageFilePath = _cursor.getColumnIndexOrThrow("image_file_path");
            final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
            final int _cursorIndexOfPositionNo = _cursor.getColumnIndexOrThrow("position_no");
            final int _cursorIndexOfVenue = _cursor.getColumnIndexOrThrow("venue");
            final int _cursorIndexOfEvent = _cursor.getColumnIndexOrThrow("event");
            // Pre-sized to the row count. With no rows the loop is skipped and an empty list is
            // returned.
            final List<AchievementStudent.AchievementStudentData> _result = new ArrayList<AchievementStudent.AchievementStudentData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AchievementStudent.AchievementStudentData _item;
                _item = new AchievementStudent.AchievementStudentData();
                final int _tmpUniqueId;
                _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
                _item.setUniqueId(_tmpUniqueId);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                // The id column lands in the server id field, mirroring bind.
                _item.setServerId(_tmpId);
                final String _tmpActivityDate;
                // Text columns are copied exactly as getString returns them, with no default
                // values.
                _tmpActivityDate = _cursor.getString(_cursorIndexOfActivityDate);
                _item.setActivityDate(_tmpActivityDate);
                final String _tmpActivityName;
                _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
                _item.setOnlyActivityName(_tmpActivityName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final String _tmpImageFileName;
                _tmpImageFileName = _cursor.getString(_cursorIndexOfImageFileName);
                _item.setImageFileName(_tmpImageFileName);
                final String _tmpImageFilePath;
                _tmpImageFilePath = _cursor.getString(_cursorIndexOfImageFilePath);
                _item.setImageFilePath(_tmpImageFilePath);
                final String _tmpLevel;
                _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                _item.setLevel(_tmpLevel);
                final String _tmpPositionNo;
                _tmpPositionNo = _cursor.getString(_cursorIndexOfPositionNo);
                _item.setPositionNo(_tmpPositionNo);
                final String _tmpVenue;
                _tmpVenue = _cursor.getString(_cursorIndexOfVenue);
                _item.setVenue(_tmpVenue);
                final String _tmpEvent;
                _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                _item.setEvent(_tmpEvent);
                // Rows are added in cursor order. SELECT * has no ORDER BY, so that order is
                // whatever the database returns.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally frees them even when a setter
            // throws partway through a row.
            _cursor.close();
            _statement.release();
        }
    }
}
