/*
 * Declares access to the MyAssignTaskData table: listing every task or only those of one type,
 * inserting a list, and deleting either every row or only the rows of one type.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.MyAssignTask;

import java.util.List;

@Dao
public interface MyAssignedDao {
    @Query("SELECT * FROM MyAssignTaskData")
    List<MyAssignTask.MyAssignTaskData> getAll();

    @Query("SELECT * FROM MyAssignTaskData WHERE type = :type")
    List<MyAssignTask.MyAssignTaskData> getByType(String type);

    @Insert
    void insert(List<MyAssignTask.MyAssignTaskData> myAssignList);

    @Query("DELETE FROM MyAssignTaskData")
    void deleteAll();

    @Query("DELETE FROM MyAssignTaskData WHERE type = :type")
    void deleteByType(String type);
}
