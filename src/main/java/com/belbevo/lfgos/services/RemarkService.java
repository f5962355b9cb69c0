/*
 * Creates a daily remark for a student and reads remarks back, either the student's remarks or the
 * teacher's daily remarks. The create posts nine form fields and returns the raw String reply. The
 * reads take all their parameters from a map and parse into Remark.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.Remark;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class RemarkService extends BaseService{

    public interface RemarkApi {

        /**
         * hide_in_student_login is a string flag sent as given, and nothing here checks its value.
         * As with every field here, a null is omitted from the body.
         */
        @FormUrlEncoded
        @POST("/mobapps/teacher/createdailyremarkservices")
        Call<String> createDailyRemark(@Field("categoryid") String categoryid,
                                       @Field("remarktypeid") String remarktypeid,
                                       @Field("remarks") String remarks,
                                       @Field("remarkdate") String remarkdate,
                                       @Field("academicyearid") String academicyearid,
                                       @Field("sectionid") String sectionid,
                                       @Field("studentprofileid") String studentprofileid,
                                       @Field("employeeid") String employeeid,
                                       @Field("hide_in_student_login") String hide_in_student_login
        );

        /**
         * Reads go through QueryMap, so a null value in the map makes Retrofit throw before
         * sending.
         */
        @GET("/mobapps/studentremarksdata")
        Call<Remark> getStudentRemarks(@QueryMap Map<String, Object> params);

        @GET("/mobapps/teacher/dailyremarkservices")
        Call<Remark> getDailyRemarks(@QueryMap Map<String, Object> params);


        /**
         * Identical to getDailyRemarks in path, parameters and return type, so the same map works
         * with either.
         */
        @GET("/mobapps/teacher/dailyremarkservices")
        Call<Remark> getDailyRemarksAlternate(@QueryMap Map<String, Object> params);


    }


    public static RemarkApi getRemarkApi() {
        return buildDefaultGsonRetrofit().create(RemarkApi.class);
    }

    /**
     * Same interface built by buildDefaultScalarRetrofit. createDailyRemark returns String and
     * needs a Retrofit that can convert the reply to String.
     */
    public static RemarkApi getRemarkApiAlternate() {
        return buildDefaultScalarRetrofit().create(RemarkApi.class);
    }


}
