/*
 * Covers student and staff leave: creating and approving leave, listing class, team and personal
 * leave, and reading a staff balance. Object-typed reads parse into Leaves through the Gson-named
 * getter, while create and update calls return raw Strings through the scalar-named getter.
 * Several calls send ids as strings, but createStudentLeave takes three as ints.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.Leaves;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class LeavesService extends BaseService {

    /**
     * Instance for the Leaves-typed reads.
     */
    public static LeavesApi getLeavesApi() {
        return buildDefaultGsonRetrofit()
                .create(LeavesApi.class);
    }

    /**
     * Instance for the calls typed Call<String>.
     */
    public static LeavesApi getLeavesApiSecondary() {
        return buildDefaultScalarRetrofit()
                .create(LeavesApi.class);
    }

    public interface LeavesApi {

        /**
         * A null employeeId omits the query parameter, giving an unfiltered request.
         */
        @GET("/mobapps/teacher/myclassleave")
        Call<Leaves> getMyClassLeave(@Query("employeeid") String employeeId);

        /**
         * A read sent as a form POST; getStudentLeavesByQuery reaches the same path by GET with a
         * query map.
         */
        @FormUrlEncoded
        @POST("/mobapps/studentleaves")
        Call<Leaves> getStudentLeaves(@Field("studentprofileid") String studentprofileid,
                                      @Field("academicyearid") String academicyearid);

        /**
         * studentid, sectionid and classid are primitive ints, so they are always sent, as decimal
         * text, with 0 going out as 0. Here todate precedes fromdate, the reverse of
         * createStaffLeave, so positional call sites must follow each method's own order.
         */
        @FormUrlEncoded
        @POST("/mobapps/createstudentleave")
        Call<String> createStudentLeave(@Field("studentprofileid") String studentprofileid,
                                        @Field("academicyearid") String academicyearid,
                                        @Field("studentid") int studentid,
                                        @Field("sectionid") int sectionid,
                                        @Field("classid") int classid,
                                        @Field("todate") String todate,
                                        @Field("fromdate") String fromdate,
                                        @Field("reason") String reason,
                                        @Field("filename") String filename,
                                        @Field("attach_data") String attach_data,
                                        @Field("contenttype") String contenttype);


        /**
         * Four string fields; a null remarks or statusid is left out of the body.
         */
        @FormUrlEncoded
        @POST("/mobapps/teacher/updatemyclassleave")
        Call<String> updateMyClassLeave(@Field("employeeid") String employeeid,
                                        @Field("remarks") String remarks,
                                        @Field("statusid") String statusid,
                                        @Field("id") String id);

        /**
         * Same fields as updateMyClassLeave plus approvalleavetypeid, sent to a different path.
         */
        @FormUrlEncoded
        @POST("/mobapps/teacher/UpdateStaffLeaveStatus")
        Call<String> updateStaffLeaveStatus(@Field("employeeid") String employeeid,
                                            @Field("remarks") String remarks,
                                            @Field("statusid") String statusid,
                                            @Field("approvalleavetypeid") String approvalleavetypeid,
                                            @Field("id") String id);

        /**
         * Ten fields including an inline attachment string; fromdayid and todayid are sent beside
         * the dates as separate values.
         */
        @FormUrlEncoded
        @POST("/mobapps/teacher/CreateStaffLeave")
        Call<String> createStaffLeave(@Field("employeeid") String employeeid,
                                      @Field("fromdate") String fromdate,
                                      @Field("todate") String todate,
                                      @Field("reason") String reason,
                                      @Field("fromdayid") String fromdayid,
                                      @Field("todayid") String todayid,
                                      @Field("leavetypeid") String leavetypeid,
                                      @Field("filename") String filename,
                                      @Field("attach_data") String attach_data,
                                      @Field("contenttype") String contenttype);

        /**
         * The map forms the whole query; null keys or values throw.
         */
        @GET("/mobapps/studentleaves")
        Call<Leaves> getStudentLeavesByQuery(@QueryMap Map<String, Object> map);

        /**
         * The query key is spelled departmentId in camel case, and Retrofit sends names exactly as
         * written.
         */
        @GET("/mobile/AllStaffLeaveRecord")
        Call<Leaves> getAllStaffLeaveRecord(@Query("departmentId") String departmentId);

        /**
         * Parsed into Leaves like the other list reads.
         */
        @GET("/mobapps/teacher/EmployeeMyLeaves")
        Call<Leaves> getLeaves(@QueryMap Map<String, Object> paramsMap);

        /**
         * Typed Call<String> unlike the other reads, so it needs the instance whose converter
         * yields raw text.
         */
        @GET("/mobile/staffLeaveBalance")
        Call<String> getStaffLeaveBalance(@Query("employeeid") String employeeid);

        /**
         * Same map rules as getLeaves, on the team-leave path.
         */
        @GET("/mobapps/teacher/EmployeeMyTeamLeaves")
        Call<Leaves> getEmployeeMyTeamLeaves(@QueryMap Map<String, Object> paramsMap);
    }
}
