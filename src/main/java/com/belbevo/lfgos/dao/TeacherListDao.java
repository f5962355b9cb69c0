package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.TeacherList;

import java.util.List;

@Dao
public interface TeacherListDao {

    @Query("select * from teacherlist")
    List<TeacherList> getAllTeacherList();

    @Insert
    void insertTeacherList(List<TeacherList> teacherList);

    @Query("DELETE FROM teacherlist")
    void deleteAllTeacherList();
}
