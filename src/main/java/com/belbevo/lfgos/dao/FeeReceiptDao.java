/*
 * Declares the Room data access contract for FeeReceiptData: insert a list of receipts, read every
 * stored receipt, or delete them all.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.FeeReceiptModel;

import java.util.List;

@Dao
public interface FeeReceiptDao {
    @Insert
    public void insertAll(List<FeeReceiptModel.FeeReceiptData> data);

    @Query("Select * from FeeReceiptData")
    public List<FeeReceiptModel.FeeReceiptData> getAll();

    @Query("DELETE FROM FeeReceiptData")
    public void deleteAll();
}
