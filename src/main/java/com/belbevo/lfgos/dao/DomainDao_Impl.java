/*
 * Reads and writes Domain rows in the domain table, flattening a Domain's own fields into
 * placeholders 1 to 7 and its embedded SchoolDetail into placeholders 8 to 28 of the same row. The
 * constructor prepares an insertion adapter that does this flattening and two reusable delete
 * statements. insert and both deletes each run in their own transaction that commits only when no
 * exception was thrown. getAll does the reverse mapping and rebuilds a SchoolDetail only when at
 * least one of its columns holds a value. The SQL writes the table name as Domain and domain,
 * which SQLite treats as the same table, since its identifiers ignore letter case.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.lfgos.domains.SchoolDetail;
import com.belbevo.lfgos.domains.tables.Domain;

import java.util.ArrayList;
import java.util.List;

public class DomainDao_Impl implements DomainDao {
  /**
   * Database used by every query, statement and transaction here; the adapter and both shared
   * statements are bound to the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes one Domain row with INSERT OR REPLACE, so a row colliding on a unique or primary key is
   * replaced instead of rejected.
   */
  private final EntityInsertionAdapter insertAdapter;

  /**
   * Reusable compiled DELETE for the whole table, acquired and released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable DELETE filtered on the type column, with its one placeholder bound on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public DomainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter over Domain: createQuery gives the SQL and bind fills it from one entity.
    this.insertAdapter = new EntityInsertionAdapter<Domain>(__db) {
      @Override
      public String createQuery() {
        // The 28 placeholders are filled by bind in exactly this column order, so a change to the
        // column list must be matched by the bind indexes and by the column lookups in getAll.
        return "INSERT OR REPLACE INTO `Domain`(`id`,`domain`,`projectid`,`forget_pwd_hide`,`type`,`completeList`,`schoolImages`,`playstore_packege_name`,`playstore_url`,`about_us`,`langitude`,`fb_url`,`school_name`,`website`,`middle_row_color`,`lattitude`,`header_color`,`text_color`,`instaUrl`,`twitterUrl`,`__school_code__`,`youtube_url`,`feetemplate`,`onlinepay_tnc_url`,`britannicaUrl`,`direct_online_payment_link`,`is_Default`,`google_locatin_vertual_tool`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every placeholder from 1 to 28 is bound on each call, through either the value branch or
      // the NULL branch.
      @Override
      public void bind(SupportSQLiteStatement stmt, Domain value) {
        // id is bound as a plain long and written exactly as returned, 0 included.
        stmt.bindLong(1, value.getId());
        if (value.getDomain() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDomain());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectId());
        }
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        _tmp = value.isForgetPwdHide() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // getAuxiliaryOne, getAuxiliaryTwo and getAuxiliaryThree fill the type, completeList and
        // schoolImages columns, so deleteByType matches on the value that getAuxiliaryOne returned
        // at insert time.
        if (value.getAuxiliaryOne() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuxiliaryOne());
        }
        if (value.getAuxiliaryTwo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuxiliaryTwo());
        }
        if (value.getAuxiliaryThree() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuxiliaryThree());
        }
        // The SchoolDetail is fetched once into a local, and its 21 fields go to placeholders 8
        // through 28 in the order of the column list.
        SchoolDetail _tmpSchoolDetail = value.getSchoolDetail();
        if (_tmpSchoolDetail != null) {
          if (_tmpSchoolDetail.getPlaystorePackageName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpSchoolDetail.getPlaystorePackageName());
          }
          if (_tmpSchoolDetail.getPlaystoreUrl() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpSchoolDetail.getPlaystoreUrl());
          }
          if (_tmpSchoolDetail.getAboutUs() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpSchoolDetail.getAboutUs());
          }
          // Longitude and latitude are stored as strings under the column names langitude and
          // lattitude, and the names must match the table as spelled.
          if (_tmpSchoolDetail.getLongitude() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpSchoolDetail.getLongitude());
          }
          if (_tmpSchoolDetail.getFacebookUrl() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpSchoolDetail.getFacebookUrl());
          }
          if (_tmpSchoolDetail.getSchoolName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSchoolDetail.getSchoolName());
          }
          if (_tmpSchoolDetail.getWebsite() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSchoolDetail.getWebsite());
          }
          if (_tmpSchoolDetail.getMiddleRowColor() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSchoolDetail.getMiddleRowColor());
          }
          if (_tmpSchoolDetail.getLatitude() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSchoolDetail.getLatitude());
          }
          if (_tmpSchoolDetail.getHeaderColor() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpSchoolDetail.getHeaderColor());
          }
          if (_tmpSchoolDetail.getTextColor() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSchoolDetail.getTextColor());
          }
          if (_tmpSchoolDetail.getInstagramUrl() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpSchoolDetail.getInstagramUrl());
          }
          if (_tmpSchoolDetail.getTwitterUrl() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpSchoolDetail.getTwitterUrl());
          }
          if (_tmpSchoolDetail.getSchoolCode() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpSchoolDetail.getSchoolCode());
          }
          if (_tmpSchoolDetail.getYoutubeUrl() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpSchoolDetail.getYoutubeUrl());
          }
          if (_tmpSchoolDetail.getFeeTemplate() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpSchoolDetail.getFeeTemplate());
          }
          if (_tmpSchoolDetail.getOnlinePayTncUrl() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpSchoolDetail.getOnlinePayTncUrl());
          }
          if (_tmpSchoolDetail.getBritannicaUrl() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpSchoolDetail.getBritannicaUrl());
          }
          if (_tmpSchoolDetail.getDirectOnlinePaymentLink() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpSchoolDetail.getDirectOnlinePaymentLink());
          }
          // getIsDefault is a string and is bound as text; unlike forget_pwd_hide, it gets no 1 or
          // 0 conversion.
          if (_tmpSchoolDetail.getIsDefault() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpSchoolDetail.getIsDefault());
          }
          if (_tmpSchoolDetail.getExtraValue() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpSchoolDetail.getExtraValue());
          }
        } else {
          // Without a SchoolDetail all 21 of its columns are bound NULL, so getAll reads the row
          // back with a null SchoolDetail.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM domain";
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM domain WHERE type = ?";
      }
    };
  }

  @Override
  public List<Domain> getAll() {
    final String _sql = "Select * from domain";
    // The 0 given to acquire is the argument count; this query binds none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All 28 column indexes are resolved by name before iterating; if any column is missing,
      // getColumnIndexOrThrow throws before a row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDomain = _cursor.getColumnIndexOrThrow("domain");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectid");
      final int _cursorIndexOfForgetPwdHide = _cursor.getColumnIndexOrThrow("forget_pwd_hide");
      // The type, completeList and schoolImages columns feed the three auxiliary fields, the
      // reverse of bind.
      final int _cursorIndexOfAuxiliaryOne = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAuxiliaryTwo = _cursor.getColumnIndexOrThrow("completeList");
      final int _cursorIndexOfAuxiliaryThree = _cursor.getColumnIndexOrThrow("schoolImages");
      final int _cursorIndexOfPlaystorePackageName = _cursor.getColumnIndexOrThrow("playstore_packege_name");
      final int _cursorIndexOfPlaystoreUrl = _cursor.getColumnIndexOrThrow("playstore_url");
      final int _cursorIndexOfAboutUs = _cursor.getColumnIndexOrThrow("about_us");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("langitude");
      final int _cursorIndexOfFacebookUrl = _cursor.getColumnIndexOrThrow("fb_url");
      final int _cursorIndexOfSchoolName = _cursor.getColumnIndexOrThrow("school_name");
      final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
      final int _cursorIndexOfMiddleRowColor = _cursor.getColumnIndexOrThrow("middle_row_color");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("lattitude");
      final int _cursorIndexOfHeaderColor = _cursor.getColumnIndexOrThrow("header_color");
      final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("text_color");
      final int _cursorIndexOfInstagramUrl = _cursor.getColumnIndexOrThrow("instaUrl");
      final int _cursorIndexOfTwitterUrl = _cursor.getColumnIndexOrThrow("twitterUrl");
      final int _cursorIndexOfSchoolCode = _cursor.getColumnIndexOrThrow("__school_code__");
      final int _cursorIndexOfYoutubeUrl = _cursor.getColumnIndexOrThrow("youtube_url");
      final int _cursorIndexOfFeeTemplate = _cursor.getColumnIndexOrThrow("feetemplate");
      final int _cursorIndexOfOnlinePayTncUrl = _cursor.getColumnIndexOrThrow("onlinepay_tnc_url");
      final int _cursorIndexOfBritannicaUrl = _cursor.getColumnIndexOrThrow("britannicaUrl");
      final int _cursorIndexOfDirectOnlinePaymentLink = _cursor.getColumnIndexOrThrow("direct_online_payment_link");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_Default");
      final int _cursorIndexOfExtraValue = _cursor.getColumnIndexOrThrow("google_locatin_vertual_tool");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<Domain> _result = new ArrayList<Domain>(_cursor.getCount());
      // Each row produces a new Domain and, when present, a new SchoolDetail.
      while(_cursor.moveToNext()) {
        final Domain _item;
        // Decided per row before the Domain is created, and attached to it at the end.
        SchoolDetail _tmpSchoolDetail;
        // the embedded school detail stays null when all of its columns are null
        if (!_cursor.isNull(_cursorIndexOfPlaystorePackageName)
            || !_cursor.isNull(_cursorIndexOfPlaystoreUrl)
            || !_cursor.isNull(_cursorIndexOfAboutUs)
            || !_cursor.isNull(_cursorIndexOfLongitude)
            || !_cursor.isNull(_cursorIndexOfFacebookUrl)
            || !_cursor.isNull(_cursorIndexOfSchoolName)
            || !_cursor.isNull(_cursorIndexOfWebsite)
            || !_cursor.isNull(_cursorIndexOfMiddleRowColor)
            || !_cursor.isNull(_cursorIndexOfLatitude)
            || !_cursor.isNull(_cursorIndexOfHeaderColor)
            || !_cursor.isNull(_cursorIndexOfTextColor)
            || !_cursor.isNull(_cursorIndexOfInstagramUrl)
            || !_cursor.isNull(_cursorIndexOfTwitterUrl)
            || !_cursor.isNull(_cursorIndexOfSchoolCode)
            || !_cursor.isNull(_cursorIndexOfYoutubeUrl)
            || !_cursor.isNull(_cursorIndexOfFeeTemplate)
            || !_cursor.isNull(_cursorIndexOfOnlinePayTncUrl)
            || !_cursor.isNull(_cursorIndexOfBritannicaUrl)
            || !_cursor.isNull(_cursorIndexOfDirectOnlinePaymentLink)
            || !_cursor.isNull(_cursorIndexOfIsDefault)
            || !_cursor.isNull(_cursorIndexOfExtraValue)) {
          // One non-null column is enough: a row with only school_name set gives a SchoolDetail
          // whose other 20 fields are null, while a SchoolDetail inserted with all fields null
          // comes back as null, not as an empty object.
          _tmpSchoolDetail = new SchoolDetail();
          final String _tmpPlaystorePackageName;
          _tmpPlaystorePackageName = _cursor.getString(_cursorIndexOfPlaystorePackageName);
          _tmpSchoolDetail.setPlaystorePackageName(_tmpPlaystorePackageName);
          final String _tmpPlaystoreUrl;
          _tmpPlaystoreUrl = _cursor.getString(_cursorIndexOfPlaystoreUrl);
          _tmpSchoolDetail.setPlaystoreUrl(_tmpPlaystoreUrl);
          final String _tmpAboutUs;
          _tmpAboutUs = _cursor.getString(_cursorIndexOfAboutUs);
          _tmpSchoolDetail.setAboutUs(_tmpAboutUs);
          final String _tmpLongitude;
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
          _tmpSchoolDetail.setLongitude(_tmpLongitude);
          final String _tmpFacebookUrl;
          _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
          _tmpSchoolDetail.setFacebookUrl(_tmpFacebookUrl);
          final String _tmpSchoolName;
          _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
          _tmpSchoolDetail.setSchoolName(_tmpSchoolName);
          final String _tmpWebsite;
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
          _tmpSchoolDetail.setWebsite(_tmpWebsite);
          final String _tmpMiddleRowColor;
          _tmpMiddleRowColor = _cursor.getString(_cursorIndexOfMiddleRowColor);
          _tmpSchoolDetail.setMiddleRowColor(_tmpMiddleRowColor);
          final String _tmpLatitude;
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
          _tmpSchoolDetail.setLatitude(_tmpLatitude);
          final String _tmpHeaderColor;
          _tmpHeaderColor = _cursor.getString(_cursorIndexOfHeaderColor);
          _tmpSchoolDetail.setHeaderColor(_tmpHeaderColor);
          final String _tmpTextColor;
          _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
          _tmpSchoolDetail.setTextColor(_tmpTextColor);
          final String _tmpInstagramUrl;
          _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
          _tmpSchoolDetail.setInstagramUrl(_tmpInstagramUrl);
          final String _tmpTwitterUrl;
          _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
          _tmpSchoolDetail.setTwitterUrl(_tmpTwitterUrl);
          final String _tmpSchoolCode;
          _tmpSchoolCode = _cursor.getString(_cursorIndexOfSchoolCode);
          _tmpSchoolDetail.setSchoolCode(_tmpSchoolCode);
          final String _tmpYoutubeUrl;
          _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
          _tmpSchoolDetail.setYoutubeUrl(_tmpYoutubeUrl);
          final String _tmpFeeTemplate;
          _tmpFeeTemplate = _cursor.getString(_cursorIndexOfFeeTemplate);
          _tmpSchoolDetail.setFeeTemplate(_tmpFeeTemplate);
          final String _tmpOnlinePayTncUrl;
          _tmpOnlinePayTncUrl = _cursor.getString(_cursorIndexOfOnlinePayTncUrl);
          _tmpSchoolDetail.setOnlinePayTncUrl(_tmpOnlinePayTncUrl);
          final String _tmpBritannicaUrl;
          _tmpBritannicaUrl = _cursor.getString(_cursorIndexOfBritannicaUrl);
          _tmpSchoolDetail.setBritannicaUrl(_tmpBritannicaUrl);
          final String _tmpDirectOnlinePaymentLink;
          _tmpDirectOnlinePaymentLink = _cursor.getString(_cursorIndexOfDirectOnlinePaymentLink);
          _tmpSchoolDetail.setDirectOnlinePaymentLink(_tmpDirectOnlinePaymentLink);
          final String _tmpIsDefault;
          _tmpIsDefault = _cursor.getString(_cursorIndexOfIsDefault);
          _tmpSchoolDetail.setIsDefault(_tmpIsDefault);
          final String _tmpExtraValue;
          _tmpExtraValue = _cursor.getString(_cursorIndexOfExtraValue);
          _tmpSchoolDetail.setExtraValue(_tmpExtraValue);
        }  else  {
          _tmpSchoolDetail = null;
        }
        // The Domain's own columns are copied after the embedded part: id, domain, projectid, the
        // boolean flag and the three auxiliary columns.
        _item = new Domain();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDomain;
        _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        _item.setDomain(_tmpDomain);
        final String _tmpProjectId;
        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        _item.setProjectId(_tmpProjectId);
        final boolean _tmpForgetPwdHide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfForgetPwdHide);
        // Any nonzero value becomes true, so a stored 1 gives true and 0 gives false.
        _tmpForgetPwdHide = _tmp != 0;
        _item.setForgetPwdHide(_tmpForgetPwdHide);
        final String _tmpAuxiliaryOne;
        _tmpAuxiliaryOne = _cursor.getString(_cursorIndexOfAuxiliaryOne);
        _item.setAuxiliaryOne(_tmpAuxiliaryOne);
        final String _tmpAuxiliaryTwo;
        _tmpAuxiliaryTwo = _cursor.getString(_cursorIndexOfAuxiliaryTwo);
        _item.setAuxiliaryTwo(_tmpAuxiliaryTwo);
        final String _tmpAuxiliaryThree;
        _tmpAuxiliaryThree = _cursor.getString(_cursorIndexOfAuxiliaryThree);
        _item.setAuxiliaryThree(_tmpAuxiliaryThree);
        // Set last, and null when all 21 school columns were null.
        _item.setSchoolDetail(_tmpSchoolDetail);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed in finally, so an exception while mapping a row
      // still releases them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(Domain domain) {
    // A failing insert skips setTransactionSuccessful, so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      insertAdapter.insert(domain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByType(String Type) {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null Type binds NULL, and type = NULL matches no row, so nothing is deleted.
      if (Type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, Type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Clears the whole table, rows with or without school data alike, in one transaction that
    // commits only if the delete succeeds.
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
}
