/*
 * Declares Room operations on the news table: insert a list of News items, read them all, and
 * delete them all.
 */
package com.belbevo.lfgos.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.lfgos.domains.NewsModel.News;

import java.util.List;

@Dao
public interface NewsDao {
    @Insert
    void insertNews(List<News> data);

    @Query("Select * from news")
    List<News> getAllNews();

    @Query("DELETE FROM news")
    void deleteAllNews();

}
