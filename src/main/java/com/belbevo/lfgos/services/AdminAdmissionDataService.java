/*
 * Declares admission report endpoints. Two of them are parsed into AdminFeeAdmissionArray by the
 * Gson instance, and one is returned as raw text through the scalar instance. Callers pick the
 * factory that matches the endpoint's return type.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.AdminFeeAdmissionArray;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class AdminAdmissionDataService extends BaseService {

    public static AdminAdmissionApi getAdminAdmissionApi() {
        return buildDefaultGsonRetrofit().create(AdminAdmissionApi.class);

    }

    /**
     * Needed for getDatewiseAdmissionSummary, whose Call<String> takes the body as plain text; the
     * Gson instance serves the two report models.
     */
    public static AdminAdmissionApi getAdminAdmissionScalarApi() {
        return buildDefaultScalarRetrofit().create(AdminAdmissionApi.class);

    }

    /**
     * In getAdmissionSummaryReport the fixed daycount=7 stays in the URL, and Retrofit appends
     * todate, academicyearid and classid after it. getDatewiseAdmissionSummary's path has no
     * leading slash, so Retrofit resolves it against the base URL's path rather than the host
     * root.
     */
    public interface AdminAdmissionApi {



        /**
         * mobapps/MobileAdmissionSummaryReport?todate=12/01/2017&academicyearid=50&classid=69
         */
        @GET("/mobapps/MobileAdmissionSummaryReport?daycount=7")
        Call<AdminFeeAdmissionArray> getAdmissionSummaryReport(@Query("todate") String date, @Query("academicyearid") String academicyearid,
                                                               @Query("classid") String classid);

        /**
         * /mobile/AdmissionSummaryDetailData?date=10/01/2017&classid=60&typeid=2&academicyearid=50
         */
        @GET("/mobile/AdmissionSummaryDetailData")
        Call<AdminFeeAdmissionArray> getAdmissionSummaryDetails(@Query("academicyearid") String academicyearid,@Query("date") String date,
                                                                @Query("classid") String classid, @Query("typeid") String typeid);


        /**
         *mobapps/MIS_AdmissionSummaryDatewise?academicyearid=50&classid=all
         */
        @GET("mobapps/MIS_AdmissionSummaryDatewise")
        Call<String> getDatewiseAdmissionSummary(@Query("academicyearid") String academicyearid,
                                                 @Query("classid") String classid);

    }


}
