/*
 * Reads student data from the teacher student service and uploads a student's picture. The lookup
 * takes any query parameters in a map and returns MyStudent. The upload posts the file name, file
 * data and content type as form fields and returns a String.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.MyStudent;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class MyStudentService extends BaseImageService {

    public interface MyStudentApi {

        @GET("/mobapps/teacher/studentservice")
        Call<MyStudent> getStudentService(@QueryMap Map<String, Object> params);

        /**
         * The path uses the mobapps prefix. studentprofileid picks the student, and a null field
         * is simply left out of the body.
         */
        @FormUrlEncoded
        @POST("/mobapps/UpdateStudentImage")
        Call<String> updateStudentImage(
                @Field("studentprofileid") String studentprofileid,
                @Field("filename") String filename,
                @Field("attach_data") String attach_data,
                @Field("contenttype") String contenttype
        );
    }


    public static MyStudentApi getMyStudentApi() {
        return buildDefaultGsonRetrofit().create(MyStudentApi.class);
    }

    /**
     * Built by buildImageScalarRetrofit rather than the default builder. The String-returning
     * upload needs a Retrofit that can convert the reply to String.
     */
    public static MyStudentApi getMyStudentApiAlternate() {
        return buildImageScalarRetrofit().create(MyStudentApi.class);
    }


}
