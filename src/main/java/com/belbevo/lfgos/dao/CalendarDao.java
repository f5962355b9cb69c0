/*
 * Declares calendar table access: read all rows or one type, insert a list, delete everything or
 * one type.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.MyCalendar;

import java.util.List;

@Dao
public interface CalendarDao {
    @Query("select * from calendar")
    List<MyCalendar.CalendarData> getAll();

    @Query("SELECT * FROM calendar WHERE type = ?")
    List<MyCalendar.CalendarData> getByType(String type);

    @Insert
    void insertAll(List<MyCalendar.CalendarData> calendarDatas);

    @Query("DELETE FROM calendar")
    void deleteAll();

    /**
     * A null type deletes nothing, because type = NULL is never true in SQL.
     */
    @Query("DELETE FROM calendar WHERE type = ?")
    void deleteByType(String type);


}
