/*
 * Implements the News operations on a RoomDatabase. An insertion adapter binds nine News fields to
 * an INSERT OR REPLACE statement, a shared statement deletes every row, and a pooled query reads
 * rows back into new News objects. The insert and delete each wrap their work in a transaction
 * that is rolled back if an exception escapes. The SQL names the table as both News and news;
 * SQLite matches table names without regard to case, so both refer to one table.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.NewsModel.News;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class NewsDao_Impl implements NewsDao {
  private final RoomDatabase __db;

  /**
   * Binds the nine columns of a News row for each element of the list given to insertNews.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNews;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNews;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // nullif makes a uniqueId of 0 insert as NULL; OR REPLACE overwrites a stored row on a
        // uniqueness clash instead of failing. Column order here fixes the bind indexes 1 to 9.
        return "INSERT OR REPLACE INTO `News`(`uniqueId`,`id`,`news_date`,`creationdate`,`title`,`file_path`,`description`,`subject`,`file_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // uniqueId and id are both bound as numbers; every later field is text and is checked for
        // null.
        stmt.bindLong(1, value.getUniqueId());
        stmt.bindLong(2, value.getId());
        // Null text is bound as SQL NULL so that bindString never sees null; the pattern covers
        // arguments 3 to 9.
        if (value.getNewsDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNewsDate());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreationDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFilePath());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubject());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileName());
        }
      }
    };
    // Argument-free DELETE compiled once and shared across calls.
    this.__preparedStmtOfDeleteAllNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM news";
        return _query;
      }
    };
  }

  @Override
  public void insertNews(List<News> data) {
    // All rows are written in one transaction; a failure before setTransactionSuccessful leaves
    // the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<News> getAllNews() {
    final String _sql = "Select * from news";
    // Zero bind arguments; the pooled query is released after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name once; an absent column raises an exception before any
      // row is read.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNewsDate = _cursor.getColumnIndexOrThrow("news_date");
      final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationdate");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      // Pre-sized from getCount; an empty table returns an empty list.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final News _item;
        _item = new News();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNewsDate;
        _tmpNewsDate = _cursor.getString(_cursorIndexOfNewsDate);
        _item.setNewsDate(_tmpNewsDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exceptions, so neither the cursor nor the pooled query is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllNews() {
    // Takes the shared statement for the duration of the transaction and hands it back in the
    // finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNews.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNews.release(_stmt);
    }
  }
}
