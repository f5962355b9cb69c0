/*
 * Exposes a Retrofit client for the forgot-password flow: the sibling and employee lookups send
 * GET queries, and the password update posts form-encoded fields, with every response read as a
 * raw String.
 */
package com.belbevo.lfgos.forgot_password.services;

import com.belbevo.lfgos.services.BaseService;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ForgotPasswordService extends BaseService {

    public static ForgotPasswordApi getForgotPasswordApi() {
        // Each call builds a fresh Retrofit instance through the inherited builder and creates the
        // interface proxy from it.
        return buildDefaultScalarRetrofit().create(ForgotPasswordApi.class);
    }

    public interface ForgotPasswordApi {

        @GET("/appsibling")
        Call<String> getSiblings(@Query("enroll") String enroll);

        @GET("/mobile/EmployeeData")
        Call<String> getEmployeeData(@Query("employee_code") String employeeId);

        @FormUrlEncoded
        @POST("/mobile/updateUserPwd")
        Call<String> updatePassword(
                @Field("userid") String userid,
                @Field("pwd") String pwd
        );

    }
}
