/*
 * Declares reading, bulk inserting and clearing rows of the SyllabusData table through annotated
 * queries.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.Syllabus;

import java.util.List;

@Dao
public interface SyllabusDao {

    @Query("select * from SyllabusData")
    List<Syllabus.SyllabusData> getAllSyllabus();

    @Insert
    void insertSyllabus(List<Syllabus.SyllabusData> syllabusData);

    @Query("DELETE FROM SyllabusData")
    void deleteAllSyllabus();
}
