/*
 * Room DAO contract for the InfirmaryVisit table: read all visit rows, delete them all, or insert
 * a list of InfirmaryVisitData rows.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.InfirmaryVisitModel;

import java.util.List;

@Dao
public interface InfirmaryVisitDao
{
    @Query("SELECT * FROM InfirmaryVisit")
    List<InfirmaryVisitModel.InfirmaryVisitData> getAll();

    @Query("DELETE FROM InfirmaryVisit")
    void deleteAll();

    @Insert
    void insertAll(List<InfirmaryVisitModel.InfirmaryVisitData> groups);
}
