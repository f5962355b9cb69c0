/*
 * Declares the Room queries for the communicationtype table: read all rows, read rows by type,
 * insert a list, and delete every row.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.CommunicationType;

import java.util.List;

@Dao
public interface CommunicationTypeDao {
    @Query("select * from communicationtype")
    List<CommunicationType> getAll();

    /**
     * Room binds :type as a parameter, so a null type matches no rows.
     */
    @Query("SELECT * FROM communicationtype WHERE type = :type")
    List<CommunicationType> getByType(String type);

    @Insert
    void insertAll(List<CommunicationType> data);

    @Query("DELETE FROM communicationtype")
    void deleteAll();
}
