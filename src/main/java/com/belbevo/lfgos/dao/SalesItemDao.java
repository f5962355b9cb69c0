/*
 * Declares the read, bulk insert and full delete for the SalesItemData table as annotated queries
 * that an implementing class carries out.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.SalesItemModel;

import java.util.List;

@Dao
public interface SalesItemDao {

    @Query("SELECT * FROM SalesItemData")
    List<SalesItemModel.SalesItemData> getAllSalesItems();

    @Insert
    void insertSalesItems(List<SalesItemModel.SalesItemData> salesItems);

    @Query("DELETE FROM SalesItemData")
    void deleteAllSalesItems();
}
