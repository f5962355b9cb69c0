/*
 * Reads and writes message records in the message table of a Room database given at construction.
 * The constructor prepares an insert adapter that binds twenty-nine fields per record, plus shared
 * statements for clearing the whole table and for clearing one type. Two of the fields are lists
 * that pass through a Converters instance: each is turned into a single string column on insert
 * and rebuilt from it on read. getByType reads the rows of one type through a cursor. insert,
 * deleteAll and deleteByType each write inside a transaction that commits only when the statement
 * finishes without throwing.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.database.Converters;
import com.belbevo.lfgos.domains.tables.MessageResponseModel;

import java.util.ArrayList;
import java.util.List;

public class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  /**
   * One converter instance serves both directions: fromMessageList and fromAttachmentList when
   * binding, toMessageList and toAttachmentList when reading.
   */
  private final Converters __converters = new Converters();

  /**
   * Reused on every insert call; it holds the INSERT SQL and the binding of one message to its
   * twenty-nine parameters.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessage;

  /**
   * Shared statements are compiled once and handed out by acquire, and each use must release them.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<MessageResponseModel.Message>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a message id of 0 into NULL, so an unsaved message is not written with a
        // fixed id of 0. OR REPLACE overwrites a row that clashes on a unique or primary key
        // instead of failing. The column from is wrapped in backticks because FROM is an SQL
        // keyword. Parameter positions follow this column list exactly, so adding a column means
        // changing both this list and bind.
        return "INSERT OR REPLACE INTO `Message`(`id`,`message`,`filepath`,`subject`,`filename`,`statusid`,`communicationid`,`from`,`date`,`from_img_path`,`creationdatetime`,`communicationstudentid`,`communicationteacherid`,`employeename`,`message_date`,`mobileno`,`from_name`,`from_code`,`message_to`,`old_communications`,`type`,`no_reply`,`alumnibatchid`,`createdby`,`from_alumni_id`,`messagedate`,`status`,`to_alumni_id`,`image_array`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageResponseModel.Message value) {
        // Message id, status id and communication id are bound as numbers with no null check. The
        // remaining fields are strings that may be null and go through bindNull, since bindString
        // does not take null.
        stmt.bindLong(1, value.getMessageId());
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePath());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        stmt.bindLong(6, value.getStatusId());
        stmt.bindLong(7, value.getCommunicationId());
        if (value.getFrom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrom());
        }
        if (value.getDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDate());
        }
        if (value.getFromImagePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFromImagePath());
        }
        if (value.getCreationDateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreationDateTime());
        }
        if (value.getCommunicationStudentId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCommunicationStudentId());
        }
        if (value.getCommunicationTeacherId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCommunicationTeacherId());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmployeeName());
        }
        if (value.getMessageDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMessageDate());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMobileNo());
        }
        if (value.getFromName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFromName());
        }
        if (value.getFromCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFromCode());
        }
        if (value.getMessageTo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMessageTo());
        }
        final String _tmp;
        // The old communications list is stored as one string. Whatever the converter returns,
        // null included, decides whether column 20 gets text or NULL.
        _tmp = __converters.fromMessageList(value.getOldCommunications());
        if (_tmp == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp);
        }
        if (value.getType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getType());
        }
        if (value.getNoReply() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNoReply());
        }
        if (value.getAlumniBatchId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAlumniBatchId());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreatedBy());
        }
        if (value.getFromAlumniId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFromAlumniId());
        }
        // The sent date goes into the messagedate column, not message_date, which holds the
        // separate message date bound at position 15.
        if (value.getSentDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSentDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getStatus());
        }
        if (value.getToAlumniId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getToAlumniId());
        }
        final String _tmp_1;
        // The attachment list is flattened to one string for the image_array column, in the same
        // way as the old communications list.
        _tmp_1 = __converters.fromAttachmentList(value.getImageArray());
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Lower-case message names the same table as Message in the insert, since SQLite table
        // names are case-insensitive.
        final String _query = "DELETE FROM message";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single ? is the type, bound at position 1 in deleteByType.
        final String _query = "DELETE FROM message WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public List<MessageResponseModel.Message> getByType(String type) {
    final String _sql = "SELECT * FROM message WHERE type = ?";
    // One bind parameter; the pooled query must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type is bound as NULL. Since type = NULL is never true in SQL, that call returns an
    // empty list rather than the rows whose type is null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are found by name once, before the loop; a missing column throws instead
      // of reading the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
      final int _cursorIndexOfCommunicationId = _cursor.getColumnIndexOrThrow("communicationid");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfFromImagePath = _cursor.getColumnIndexOrThrow("from_img_path");
      final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creationdatetime");
      final int _cursorIndexOfCommunicationStudentId = _cursor.getColumnIndexOrThrow("communicationstudentid");
      final int _cursorIndexOfCommunicationTeacherId = _cursor.getColumnIndexOrThrow("communicationteacherid");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employeename");
      final int _cursorIndexOfMessageDate = _cursor.getColumnIndexOrThrow("message_date");
      final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileno");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("from_name");
      final int _cursorIndexOfFromCode = _cursor.getColumnIndexOrThrow("from_code");
      final int _cursorIndexOfMessageTo = _cursor.getColumnIndexOrThrow("message_to");
      final int _cursorIndexOfOldCommunications = _cursor.getColumnIndexOrThrow("old_communications");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfNoReply = _cursor.getColumnIndexOrThrow("no_reply");
      final int _cursorIndexOfAlumniBatchId = _cursor.getColumnIndexOrThrow("alumnibatchid");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdby");
      final int _cursorIndexOfFromAlumniId = _cursor.getColumnIndexOrThrow("from_alumni_id");
      final int _cursorIndexOfSentDate = _cursor.getColumnIndexOrThrow("messagedate");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfToAlumniId = _cursor.getColumnIndexOrThrow("to_alumni_id");
      final int _cursorIndexOfImageArray = _cursor.getColumnIndexOrThrow("image_array");
      // Presized to the match count; no matches give an empty list.
      final List<MessageResponseModel.Message> _result = new ArrayList<MessageResponseModel.Message>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageResponseModel.Message _item;
        _item = new MessageResponseModel.Message();
        _item.setMessageId(_cursor.getInt(_cursorIndexOfId));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        // getInt turns a NULL numeric column into 0.
        _item.setStatusId(_cursor.getInt(_cursorIndexOfStatusId));
        _item.setCommunicationId(_cursor.getInt(_cursorIndexOfCommunicationId));
        _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setFromImagePath(_cursor.getString(_cursorIndexOfFromImagePath));
        _item.setCreationDateTime(_cursor.getString(_cursorIndexOfCreationDateTime));
        _item.setCommunicationStudentId(_cursor.getString(_cursorIndexOfCommunicationStudentId));
        _item.setCommunicationTeacherId(_cursor.getString(_cursorIndexOfCommunicationTeacherId));
        _item.setEmployeeName(_cursor.getString(_cursorIndexOfEmployeeName));
        _item.setMessageDate(_cursor.getString(_cursorIndexOfMessageDate));
        _item.setMobileNo(_cursor.getString(_cursorIndexOfMobileNo));
        _item.setFromName(_cursor.getString(_cursorIndexOfFromName));
        _item.setFromCode(_cursor.getString(_cursorIndexOfFromCode));
        _item.setMessageTo(_cursor.getString(_cursorIndexOfMessageTo));
        final String _tmp;
        // The stored string is read back and rebuilt into a list by the converter; a NULL column
        // reaches the converter as null.
        _tmp = _cursor.getString(_cursorIndexOfOldCommunications);
        _item.setOldCommunications(__converters.toMessageList(_tmp));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setNoReply(_cursor.getString(_cursorIndexOfNoReply));
        _item.setAlumniBatchId(_cursor.getString(_cursorIndexOfAlumniBatchId));
        _item.setCreatedBy(_cursor.getString(_cursorIndexOfCreatedBy));
        _item.setFromAlumniId(_cursor.getString(_cursorIndexOfFromAlumniId));
        // Filled from the messagedate column, matching where bind stored the sent date.
        _item.setSentDate(_cursor.getString(_cursorIndexOfSentDate));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setToAlumniId(_cursor.getString(_cursorIndexOfToAlumniId));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImageArray);
        _item.setImageArray(__converters.toAttachmentList(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen on every path, including a failed column
      // lookup.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after endTransaction in finally, so the
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(List<MessageResponseModel.Message> messages) {
    // The whole list is written in one transaction. If any message fails, setTransactionSuccessful
    // is skipped and endTransaction rolls back every message in the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByType(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      // Bound inside the try, so a failed bind still ends the transaction and releases the
      // statement. A null type deletes nothing, because type = NULL never matches.
      int _argIndex = 1;
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }
}
