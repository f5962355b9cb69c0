/*
 * Declares the Room operations on the adminattendance table: bulk insert, reading all rows or only
 * those with a given date, and deleting all rows or only those of one date. Dates are matched as
 * exact strings.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.AdminAttendance;

import java.util.List;

@Dao
public interface AdminAttendanceDao {

    @Insert
    void insertAttendance(List<AdminAttendance> attendance);

    @Query("select * from adminattendance")
    List<AdminAttendance> getAllAttendance();

    @Query("DELETE FROM adminattendance")
    void deleteAllAttendance();

    @Query("DELETE FROM adminattendance WHERE date = :date")
    void deleteAttendanceByDate(String date);

    @Query("SELECT * FROM adminattendance WHERE date = :date")
    List<AdminAttendance> getAttendanceByDate(String date);
}
