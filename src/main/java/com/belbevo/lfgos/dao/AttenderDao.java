/*
 * Declares Room access to the StudentAttenderData table: read all rows, insert a list of
 * StudentAttenderData, and delete every row.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.StudentAttender;

import java.util.List;

@Dao
public interface AttenderDao {
    @Query("SELECT * FROM StudentAttenderData")
    List<StudentAttender.StudentAttenderData> getAll();

    @Insert
    void insertAll(List<StudentAttender.StudentAttenderData> coursesList);

    @Query("DELETE FROM StudentAttenderData")
    void deleteAll();
}
