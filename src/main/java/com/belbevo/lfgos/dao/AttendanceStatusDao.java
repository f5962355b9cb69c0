/*
 * Declares Room access to the attendanceStatus table: fetch all rows, insert a list of
 * AttendanceStatusData, and delete every row.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.AttendanceStatusData;

import java.util.List;

@Dao
public interface AttendanceStatusDao {

    @Query("select * from attendanceStatus")
    List<AttendanceStatusData> getAll();

    @Insert
    void insertAll(List<AttendanceStatusData> attendanceStatusList);

    @Query("DELETE FROM attendanceStatus")
    void deleteAll();
}
