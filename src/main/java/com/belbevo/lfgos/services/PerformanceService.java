/*
 * Fetches a student's analysis report for an academic year, and the sub-activity details of one
 * activity for that student. Each reply is parsed into its own model through the proxy that
 * getPerformanceApi builds.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.PerformanceDetailsModel;
import com.belbevo.lfgos.domains.PerformanceModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class PerformanceService extends BaseService{

    public interface PerformancApi{

        /**
         * All three ids are query values, and any that is null is left out of the URL.
         */
        @GET("/mobile/StudentAnalysisReport")
        Call<PerformanceModel> getStudentAnalysisReport(@Query("academicyearid") String academicyearid,
                                                        @Query("studentprofileid") String studentprofileid,
                                                        @Query("studentid") String studentid);

        @GET("   /mobile/ShowSubActivityDetails")
        Call<PerformanceDetailsModel> getSubActivityDetails(@Query("activityid") String activityid,
                                                            @Query("studentid") String studentid);

    }

    public static PerformancApi getPerformanceApi(){

                return buildDefaultGsonRetrofit().create(PerformancApi.class);
    }

}
