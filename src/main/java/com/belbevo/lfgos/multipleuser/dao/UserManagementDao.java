/*
 * Declares the Room operations on the UserManagement table: read every row, insert one object or a
 * list, and delete every row. UserManagementDao_Impl supplies the SQL and binding behind each.
 */
package com.belbevo.lfgos.multipleuser.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.multipleuser.domains.tables.UserManagement;

import java.util.List;

@Dao
public interface UserManagementDao {

    @Query("SELECT * FROM UserManagement")
    List<UserManagement> getAll();

    @Insert
    void insertAll(List<UserManagement> profileData);

    @Insert
    void insert(UserManagement profileData);

    @Query("DELETE FROM UserManagement")
    void deleteAll();

}
