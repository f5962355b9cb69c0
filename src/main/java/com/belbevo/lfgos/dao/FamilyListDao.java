/*
 * Declares the Room data access contract for FamilyList rows: bulk insert, read every row, or
 * delete them all.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.FamilyList;

import java.util.List;

@Dao
public interface FamilyListDao {
    @Insert
    void insertAll(List<FamilyList> data);

    @Query("SELECT * FROM familylist")
    List<FamilyList> getAll();

    @Query("DELETE FROM familylist")
    void deleteAll();
}
