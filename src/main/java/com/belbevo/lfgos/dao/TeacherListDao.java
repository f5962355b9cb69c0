/*
 * Declares reading all teacherlist rows, bulk inserting TeacherList entries and clearing the
 * table, each through an annotated query.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.TeacherList;

import java.util.List;

@Dao
public interface TeacherListDao {

    @Query("select * from teacherlist")
    List<TeacherList> getAll();

    @Insert
    void insert(List<TeacherList> teacherList);

    @Query("DELETE FROM teacherlist")
    void deleteAll();
}
