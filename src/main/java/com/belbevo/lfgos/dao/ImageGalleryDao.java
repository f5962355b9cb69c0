/*
 * Room DAO contract for the imagegallery table: read every row or only those with one group id,
 * clear the table, and insert a list of gallery group rows.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.ImageGalleryGroup;

import java.util.List;

@Dao
public interface ImageGalleryDao
{
    @Query("SELECT * FROM imagegallery")
    List<ImageGalleryGroup.ImageGalleryGroupData> getAll();

    @Query("SELECT * FROM imagegallery WHERE groupid = :groupId")
    List<ImageGalleryGroup.ImageGalleryGroupData> getByGroupId(String groupId);

    @Query("DELETE FROM imagegallery")
    void deleteAll();

    @Insert
    void insertAll(List<ImageGalleryGroup.ImageGalleryGroupData> groups);

}
