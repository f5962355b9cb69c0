/*
 * Declares Room operations on RemarkData: bulk insert, reading or deleting all rows or those for
 * one remark_by_id, and a text search.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.Remark.RemarkData;

import java.util.List;

@Dao
public interface RemarkDao {
    @Insert
    void insertRemarks(List<RemarkData> data);

    @Query("Select * from RemarkData")
    List<RemarkData> getAllRemarks();

    @Query("Select * from RemarkData where remark_by_id=:remarkById")
    List<RemarkData> getRemarksByKey(String remarkById);

    /**
     * Substring match on either column: the term is wrapped in % wildcards, so an empty term
     * matches every non-null value and a null term matches nothing.
     */
    @Query("Select * from RemarkData where remark LIKE '%' || :searchRemark || '%' or remark_by LIKE '%' || :searchRemark || '%'")
    List<RemarkData> searchRemarks(String searchRemark);

    @Query("DELETE FROM RemarkData")
    void deleteAllRemarks();

    @Query("DELETE FROM RemarkData where remark_by_id=:remarkById")
    void deleteRemarks(String remarkById);

}
