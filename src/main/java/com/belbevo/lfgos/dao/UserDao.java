/*
 * Declares Room data access for the user table: insert one User, read all users, and delete every
 * user row.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.User;

import java.util.List;

@Dao
public interface UserDao {

    @Insert
    void insert(User user);

    @Query("Select * from user")
    List<User> getAll();

    @Query("DELETE FROM user")
    void deleteAll();
}
