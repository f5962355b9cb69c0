/*
 * Creates a Gson-backed client for calendar and event endpoints, each parsed into MyCalendar.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.MyCalendar;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class CalendarService extends BaseService {

    public static CalendarApi getCalendarApi() {
        return buildDefaultGsonRetrofit().create(CalendarApi.class);
    }

    public interface CalendarApi {

        /**
         * The query key academciyearid is sent exactly as spelled here.
         */
        @GET("/mobile/staffyearlycalender")
        Call<MyCalendar> getYearlyCalendar(@Query("academciyearid") String academicYearId);

        /**
         * Each map entry becomes a query parameter. Retrofit throws an IllegalArgumentException
         * when the request is created if the map holds a null key or value.
         */
        @GET("/mobapps/studenteventdata")
        Call<MyCalendar> getStudentEvents(@QueryMap Map<String, Object> requestParams);

        /**
         * Teacher Events Details for selected month
         */
        @GET("/mobile/teacherEventDate")
        Call<MyCalendar> getEmployeeCalendar(@Query("employeeid") String employeeId);
    }
}
