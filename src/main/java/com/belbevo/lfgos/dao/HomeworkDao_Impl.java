/*
 * Stores and loads Homework objects in a Room database by copying them to and from the fourteen
 * columns of the homework table. Writes go through one insertion adapter, which binds each field
 * by position into an INSERT OR REPLACE, and through two reusable DELETE statements. Reads run a
 * SELECT, look up each column by name and copy every row into a new Homework. The attachment list
 * is the one field that is not a plain string or number: the shared Converters instance turns it
 * into text on the way in and back into a list on the way out. Every write runs inside its own
 * transaction.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.database.Converters;
import com.belbevo.lfgos.domains.tables.Homework;

import java.util.ArrayList;
import java.util.List;

public class HomeworkDao_Impl implements HomeworkDao {
    private final RoomDatabase database;
    /**
     * Room reuses one compiled statement for every element of a list passed to insertHomework, so
     * bind must set all fourteen placeholders for each entity.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * One instance serves both the adapter's bind, reached through HomeworkDao_Impl.this, and the
     * two read methods, so the attachment column is written and read by one converter pair.
     */
    private final Converters converters = new Converters();
    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteByTypeStatement;

    public HomeworkDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<Homework>(roomDatabase) {
            @Override // android.arch.persistence.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Homework homework) {
                // Placeholder 1 feeds nullif(?, 0), so a row id of 0 is stored as NULL and the
                // database can assign a key if uniqueId is an integer primary key. Any other id is
                // written as given, and an existing row with that key is replaced.
                supportSQLiteStatement.bindLong(1, homework.getRowId());
                supportSQLiteStatement.bindLong(2, homework.getHomeworkId());
                // Each nullable string is bound as SQL NULL when its getter returns null, because
                // bindString does not accept null.
                if (homework.getDescription() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, homework.getDescription());
                }
                if (homework.getName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, homework.getName());
                }
                if (homework.getClassName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, homework.getClassName());
                }
                if (homework.getPath() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, homework.getPath());
                }
                if (homework.getAssignmentType() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, homework.getAssignmentType());
                }
                if (homework.getSectionName() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, homework.getSectionName());
                }
                if (homework.getSubjectName() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, homework.getSubjectName());
                }
                if (homework.getFileName() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, homework.getFileName());
                }
                if (homework.getDeadlineDate() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, homework.getDeadlineDate());
                }
                if (homework.getDate() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, homework.getDate());
                }
                if (homework.getType() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, homework.getType());
                }
                // The attachment list is turned into one string by Converters, and a null result
                // is stored as NULL like the plain string columns.
                String fromAttachmentList = HomeworkDao_Impl.this.converters.fromAttachmentList(homework.getAttachmentArray());
                if (fromAttachmentList == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, fromAttachmentList);
                }
            }

            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public String createQuery() {
                // This column order fixes the bind indices above: 1 is uniqueId, 2 is id, and so
                // on up to 14 for attachment_array. For example, a Homework with row id 0, id 7
                // and a null description binds 0, 7 and NULL to the first three placeholders.
                // nullif then turns that 0 into NULL.
                return "INSERT OR REPLACE INTO `Homework`(`uniqueId`,`id`,`description`,`name`,`classname`,`path`,`assignmenttype`,`sectionname`,`subjectname`,`filename`,`deadlinedate`,`date`,`type`,`attachment_array`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // A parameterless delete whose compiled statement Room hands out again whenever it is not
        // already in use.
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM homework";
            }
        };
        // Takes one bound parameter, the type to remove, which deleteHomeworkMatching sets before
        // each run.
        this.deleteByTypeStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM homework WHERE type = ?";
            }
        };
    }

    @Override // com.belbevo.lfgos.dao.HomeworkDao
    public List<Homework> getHomeworkMatching(String str) {
        // The second argument is the number of bind slots the pooled query must hold, here one for
        // type.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM homework WHERE type = ?", 1);
        // A null type is bound as NULL, and type = NULL is never true in SQL, so the result is
        // then an empty list.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        Cursor cursor = this.database.query(query);
        try {
            // Column positions are looked up by name once per query instead of being assumed from
            // SELECT *, so the table's column order does not matter. A missing column throws
            // IllegalArgumentException before any row is read.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("uniqueId");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("description");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("name");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("classname");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("path");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("assignmenttype");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("sectionname");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("subjectname");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("filename");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("deadlinedate");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("date");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("type");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("attachment_array");
            // Sized from the row count so the list never grows while it fills.
            ArrayList<Homework> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Homework homework = new Homework();
                homework.setRowId(cursor.getInt(columnIndexOrThrow));
                homework.setHomeworkId(cursor.getInt(columnIndexOrThrow2));
                homework.setDescription(cursor.getString(columnIndexOrThrow3));
                homework.setName(cursor.getString(columnIndexOrThrow4));
                homework.setClassName(cursor.getString(columnIndexOrThrow5));
                homework.setPath(cursor.getString(columnIndexOrThrow6));
                homework.setAssignmentType(cursor.getString(columnIndexOrThrow7));
                homework.setSectionName(cursor.getString(columnIndexOrThrow8));
                homework.setSubjectName(cursor.getString(columnIndexOrThrow9));
                homework.setFileName(cursor.getString(columnIndexOrThrow10));
                homework.setDeadlineDate(cursor.getString(columnIndexOrThrow11));
                homework.setDate(cursor.getString(columnIndexOrThrow12));
                homework.setType(cursor.getString(columnIndexOrThrow13));
                // The attachment text is turned back into a list by the same Converters instance
                // that wrote it.
                String string = cursor.getString(columnIndexOrThrow14);
                Converters converters = this.converters;
                homework.setAttachmentArray(converters.toAttachmentList(string));
                arrayList.add(homework);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws, so a
            // later acquire can reuse the query object.
            cursor.close();
            query.release();
        }
    }

    @Override // com.belbevo.lfgos.dao.HomeworkDao
    public List<Homework> getAllHomework() {
        // Takes no bind arguments and maps rows exactly as getHomeworkMatching does, but over
        // every row, returning an empty list for an empty table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from homework", 0);
        Cursor cursor = this.database.query(query);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("uniqueId");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("description");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("name");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("classname");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("path");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("assignmenttype");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("sectionname");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("subjectname");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("filename");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("deadlinedate");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("date");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("type");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("attachment_array");
            ArrayList<Homework> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Homework homework = new Homework();
                homework.setRowId(cursor.getInt(columnIndexOrThrow));
                homework.setHomeworkId(cursor.getInt(columnIndexOrThrow2));
                homework.setDescription(cursor.getString(columnIndexOrThrow3));
                homework.setName(cursor.getString(columnIndexOrThrow4));
                homework.setClassName(cursor.getString(columnIndexOrThrow5));
                homework.setPath(cursor.getString(columnIndexOrThrow6));
                homework.setAssignmentType(cursor.getString(columnIndexOrThrow7));
                homework.setSectionName(cursor.getString(columnIndexOrThrow8));
                homework.setSubjectName(cursor.getString(columnIndexOrThrow9));
                homework.setFileName(cursor.getString(columnIndexOrThrow10));
                homework.setDeadlineDate(cursor.getString(columnIndexOrThrow11));
                homework.setDate(cursor.getString(columnIndexOrThrow12));
                homework.setType(cursor.getString(columnIndexOrThrow13));
                String string = cursor.getString(columnIndexOrThrow14);
                Converters converters = this.converters;
                homework.setAttachmentArray(converters.toAttachmentList(string));
                arrayList.add(homework);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.belbevo.lfgos.dao.HomeworkDao
    public void insertHomework(List<Homework> list) {
        // All rows in the list go in under one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row already
        // written.
        this.database.beginTransaction();
        try {
            // The adapter binds and executes each Homework in turn, and no generated keys are
            // returned to the caller.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.belbevo.lfgos.dao.HomeworkDao
    public void deleteAllHomework() {
        // The shared statement is taken before the transaction and handed back in finally, after
        // endTransaction, so Room can reuse it on the next call.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The count of deleted rows returned here is discarded.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    @Override // com.belbevo.lfgos.dao.HomeworkDao
    public void deleteHomeworkMatching(String str) {
        SupportSQLiteStatement statement = this.deleteByTypeStatement.acquire();
        this.database.beginTransaction();
        try {
            // Parameters are rebound on every call because the compiled statement is shared. A
            // null type matches no row, so nothing is deleted.
            if (str == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, str);
            }
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByTypeStatement.release(statement);
        }
    }
}
