/*
 * Declares access to the booktype table: read every row as a BookType, or insert a list of them in
 * one call.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.BookType;

import java.util.List;

@Dao
public interface BookTypeDao {

    @Query("Select * from booktype")
    List<BookType> getAll();

    @Insert
    void insertAll(List<BookType> licenseModels);
}
