/*
 * Reads hostel details and student lists and posts attendance, through the inherited Gson-named
 * and scalar-named builders. The two student-list calls share one path, and each fixes one query
 * value in its path string. The attendance update returns a raw String, while the reads return
 * beans.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.HostelManagementBean;
import com.belbevo.lfgos.domains.ViewHostelBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class HostelAttendanceService extends BaseService {

    public static HostelAttendanceApi getHostelAttendanceApi() {
        return buildDefaultGsonRetrofit()
                .create(HostelAttendanceApi.class);
    }

    public static HostelAttendanceApi getHostelAttendanceApiSecondary() {
        return buildDefaultScalarRetrofit()
                .create(HostelAttendanceApi.class);
    }

    public interface HostelAttendanceApi {
        /**
         * No parameters, so the hostel scope comes from the client configuration.
         */
        @GET("/mobile/HostelDetail")
        Call<HostelManagementBean> getHostelDetail();

        /**
         * Every record travels inside the single attendancedata string, in a format agreed with
         * the server. is_response_json is just a form field and does not change how Retrofit
         * converts the Call<String>.
         */
        @FormUrlEncoded
        @POST("/mobile/UpdateHostelStudentAttendance")
        Call<String> updateHostelStudentAttendance(@Field("attendancedata") String attendancedata,
                                                   @Field("is_response_json") String is_response_json);

        /**
         * type=view is fixed in the path, and map entries are appended after it, so a type key in
         * the map would send type twice.
         */
        @GET("/mobile/HostelStudentData?type=view")
        Call<ViewHostelBean> getHostelStudentView(@QueryMap Map<String, Object> paramsMap);

        /**
         * Same endpoint with statusid=1 fixed instead of type=view; the same duplication rule
         * applies to a statusid map key.
         */
        @GET("/mobile/HostelStudentData?statusid=1")
        Call<ViewHostelBean> getHostelStudentStatus(@QueryMap Map<String, Object> paramsMap);

    }
}
