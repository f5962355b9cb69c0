/*
 * Stores and reads back DownloadsData rows through Room's support SQLite layer. The constructor
 * builds two reusable statements on the given database: an INSERT OR REPLACE adapter that binds an
 * entity's fields to nine columns, and a DELETE with no WHERE clause. insertAll and deleteAll each
 * wrap their statement in a transaction that commits only when it finishes without throwing.
 * getAll reads every row through a cursor and rebuilds the entities. The shared Converters
 * instance turns the attachment list into one text column on insert and back into a list on read.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.database.Converters;
import com.belbevo.lfgos.domains.tables.CircularModel.Circular.AttachmentArray;
import com.belbevo.lfgos.domains.tables.Downloads;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class DownloadsDao_Impl implements DownloadsDao {
  /**
   * Room database that owns the statements below and runs every transaction and query in this
   * class.
   */
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused by every insertAll call; it is declared without a
   * type argument, which is why the class suppresses unchecked warnings.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Pooled DELETE statement; deleteAll pairs each acquire with a release so later calls can reuse
   * it.
   */
  private final SharedSQLiteStatement deleteStatement;

  /**
   * One converter serves both directions, so fromAttachmentList in bind and toAttachmentList in
   * getAll must stay inverse or stored attachments will not read back as written.
   */
  private final Converters converters = new Converters();

  public DownloadsDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Downloads.DownloadsData>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a row id of 0 into NULL, so an entity whose row id is 0 is never
        // written with key 0. A conflict on a unique column replaces the old row instead of
        // failing. The column order fixes bind indexes 1 to 9.
        return "INSERT OR REPLACE INTO `DownloadsData`(`uniqueId`,`id`,`description`,`path`,`name`,`weburl`,`downloadcategories`,`date`,`image_array`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Downloads.DownloadsData value) {
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getServerId());
        // bindString does not take null, so each nullable text field is checked and bound as SQL
        // NULL instead; indexes 4 to 8 repeat the same pattern.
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
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getWebUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWebUrl());
        }
        if (value.getDownloadCategories() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadCategories());
        }
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
        String _tmp;
        // The attachment list is flattened to one string by the converter; a null result is stored
        // as SQL NULL in image_array.
        _tmp = converters.fromAttachmentList(value.getImageArray());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM DownloadsData";
        return query;
      }
    };
  }

  @Override
  public void insertAll(List<Downloads.DownloadsData> downloads) {
    // All rows go in one transaction. If any row throws, endTransaction runs without
    // setTransactionSuccessful, and every row already inserted in this batch is rolled back.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(downloads);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns to the pool even when the delete throws.
    final SupportSQLiteStatement stmt = deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteStatement.release(stmt);
    }
  }

  @Override
  public List<Downloads.DownloadsData> getAll() {
    final String _sql = "select * from DownloadsData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are resolved once before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfWeburl = _cursor.getColumnIndexOrThrow("weburl");
      final int _cursorIndexOfDownloadcategories = _cursor.getColumnIndexOrThrow("downloadcategories");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfImageArray = _cursor.getColumnIndexOrThrow("image_array");
      final List<Downloads.DownloadsData> _result = new ArrayList<Downloads.DownloadsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Downloads.DownloadsData _item;
        _item = new Downloads.DownloadsData();
        final int _tmpUniqueId;
        // Each column is read by its resolved index and copied through the matching setter,
        // mirroring the binds in the insertion adapter.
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
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpWeburl;
        _tmpWeburl = _cursor.getString(_cursorIndexOfWeburl);
        _item.setWebUrl(_tmpWeburl);
        final String _tmpDownloadcategories;
        _tmpDownloadcategories = _cursor.getString(_cursorIndexOfDownloadcategories);
        _item.setDownloadCategories(_tmpDownloadcategories);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmp;
        // image_array comes back as the stored string and is rebuilt into an attachment list by
        // the same converter used when binding.
        _tmp = _cursor.getString(_cursorIndexOfImageArray);
        final ArrayList<AttachmentArray> _tmpImage_array;
        _tmpImage_array = converters.toAttachmentList(_tmp);
        _item.setImageArray(_tmpImage_array);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
