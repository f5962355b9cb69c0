/*
 * Declares the homework table operations: read all rows, read or delete the rows whose type equals
 * a given string, insert a list of rows, and delete every row.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.Homework;

import java.util.List;

@Dao
public interface HomeworkDao {

    @Query("select * from homework")
    List<Homework> getAllHomework();

    /**
     * The string given as studentId is compared with the type column, so only rows with an equal
     * type are returned.
     */
    @Query("SELECT * FROM homework WHERE type = :studentId")
    List<Homework> getHomeworkMatching(String studentId);

    @Insert
    void insertHomework(List<Homework> feeInfoDomain);

    @Query("DELETE FROM homework")
    void deleteAllHomework();

    /**
     * Uses the same type filter as getHomeworkMatching, so it deletes exactly the rows that query
     * would return.
     */
    @Query("DELETE FROM homework WHERE type = :studentId")
    void deleteHomeworkMatching(String studentId);

}
