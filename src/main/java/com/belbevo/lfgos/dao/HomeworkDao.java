package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.Homework;

import java.util.List;

@Dao
public interface HomeworkDao {

    @Query
    List<Homework> getAllHomework();

    @Query
    List<Homework> getHomeworkMatching(String studentId);

    @Insert
    void insertHomework(List<Homework> feeInfoDomain);

    @Query
    void deleteAllHomework();

    @Query
    void deleteHomeworkMatching(String studentId);

}
