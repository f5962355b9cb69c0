/*
 * Returns a Gson-backed LeavesApi for teacher and student circular lists, both parsed into
 * CircularModel from query-map parameters.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.CircularModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class CircularService extends BaseService {

    public static LeavesApi getCircularApi() {
        return buildDefaultGsonRetrofit().create(LeavesApi.class);

    }


    public interface LeavesApi {

        /**
         * Map keys and values pass straight through as query parameters, so the caller decides
         * which filters are sent.
         */
        @GET("/mobapps/teacher/circularservices")
        Call<CircularModel> getTeacherCirculars(@QueryMap Map<String, Object> requestparams);

        @GET("/mobapps/studentcircular")
        Call<CircularModel> getStudentCirculars(@QueryMap Map<String, Object> requestparams);


    }


}
