/*
 * Declares the Room queries for the MeetingRemarkData table: select every row, delete every row,
 * and insert a list of rows.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.MeetingRemark;

import java.util.List;

@Dao
public interface MeetingRemarkDao {

    @Query("SELECT * FROM MeetingRemarkData")
    List<MeetingRemark.MeetingRemarkData> getAll();

    @Query("DELETE FROM MeetingRemarkData")
    void deleteAll();

    @Insert
    void insertAll(List<MeetingRemark.MeetingRemarkData> datas);
}
