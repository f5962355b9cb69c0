/*
 * Declares the Room data access contract for EConnectData: insert a list of rows, read every row
 * from econnectdata, or delete them all.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.EConnectModel;

import java.util.List;

@Dao
public interface EConnectDao {
    @Insert
    void insertAll(List<EConnectModel.EConnectData> data);

    @Query("select * from econnectdata")
    List<EConnectModel.EConnectData> getAll();

    @Query("DELETE FROM econnectdata")
    void deleteAll();
}
