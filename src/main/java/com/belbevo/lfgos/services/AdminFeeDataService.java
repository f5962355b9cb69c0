/*
 * Creates a Gson-backed client for two fee endpoints, whose fixed query flags are written into the
 * paths.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.lfgos.domains.tables.AdminFeePaymentDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class AdminFeeDataService extends BaseService {

    public static AdminFeesApi getAdminFeesApi() {
        return buildDefaultGsonRetrofit().create(AdminFeesApi.class);

    }



    public interface AdminFeesApi {



        @GET("/mobapps/management/todayfee?is_new=1")
        Call<AdminFeePaymentDetails> getTodayFees();


        /**
         * Retrofit appends todate after the fixed daycount=7 and is_new=1 parameters already in
         * the path.
         */
        @GET("/mobapps/MobileFeeSummaryReport?daycount=7&is_new=1")
        Call<AdminFeeAdmissionArray> getFeeSummaryReport(@Query("todate") String date);


    }


}
