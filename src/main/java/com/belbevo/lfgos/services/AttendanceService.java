package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.AdminAttendanceModel;
import com.belbevo.lfgos.domains.GroupWiseAttendance;
import com.belbevo.lfgos.domains.StudentAttendance;
import com.belbevo.lfgos.domains.TeacherAttendance;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class AttendanceService extends BaseService {

    public static AttendanceApi getScalarAttendanceApi() {
        return buildDefaultScalarRetrofit().create(AttendanceApi.class);
    }

    public static AttendanceApi getAttendanceApi() {
        return buildDefaultGsonRetrofit().create(AttendanceApi.class);
    }

    public interface AttendanceApi {


        /**
         * Group wise present and Absent for class periods
         */

        @GET("/mobile/periodwiseAttendanceData")
        Call<GroupWiseAttendance> getPeriodwiseAttendance();

        /**
         * Returns Present and Absent for the Date
         */
        @GET("/mobapps/management/attendanceservice")
        Call<AdminAttendanceModel> getAttendanceRecord(@Query("date") String date);



        /**
         * Returns Absent for the Departments
         */
        @GET("/mobile/EmployeeAttendanceService")
        Call<AdminAttendanceModel> getEmployeeAttendanceService(@Query("departmentid") String departmentid,@Query("date") String date);


        @GET("/mobapps/studentattendancedata")
        Call<StudentAttendance> getStudentAttendanceData(@QueryMap Map<String, Object> requestParams);

        /**
         * @param attendancedata student Data
         * @param imagefile      image File for biometric Data
         */
//       data: attendancedata - JsonArray  Contains student data
//       data: imagefile - image file Biometric File
        @Multipart
        @POST("/mobapps/StaffImageBiomatricPunchService")
        Call<String> uploadBiometricPunch(@Part("attendancedata") RequestBody attendancedata, @Part MultipartBody.Part imagefile);


        /**
         *
         * @param requestparams  *data: employeeid - Int  and date -String
         */
        @GET("/mobile/EmployeeAttendance")
        Call<TeacherAttendance> getEmployeeAttendance(@QueryMap Map<String, Object> requestparams);

        /**
         *
         * @param requestParam data: mobile_device - String data: userrole - String data: teacherid - Int
         */
        @GET("/mobile/getClassSubject")
        Call<GroupWiseAttendance> getClassSubjects(@QueryMap Map<String, String> requestParam);


    }
}
