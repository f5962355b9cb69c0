/*
 * Declares Room queries for the library table: read all rows as LibraryData, insert a list, and
 * delete every row.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.Library;

import java.util.List;

@Dao
public interface LibraryInfoDao {

    @Query("SELECT * FROM library")
    List<Library.LibraryData> getAll();

    @Insert
    void insertAll(List<Library.LibraryData> dao);

    @Query("DELETE FROM library")
    void deleteAll();


}
