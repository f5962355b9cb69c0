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
    private final Converters converters = new Converters();
    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteByGroupIdStatement;

    public ImageGalleryDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ImageGalleryGroup.ImageGalleryGroupData>(roomDatabase) {
            @Override // android.arch.persistence.room.EntityInsertionAdapter
            public void a(SupportSQLiteStatement supportSQLiteStatement, ImageGalleryGroup.ImageGalleryGroupData imageGalleryGroupData) {
                supportSQLiteStatement.a(1, imageGalleryGroupData.getRowId());
                if (imageGalleryGroupData.getGroupId() == null) {
                    supportSQLiteStatement.a(2);
                } else {
                    supportSQLiteStatement.a(2, imageGalleryGroupData.getGroupId());
                }
                if (imageGalleryGroupData.getGroupImage() == null) {
                    supportSQLiteStatement.a(3);
                } else {
                    supportSQLiteStatement.a(3, imageGalleryGroupData.getGroupImage());
                }
                if (imageGalleryGroupData.getGroupName() == null) {
                    supportSQLiteStatement.a(4);
                } else {
                    supportSQLiteStatement.a(4, imageGalleryGroupData.getGroupName());
                }
                if (imageGalleryGroupData.getImageDirectUrl() == null) {
                    supportSQLiteStatement.a(5);
                } else {
                    supportSQLiteStatement.a(5, imageGalleryGroupData.getImageDirectUrl());
                }
                String fromImageGalleryList = ImageGalleryDao_Impl.this.converters.fromImageGalleryList(imageGalleryGroupData.getImages());
                if (fromImageGalleryList == null) {
                    supportSQLiteStatement.a(6);
                } else {
                    supportSQLiteStatement.a(6, fromImageGalleryList);
                }
                String fromImageGalleryList2 = ImageGalleryDao_Impl.this.converters.fromImageGalleryList(imageGalleryGroupData.getImageArray());
                if (fromImageGalleryList2 == null) {
                    supportSQLiteStatement.a(7);
                } else {
                    supportSQLiteStatement.a(7, fromImageGalleryList2);
                }
            }

            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public String a() {
                return "INSERT OR REPLACE INTO `ImageGallery`(`id`,`groupid`,`group_image`,`group_name`,`image_direct_url`,`images`,`image_array`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public String a() {
                return "DELETE FROM imagegallery";
            }
        };
        this.deleteByGroupIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // android.arch.persistence.room.SharedSQLiteStatement
            public String a() {
                return "DELETE FROM imagegallery WHERE  groupid = ?";
            }
        };
    }

    @Override // com.belbevo.lfgos.dao.ImageGalleryDao
    public List<ImageGalleryGroup.ImageGalleryGroupData> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.a("SELECT * FROM imagegallery", 0);
        Cursor cursor = this.database.a(query);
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
            query.b();
        }
    }

    @Override // com.belbevo.lfgos.dao.ImageGalleryDao
    public List<ImageGalleryGroup.ImageGalleryGroupData> getByGroupId(String str) {
        RoomSQLiteQuery query = RoomSQLiteQuery.a("SELECT * FROM imagegallery WHERE groupid = ?", 1);
        if (str == null) {
            query.a(1);
        } else {
            query.a(1, str);
        }
        Cursor cursor = this.database.a(query);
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
            query.b();
        }
    }

    @Override // com.belbevo.lfgos.dao.ImageGalleryDao
    public void insertAll(List<ImageGalleryGroup.ImageGalleryGroupData> list) {
        this.database.g();
        try {
            this.insertionAdapter.a(list);
            this.database.i();
        } finally {
            this.database.h();
        }
    }

    @Override // com.belbevo.lfgos.dao.ImageGalleryDao
    public void deleteAll() {
        SupportSQLiteStatement statement = this.deleteAllStatement.c();
        this.database.g();
        try {
            statement.a();
            this.database.i();
        } finally {
            this.database.h();
            this.deleteAllStatement.a(statement);
        }
    }
}
