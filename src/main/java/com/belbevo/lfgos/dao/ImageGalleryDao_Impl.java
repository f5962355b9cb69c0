/*
 * Stores and loads ImageGalleryGroupData objects in the seven columns of the imagegallery table.
 * The insertion adapter binds each object by position into an INSERT OR REPLACE. Both read methods
 * run a SELECT, find every column by name and build one object per row. Two list fields, images
 * and the image array, are stored as text through the shared Converters instance, using the same
 * pair of conversion methods for both. Inserts and the full clear each run in their own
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
import com.belbevo.lfgos.domains.tables.ImageGalleryGroup;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryDao_Impl implements com.belbevo.lfgos.dao.ImageGalleryDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Used by the adapter's bind through ImageGalleryDao_Impl.this and by both readers, so each
     * list column is written and read by one converter pair.
     */
    private final Converters converters = new Converters();
    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteByGroupIdStatement;

    public ImageGalleryDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ImageGalleryGroup.ImageGalleryGroupData>(roomDatabase) {
            @Override // android.arch.persistence.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ImageGalleryGroup.ImageGalleryGroupData imageGalleryGroupData) {
                // Placeholder 1 is the id column wrapped in nullif(?, 0), so a row id of 0 becomes
                // NULL and the database can assign a key if id is an integer primary key. A
                // non-zero id overwrites any row that already holds it.
                supportSQLiteStatement.bindLong(1, imageGalleryGroupData.getRowId());
                // Nullable strings are bound as SQL NULL because bindString does not take null.
                if (imageGalleryGroupData.getGroupId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, imageGalleryGroupData.getGroupId());
                }
                if (imageGalleryGroupData.getGroupImage() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, imageGalleryGroupData.getGroupImage());
                }
                if (imageGalleryGroupData.getGroupName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, imageGalleryGroupData.getGroupName());
                }
                if (imageGalleryGroupData.getImageDirectUrl() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, imageGalleryGroupData.getImageDirectUrl());
                }
                // Both list fields go through fromImageGalleryList, so images and the image array
                // share one text format, and a null result is stored as NULL.
                String fromImageGalleryList = ImageGalleryDao_Impl.this.converters.fromImageGalleryList(imageGalleryGroupData.getImages());
                if (fromImageGalleryList == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, fromImageGalleryList);
                }
                String fromImageGalleryList2 = ImageGalleryDao_Impl.this.converters.fromImageGalleryList(imageGalleryGroupData.getImageArray());
                if (fromImageGalleryList2 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, fromImageGalleryList2);
                }
            }

            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public String createQuery() {
                // Bind indices 1 to 7 follow this column list. The table name's case differs from
                // the DELETE and SELECT statements, but SQLite matches table names regardless of
                // case, so all of them reach the same table.
                return "INSERT OR REPLACE INTO `ImageGallery`(`id`,`groupid`,`group_image`,`group_name`,`image_direct_url`,`images`,`image_array`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM imagegallery";
            }
        };
        this.deleteByGroupIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM imagegallery WHERE  groupid = ?";
            }
        };
    }

    @Override // com.belbevo.lfgos.dao.ImageGalleryDao
    public List<ImageGalleryGroup.ImageGalleryGroupData> getAll() {
        // Takes no arguments and returns every row, or an empty list when the table is empty.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM imagegallery", 0);
        Cursor cursor = this.database.query(query);
        try {
            // Indexes are resolved by name, so a table without one of these columns throws
            // IllegalArgumentException before the loop starts.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("groupid");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("group_image");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("group_name");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("image_direct_url");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("images");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("image_array");
            ArrayList<ImageGalleryGroup.ImageGalleryGroupData> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ImageGalleryGroup.ImageGalleryGroupData imageGalleryGroupData = new ImageGalleryGroup.ImageGalleryGroupData();
                imageGalleryGroupData.setRowId(cursor.getInt(columnIndexOrThrow));
                imageGalleryGroupData.setGroupId(cursor.getString(columnIndexOrThrow2));
                imageGalleryGroupData.setGroupImage(cursor.getString(columnIndexOrThrow3));
                imageGalleryGroupData.setGroupName(cursor.getString(columnIndexOrThrow4));
                imageGalleryGroupData.setImageDirectUrl(cursor.getString(columnIndexOrThrow5));
                // Each list column is decoded with toImageGalleryList, the counterpart of the
                // conversion used in bind.
                String string = cursor.getString(columnIndexOrThrow6);
                Converters converters = this.converters;
                imageGalleryGroupData.setImages(converters.toImageGalleryList(string));
                String string2 = cursor.getString(columnIndexOrThrow7);
                Converters converters2 = this.converters;
                imageGalleryGroupData.setImageArray(converters2.toImageGalleryList(string2));
                arrayList.add(imageGalleryGroupData);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even if a converter throws
            // partway through the loop.
            cursor.close();
            query.release();
        }
    }

    @Override // com.belbevo.lfgos.dao.ImageGalleryDao
    public List<ImageGalleryGroup.ImageGalleryGroupData> getByGroupId(String str) {
        // Holds one bind slot for groupid. A null group id is bound as NULL, and groupid = NULL is
        // never true, so the result is then empty.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM imagegallery WHERE groupid = ?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        Cursor cursor = this.database.query(query);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("groupid");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("group_image");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("group_name");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("image_direct_url");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("images");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("image_array");
            ArrayList<ImageGalleryGroup.ImageGalleryGroupData> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ImageGalleryGroup.ImageGalleryGroupData imageGalleryGroupData = new ImageGalleryGroup.ImageGalleryGroupData();
                imageGalleryGroupData.setRowId(cursor.getInt(columnIndexOrThrow));
                imageGalleryGroupData.setGroupId(cursor.getString(columnIndexOrThrow2));
                imageGalleryGroupData.setGroupImage(cursor.getString(columnIndexOrThrow3));
                imageGalleryGroupData.setGroupName(cursor.getString(columnIndexOrThrow4));
                imageGalleryGroupData.setImageDirectUrl(cursor.getString(columnIndexOrThrow5));
                String string = cursor.getString(columnIndexOrThrow6);
                Converters converters = this.converters;
                imageGalleryGroupData.setImages(converters.toImageGalleryList(string));
                String string2 = cursor.getString(columnIndexOrThrow7);
                Converters converters2 = this.converters;
                imageGalleryGroupData.setImageArray(converters2.toImageGalleryList(string2));
                arrayList.add(imageGalleryGroupData);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.belbevo.lfgos.dao.ImageGalleryDao
    public void insertAll(List<ImageGalleryGroup.ImageGalleryGroupData> list) {
        // The whole list goes in under one transaction. An exception from any row skips
        // setTransactionSuccessful, and endTransaction then rolls back rows already written.
        this.database.beginTransaction();
        try {
            // Binds and executes each element in turn on one reused statement.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.belbevo.lfgos.dao.ImageGalleryDao
    public void deleteAll() {
        // The statement is taken from the shared holder first and returned in finally, so later
        // calls reuse the compiled DELETE.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Removes every row, and the deleted-row count it returns is not used.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }
}
