/*
 * Moves leave records between the LeavesData table and Leaves.LeavesData objects on top of Room.
 * Writes go through one insertion adapter and two shared delete statements. The adapter's
 * 32-column INSERT OR REPLACE is filled field by field in bind. Reads build a fresh
 * RoomSQLiteQuery on each call, bind zero to two text filters, run it on the shared RoomDatabase
 * and copy every column of every row into a new entity. All six readers use the same
 * column-to-setter mapping. A column added to the table must therefore go into the insert column
 * list, into bind, and into every reader's index lookups and loop.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.Leaves;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LeavesDao over the one RoomDatabase passed to the constructor. The insertion adapter
 * and the two delete holders are built once per instance and reused by every call. Each reader
 * builds and disposes of its own query object, so readers keep no state between calls.
 */
public class LeavesDao_Impl implements LeavesDao {
    /**
     * Every query runs on this database, and every write is wrapped in its beginTransaction(),
     * setTransactionSuccessful() and endTransaction() calls. The three statement holders are
     * created against this same instance in the constructor.
     */
    private final RoomDatabase db;

    /**
     * Built once in the constructor. Its createQuery supplies the insert SQL and its bind fills
     * that SQL from one entity, so insertAll never composes SQL or reads entity fields itself.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Holder for the unfiltered delete. deleteAll takes a statement from it with acquire() and
     * hands it back with release in a finally block, so those two calls must stay paired whenever
     * the method is changed.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Holder for the delete filtered on the type column. Its single placeholder is bound again by
     * deleteByKey on every call before the statement runs, so no value from an earlier call is
     * relied on.
     */
    private final SharedSQLiteStatement deleteByTypeStatement;

    /**
     * Stores the database and builds the three holders, each given the same database. This
     * constructor runs no query itself, so creating the object leaves the table untouched.
     */
    public LeavesDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<Leaves.LeavesData>(database) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind indexes: the nth name pairs with index n in
                // bind. For example, uniqueId is 1, file_path is 11, id is 17, type is 19 and
                // leaveCode is 32. nullif(?, 0) stores NULL in uniqueId when the bound local id is
                // 0, and the id itself otherwise. OR REPLACE makes a row that breaks a uniqueness
                // constraint replace the conflicting row instead of failing the statement.
                return "INSERT OR REPLACE INTO `LeavesData`(`uniqueId`,`updateremarks`,`filepath`,`updatedby`,`updatedon`,`statusid`,`fromdate`,`todate`,`status`,`reason`,`file_path`,`fromdayid`,`approval_name`,`creation_date_time`,`employee_code`,`employee_name`,`id`,`remarks`,`type`,`leavetypeid`,`leave_img_universalurl`,`statusname`,`approve_reject_on`,`classname`,`sectionname`,`approve_reject_by`,`studentname`,`todayid`,`approve_reject_remarks`,`approvalDate`,`employeeId`,`leaveCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills all 32 placeholders from one entity, in the same order as the column list
            // above. A wrong index raises no error, because every field but the first is text, so
            // a mistake would quietly store values in the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, Leaves.LeavesData value) {
                // The local id is the only numeric value and goes through nullif in the SQL. An
                // entity with local id 0 therefore ends up with NULL in uniqueId, while one with
                // local id 7 is stored with 7.
                stmt.bindLong(1, value.getLocalId());
                // Each text field gets its own null check, so a missing value is written as SQL
                // NULL through bindNull and bindString only ever receives a real string. The same
                // pattern repeats for indexes 2 to 32.
                if (value.getUpdateRemarks() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUpdateRemarks());
                }
                // Index 3 is the filepath column, filled from getFilePath. The separate file_path
                // column at index 11 comes from getAttachmentPath, and the readers map the two
                // back the same way, so they must not be swapped.
                if (value.getFilePath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFilePath());
                }
                if (value.getUpdatedBy() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdatedBy());
                }
                if (value.getUpdatedOn() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdatedOn());
                }
                if (value.getStatusId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getStatusId());
                }
                // The from and to dates are stored exactly as the strings the entity holds. No
                // parsing or date check happens here, and none happens on the way back out either.
                if (value.getFromDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFromDate());
                }
                if (value.getToDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getToDate());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStatus());
                }
                if (value.getReason() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getReason());
                }
                // Index 11 writes getAttachmentPath into file_path. Every reader reads that column
                // back into setAttachmentPath, keeping the round trip symmetric.
                if (value.getAttachmentPath() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAttachmentPath());
                }
                if (value.getFromDayId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFromDayId());
                }
                if (value.getApprovalName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getApprovalName());
                }
                if (value.getCreationDateTime() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCreationDateTime());
                }
                if (value.getEmployeeCode() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getEmployeeCode());
                }
                if (value.getEmployeeName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getEmployeeName());
                }
                // Index 17 fills the text column id from getRecordId. getByKey filters on this
                // column. It is a different column from the numeric uniqueId at index 1.
                if (value.getRecordId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getRecordId());
                }
                if (value.getRemarks() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getRemarks());
                }
                // Index 19 is the type column that getByValue, getByValues, getByKeys and
                // deleteByKey all match on. A row stored with a null type can never be matched or
                // deleted through those methods, because type = ? is never true for NULL.
                if (value.getType() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getType());
                }
                if (value.getLeaveTypeId() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLeaveTypeId());
                }
                if (value.getLeaveImageUrl() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getLeaveImageUrl());
                }
                // statusname at index 22 is a different column from status at index 9. getByKeys
                // filters on statusname, while getByValues and getByTag filter on status.
                if (value.getStatusName() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getStatusName());
                }
                if (value.getApproveRejectOn() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getApproveRejectOn());
                }
                if (value.getClassName() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getClassName());
                }
                if (value.getSectionName() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getSectionName());
                }
                if (value.getApproveRejectBy() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getApproveRejectBy());
                }
                if (value.getStudentName() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getStudentName());
                }
                if (value.getTodayId() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getTodayId());
                }
                if (value.getApproveRejectRemarks() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getApproveRejectRemarks());
                }
                if (value.getApprovalDate() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getApprovalDate());
                }
                if (value.getEmployeeId() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getEmployeeId());
                }
                // leaveCode is the last placeholder, 32, matching the last name in the column
                // list. A new field has to be added both to the list and here, with the next free
                // index.
                if (value.getLeaveCode() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getLeaveCode());
                }
            }
        };
        // SQL for deleteAll. It has no placeholders, so nothing is bound before it runs, and it
        // removes every row of LeavesData regardless of type or status.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM LeavesData";
                return _query;
            }
        };
        // SQL for deleteByKey. Its one placeholder takes the type value, and that value is
        // compared by plain equality, so matching is exact.
        this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM LeavesData WHERE type = ?";
                return _query;
            }
        };
    }

    /**
     * Returns every row as a new list of new entities. An empty table gives an empty list rather
     * than null. The SQL has no ORDER BY, so callers should not rely on the order of the result.
     */
    @Override
    public List<Leaves.LeavesData> getAll() {
        final String _sql = "select * from LeavesData";
        // The second argument is the number of placeholders to expect. It is 0 here because the
        // SQL has no filter and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // If the query itself throws, the try below is never entered, so the closing steps in its
        // finally apply only once a cursor exists.
        final Cursor _cursor = db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop, rather than once per
            // row. getColumnIndexOrThrow throws if a name is missing from the result, so a renamed
            // column must be changed here and in all five other readers.
            final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("uniqueId");
            final int _cursorIndexOfUpdateRemarks = _cursor.getColumnIndexOrThrow("updateremarks");
            final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
            final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedby");
            final int _cursorIndexOfUpdatedOn = _cursor.getColumnIndexOrThrow("updatedon");
            final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
            final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromdate");
            final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("todate");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfAttachmentPath = _cursor.getColumnIndexOrThrow("file_path");
            final int _cursorIndexOfFromDayId = _cursor.getColumnIndexOrThrow("fromdayid");
            final int _cursorIndexOfApprovalName = _cursor.getColumnIndexOrThrow("approval_name");
            final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creation_date_time");
            final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employee_code");
            final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
            // The text column id feeds setRecordId further down. The local id comes from uniqueId
            // instead, and the two must not be confused.
            final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfLeaveTypeId = _cursor.getColumnIndexOrThrow("leavetypeid");
            final int _cursorIndexOfLeaveImageUrl = _cursor.getColumnIndexOrThrow("leave_img_universalurl");
            final int _cursorIndexOfStatusName = _cursor.getColumnIndexOrThrow("statusname");
            final int _cursorIndexOfApproveRejectOn = _cursor.getColumnIndexOrThrow("approve_reject_on");
            final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("classname");
            final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionname");
            final int _cursorIndexOfApproveRejectBy = _cursor.getColumnIndexOrThrow("approve_reject_by");
            final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("studentname");
            final int _cursorIndexOfTodayId = _cursor.getColumnIndexOrThrow("todayid");
            final int _cursorIndexOfApproveRejectRemarks = _cursor.getColumnIndexOrThrow("approve_reject_remarks");
            final int _cursorIndexOfApprovalDate = _cursor.getColumnIndexOrThrow("approvalDate");
            final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
            final int _cursorIndexOfLeaveCode = _cursor.getColumnIndexOrThrow("leaveCode");
            // The list's capacity is set to the cursor's row count, so adding every row never
            // forces the list to grow.
            final List<Leaves.LeavesData> _result = new ArrayList<Leaves.LeavesData>(_cursor.getCount());
            // The cursor starts before the first row and moveToNext returns false after the last
            // one. Each row is visited exactly once, and an empty result skips the loop and
            // returns the empty list.
            while(_cursor.moveToNext()) {
                final Leaves.LeavesData _item;
                _item = new Leaves.LeavesData();
                final int _tmpLocalId;
                // uniqueId is read with getInt, although bind writes it with bindLong, so the
                // entity holds the local id as an int.
                _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                _item.setLocalId(_tmpLocalId);
                final String _tmpUpdateRemarks;
                // Text columns are copied straight into the matching setter with getString.
                // Nothing is trimmed, converted or defaulted on the way in.
                _tmpUpdateRemarks = _cursor.getString(_cursorIndexOfUpdateRemarks);
                _item.setUpdateRemarks(_tmpUpdateRemarks);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpUpdatedBy;
                _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
                _item.setUpdatedBy(_tmpUpdatedBy);
                final String _tmpUpdatedOn;
                _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
                _item.setUpdatedOn(_tmpUpdatedOn);
                final String _tmpStatusId;
                _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
                _item.setStatusId(_tmpStatusId);
                final String _tmpFromDate;
                _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
                _item.setFromDate(_tmpFromDate);
                final String _tmpToDate;
                _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
                _item.setToDate(_tmpToDate);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                _item.setReason(_tmpReason);
                final String _tmpAttachmentPath;
                // file_path feeds setAttachmentPath, the reverse of index 11 in bind. The filepath
                // column above feeds setFilePath.
                _tmpAttachmentPath = _cursor.getString(_cursorIndexOfAttachmentPath);
                _item.setAttachmentPath(_tmpAttachmentPath);
                final String _tmpFromDayId;
                _tmpFromDayId = _cursor.getString(_cursorIndexOfFromDayId);
                _item.setFromDayId(_tmpFromDayId);
                final String _tmpApprovalName;
                _tmpApprovalName = _cursor.getString(_cursorIndexOfApprovalName);
                _item.setApprovalName(_tmpApprovalName);
                final String _tmpCreationDateTime;
                _tmpCreationDateTime = _cursor.getString(_cursorIndexOfCreationDateTime);
                _item.setCreationDateTime(_tmpCreationDateTime);
                final String _tmpEmployeeCode;
                _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
                _item.setEmployeeCode(_tmpEmployeeCode);
                final String _tmpEmployeeName;
                _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
                _item.setEmployeeName(_tmpEmployeeName);
                final String _tmpRecordId;
                _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                _item.setRecordId(_tmpRecordId);
                final String _tmpRemarks;
                _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                _item.setRemarks(_tmpRemarks);
                final String _tmpType;
                // The type value is read back as stored, so it matches exactly what the type
                // filters in the other methods compare against.
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpLeaveTypeId;
                _tmpLeaveTypeId = _cursor.getString(_cursorIndexOfLeaveTypeId);
                _item.setLeaveTypeId(_tmpLeaveTypeId);
                final String _tmpLeaveImageUrl;
                _tmpLeaveImageUrl = _cursor.getString(_cursorIndexOfLeaveImageUrl);
                _item.setLeaveImageUrl(_tmpLeaveImageUrl);
                final String _tmpStatusName;
                _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
                _item.setStatusName(_tmpStatusName);
                final String _tmpApproveRejectOn;
                _tmpApproveRejectOn = _cursor.getString(_cursorIndexOfApproveRejectOn);
                _item.setApproveRejectOn(_tmpApproveRejectOn);
                final String _tmpClassName;
                _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                _item.setClassName(_tmpClassName);
                final String _tmpSectionName;
                _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                _item.setSectionName(_tmpSectionName);
                final String _tmpApproveRejectBy;
                _tmpApproveRejectBy = _cursor.getString(_cursorIndexOfApproveRejectBy);
                _item.setApproveRejectBy(_tmpApproveRejectBy);
                final String _tmpStudentName;
                _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
                _item.setStudentName(_tmpStudentName);
                final String _tmpTodayId;
                _tmpTodayId = _cursor.getString(_cursorIndexOfTodayId);
                _item.setTodayId(_tmpTodayId);
                final String _tmpApproveRejectRemarks;
                _tmpApproveRejectRemarks = _cursor.getString(_cursorIndexOfApproveRejectRemarks);
                _item.setApproveRejectRemarks(_tmpApproveRejectRemarks);
                final String _tmpApprovalDate;
                _tmpApprovalDate = _cursor.getString(_cursorIndexOfApprovalDate);
                _item.setApprovalDate(_tmpApprovalDate);
                final String _tmpEmployeeId;
                _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
                _item.setEmployeeId(_tmpEmployeeId);
                final String _tmpLeaveCode;
                _tmpLeaveCode = _cursor.getString(_cursorIndexOfLeaveCode);
                _item.setLeaveCode(_tmpLeaveCode);
                // Each row gets its own new entity. The returned objects share no state with each
                // other or with the cursor, which is closed before the caller sees them.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and then release() is called on the query, both inside finally.
            // Both steps still happen when a column lookup or a setter throws partway through the
            // rows.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows whose type equals the argument. A null argument is bound as NULL, and type
     * = NULL is never true, so the result is empty even when some rows hold NULL in type.
     */
    @Override
    public List<Leaves.LeavesData> getByValue(String type) {
        final String _sql = "SELECT * FROM LeavesData WHERE type = ?";
        // Declares one argument, matching the single ? in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Placeholder indexes start at 1, so the only argument is bound at position 1.
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // The query runs only after binding is complete. Binding after this call would have no
        // effect on the rows returned.
        final Cursor _cursor = db.query(_statement);
        try {
            // These lookups are the same as in getAll. SELECT * returns every column, so all 32
            // names must exist in the table for this method to run.
            final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("uniqueId");
            final int _cursorIndexOfUpdateRemarks = _cursor.getColumnIndexOrThrow("updateremarks");
            final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
            final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedby");
            final int _cursorIndexOfUpdatedOn = _cursor.getColumnIndexOrThrow("updatedon");
            final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
            final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromdate");
            final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("todate");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfAttachmentPath = _cursor.getColumnIndexOrThrow("file_path");
            final int _cursorIndexOfFromDayId = _cursor.getColumnIndexOrThrow("fromdayid");
            final int _cursorIndexOfApprovalName = _cursor.getColumnIndexOrThrow("approval_name");
            final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creation_date_time");
            final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employee_code");
            final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
            // As in getAll, the text column id maps to the record id rather than to the local id.
            final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfLeaveTypeId = _cursor.getColumnIndexOrThrow("leavetypeid");
            final int _cursorIndexOfLeaveImageUrl = _cursor.getColumnIndexOrThrow("leave_img_universalurl");
            final int _cursorIndexOfStatusName = _cursor.getColumnIndexOrThrow("statusname");
            final int _cursorIndexOfApproveRejectOn = _cursor.getColumnIndexOrThrow("approve_reject_on");
            final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("classname");
            final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionname");
            final int _cursorIndexOfApproveRejectBy = _cursor.getColumnIndexOrThrow("approve_reject_by");
            final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("studentname");
            final int _cursorIndexOfTodayId = _cursor.getColumnIndexOrThrow("todayid");
            final int _cursorIndexOfApproveRejectRemarks = _cursor.getColumnIndexOrThrow("approve_reject_remarks");
            final int _cursorIndexOfApprovalDate = _cursor.getColumnIndexOrThrow("approvalDate");
            final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
            final int _cursorIndexOfLeaveCode = _cursor.getColumnIndexOrThrow("leaveCode");
            // Capacity comes from the filtered count, which is 0 when no row has the requested
            // type.
            final List<Leaves.LeavesData> _result = new ArrayList<Leaves.LeavesData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Leaves.LeavesData _item;
                _item = new Leaves.LeavesData();
                final int _tmpLocalId;
                // The local id is read as an int, the same as in getAll.
                _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                _item.setLocalId(_tmpLocalId);
                final String _tmpUpdateRemarks;
                _tmpUpdateRemarks = _cursor.getString(_cursorIndexOfUpdateRemarks);
                _item.setUpdateRemarks(_tmpUpdateRemarks);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpUpdatedBy;
                _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
                _item.setUpdatedBy(_tmpUpdatedBy);
                final String _tmpUpdatedOn;
                _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
                _item.setUpdatedOn(_tmpUpdatedOn);
                final String _tmpStatusId;
                _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
                _item.setStatusId(_tmpStatusId);
                final String _tmpFromDate;
                _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
                _item.setFromDate(_tmpFromDate);
                final String _tmpToDate;
                _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
                _item.setToDate(_tmpToDate);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                _item.setReason(_tmpReason);
                final String _tmpAttachmentPath;
                // The mapping matches getAll: file_path goes to setAttachmentPath and filepath to
                // setFilePath.
                _tmpAttachmentPath = _cursor.getString(_cursorIndexOfAttachmentPath);
                _item.setAttachmentPath(_tmpAttachmentPath);
                final String _tmpFromDayId;
                _tmpFromDayId = _cursor.getString(_cursorIndexOfFromDayId);
                _item.setFromDayId(_tmpFromDayId);
                final String _tmpApprovalName;
                _tmpApprovalName = _cursor.getString(_cursorIndexOfApprovalName);
                _item.setApprovalName(_tmpApprovalName);
                final String _tmpCreationDateTime;
                _tmpCreationDateTime = _cursor.getString(_cursorIndexOfCreationDateTime);
                _item.setCreationDateTime(_tmpCreationDateTime);
                final String _tmpEmployeeCode;
                _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
                _item.setEmployeeCode(_tmpEmployeeCode);
                final String _tmpEmployeeName;
                _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
                _item.setEmployeeName(_tmpEmployeeName);
                final String _tmpRecordId;
                _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                _item.setRecordId(_tmpRecordId);
                final String _tmpRemarks;
                _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                _item.setRemarks(_tmpRemarks);
                final String _tmpType;
                // Every returned row holds exactly the type that was asked for, since the query
                // matched on equality.
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpLeaveTypeId;
                _tmpLeaveTypeId = _cursor.getString(_cursorIndexOfLeaveTypeId);
                _item.setLeaveTypeId(_tmpLeaveTypeId);
                final String _tmpLeaveImageUrl;
                _tmpLeaveImageUrl = _cursor.getString(_cursorIndexOfLeaveImageUrl);
                _item.setLeaveImageUrl(_tmpLeaveImageUrl);
                final String _tmpStatusName;
                _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
                _item.setStatusName(_tmpStatusName);
                final String _tmpApproveRejectOn;
                _tmpApproveRejectOn = _cursor.getString(_cursorIndexOfApproveRejectOn);
                _item.setApproveRejectOn(_tmpApproveRejectOn);
                final String _tmpClassName;
                _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                _item.setClassName(_tmpClassName);
                final String _tmpSectionName;
                _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                _item.setSectionName(_tmpSectionName);
                final String _tmpApproveRejectBy;
                _tmpApproveRejectBy = _cursor.getString(_cursorIndexOfApproveRejectBy);
                _item.setApproveRejectBy(_tmpApproveRejectBy);
                final String _tmpStudentName;
                _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
                _item.setStudentName(_tmpStudentName);
                final String _tmpTodayId;
                _tmpTodayId = _cursor.getString(_cursorIndexOfTodayId);
                _item.setTodayId(_tmpTodayId);
                final String _tmpApproveRejectRemarks;
                _tmpApproveRejectRemarks = _cursor.getString(_cursorIndexOfApproveRejectRemarks);
                _item.setApproveRejectRemarks(_tmpApproveRejectRemarks);
                final String _tmpApprovalDate;
                _tmpApprovalDate = _cursor.getString(_cursorIndexOfApprovalDate);
                _item.setApprovalDate(_tmpApprovalDate);
                final String _tmpEmployeeId;
                _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
                _item.setEmployeeId(_tmpEmployeeId);
                final String _tmpLeaveCode;
                _tmpLeaveCode = _cursor.getString(_cursorIndexOfLeaveCode);
                _item.setLeaveCode(_tmpLeaveCode);
                // Each matching row is added as its own new entity, in the order the cursor
                // returns them.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and calling release() sit in finally, as in getAll, so both run
            // even if mapping a row fails.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows matching both status and type. If either argument is null the AND can never
     * be true, so for example a non-null status with a null type returns an empty list even when
     * some rows have that status.
     */
    @Override
    public List<Leaves.LeavesData> getByValues(String status, String type) {
        final String _sql = "SELECT * FROM LeavesData WHERE status = ? AND type = ?";
        // Declares two arguments, matching the two placeholders in the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Status is bound first because it is the first placeholder in the SQL.
        int _argIndex = 1;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        // The index moves to 2 for type. Binding in the opposite order would compare status with
        // the type value and type with the status value, silently returning the wrong rows.
        _argIndex = 2;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // Runs only after both placeholders are bound.
        final Cursor _cursor = db.query(_statement);
        try {
            // The lookups are the same as in every other reader. The WHERE clause narrows the
            // rows, not the columns.
            final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("uniqueId");
            final int _cursorIndexOfUpdateRemarks = _cursor.getColumnIndexOrThrow("updateremarks");
            final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
            final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedby");
            final int _cursorIndexOfUpdatedOn = _cursor.getColumnIndexOrThrow("updatedon");
            final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
            final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromdate");
            final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("todate");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfAttachmentPath = _cursor.getColumnIndexOrThrow("file_path");
            final int _cursorIndexOfFromDayId = _cursor.getColumnIndexOrThrow("fromdayid");
            final int _cursorIndexOfApprovalName = _cursor.getColumnIndexOrThrow("approval_name");
            final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creation_date_time");
            final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employee_code");
            final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
            final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfLeaveTypeId = _cursor.getColumnIndexOrThrow("leavetypeid");
            final int _cursorIndexOfLeaveImageUrl = _cursor.getColumnIndexOrThrow("leave_img_universalurl");
            final int _cursorIndexOfStatusName = _cursor.getColumnIndexOrThrow("statusname");
            final int _cursorIndexOfApproveRejectOn = _cursor.getColumnIndexOrThrow("approve_reject_on");
            final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("classname");
            final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionname");
            final int _cursorIndexOfApproveRejectBy = _cursor.getColumnIndexOrThrow("approve_reject_by");
            final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("studentname");
            final int _cursorIndexOfTodayId = _cursor.getColumnIndexOrThrow("todayid");
            final int _cursorIndexOfApproveRejectRemarks = _cursor.getColumnIndexOrThrow("approve_reject_remarks");
            final int _cursorIndexOfApprovalDate = _cursor.getColumnIndexOrThrow("approvalDate");
            final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
            final int _cursorIndexOfLeaveCode = _cursor.getColumnIndexOrThrow("leaveCode");
            // A list sized from the count of rows that passed both conditions.
            final List<Leaves.LeavesData> _result = new ArrayList<Leaves.LeavesData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Leaves.LeavesData _item;
                _item = new Leaves.LeavesData();
                final int _tmpLocalId;
                _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                _item.setLocalId(_tmpLocalId);
                final String _tmpUpdateRemarks;
                _tmpUpdateRemarks = _cursor.getString(_cursorIndexOfUpdateRemarks);
                _item.setUpdateRemarks(_tmpUpdateRemarks);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpUpdatedBy;
                _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
                _item.setUpdatedBy(_tmpUpdatedBy);
                final String _tmpUpdatedOn;
                _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
                _item.setUpdatedOn(_tmpUpdatedOn);
                final String _tmpStatusId;
                _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
                _item.setStatusId(_tmpStatusId);
                final String _tmpFromDate;
                _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
                _item.setFromDate(_tmpFromDate);
                final String _tmpToDate;
                _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
                _item.setToDate(_tmpToDate);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                // The status read back here is the column the filter matched. It is separate from
                // statusname, which is read a few lines below.
                _item.setStatus(_tmpStatus);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                _item.setReason(_tmpReason);
                final String _tmpAttachmentPath;
                _tmpAttachmentPath = _cursor.getString(_cursorIndexOfAttachmentPath);
                _item.setAttachmentPath(_tmpAttachmentPath);
                final String _tmpFromDayId;
                _tmpFromDayId = _cursor.getString(_cursorIndexOfFromDayId);
                _item.setFromDayId(_tmpFromDayId);
                final String _tmpApprovalName;
                _tmpApprovalName = _cursor.getString(_cursorIndexOfApprovalName);
                _item.setApprovalName(_tmpApprovalName);
                final String _tmpCreationDateTime;
                _tmpCreationDateTime = _cursor.getString(_cursorIndexOfCreationDateTime);
                _item.setCreationDateTime(_tmpCreationDateTime);
                final String _tmpEmployeeCode;
                _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
                _item.setEmployeeCode(_tmpEmployeeCode);
                final String _tmpEmployeeName;
                _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
                _item.setEmployeeName(_tmpEmployeeName);
                final String _tmpRecordId;
                _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                _item.setRecordId(_tmpRecordId);
                final String _tmpRemarks;
                _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                _item.setRemarks(_tmpRemarks);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpLeaveTypeId;
                _tmpLeaveTypeId = _cursor.getString(_cursorIndexOfLeaveTypeId);
                _item.setLeaveTypeId(_tmpLeaveTypeId);
                final String _tmpLeaveImageUrl;
                _tmpLeaveImageUrl = _cursor.getString(_cursorIndexOfLeaveImageUrl);
                _item.setLeaveImageUrl(_tmpLeaveImageUrl);
                final String _tmpStatusName;
                _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
                // statusname is copied separately and is not part of this method's filter.
                _item.setStatusName(_tmpStatusName);
                final String _tmpApproveRejectOn;
                _tmpApproveRejectOn = _cursor.getString(_cursorIndexOfApproveRejectOn);
                _item.setApproveRejectOn(_tmpApproveRejectOn);
                final String _tmpClassName;
                _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                _item.setClassName(_tmpClassName);
                final String _tmpSectionName;
                _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                _item.setSectionName(_tmpSectionName);
                final String _tmpApproveRejectBy;
                _tmpApproveRejectBy = _cursor.getString(_cursorIndexOfApproveRejectBy);
                _item.setApproveRejectBy(_tmpApproveRejectBy);
                final String _tmpStudentName;
                _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
                _item.setStudentName(_tmpStudentName);
                final String _tmpTodayId;
                _tmpTodayId = _cursor.getString(_cursorIndexOfTodayId);
                _item.setTodayId(_tmpTodayId);
                final String _tmpApproveRejectRemarks;
                _tmpApproveRejectRemarks = _cursor.getString(_cursorIndexOfApproveRejectRemarks);
                _item.setApproveRejectRemarks(_tmpApproveRejectRemarks);
                final String _tmpApprovalDate;
                _tmpApprovalDate = _cursor.getString(_cursorIndexOfApprovalDate);
                _item.setApprovalDate(_tmpApprovalDate);
                final String _tmpEmployeeId;
                _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
                _item.setEmployeeId(_tmpEmployeeId);
                final String _tmpLeaveCode;
                _tmpLeaveCode = _cursor.getString(_cursorIndexOfLeaveCode);
                _item.setLeaveCode(_tmpLeaveCode);
                // Each matching row becomes a separate entity.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cleanup is the same as in the other readers: close the cursor, then call
            // release(), even on failure.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes the whole list through the insertion adapter, between beginTransaction() and
     * setTransactionSuccessful(), with endTransaction() in finally. setTransactionSuccessful() is
     * reached only when insert() returns without throwing, while endTransaction() always runs. Rows
     * that conflict on a uniqueness constraint are replaced because of OR REPLACE.
     */
    @Override
    public void insertAll(List<Leaves.LeavesData> leaves) {
        // beginTransaction() is called before the try, so the finally and its endTransaction() are
        // only reached once beginTransaction() has returned.
        db.beginTransaction();
        try {
            // The adapter's createQuery and bind define the SQL and the per-entity values that
            // insert() works with. This method never looks at the entities itself.
            this.insertionAdapter.insert(leaves);
            // This comes after insert(), so it is skipped when insert() throws, and the finally
            // then runs endTransaction() without it.
            db.setTransactionSuccessful();
        } finally {
            // Runs on both the normal path and the failing path.
            db.endTransaction();
        }
    }

    /**
     * Filters on the text column id, the record id at bind index 17, not on uniqueId. Nothing
     * shown makes id unique, so a list is returned and it may hold several rows. A null id gives
     * an empty list.
     */
    @Override
    public List<Leaves.LeavesData> getByKey(String id) {
        final String _sql = "SELECT * FROM LeavesData WHERE id = ?";
        // Declares one argument, for the single id placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL and matches no row. A text id must match the stored text
        // exactly.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Runs after the id is bound.
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("uniqueId");
            final int _cursorIndexOfUpdateRemarks = _cursor.getColumnIndexOrThrow("updateremarks");
            final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
            final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedby");
            final int _cursorIndexOfUpdatedOn = _cursor.getColumnIndexOrThrow("updatedon");
            final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
            final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromdate");
            final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("todate");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfAttachmentPath = _cursor.getColumnIndexOrThrow("file_path");
            final int _cursorIndexOfFromDayId = _cursor.getColumnIndexOrThrow("fromdayid");
            final int _cursorIndexOfApprovalName = _cursor.getColumnIndexOrThrow("approval_name");
            final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creation_date_time");
            final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employee_code");
            final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
            // This is the same column the WHERE clause matched, so every returned entity's record
            // id equals the argument.
            final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfLeaveTypeId = _cursor.getColumnIndexOrThrow("leavetypeid");
            final int _cursorIndexOfLeaveImageUrl = _cursor.getColumnIndexOrThrow("leave_img_universalurl");
            final int _cursorIndexOfStatusName = _cursor.getColumnIndexOrThrow("statusname");
            final int _cursorIndexOfApproveRejectOn = _cursor.getColumnIndexOrThrow("approve_reject_on");
            final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("classname");
            final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionname");
            final int _cursorIndexOfApproveRejectBy = _cursor.getColumnIndexOrThrow("approve_reject_by");
            final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("studentname");
            final int _cursorIndexOfTodayId = _cursor.getColumnIndexOrThrow("todayid");
            final int _cursorIndexOfApproveRejectRemarks = _cursor.getColumnIndexOrThrow("approve_reject_remarks");
            final int _cursorIndexOfApprovalDate = _cursor.getColumnIndexOrThrow("approvalDate");
            final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
            final int _cursorIndexOfLeaveCode = _cursor.getColumnIndexOrThrow("leaveCode");
            // The list is sized from the number of rows sharing that id. This is usually small,
            // but nothing here limits it.
            final List<Leaves.LeavesData> _result = new ArrayList<Leaves.LeavesData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Leaves.LeavesData _item;
                _item = new Leaves.LeavesData();
                final int _tmpLocalId;
                // Each returned row's local id is read as an int. It can differ between rows that
                // share the same record id.
                _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                _item.setLocalId(_tmpLocalId);
                final String _tmpUpdateRemarks;
                _tmpUpdateRemarks = _cursor.getString(_cursorIndexOfUpdateRemarks);
                _item.setUpdateRemarks(_tmpUpdateRemarks);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpUpdatedBy;
                _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
                _item.setUpdatedBy(_tmpUpdatedBy);
                final String _tmpUpdatedOn;
                _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
                _item.setUpdatedOn(_tmpUpdatedOn);
                final String _tmpStatusId;
                _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
                _item.setStatusId(_tmpStatusId);
                final String _tmpFromDate;
                _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
                _item.setFromDate(_tmpFromDate);
                final String _tmpToDate;
                _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
                _item.setToDate(_tmpToDate);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                _item.setReason(_tmpReason);
                final String _tmpAttachmentPath;
                _tmpAttachmentPath = _cursor.getString(_cursorIndexOfAttachmentPath);
                _item.setAttachmentPath(_tmpAttachmentPath);
                final String _tmpFromDayId;
                _tmpFromDayId = _cursor.getString(_cursorIndexOfFromDayId);
                _item.setFromDayId(_tmpFromDayId);
                final String _tmpApprovalName;
                _tmpApprovalName = _cursor.getString(_cursorIndexOfApprovalName);
                _item.setApprovalName(_tmpApprovalName);
                final String _tmpCreationDateTime;
                _tmpCreationDateTime = _cursor.getString(_cursorIndexOfCreationDateTime);
                _item.setCreationDateTime(_tmpCreationDateTime);
                final String _tmpEmployeeCode;
                _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
                _item.setEmployeeCode(_tmpEmployeeCode);
                final String _tmpEmployeeName;
                _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
                _item.setEmployeeName(_tmpEmployeeName);
                final String _tmpRecordId;
                _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                // The record id read back here equals the argument for every row this method
                // returns.
                _item.setRecordId(_tmpRecordId);
                final String _tmpRemarks;
                _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                _item.setRemarks(_tmpRemarks);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpLeaveTypeId;
                _tmpLeaveTypeId = _cursor.getString(_cursorIndexOfLeaveTypeId);
                _item.setLeaveTypeId(_tmpLeaveTypeId);
                final String _tmpLeaveImageUrl;
                _tmpLeaveImageUrl = _cursor.getString(_cursorIndexOfLeaveImageUrl);
                _item.setLeaveImageUrl(_tmpLeaveImageUrl);
                final String _tmpStatusName;
                _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
                _item.setStatusName(_tmpStatusName);
                final String _tmpApproveRejectOn;
                _tmpApproveRejectOn = _cursor.getString(_cursorIndexOfApproveRejectOn);
                _item.setApproveRejectOn(_tmpApproveRejectOn);
                final String _tmpClassName;
                _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                _item.setClassName(_tmpClassName);
                final String _tmpSectionName;
                _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                _item.setSectionName(_tmpSectionName);
                final String _tmpApproveRejectBy;
                _tmpApproveRejectBy = _cursor.getString(_cursorIndexOfApproveRejectBy);
                _item.setApproveRejectBy(_tmpApproveRejectBy);
                final String _tmpStudentName;
                _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
                _item.setStudentName(_tmpStudentName);
                final String _tmpTodayId;
                _tmpTodayId = _cursor.getString(_cursorIndexOfTodayId);
                _item.setTodayId(_tmpTodayId);
                final String _tmpApproveRejectRemarks;
                _tmpApproveRejectRemarks = _cursor.getString(_cursorIndexOfApproveRejectRemarks);
                _item.setApproveRejectRemarks(_tmpApproveRejectRemarks);
                final String _tmpApprovalDate;
                _tmpApprovalDate = _cursor.getString(_cursorIndexOfApprovalDate);
                _item.setApprovalDate(_tmpApprovalDate);
                final String _tmpEmployeeId;
                _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
                _item.setEmployeeId(_tmpEmployeeId);
                final String _tmpLeaveCode;
                _tmpLeaveCode = _cursor.getString(_cursorIndexOfLeaveCode);
                _item.setLeaveCode(_tmpLeaveCode);
                // Each row with the matching id becomes its own entity.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and release() is called in finally, as in every other reader.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Matches statusname and type together. statusname is the column read into setStatusName, not
     * the status column used by getByValues. A null in either argument gives an empty list.
     */
    @Override
    public List<Leaves.LeavesData> getByKeys(String statusName, String type) {
        final String _sql = "SELECT * FROM LeavesData WHERE statusname = ? AND type = ?";
        // Two arguments, bound in order: statusName at 1 and type at 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null statusName is bound as NULL, so the first condition, and with it the whole AND,
        // can never be true.
        if (statusName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, statusName);
        }
        // Moves to the second placeholder. It must stay in step with the order of conditions in
        // the SQL.
        _argIndex = 2;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // Runs after both filters are bound.
        final Cursor _cursor = db.query(_statement);
        try {
            // The same name lookups as in the other readers. The filter changes only which rows
            // come back.
            final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("uniqueId");
            final int _cursorIndexOfUpdateRemarks = _cursor.getColumnIndexOrThrow("updateremarks");
            final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
            final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedby");
            final int _cursorIndexOfUpdatedOn = _cursor.getColumnIndexOrThrow("updatedon");
            final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
            final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromdate");
            final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("todate");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfAttachmentPath = _cursor.getColumnIndexOrThrow("file_path");
            final int _cursorIndexOfFromDayId = _cursor.getColumnIndexOrThrow("fromdayid");
            final int _cursorIndexOfApprovalName = _cursor.getColumnIndexOrThrow("approval_name");
            final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creation_date_time");
            final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employee_code");
            final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
            final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfLeaveTypeId = _cursor.getColumnIndexOrThrow("leavetypeid");
            final int _cursorIndexOfLeaveImageUrl = _cursor.getColumnIndexOrThrow("leave_img_universalurl");
            // This is the column the first condition matched on, read back into setStatusName.
            final int _cursorIndexOfStatusName = _cursor.getColumnIndexOrThrow("statusname");
            final int _cursorIndexOfApproveRejectOn = _cursor.getColumnIndexOrThrow("approve_reject_on");
            final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("classname");
            final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionname");
            final int _cursorIndexOfApproveRejectBy = _cursor.getColumnIndexOrThrow("approve_reject_by");
            final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("studentname");
            final int _cursorIndexOfTodayId = _cursor.getColumnIndexOrThrow("todayid");
            final int _cursorIndexOfApproveRejectRemarks = _cursor.getColumnIndexOrThrow("approve_reject_remarks");
            final int _cursorIndexOfApprovalDate = _cursor.getColumnIndexOrThrow("approvalDate");
            final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
            final int _cursorIndexOfLeaveCode = _cursor.getColumnIndexOrThrow("leaveCode");
            // A list sized to the rows passing both conditions.
            final List<Leaves.LeavesData> _result = new ArrayList<Leaves.LeavesData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Leaves.LeavesData _item;
                _item = new Leaves.LeavesData();
                final int _tmpLocalId;
                _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                _item.setLocalId(_tmpLocalId);
                final String _tmpUpdateRemarks;
                _tmpUpdateRemarks = _cursor.getString(_cursorIndexOfUpdateRemarks);
                _item.setUpdateRemarks(_tmpUpdateRemarks);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpUpdatedBy;
                _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
                _item.setUpdatedBy(_tmpUpdatedBy);
                final String _tmpUpdatedOn;
                _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
                _item.setUpdatedOn(_tmpUpdatedOn);
                final String _tmpStatusId;
                _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
                _item.setStatusId(_tmpStatusId);
                final String _tmpFromDate;
                _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
                _item.setFromDate(_tmpFromDate);
                final String _tmpToDate;
                _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
                _item.setToDate(_tmpToDate);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                _item.setReason(_tmpReason);
                final String _tmpAttachmentPath;
                _tmpAttachmentPath = _cursor.getString(_cursorIndexOfAttachmentPath);
                _item.setAttachmentPath(_tmpAttachmentPath);
                final String _tmpFromDayId;
                _tmpFromDayId = _cursor.getString(_cursorIndexOfFromDayId);
                _item.setFromDayId(_tmpFromDayId);
                final String _tmpApprovalName;
                _tmpApprovalName = _cursor.getString(_cursorIndexOfApprovalName);
                _item.setApprovalName(_tmpApprovalName);
                final String _tmpCreationDateTime;
                _tmpCreationDateTime = _cursor.getString(_cursorIndexOfCreationDateTime);
                _item.setCreationDateTime(_tmpCreationDateTime);
                final String _tmpEmployeeCode;
                _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
                _item.setEmployeeCode(_tmpEmployeeCode);
                final String _tmpEmployeeName;
                _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
                _item.setEmployeeName(_tmpEmployeeName);
                final String _tmpRecordId;
                _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                _item.setRecordId(_tmpRecordId);
                final String _tmpRemarks;
                _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                _item.setRemarks(_tmpRemarks);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpLeaveTypeId;
                _tmpLeaveTypeId = _cursor.getString(_cursorIndexOfLeaveTypeId);
                _item.setLeaveTypeId(_tmpLeaveTypeId);
                final String _tmpLeaveImageUrl;
                _tmpLeaveImageUrl = _cursor.getString(_cursorIndexOfLeaveImageUrl);
                _item.setLeaveImageUrl(_tmpLeaveImageUrl);
                final String _tmpStatusName;
                // Every returned entity's status name equals the statusName argument.
                _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
                _item.setStatusName(_tmpStatusName);
                final String _tmpApproveRejectOn;
                _tmpApproveRejectOn = _cursor.getString(_cursorIndexOfApproveRejectOn);
                _item.setApproveRejectOn(_tmpApproveRejectOn);
                final String _tmpClassName;
                _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                _item.setClassName(_tmpClassName);
                final String _tmpSectionName;
                _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                _item.setSectionName(_tmpSectionName);
                final String _tmpApproveRejectBy;
                _tmpApproveRejectBy = _cursor.getString(_cursorIndexOfApproveRejectBy);
                _item.setApproveRejectBy(_tmpApproveRejectBy);
                final String _tmpStudentName;
                _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
                _item.setStudentName(_tmpStudentName);
                final String _tmpTodayId;
                _tmpTodayId = _cursor.getString(_cursorIndexOfTodayId);
                _item.setTodayId(_tmpTodayId);
                final String _tmpApproveRejectRemarks;
                _tmpApproveRejectRemarks = _cursor.getString(_cursorIndexOfApproveRejectRemarks);
                _item.setApproveRejectRemarks(_tmpApproveRejectRemarks);
                final String _tmpApprovalDate;
                _tmpApprovalDate = _cursor.getString(_cursorIndexOfApprovalDate);
                _item.setApprovalDate(_tmpApprovalDate);
                final String _tmpEmployeeId;
                _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
                _item.setEmployeeId(_tmpEmployeeId);
                final String _tmpLeaveCode;
                _tmpLeaveCode = _cursor.getString(_cursorIndexOfLeaveCode);
                _item.setLeaveCode(_tmpLeaveCode);
                // Each matching row becomes a separate entity.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The same cleanup as in the other readers, run even if mapping fails.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Removes every row. The statement comes from the holder with acquire(). executeUpdateDelete()
     * runs it between beginTransaction() and setTransactionSuccessful(), and endTransaction() and
     * release both sit in finally. The statement is therefore handed back even if
     * running it throws.
     */
    @Override
    public void deleteAll() {
        // Taken from the holder before beginTransaction(), so one statement serves this whole call.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            // Runs the DELETE, which has no arguments, so nothing needs to be bound first.
            // setTransactionSuccessful() after it is reached only if this did not throw.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // endTransaction() comes before release, so the statement returns to its holder only
            // after that call, on both the normal and the failing path.
            db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Filters on status alone, and a null status returns an empty list. By contrast, getByValues
     * adds a type condition and getByKeys uses the separate statusname column.
     */
    @Override
    public List<Leaves.LeavesData> getByTag(String status) {
        final String _sql = "SELECT * FROM LeavesData WHERE status = ?";
        // One argument, for the single status placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        // Runs after status is bound.
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("uniqueId");
            final int _cursorIndexOfUpdateRemarks = _cursor.getColumnIndexOrThrow("updateremarks");
            final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
            final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedby");
            final int _cursorIndexOfUpdatedOn = _cursor.getColumnIndexOrThrow("updatedon");
            final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
            final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromdate");
            final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("todate");
            // This is the column the WHERE clause compared. It is read back into setStatus below.
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
            final int _cursorIndexOfAttachmentPath = _cursor.getColumnIndexOrThrow("file_path");
            final int _cursorIndexOfFromDayId = _cursor.getColumnIndexOrThrow("fromdayid");
            final int _cursorIndexOfApprovalName = _cursor.getColumnIndexOrThrow("approval_name");
            final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creation_date_time");
            final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employee_code");
            final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
            final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfLeaveTypeId = _cursor.getColumnIndexOrThrow("leavetypeid");
            final int _cursorIndexOfLeaveImageUrl = _cursor.getColumnIndexOrThrow("leave_img_universalurl");
            final int _cursorIndexOfStatusName = _cursor.getColumnIndexOrThrow("statusname");
            final int _cursorIndexOfApproveRejectOn = _cursor.getColumnIndexOrThrow("approve_reject_on");
            final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("classname");
            final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionname");
            final int _cursorIndexOfApproveRejectBy = _cursor.getColumnIndexOrThrow("approve_reject_by");
            final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("studentname");
            final int _cursorIndexOfTodayId = _cursor.getColumnIndexOrThrow("todayid");
            final int _cursorIndexOfApproveRejectRemarks = _cursor.getColumnIndexOrThrow("approve_reject_remarks");
            final int _cursorIndexOfApprovalDate = _cursor.getColumnIndexOrThrow("approvalDate");
            final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
            final int _cursorIndexOfLeaveCode = _cursor.getColumnIndexOrThrow("leaveCode");
            // A list sized from the count of rows with that status.
            final List<Leaves.LeavesData> _result = new ArrayList<Leaves.LeavesData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Leaves.LeavesData _item;
                _item = new Leaves.LeavesData();
                final int _tmpLocalId;
                _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
                _item.setLocalId(_tmpLocalId);
                final String _tmpUpdateRemarks;
                _tmpUpdateRemarks = _cursor.getString(_cursorIndexOfUpdateRemarks);
                _item.setUpdateRemarks(_tmpUpdateRemarks);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpUpdatedBy;
                _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
                _item.setUpdatedBy(_tmpUpdatedBy);
                final String _tmpUpdatedOn;
                _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
                _item.setUpdatedOn(_tmpUpdatedOn);
                final String _tmpStatusId;
                _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
                _item.setStatusId(_tmpStatusId);
                final String _tmpFromDate;
                _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
                _item.setFromDate(_tmpFromDate);
                final String _tmpToDate;
                _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
                _item.setToDate(_tmpToDate);
                final String _tmpStatus;
                // Every returned entity's status equals the argument, since the filter is an exact
                // equality.
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                _item.setReason(_tmpReason);
                final String _tmpAttachmentPath;
                _tmpAttachmentPath = _cursor.getString(_cursorIndexOfAttachmentPath);
                _item.setAttachmentPath(_tmpAttachmentPath);
                final String _tmpFromDayId;
                _tmpFromDayId = _cursor.getString(_cursorIndexOfFromDayId);
                _item.setFromDayId(_tmpFromDayId);
                final String _tmpApprovalName;
                _tmpApprovalName = _cursor.getString(_cursorIndexOfApprovalName);
                _item.setApprovalName(_tmpApprovalName);
                final String _tmpCreationDateTime;
                _tmpCreationDateTime = _cursor.getString(_cursorIndexOfCreationDateTime);
                _item.setCreationDateTime(_tmpCreationDateTime);
                final String _tmpEmployeeCode;
                _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
                _item.setEmployeeCode(_tmpEmployeeCode);
                final String _tmpEmployeeName;
                _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
                _item.setEmployeeName(_tmpEmployeeName);
                final String _tmpRecordId;
                _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                _item.setRecordId(_tmpRecordId);
                final String _tmpRemarks;
                _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                _item.setRemarks(_tmpRemarks);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpLeaveTypeId;
                _tmpLeaveTypeId = _cursor.getString(_cursorIndexOfLeaveTypeId);
                _item.setLeaveTypeId(_tmpLeaveTypeId);
                final String _tmpLeaveImageUrl;
                _tmpLeaveImageUrl = _cursor.getString(_cursorIndexOfLeaveImageUrl);
                _item.setLeaveImageUrl(_tmpLeaveImageUrl);
                final String _tmpStatusName;
                _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
                _item.setStatusName(_tmpStatusName);
                final String _tmpApproveRejectOn;
                _tmpApproveRejectOn = _cursor.getString(_cursorIndexOfApproveRejectOn);
                _item.setApproveRejectOn(_tmpApproveRejectOn);
                final String _tmpClassName;
                _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                _item.setClassName(_tmpClassName);
                final String _tmpSectionName;
                _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                _item.setSectionName(_tmpSectionName);
                final String _tmpApproveRejectBy;
                _tmpApproveRejectBy = _cursor.getString(_cursorIndexOfApproveRejectBy);
                _item.setApproveRejectBy(_tmpApproveRejectBy);
                final String _tmpStudentName;
                _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
                _item.setStudentName(_tmpStudentName);
                final String _tmpTodayId;
                _tmpTodayId = _cursor.getString(_cursorIndexOfTodayId);
                _item.setTodayId(_tmpTodayId);
                final String _tmpApproveRejectRemarks;
                _tmpApproveRejectRemarks = _cursor.getString(_cursorIndexOfApproveRejectRemarks);
                _item.setApproveRejectRemarks(_tmpApproveRejectRemarks);
                final String _tmpApprovalDate;
                _tmpApprovalDate = _cursor.getString(_cursorIndexOfApprovalDate);
                _item.setApprovalDate(_tmpApprovalDate);
                final String _tmpEmployeeId;
                _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
                _item.setEmployeeId(_tmpEmployeeId);
                final String _tmpLeaveCode;
                _tmpLeaveCode = _cursor.getString(_cursorIndexOfLeaveCode);
                _item.setLeaveCode(_tmpLeaveCode);
                // Each matching row becomes its own entity.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and release() is called in finally, as in the other readers, so
            // both run if mapping fails.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the rows whose type equals the argument, whatever the method name suggests. A null
     * type is bound as NULL and deletes nothing, since type = NULL is never true. The control flow
     * otherwise matches deleteAll.
     */
    @Override
    public void deleteByKey(String type) {
        // Taken before beginTransaction(). Binding happens inside the try, so release in the
        // finally still runs if binding throws.
        final SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            // The placeholder is bound again on every call, with NULL or with the given text,
            // before the statement runs.
            if (type == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, type);
            }
            // Runs the DELETE with the bound type. setTransactionSuccessful() follows only when
            // this returns normally.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Returns the statement to its holder after endTransaction(), so the next call can take
            // it again.
            deleteByTypeStatement.release(_stmt);
        }
    }
}
