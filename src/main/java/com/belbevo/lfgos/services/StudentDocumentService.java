/*
 * Reads a student's registration documents and uploads one document record with its file. The read
 * parses into StudentDocumentModel. The upload posts ten form fields, including the file name,
 * data and content type, and returns the raw String reply.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.StudentDocumentModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class StudentDocumentService extends BaseService {

    public interface StudentDocumentApi {

        @GET("/mobile/StudentRegistrationDocument")
        Call<StudentDocumentModel> getStudentDocument(@Query("student_profile_id") String student_profile_id);

        /**
         * The field name employeeId has a capital I, unlike the other field names here, and the
         * form name is sent exactly as written.
         */
        @FormUrlEncoded
        @POST("/mobile/CreateStudentRegistrationDocument")
        Call<String> createStudentDocument(
                @Field("id") String id,
                @Field("document_id") String document_id,
                @Field("submitteddate") String submitteddate,
                @Field("expiredate") String expiredate,
                @Field("issubmitted") String issubmitted,
                @Field("filename") String filename,
                @Field("attach_data") String attach_data,
                @Field("contenttype") String contenttype,
                @Field("student_profile_id") String student_profile_id,
                @Field("employeeId") String employeeId
        );

    }


    public static StudentDocumentApi getStudentDocumentApi() {
        return buildDefaultGsonRetrofit().create(StudentDocumentApi.class);
    }

    /**
     * Same interface built by buildDefaultScalarRetrofit. The String-returning upload needs a
     * Retrofit that can convert the reply to String.
     */
    public static StudentDocumentApi getStudentDocumentApiAlternate() {
        return buildDefaultScalarRetrofit().create(StudentDocumentApi.class);
    }

}
