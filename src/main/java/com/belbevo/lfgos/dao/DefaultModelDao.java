/*
 * Declares Room data access methods for the defaultmodel table, which is queried by its key and
 * value columns: insert one or many rows, delete all rows or those with a key, and read all rows,
 * those with a key, or those matching both key and value.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.DefaultModel;

import java.util.List;

@Dao
public interface DefaultModelDao {

    @Insert
    void insertAll(List<DefaultModel> modelList);

    @Insert
    void insert(DefaultModel defaultModel);
    @Query("delete from defaultmodel")
    void deleteAll();

    @Query("delete from defaultmodel where `key` = :key")
    void deleteByKey(String key);

    @Query("Select * from defaultmodel")
    List<DefaultModel> getAll();

    @Query("Select * from defaultmodel where `key` = :key")
    List<DefaultModel> getByKey(String key);

    @Query("Select * from defaultmodel where `key` = :key and `value`= :value")
    List<DefaultModel> getByFields(String key,String value);

}
