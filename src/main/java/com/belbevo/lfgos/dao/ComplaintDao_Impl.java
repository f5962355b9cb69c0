/*
 * Stores, clears and reads back complaint records in the ComplaintData table through Room's
 * support SQLite layer, as the implementation of ComplaintDao. The constructor builds two reusable
 * statement holders on the given database: an insertion adapter whose SQL lists 37 columns and
 * whose bind step fills 37 matching placeholders, and a shared DELETE statement. insertAll and
 * deleteAll each wrap their write in a database transaction. getAll runs a fresh query and maps
 * every cursor row into a new Complaint.ComplaintData. Column names and order in the INSERT text,
 * the bind indexes and the names looked up in getAll must stay in step with each other and with
 * the table.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.Complaint;

import java.util.ArrayList;
import java.util.List;

public class ComplaintDao_Impl implements ComplaintDao {
    /**
     * Database handed in by the constructor; every transaction and query in this class runs on it,
     * and both statement holders below are created against it too.
     */
    private final RoomDatabase __db;
    /**
     * Holds the insert SQL and the per-object binding used by insertAll, so one compiled statement
     * is reused instead of being built on each call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfComplaintData;
    /**
     * Shared holder for the DELETE statement; deleteAll must acquire it and hand it back with
     * release, because the same statement is reused across calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds the statement holders as anonymous subclasses that supply their SQL text through
     * createQuery and, for the insert, the values through bind.
     */
    public ComplaintDao_Impl(RoomDatabase database) {
        this.__db = database;
        // The adapter is typed to ComplaintData, so insertAll can pass a whole list and have bind
        // called once for each element.
        this.__insertionAdapterOfComplaintData = new EntityInsertionAdapter<Complaint.ComplaintData>(database) {
            @Override
            public String createQuery() {
                // Because of OR REPLACE, a row that clashes with an existing key takes the old
                // row's place instead of failing the insert. nullif(?, 0) turns a row id of 0 into
                // NULL, so for example rowId 5 is written as 5 but rowId 0 is written as NULL
                // rather than the literal key 0. The other 36 placeholders take their values
                // unchanged, in the listed column order.
                return "INSERT OR REPLACE INTO `ComplaintData`(`uniqueId`,`id`,`name`,`actual_close_date`,`amount`,`assignedtoid`,`classid`,`commited_closure_date`,`complaintby`,`complaintdate`,`complaintno`,`complainttype`,`complainttypecategoryid`,`complainttypeid`,`creationdatetime`,`dateofresolution`,`description`,`employeename`,`expected_closure_date`,`filename`,`filepath`,`isresolved`,`remarks`,`resolvedby`,`resolvedbyid`,`roomid`,`sectionid`,`severityid`,`staffid`,`studentid`,`univeral_file_path`,`floorid`,`blockid`,`roomno`,`school_room_id`,`school_floor_id`,`school_block_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Complaint.ComplaintData value) {
                // Index 1 is the nullif placeholder; binding is 1-based and each index here must
                // match the position of its column in the INSERT text above.
                statement.bindLong(1, (long) value.getRowId());
                // The server id is bound as a plain number with no null check, so it is always
                // written, 0 included.
                statement.bindLong(2, (long) value.getServerId());
                // From here on every field is a string: null is bound as SQL NULL explicitly and
                // anything else as text, which keeps an absent value distinct from an empty
                // string.
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getActualCloseDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getActualCloseDate());
                }
                if (value.getAmount() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAmount());
                }
                if (value.getAssignedToId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getAssignedToId());
                }
                if (value.getClassId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getClassId());
                }
                if (value.getCommittedClosureDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCommittedClosureDate());
                }
                if (value.getComplaintBy() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getComplaintBy());
                }
                if (value.getComplaintDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getComplaintDate());
                }
                if (value.getComplaintNo() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getComplaintNo());
                }
                if (value.getComplaintType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getComplaintType());
                }
                if (value.getComplaintTypeCategoryId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getComplaintTypeCategoryId());
                }
                if (value.getComplaintTypeId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getComplaintTypeId());
                }
                if (value.getCreationDateTime() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getCreationDateTime());
                }
                if (value.getDateOfResolution() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getDateOfResolution());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getDescription());
                }
                if (value.getEmployeeName() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getEmployeeName());
                }
                if (value.getExpectedClosureDate() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getExpectedClosureDate());
                }
                if (value.getFileName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getFileName());
                }
                if (value.getFilePath() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getFilePath());
                }
                if (value.getIsResolved() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getIsResolved());
                }
                if (value.getRemarks() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getRemarks());
                }
                if (value.getResolvedBy() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getResolvedBy());
                }
                if (value.getResolvedById() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getResolvedById());
                }
                if (value.getRoomId() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getRoomId());
                }
                if (value.getSectionId() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getSectionId());
                }
                if (value.getSeverityId() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getSeverityId());
                }
                if (value.getStaffId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getStaffId());
                }
                if (value.getStudentId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getStudentId());
                }
                // The column is spelled univeral_file_path both in the INSERT text and in getAll;
                // renaming it on one side alone would break either the insert or the read.
                if (value.getUniversalFilePath() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getUniversalFilePath());
                }
                if (value.getFloorId() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.getFloorId());
                }
                if (value.getBlockId() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, value.getBlockId());
                }
                if (value.getRoomNo() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, value.getRoomNo());
                }
                if (value.getSchoolRoomId() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, value.getSchoolRoomId());
                }
                if (value.getSchoolFloorId() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, value.getSchoolFloorId());
                }
                // Index 37 is the last placeholder; a new column needs a new entry in the INSERT
                // text, one more placeholder and a new bind at index 38, plus a matching read in
                // getAll.
                if (value.getSchoolBlockId() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, value.getSchoolBlockId());
                }
            }
        };
        // Same pattern for the delete: only the SQL text is supplied, as it has nothing to bind.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ComplaintData";
            }
        };
    }

    @Override
    public void insertAll(List<Complaint.ComplaintData> complaintdatalist) {
        // The whole list is written inside one transaction, so either every element is stored or,
        // if any insert throws, none of them are.
        this.__db.beginTransaction();
        try {
            // The adapter runs its compiled statement once per element, calling bind each time; an
            // empty list writes nothing and the transaction still commits.
            this.__insertionAdapterOfComplaintData.insert(complaintdatalist);
            // Marking success must come after all inserts; if an exception skips this line,
            // endTransaction rolls the work back.
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed on both the success and
            // the failure path.
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared compiled DELETE is taken before the transaction begins and given back only
        // after it ends.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every row of ComplaintData; on an empty table it simply affects zero rows.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release comes after endTransaction and runs even when the delete throws, so the
            // statement is back in its holder for the next deleteAll.
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Complaint.ComplaintData> getAll() {
        // A pooled query object with 0 bind arguments; it must be released in the finally block
        // below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ComplaintData", 0);
        // Runs the select and returns a cursor positioned before the first row.
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
            // throws if a name is absent from the result, for example after a column rename that
            // was not mirrored here.
            int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
            int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfActualCloseDate = _cursor.getColumnIndexOrThrow("actual_close_date");
            int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
            int _cursorIndexOfAssignedToId = _cursor.getColumnIndexOrThrow("assignedtoid");
            int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classid");
            int _cursorIndexOfCommittedClosureDate = _cursor.getColumnIndexOrThrow("commited_closure_date");
            int _cursorIndexOfComplaintBy = _cursor.getColumnIndexOrThrow("complaintby");
            int _cursorIndexOfComplaintDate = _cursor.getColumnIndexOrThrow("complaintdate");
            int _cursorIndexOfComplaintNo = _cursor.getColumnIndexOrThrow("complaintno");
            int _cursorIndexOfComplaintType = _cursor.getColumnIndexOrThrow("complainttype");
            int _cursorIndexOfComplaintTypeCategoryId = _cursor.getColumnIndexOrThrow("complainttypecategoryid");
            int _cursorIndexOfComplaintTypeId = _cursor.getColumnIndexOrThrow("complainttypeid");
            int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creationdatetime");
            int _cursorIndexOfDateOfResolution = _cursor.getColumnIndexOrThrow("dateofresolution");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employeename");
            int _cursorIndexOfExpectedClosureDate = _cursor.getColumnIndexOrThrow("expected_closure_date");
            int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("filename");
            int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
            int _cursorIndexOfIsResolved = _cursor.getColumnIndexOrThrow("isresolved");
            int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
            int _cursorIndexOfResolvedBy = _cursor.getColumnIndexOrThrow("resolvedby");
            int _cursorIndexOfResolvedById = _cursor.getColumnIndexOrThrow("resolvedbyid");
            int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomid");
            int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionid");
            int _cursorIndexOfSeverityId = _cursor.getColumnIndexOrThrow("severityid");
            int _cursorIndexOfStaffId = _cursor.getColumnIndexOrThrow("staffid");
            int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("studentid");
            // The name passed here must match the spelling used in the INSERT, univeral_file_path,
            // or this lookup throws.
            int _cursorIndexOfUniversalFilePath = _cursor.getColumnIndexOrThrow("univeral_file_path");
            int _cursorIndexOfFloorId = _cursor.getColumnIndexOrThrow("floorid");
            int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("blockid");
            int _cursorIndexOfRoomNo = _cursor.getColumnIndexOrThrow("roomno");
            int _cursorIndexOfSchoolRoomId = _cursor.getColumnIndexOrThrow("school_room_id");
            int _cursorIndexOfSchoolFloorId = _cursor.getColumnIndexOrThrow("school_floor_id");
            int _cursorIndexOfSchoolBlockId = _cursor.getColumnIndexOrThrow("school_block_id");
            // Presized to the row count, so the list does not grow during the loop; an empty table
            // yields an empty list, not null.
            List<Complaint.ComplaintData> _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts from before the first row and returns false after the last, so
            // each row is visited exactly once.
            while (_cursor.moveToNext()) {
                Complaint.ComplaintData _item = new Complaint.ComplaintData();
                // Each row gets a new object; the two numeric ids are read as ints, mirroring the
                // bindLong calls used when inserting.
                _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                _item.setServerId(_cursor.getInt(_cursorIndexOfServerId));
                // The remaining 35 columns are copied as strings into the matching setters, in the
                // same order in which the insert binds them.
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setActualCloseDate(_cursor.getString(_cursorIndexOfActualCloseDate));
                _item.setAmount(_cursor.getString(_cursorIndexOfAmount));
                _item.setAssignedToId(_cursor.getString(_cursorIndexOfAssignedToId));
                _item.setClassId(_cursor.getString(_cursorIndexOfClassId));
                _item.setCommittedClosureDate(_cursor.getString(_cursorIndexOfCommittedClosureDate));
                _item.setComplaintBy(_cursor.getString(_cursorIndexOfComplaintBy));
                _item.setComplaintDate(_cursor.getString(_cursorIndexOfComplaintDate));
                _item.setComplaintNo(_cursor.getString(_cursorIndexOfComplaintNo));
                _item.setComplaintType(_cursor.getString(_cursorIndexOfComplaintType));
                _item.setComplaintTypeCategoryId(_cursor.getString(_cursorIndexOfComplaintTypeCategoryId));
                _item.setComplaintTypeId(_cursor.getString(_cursorIndexOfComplaintTypeId));
                _item.setCreationDateTime(_cursor.getString(_cursorIndexOfCreationDateTime));
                _item.setDateOfResolution(_cursor.getString(_cursorIndexOfDateOfResolution));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setEmployeeName(_cursor.getString(_cursorIndexOfEmployeeName));
                _item.setExpectedClosureDate(_cursor.getString(_cursorIndexOfExpectedClosureDate));
                _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
                _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
                _item.setIsResolved(_cursor.getString(_cursorIndexOfIsResolved));
                _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
                _item.setResolvedBy(_cursor.getString(_cursorIndexOfResolvedBy));
                _item.setResolvedById(_cursor.getString(_cursorIndexOfResolvedById));
                _item.setRoomId(_cursor.getString(_cursorIndexOfRoomId));
                _item.setSectionId(_cursor.getString(_cursorIndexOfSectionId));
                _item.setSeverityId(_cursor.getString(_cursorIndexOfSeverityId));
                _item.setStaffId(_cursor.getString(_cursorIndexOfStaffId));
                _item.setStudentId(_cursor.getString(_cursorIndexOfStudentId));
                _item.setUniversalFilePath(_cursor.getString(_cursorIndexOfUniversalFilePath));
                _item.setFloorId(_cursor.getString(_cursorIndexOfFloorId));
                _item.setBlockId(_cursor.getString(_cursorIndexOfBlockId));
                _item.setRoomNo(_cursor.getString(_cursorIndexOfRoomNo));
                _item.setSchoolRoomId(_cursor.getString(_cursorIndexOfSchoolRoomId));
                _item.setSchoolFloorId(_cursor.getString(_cursorIndexOfSchoolFloorId));
                _item.setSchoolBlockId(_cursor.getString(_cursorIndexOfSchoolBlockId));
                _result.add(_item);
            }
            // Returning from inside try still runs the finally block before the caller receives
            // the list.
            return _result;
        } finally {
            // The cursor is closed here even when a column lookup or a setter throws.
            _cursor.close();
            // Hands the query object back to Room's pool; it must not be used after this call.
            _statement.release();
        }
    }
}
