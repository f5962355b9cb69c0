/*
 * Declares an empty Room data access interface with no queries or inserts.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;

@Dao
public interface FeedbackDao {
}
