/*
 * Declares the Room operations on the AchievementStudentData table: bulk insert of achievement
 * entries, reading every stored entry, and deleting them all.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.tables.AchievementStudent;

import java.util.List;

@Dao
public interface AchievementDao {

    @Insert
    void insertAchievements(List<AchievementStudent.AchievementStudentData> achievements);

    @Query("select * from AchievementStudentData")
    List<AchievementStudent.AchievementStudentData> getAllAchievements();

    @Query("DELETE FROM AchievementStudentData")
    void deleteAllAchievements();

}
