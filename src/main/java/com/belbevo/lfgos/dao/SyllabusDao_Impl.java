/*
 * Carries out SyllabusDao over the SyllabusData table, mapping eight columns to SyllabusData
 * fields. Inserts pass the whole list through one insert-or-replace adapter in a transaction. The
 * delete reuses a shared statement in its own transaction, and the read copies every cursor row
 * into a new SyllabusData. Pooled queries and shared statements are released in finally blocks, so
 * a call that throws does not keep them.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.tables.Syllabus;

import java.util.ArrayList;
import java.util.List;

public class SyllabusDao_Impl implements SyllabusDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public SyllabusDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Syllabus.SyllabusData>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a row id of 0 into NULL, which leaves the key to the table's
        // primary-key rule; OR REPLACE overwrites an existing row whose key or other unique column
        // clashes instead of failing.
        return "INSERT OR REPLACE INTO `SyllabusData`(`uniqueId`,`id`,`description`,`path`,`attachment_name`,`subject`,`classname`,`sectionname`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Syllabus.SyllabusData value) {
        // The row id fills the nullif placeholder and the server id fills the id column. For
        // example, rowId 0 with serverId 42 is stored as uniqueId NULL and id 42.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getServerId());
        // Nullable strings are bound as SQL NULL when absent because bindString needs a value; the
        // attachment name goes into the attachment_name column.
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getAttachmentName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAttachmentName());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubject());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClassName());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSectionName());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM SyllabusData";
        return _query;
      }
    };
  }

  /**
   * Returns all rows in the order the cursor yields them; an empty table gives an empty list.
   */
  @Override
  public List<Syllabus.SyllabusData> getAllSyllabus() {
    final String _sql = "select * from SyllabusData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      // Looks up attachment_name with an underscore, the same column name the insert writes, so
      // renaming the column means changing both places.
      final int _cursorIndexOfAttachmentName = _cursor.getColumnIndexOrThrow("attachment_name");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final List<Syllabus.SyllabusData> _result = new ArrayList<Syllabus.SyllabusData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Syllabus.SyllabusData _item;
        _item = new Syllabus.SyllabusData();
        final int _tmpUniqueId;
        // uniqueId maps back to rowId and id to serverId, mirroring the insert binding.
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setRowId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setServerId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpAttachment_name;
        _tmpAttachment_name = _cursor.getString(_cursorIndexOfAttachmentName);
        _item.setAttachmentName(_tmpAttachment_name);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassName(_tmpClassname);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionName(_tmpSectionname);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertSyllabus(List<Syllabus.SyllabusData> syllabusData) {
    database.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any row leaves none of this call's
      // rows; an empty list commits nothing.
      insertionAdapter.insert(syllabusData);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAllSyllabus() {
    // Released in finally after endTransaction, so a failed delete still returns the shared
    // statement for reuse.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }
}
