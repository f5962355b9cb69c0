package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.Leaves;

import java.util.List;

@Dao
public interface LeavesDao {

    @Query
    List<Leaves.LeavesData> getByKey(String key);

    @Query
    List<Leaves.LeavesData> getByKeys(String key1, String key2);

    @Query
    List<Leaves.LeavesData> getByValue(String value);

    @Query
    List<Leaves.LeavesData> getByValues(String value1, String value2);

    @Query
    List<Leaves.LeavesData> getByTag(String tag);

    @Query
    List<Leaves.LeavesData> getAll();

    @Query
    void deleteAll();

    @Query
    void deleteByKey(String key);

    @Insert
    void insertAll(List<Leaves.LeavesData> dao);
}
