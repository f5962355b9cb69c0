/*
 * Declares Room operations on the MyDayData table: insert a list of records, read every stored
 * row, and delete every row at once.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.MyDay.MyDayData;

import java.util.List;

@Dao
public interface MyDayDao {
    @Insert
    void insertMyDays(List<MyDayData> data);

    @Query("SELECT * FROM MyDayData")
    List<MyDayData> getAllMyDays();

    @Query("DELETE FROM MyDayData")
    void deleteAllMyDays();

}
