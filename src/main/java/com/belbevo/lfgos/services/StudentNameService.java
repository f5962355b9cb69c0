/*
 * Reads students from the teacher studentservice endpoint with caller-supplied query parameters
 * and parses them into StudentDataResponse. Its single method only fetches; nothing is uploaded.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.StudentDataResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class StudentNameService extends BaseService {



    public interface StudentUploadApi {
        @GET("/mobapps/teacher/studentservice")
        Call<StudentDataResponse> fetchStudents(@QueryMap Map<String, Object> params);
    }


    public static StudentUploadApi getStudentUploadApi() {
        return buildDefaultGsonRetrofit().create(StudentUploadApi.class);
    }

}
