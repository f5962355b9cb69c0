/*
 * Declares the Domain table operations: read all rows, insert replacing on conflict, delete by the
 * type column, and delete every row; DomainDao_Impl implements them.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.Domain;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface DomainDao {
    @Query("Select * from domain")
    List<Domain> getAll();

    @Insert(onConflict = REPLACE)
    void insert(Domain domain);

    @Query("DELETE FROM domain WHERE type = :Type")
    void deleteByType(String Type);

    @Query("DELETE FROM domain")
    void deleteAll();
}
