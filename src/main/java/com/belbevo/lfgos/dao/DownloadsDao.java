/*
 * Declares operations on the DownloadsData table for Downloads.DownloadsData rows: read every row,
 * insert a list replacing conflicting rows, and delete all rows.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.Downloads;

import java.util.List;

@Dao
public interface DownloadsDao {
    @Query("select * from DownloadsData")
    List<Downloads.DownloadsData> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Downloads.DownloadsData> list);

    @Query("DELETE FROM DownloadsData")
    void deleteAll();
}
