/*
 * Declares Room operations on the MyStudentData table: insert a list of students, read back every
 * row, and delete every row.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.MyStudent.MyStudentData;

import java.util.List;

@Dao
public interface MyStudentDao {
    @Insert
    void insertMyStudents(List<MyStudentData> data);

    @Query("SELECT * FROM MyStudentData")
    List<MyStudentData> getAllMyStudents();

    @Query("DELETE FROM MyStudentData")
    void deleteAllMyStudents();
}
