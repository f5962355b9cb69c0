/*
 * Declares reading all SavedMessages rows and inserting a list of them, with no delete or filter.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.SavedMessages;

import java.util.List;

@Dao
public interface SavedMessageDao {

    @Query("Select * from SavedMessages")
    List<SavedMessages> getAllSavedMessages();

    @Insert
    void insertSavedMessages(List<SavedMessages> savedMessages);
}
