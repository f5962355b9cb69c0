/*
 * Declares Room access to the Birthday table: read or delete all rows, read or delete only rows
 * whose type equals a given string, and bulk-insert a list.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.Birthday;

import java.util.List;

@Dao
public interface BirthDayDao {

    @Query("Select * from Birthday")
    List<Birthday> getAll();

    @Query("SELECT * FROM Birthday WHERE type = ?")
    List<Birthday> getByType(String type);

    @Insert
    void insertAll(List<Birthday> fields);

    @Query("DELETE FROM Birthday")
    void deleteAll();

    @Query("DELETE FROM Birthday WHERE type = ?")
    void deleteByType(String type);

}
