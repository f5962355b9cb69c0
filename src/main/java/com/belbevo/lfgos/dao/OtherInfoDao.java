/*
 * Declares Room operations on otherinfodata: insert a single record, read or delete every row, and
 * read or delete only the rows whose type equals a given string; a null type matches no rows.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.OtherInfoResponse.OtherInfoData;

import java.util.List;

@Dao
public interface OtherInfoDao {
    @Insert
    void insertOtherInfo(OtherInfoData data);

    @Query("select * from otherinfodata")
    List<OtherInfoData> getAllOtherInfo();

    @Query("DELETE FROM otherinfodata")
    void deleteAllOtherInfo();

    @Query("SELECT * FROM otherinfodata WHERE type = :type")
    List<OtherInfoData> getOtherInfoByType(String type);

    @Query("DELETE FROM otherinfodata WHERE type = :type")
    void deleteOtherInfoByType(String type);


}
