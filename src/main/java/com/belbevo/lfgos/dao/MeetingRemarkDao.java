package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.MeetingRemark;

import java.util.List;

@Dao
public interface MeetingRemarkDao {

    @Query
    List<MeetingRemark.MeetingRemarkData> getAll();

    @Query
    void deleteAll();

    @Insert
    void insertAll(List<MeetingRemark.MeetingRemarkData> datas);
}
