package com.belbevo.lfgos.services;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class AdminAttendanceService extends BaseService {

    public static AdminAttendanceApi getAttendanceApi() {
        return buildDefaultScalarRetrofit().create(AdminAttendanceApi.class);
    }


    public interface AdminAttendanceApi {


        /**
         * Returns Attendance for school
         *
         * @param date date for which attendance is required. e.g 02/10/2017
         */
        @GET("/mobile/SchoolAttendanceService")
        Call<String> getSchoolAttendance(@Query("date") String date);


        /**
         * Returns Attendance for all Classes
         *
         * @param date       date for which attendance is required. e.g 02/10/2017
         * @param attendance attendance status id
         */
        @GET("/mobile/SchoolClassAttendanceService")
        Call<String> getClassAttendance(@Query("date") String date,
                                        @Query("statusid") String attendance);


        /**
         * Returns Attendance for class sections
         */
        @GET("/mobile/SchoolSectionAttendanceService")
        Call<String> getSectionAttendance(@Query("date") String date,
                                          @Query("statusid") String attendance, @Query("classid") String classid);


        /**
         * Returns Presents absentees students for the selected section
         */

        @GET("/mobile/SchoolStudentAttendanceService")
        Call<String> getStudentAttendance(@QueryMap Map<String, Object> requestParams);
    }
}
