/*
 * Declares Retrofit endpoints for a teacher's attendance work. The GET endpoints read a section's
 * attendance into TeacherAttendance objects, while the three POST endpoints send form-encoded
 * attendancedata and declare a String result. getInstance, getApi and getAttendanceApi build the
 * proxy from buildDefaultGsonRetrofit, and getStringApi and getUpdateApi build it from
 * buildDefaultScalarRetrofit. Every factory call creates a new proxy rather than reusing one.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.TeacherAttendance;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class TeacherAttendanceService extends BaseService {

    public static TeacherAttendanceApi getInstance() {
        return buildDefaultGsonRetrofit().create(TeacherAttendanceApi.class);
    }

    public static TeacherAttendanceApi getApi() {
        return getInstance();
    }

    public static TeacherAttendanceApi getAttendanceApi() {
        return getInstance();
    }

    public static TeacherAttendanceApi getStringApi() {
        // Same interface, but built on the scalar Retrofit, which pairs with the Call<String>
        // methods.
        return buildDefaultScalarRetrofit().create(TeacherAttendanceApi.class);
    }

    public static TeacherAttendanceApi getUpdateApi() {
        return getStringApi();
    }

    public interface TeacherAttendanceApi {

        /**
         * Students of a section with their status on a date (period/subject wise by params)
         */
        @GET("/mobapps/teacher/attendance")
        Call<TeacherAttendance> getAttendance(@QueryMap Map<String, Object> requestParams);

        /**
         * Same path and query map as getAttendance.
         */
        @GET("/mobapps/teacher/attendance")
        Call<TeacherAttendance> getAttendanceByParams(@QueryMap Map<String, Object> requestParams);

        @GET("/mobapps/teacher/sectionattendance")
        Call<TeacherAttendance> getSectionAttendance(@Query("sectionid") String sectionId,
                                                     @Query("date") String date);

        /**
         * Identical request to getSectionAttendance: same path and the same two query keys.
         */
        @GET("/mobapps/teacher/sectionattendance")
        Call<TeacherAttendance> getAttendanceList(@Query("sectionid") String sectionId,
                                                  @Query("date") String date);

        /**
         * Whether attendance of the section is already marked on the date
         */
        @GET("/mobapps/teacher/checkattendance")
        Call<TeacherAttendance> checkAttendance(@Query("sectionid") String sectionId,
                                                @Query("date") String date);

        /**
         * The format of the attendancedata payload is decided by the caller; mobile_device is sent
         * as a second form field.
         */
        @FormUrlEncoded
        @POST("/mobapps/teacher/updateattendance")
        Call<String> updateAttendance(@Field("attendancedata") String attendanceData,
                                      @Field("mobile_device") String mobileDevice);

        @FormUrlEncoded
        @POST("/mobapps/teacher/savesectionattendance")
        Call<String> saveSectionAttendance(@Field("attendancedata") String attendanceData);

        /**
         * Takes the same two fields as updateAttendance but posts them to the group endpoint.
         */
        @FormUrlEncoded
        @POST("/mobapps/teacher/savegroupattendance")
        Call<String> saveGroupAttendance(@Field("attendancedata") String attendanceData,
                                         @Field("mobile_device") String mobileDevice);
    }
}
