/*
 * Declares the Room operations on the academic table: insert a list of Academic rows, read them
 * all, and delete them all.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.Academic;

import java.util.List;

@Dao
public interface AcademicDao {

    @Insert
    void insertAcademics(List<Academic> academics);

    @Query("select * from academic")
    List<Academic> getAllAcademics();

    @Query("DELETE FROM academic")
    void deleteAllAcademics();

}
