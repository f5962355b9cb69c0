/*
 * Declares reads, inserts and deletes on the message table. Reads and one delete are filtered by
 * the type column, while the other delete clears every row regardless of type.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.MessageResponseModel;

import java.util.List;

@Dao
public interface MessageDao {

    @Query("SELECT * FROM message WHERE type = :type")
    List<MessageResponseModel.Message> getByType(String type);

    @Insert
    void insert(List<MessageResponseModel.Message> messages);

    @Query("DELETE FROM message WHERE type = :type")
    void deleteByType(String type);

    @Query("DELETE FROM message")
    void deleteAll();
}
