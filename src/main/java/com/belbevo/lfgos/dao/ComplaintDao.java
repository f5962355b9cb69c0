/*
 * Declares the Room queries for the ComplaintData table, whose rows map to the nested
 * Complaint.ComplaintData type: read every row, insert a list, and delete every row.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.Complaint;

import java.util.List;

@Dao
public interface ComplaintDao {
    @Query("select * from ComplaintData")
    List<Complaint.ComplaintData> getAll();

    @Insert
    void insertAll(List<Complaint.ComplaintData> data);

    @Query("DELETE FROM ComplaintData")
    void deleteAll();
}
