/*
 * Fetches a student's RFID attendance between two dates for an academic year and parses it into
 * RFIDModel, through a proxy built on each call to getRfidAttendanceApi.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.mvvm.RFIDModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class RFIDAttendanceService extends BaseService{

    public interface RFIDAttendanceApi{


        /**
         * fromdate and todate are sent exactly as the caller formats them. Nothing here checks
         * that fromdate comes before todate or that either one is present.
         */
        @GET("/mobile/StudentRfidAttendance")
        Call<RFIDModel> getRfidAttendance(@Query("fromdate") String fromDate,
                                                       @Query("todate") String toDate,
                                                       @Query("academicyearid") String academicyearid,
                                                       @Query("studentprofileid") String studentProfileId
        );



    }



    public static RFIDAttendanceApi getRfidAttendanceApi() {
        return buildDefaultGsonRetrofit().create(RFIDAttendanceApi.class);
    }



}
