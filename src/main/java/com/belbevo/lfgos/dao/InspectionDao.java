package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.Inspection;

import java.util.List;

@Dao
public interface InspectionDao {

    @Query
    List<Inspection.InspectionData> getAll();

    @Query
    void deleteAll();

    @Insert
    void insertAll(List<Inspection.InspectionData> datas);
}
