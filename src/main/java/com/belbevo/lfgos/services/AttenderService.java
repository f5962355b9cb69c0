/*
 * Reads a student's contact data as a Gson model and uploads a parent image as multipart. The
 * upload reply comes back as text through the scalar instance.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.StudentAttender;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public class AttenderService extends BaseService {
    public static AttenderApi getAttenderApi() {
        return buildDefaultGsonRetrofit().create(AttenderApi.class);
    }

    /**
     * Use this instance for updateParentImage, because its Call<String> needs the scalar
     * converter; getStudentContactData needs the Gson one.
     */
    public static AttenderApi getScalarAttenderApi() {
        return buildDefaultScalarRetrofit().create(AttenderApi.class);
    }

    /**
     * In updateParentImage the named parts are RequestBody values. The image part carries its own
     * name and filename inside MultipartBody.Part, which is why its annotation has none.
     */
    public interface AttenderApi {


        /**
         * Returns Contact Data of student
         */
        @GET("/mobapps/studentcontactdata")
        Call<StudentAttender> getStudentContactData(@Query("studentprofileid") String studentprofileid);


//        data: studentprofileid - String
//        data: type- String- Father/mother
//        data: imagefile- Image
        @Multipart
        @POST("/mobile/updateParentImage")
        Call<String> updateParentImage(@Part("studentprofileid") RequestBody studentprofileid, @Part("type") RequestBody type,  @Part MultipartBody.Part imageFile);

    }
}
