/*
 * Declares Room access to the BannerInfo table: read every banner row, insert a list of BannerInfo
 * rows, and delete them all.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.BannerInfo;

import java.util.List;

@Dao
public interface BannerDao {
    @Query("Select * from BannerInfo")
    List<BannerInfo> getAll();

    @Insert
    void insertAll(List<BannerInfo> bannerInfoList);

    @Query("DELETE FROM BannerInfo")
    void deleteAll();
}
