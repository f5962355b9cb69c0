/*
 * Declares Room access to the ELearningSubjectData table: read all rows, insert a list that
 * replaces rows with the same key, and delete every row.
 */
package com.belbevo.lfgos.elearning_module.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.elearning_module.domain.tables.ELearningSubjectModel;

import java.util.List;

@Dao
public interface ELearningSubjectDataDao {

    @Query("select * from ELearningSubjectData")
    List<ELearningSubjectModel.ELearningSubjectData> getAllSubjects();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSubjects(List<ELearningSubjectModel.ELearningSubjectData> subjectList);

    @Query("DELETE FROM ELearningSubjectData")
    void deleteAllSubjects();
}
