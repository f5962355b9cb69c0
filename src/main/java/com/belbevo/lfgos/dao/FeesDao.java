/*
 * Declares the Room data access contract for FeeInfoDomain rows in the FeeInfo table: insert one
 * record, read all records, or delete them all.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.FeeInfoDomain;

import java.util.List;

@Dao
public interface FeesDao {
    @Insert
    void insert(FeeInfoDomain info);

    @Query("SELECT * FROM FeeInfo")
    List<FeeInfoDomain> getAll();

    @Query("DELETE FROM FeeInfo")
    void deleteAll();
}
