/*
 * Declares the Retrofit syllabus endpoints, both returning a Syllabus: one with caller-built query
 * parameters, one by employee id. getApi builds a new proxy from buildDefaultGsonRetrofit on every
 * call.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.Syllabus;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class SyllabusService extends BaseService {

    public static SyllabusApi getApi() {
        return buildDefaultGsonRetrofit().create(SyllabusApi.class);
    }

    public interface SyllabusApi {

        @GET("/mobapps/syllabus")
        Call<Syllabus> getSyllabus(@QueryMap Map<String, Object> requestParams);

        @GET("/mobapps/teacher/syllabus")
        Call<Syllabus> getEmployeeSyllabus(@Query("employeeid") String employeeId);
    }
}
