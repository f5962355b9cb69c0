/*
 * Fetches a student's result from the studentresult endpoint and parses it into Result. All query
 * parameters come from the caller's map.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class ResultService extends BaseService{

    public interface ResultServiceApi {
        @GET("/mobapps/studentresult")
        Call<Result> getStudentResult(@QueryMap Map<String, Object> params);
    }


    public static ResultServiceApi getResultApi() {

        return buildDefaultGsonRetrofit().create(ResultServiceApi.class);
    }




}
