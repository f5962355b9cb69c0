package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.ClassesData;

import java.util.List;

@Dao
public interface ClassesDataDao {

    @Query("")
    List<ClassesData>getAll();

    @Query("")
    List<ClassesData> getByFilter(String days);

    @Query("")
    List<ClassesData> getByFilters(String s,String days);

    @Insert
    public void insertAll(List<ClassesData> classesDataList);
    @Query("")
    public void deleteAll();
}
