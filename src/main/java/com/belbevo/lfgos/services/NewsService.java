/*
 * Fetches alumni news with no parameters, and school news filtered by whatever query parameters
 * the caller puts in the map. Both are parsed into NewsModel.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.NewsModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class NewsService extends BaseService{

    public interface NewsServiceApi {

        @GET("/mobile/AlumniNews")
        Call<NewsModel> getAlumniNews();

        /**
         * A null value in the map makes Retrofit throw before the request is sent.
         */
        @GET("/mobapps/schoolnews")
        Call<NewsModel> getSchoolNews(@QueryMap Map<String, Object> params);



    }


    public static NewsServiceApi getNewsApi() {
        return buildDefaultGsonRetrofit().create(NewsServiceApi.class);
    }


}
