/*
 * Declares Circular table access: read all circulars, insert a list of them, or delete every row.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.CircularModel;

import java.util.List;

@Dao
public interface CircularDao {
    @Query("Select * from Circular")
    List<CircularModel.Circular> getAll();

    @Insert
    void insertAll(List<CircularModel.Circular> circulars);
    @Query("DELETE FROM Circular")
    void deleteAll();
}
