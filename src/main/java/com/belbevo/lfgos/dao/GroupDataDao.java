/*
 * Declares the GroupData table operations: read every row, insert a list of rows in one call, and
 * delete all rows.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.GroupData;

import java.util.List;

@Dao
public interface GroupDataDao {
    @Query("Select * from GroupData")
    List<GroupData> getAllGroupData();

    @Insert
    void insertGroupData(List<GroupData> 
    	feeInfoDomain);

    @Query("DELETE FROM GroupData")
    void deleteAllGroupData();
    
}
