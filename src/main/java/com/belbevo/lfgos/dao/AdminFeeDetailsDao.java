/*
 * Declares the Room operations on the AdminFeeData table: inserting one AdminFeeAdmissionArray
 * record, reading all records, and deleting them all.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.AdminFeeAdmissionArray;

import java.util.List;

@Dao
public interface AdminFeeDetailsDao {

    @Insert
    void insertFeeDetails(AdminFeeAdmissionArray feeData);

    @Query("SELECT * FROM AdminFeeData")
    List<AdminFeeAdmissionArray> getAllFeeDetails();

    @Query("DELETE FROM AdminFeeData")
    void deleteAllFeeDetails();

}
