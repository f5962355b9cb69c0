/*
 * Reads employee lists and teacher observations through the inherited Gson-named builder, parsed
 * into StaffInfoBean and Inspection.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.StaffInfoBean;
import com.belbevo.lfgos.domains.tables.Inspection;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class InspectionService extends BaseService {

    public static InspectionApi getInspectionApi() {
        return buildDefaultGsonRetrofit()
                .create(InspectionApi.class);
    }

    public interface InspectionApi {

        @GET("/mobapps/management/employeeservice")
        Call<StaffInfoBean> getEmployeeService();

        /**
         * This method and getTeacherObservationByDate share one path and differ only in which
         * query key they send. A null argument sends the bare path.
         */
        @GET("/mobapps/teacher/teacherobservation")
        Call<Inspection> getTeacherObservation(@Query("employeeid") String employeeId);

        @GET("/mobapps/teacher/teacherobservation")
        Call<Inspection> getTeacherObservationByDate(@Query("date") String date);
    }
}
