/*
 * Declares the Room queries for the LeaveType table: fetch all rows, delete all rows, and insert a
 * list of LeaveType objects.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.LeaveType;

import java.util.List;

@Dao
public interface LeaveTypeDao {

    @Query("SELECT * FROM LeaveType")
    List<LeaveType> getAll();

    @Query("DELETE FROM LeaveType")
    void deleteAll();

    @Insert
    void insertAll(List<LeaveType> dao);
}
