/*
 * Declares Room data access for Transport rows: insert one, read every row, and delete the whole
 * table.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.Transport;

import java.util.List;

@Dao
public interface TransportDao {

    @Insert
    void insert(Transport transport);

    @Query("Select * from Transport")
    List<Transport> getAll();

    @Query("DELETE FROM Transport")
    void deleteAll();
}
