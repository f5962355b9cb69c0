/*
 * Builds Retrofit clients for achievement endpoints. Staff lists and per-student data come back as
 * Gson-parsed models, and the form upload returns the raw response text. Each factory call creates
 * a new Retrofit and proxy on the shared base URL and 40-second client from BaseService.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.AchievementListStaff;
import com.belbevo.lfgos.domains.tables.AchievementStudent;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class AchievementService extends BaseService {

    public static AchievementServiceApi getAchievementApi() {
        return buildDefaultGsonRetrofit().create(AchievementServiceApi.class);

    }

    /**
     * Use this instance for uploadAchievement, because its Call<String> gets the body as plain
     * text; the scalar converter cannot produce the two model types.
     */
    public static AchievementServiceApi getAchievementScalarApi() {
        return buildDefaultScalarRetrofit().create(AchievementServiceApi.class);

    }



    public interface AchievementServiceApi {


        @GET("/mobile/StudentAchivement")
        Call<AchievementListStaff> getStaffAchievements(@Query("academicyearid") int academicYear, @Query("employeeid") String employeeId);


        /**
         * The single argument is sent under the query key studentprofileid, whatever its parameter
         * name.
         */
        @GET("/mobapps/studentachivementdata")
        Call<AchievementStudent> getStudentAchievementData(@Query("studentprofileid") String employeeId);


        /**
         * The fields are sent as a form-encoded body. isbyte is a primitive, so it always goes out
         * as true or false, while Retrofit leaves any null String field out of the form.
         */
        @FormUrlEncoded
        @POST("/mobile/uploadAchivement")
        Call<String> uploadAchievement(

                @Field("filename") String fileName,
                @Field("contenttype") String contentType,
                @Field("isbyte") boolean isbyte,
                @Field("remarks") String remarks,
                @Field("position_no") String positionNo,

                @Field("academicyearid") String academicyearid,
                @Field("levelid") String levelid,
                @Field("groupid") String groupid,
                @Field("houseid") String houseid,
                @Field("activityid") String activityid,
                @Field("studentid") String studentid,
                @Field("employeeid") String employeeid,
                @Field("activitydate") String date,
                @Field("attach_data") String attach_data);

    }


}
