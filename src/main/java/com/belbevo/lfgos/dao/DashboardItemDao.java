/*
 * Declares the Room data access methods for the dashboarditem table: insert a list of items, read
 * every row or only those with a given type, and delete all rows.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.DashboardItem;

import java.util.List;

@Dao
public interface DashboardItemDao {

    @Insert
    void insertAll(List<DashboardItem> dashboardItems);

    @Query("Select * from dashboarditem")
    List<DashboardItem> getAll();

    @Query("SELECT * FROM dashboarditem WHERE type = :type")
    List<DashboardItem> getByType(String type);

    @Query("DELETE FROM dashboarditem")
    void deleteAll();
}
