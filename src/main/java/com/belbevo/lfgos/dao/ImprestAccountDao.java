/*
 * Room DAO contract for ImprestAccountModel rows: read them all, clear the table, or insert one
 * model per call.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.ImprestAccountModel;

import java.util.List;

@Dao
public interface ImprestAccountDao
{
    @Query("SELECT * FROM ImprestAccountModel")
    List<ImprestAccountModel> getAll();

    @Query("DELETE FROM ImprestAccountModel")
    void deleteAll();

    @Insert
    void insert(ImprestAccountModel model);

}
