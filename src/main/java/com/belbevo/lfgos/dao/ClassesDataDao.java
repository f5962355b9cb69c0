/*
 * Declares classesdata access: read all rows, filter by type or by classid and type, insert a
 * list, delete all rows.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.ClassesData;

import java.util.List;

@Dao
public interface ClassesDataDao {

    @Query("select * from classesdata")
    List<ClassesData>getAll();

    @Query("SELECT * FROM classesdata WHERE type = :days")
    List<ClassesData> getByFilter(String days);

    /**
     * A row must match both classid and type; a null argument matches nothing.
     */
    @Query("SELECT * FROM classesdata WHERE classid = :s AND type = :days")
    List<ClassesData> getByFilters(String s,String days);

    @Insert
    public void insertAll(List<ClassesData> classesDataList);
    @Query("DELETE FROM classesdata")
    public void deleteAll();
}
