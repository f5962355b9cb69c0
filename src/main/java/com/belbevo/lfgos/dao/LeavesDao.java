/*
 * Declares Room queries on the LeavesData table: filters on the id, type, status and statusname
 * columns, full reads, full or per-type deletes, and list inserts. Each query returns a list,
 * which is empty when nothing matches.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.Leaves;

import java.util.List;

@Dao
public interface LeavesDao {

    @Query("SELECT * FROM LeavesData WHERE id = :key")
    List<Leaves.LeavesData> getByKey(String key);

    /**
     * key1 is matched against statusname and key2 against type; a row must match both.
     */
    @Query("SELECT * FROM LeavesData WHERE statusname = :key1 AND type = :key2")
    List<Leaves.LeavesData> getByKeys(String key1, String key2);

    @Query("SELECT * FROM LeavesData WHERE type = :value")
    List<Leaves.LeavesData> getByValue(String value);

    @Query("SELECT * FROM LeavesData WHERE status = :value1 AND type = :value2")
    List<Leaves.LeavesData> getByValues(String value1, String value2);

    @Query("SELECT * FROM LeavesData WHERE status = :tag")
    List<Leaves.LeavesData> getByTag(String tag);

    @Query("select * from LeavesData")
    List<Leaves.LeavesData> getAll();

    @Query("DELETE FROM LeavesData")
    void deleteAll();

    /**
     * Removes only the rows whose type equals key and keeps the rest.
     */
    @Query("DELETE FROM LeavesData WHERE type = :key")
    void deleteByKey(String key);

    @Insert
    void insertAll(List<Leaves.LeavesData> dao);
}
