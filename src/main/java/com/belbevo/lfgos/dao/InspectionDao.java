/*
 * Declares the Room queries for the InspectionData table: read every row, delete every row, and
 * insert a list of rows.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.Inspection;

import java.util.List;

@Dao
public interface InspectionDao {

    @Query("SELECT * FROM InspectionData")
    List<Inspection.InspectionData> getAll();

    @Query("DELETE FROM InspectionData")
    void deleteAll();

    @Insert
    void insertAll(List<Inspection.InspectionData> datas);
}
