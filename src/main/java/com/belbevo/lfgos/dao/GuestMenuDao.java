/*
 * Declares reading every GuestMenu row and inserting a list of them. No delete is declared here.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.GuestMenu;

import java.util.List;

@Dao
public interface GuestMenuDao {
    @Query("SELECT * from GuestMenu")
    List<GuestMenu> getAllGuestMenus();

    @Insert
    void insertGuestMenus(List<GuestMenu> feeInfoDomain);

}
