/*
 * Sends SMS messages through two server endpoints and reads a department's staff.
 * sendSmsToEmployee and sendSmsToEmployeesWithAdminCopy post to EmployeeSMSService with different
 * field sets, and both admin sends post to AdminSMSService. Every send returns the raw String
 * reply.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.StaffInfoBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class SendSmsService extends BaseService {

    public interface SendSmsApi {

        @FormUrlEncoded
        @POST("/mobile/EmployeeSMSService")
        Call<String> sendSmsToEmployee(@Field("employeeid") String employeeid,
                                       @Field("message") String message
        );

        /**
         * Same endpoint as sendSmsToEmployee; the extra employeeids and admin_mobileno fields are
         * the only difference in the request.
         */
        @FormUrlEncoded
        @POST("/mobile/EmployeeSMSService")
        Call<String> sendSmsToEmployeesWithAdminCopy(
                @Field("employeeids") String employeeIds,
                @Field("message") String message,
                @Field("admin_mobileno") String adminMobile,
                @Field("employeeid") String employeeid
        );


        @FormUrlEncoded
        @POST("/mobapps/management/AdminSMSService")
        Call<String> sendAdminSms(@Field("classid") String classid,
                                  @Field("employeeid") String employeeid,
                                  @Field("message") String message);

        /**
         * Uses the same path and query as OtherServiceApi.getStaffByDepartment, but here the reply
         * is parsed into StaffInfoBean.
         */
        @GET("/mobapps/management/employeeservice")
        Call<StaffInfoBean> getDepartmentStaff(@Query("departmentid") String departmentId);

        /**
         * Same path as sendAdminSms; this one sends admin_mobileno in place of classid.
         */
        @FormUrlEncoded
        @POST("/mobapps/management/AdminSMSService")
        Call<String> sendSmsFromAdminMobile(
                @Field("admin_mobileno") String adminMobileNumber,
                @Field("employeeid") String employeeid,
                @Field("message") String message
        );


    }



    public static SendSmsApi getSendSmsApi() {
        return buildDefaultGsonRetrofit().create(SendSmsApi.class);
    }

    public static SendSmsApi getSendSmsApiAlternate() {
        return buildDefaultScalarRetrofit().create(SendSmsApi.class);
    }

}
