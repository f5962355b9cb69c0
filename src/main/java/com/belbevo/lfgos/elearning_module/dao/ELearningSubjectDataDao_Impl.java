/*
 * Implements ELearningSubjectDataDao on a RoomDatabase with hand-written SQLite statements. The
 * constructor prepares a reusable insertion adapter and a shared delete statement. getAllSubjects
 * maps each cursor row into an ELearningSubjectData. insertSubjects writes a list in one
 * transaction, and deleteAllSubjects empties the table in another. The column names in the SQL and
 * in the cursor lookups must match the table.
 */
package com.belbevo.lfgos.elearning_module.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.elearning_module.domain.tables.ELearningSubjectModel;

import java.util.ArrayList;
import java.util.List;

public class ELearningSubjectDataDao_Impl implements ELearningSubjectDataDao {
  private final RoomDatabase database;

  /**
   * Builds the INSERT OR REPLACE statement and binds it once for each entity in a list passed to
   * insert.
   */
  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public ELearningSubjectDataDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ELearningSubjectModel.ELearningSubjectData>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a row id of 0 into NULL, so an entity with id 0 lets the database
        // choose the key instead of storing 0. A row id of 5 is stored as given, and OR REPLACE
        // overwrites any row that conflicts with it. Placeholders 1 to 7 follow the order of the
        // column list.
        return "INSERT OR REPLACE INTO `ELearningSubjectData`(`uniqueId`,`subjectname`,`univeral_file_path`,`employeecode`,`subjectid`,`employeename`,`chaptercount`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ELearningSubjectModel.ELearningSubjectData value) {
        stmt.bindLong(1, value.getRowId());
        // Each nullable string is bound as NULL explicitly, because bindString does not accept a
        // null value.
        if (value.getSubjectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubjectName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePath());
        }
        if (value.getEmployeeCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmployeeCode());
        }
        if (value.getSubjectId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubjectId());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmployeeName());
        }
        if (value.getChapterCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChapterCount());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM ELearningSubjectData";
        return _query;
      }
    };
  }

  @Override
  public List<ELearningSubjectModel.ELearningSubjectData> getAllSubjects() {
    final String _sql = "select * from ELearningSubjectData";
    // The query takes no arguments, hence the 0. The pooled statement is released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // getColumnIndexOrThrow fails at once if the table lacks a column, rather than reading a
      // wrong index.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfSubjectname = _cursor.getColumnIndexOrThrow("subjectname");
      final int _cursorIndexOfUniveralFilePath = _cursor.getColumnIndexOrThrow("univeral_file_path");
      final int _cursorIndexOfEmployeecode = _cursor.getColumnIndexOrThrow("employeecode");
      final int _cursorIndexOfSubjectid = _cursor.getColumnIndexOrThrow("subjectid");
      final int _cursorIndexOfEmployeename = _cursor.getColumnIndexOrThrow("employeename");
      final int _cursorIndexOfChaptercount = _cursor.getColumnIndexOrThrow("chaptercount");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<ELearningSubjectModel.ELearningSubjectData> _result = new ArrayList<ELearningSubjectModel.ELearningSubjectData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ELearningSubjectModel.ELearningSubjectData _item;
        _item = new ELearningSubjectModel.ELearningSubjectData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setRowId(_tmpUniqueId);
        final String _tmpSubjectname;
        _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        _item.setSubjectName(_tmpSubjectname);
        final String _tmpUniveralFilePath;
        _tmpUniveralFilePath = _cursor.getString(_cursorIndexOfUniveralFilePath);
        _item.setFilePath(_tmpUniveralFilePath);
        final String _tmpEmployeecode;
        _tmpEmployeecode = _cursor.getString(_cursorIndexOfEmployeecode);
        _item.setEmployeeCode(_tmpEmployeecode);
        final String _tmpSubjectid;
        _tmpSubjectid = _cursor.getString(_cursorIndexOfSubjectid);
        _item.setSubjectId(_tmpSubjectid);
        final String _tmpEmployeename;
        _tmpEmployeename = _cursor.getString(_cursorIndexOfEmployeename);
        _item.setEmployeeName(_tmpEmployeename);
        final String _tmpChaptercount;
        _tmpChaptercount = _cursor.getString(_cursorIndexOfChaptercount);
        _item.setChapterCount(_tmpChaptercount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertSubjects(List<ELearningSubjectModel.ELearningSubjectData> subjectList) {
    // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
    // whole list, so the list is stored completely or not at all.
    database.beginTransaction();
    try {
      insertionAdapter.insert(subjectList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAllSubjects() {
    // The compiled statement is borrowed from the shared pool and handed back in the finally
    // block, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }
}
