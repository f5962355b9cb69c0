/*
 * Declares reading every guest user row and inserting a single guest user.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.GuestUser;

import java.util.List;

@Dao
public interface GuestUserDao {
    @Query("Select * from guestuser")
    List<GuestUser> getAllGuestUsers();

    @Insert
    void insertGuestUser(GuestUser FeeInfoDomain);

}
