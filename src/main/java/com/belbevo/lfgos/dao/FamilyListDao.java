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

    @Query
    List<FamilyList> getAll();

    @Query
    void deleteAll();
}
