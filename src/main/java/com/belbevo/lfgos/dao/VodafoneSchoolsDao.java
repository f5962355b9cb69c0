/*
 * Declares the Room operations on the vodafone_schools table: read every row, insert a list of
 * rows, and delete every row; VodafoneSchoolsDao_Impl supplies the SQL for each.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.VodafoneSchoolsItem;

import java.util.List;

@Dao
public interface VodafoneSchoolsDao {
    @Query("Select * from vodafone_schools")
    List<VodafoneSchoolsItem> getAll();

    @Insert
    void insertAll(List<VodafoneSchoolsItem> mainActDatamodl);

    @Query("DELETE FROM vodafone_schools")
    void deleteAll();
}
