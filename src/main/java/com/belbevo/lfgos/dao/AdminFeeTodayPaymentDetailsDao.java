/*
 * Declares the Room operations on the AdminFeePaymentDetailsInfo table: read every row, insert a
 * list of rows, and delete every row.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.AdminFeePaymentDetails;

import java.util.List;

@Dao
public interface AdminFeeTodayPaymentDetailsDao {
    @Query("SELECT * FROM AdminFeePaymentDetailsInfo")
    List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> getAll();

    @Insert
    void insertAll(List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> coursesList);

    @Query("DELETE FROM AdminFeePaymentDetailsInfo")
    void deleteAll();
}
