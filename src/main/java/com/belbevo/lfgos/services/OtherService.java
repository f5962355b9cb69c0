/*
 * Collects many unrelated school endpoints in one Retrofit interface: meals, transport, family and
 * timetable data, visitors, fee receipts, login info, staff lists and search, sale items,
 * infirmary visits, quiz instructions, imprest account, batchmates, attendance access, enrollment,
 * password change and reset, and student search by section. Typed reads parse into domain models,
 * while many calls return the raw String reply. getOtherApi and getOtherApiAlternate create the
 * same interface over two builders. Methods returning Call<String> need a Retrofit that can
 * convert the reply to String.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.AdminVisitorBean;
import com.belbevo.lfgos.domains.BatchmateModel;
import com.belbevo.lfgos.domains.ImprestAccountModel;
import com.belbevo.lfgos.domains.InstructionModel;
import com.belbevo.lfgos.domains.MealMenuResponse;
import com.belbevo.lfgos.domains.StaffAttendanceModel;
import com.belbevo.lfgos.domains.StaffInfoBean;
import com.belbevo.lfgos.domains.StudentDataResponse;
import com.belbevo.lfgos.domains.StudentLogin;
import com.belbevo.lfgos.domains.TeacherLogin;
import com.belbevo.lfgos.domains.tables.AdminLoginInfoModel;
import com.belbevo.lfgos.domains.tables.FeeReceiptModel;
import com.belbevo.lfgos.domains.tables.InfirmaryVisitModel;
import com.belbevo.lfgos.domains.tables.OtherReport;
import com.belbevo.lfgos.domains.tables.SalesItemModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class OtherService extends BaseService {
    public interface OtherServiceApi {

        /**
         * All query parameters come from the map. A null value in any QueryMap here makes Retrofit
         * throw while building the request.
         */
        @GET("/mobapps/mealmenus")
        Call<MealMenuResponse> getMealMenus(@QueryMap Map<String, Object> params);

        @GET("/mobapps/studenttransportdata")
        Call<StudentLogin> getStudentTransportData(@Query("studentprofileid") String studentprofileid);

        /**
         * Deregistration is done with a GET carrying regid in the query string, not with a form
         * body.
         */
        @GET("/mobapps/studentderegister")
        Call<String> getStudentDeregistration(@Query("regid") String regid);

       @GET("/mobapps/onlinereports")
       Call<OtherReport> getOnlineReports(@Query("studentid") String studentid);

       @GET("/mobapps/studentfamilydata")
       Call<StudentLogin> getStudentFamilyData(@QueryMap Map<String, Object> params);

       @GET("/mobapps/studenttimetable")
       Call<String> getStudentTimeTable(@QueryMap Map<String, Object> params);

       /**
        * This method and getVisitorsByStudent hit the same visitorservices path. This one sends no
        * query, while the other adds studentprofileid.
        */
       @GET("/mobapps/management/visitorservices")
       Call<AdminVisitorBean> getAdminVisitors();

        @GET("/mobile/StudentFeeReceipts")
        Call<FeeReceiptModel> getStudentFeeReceipts(@QueryMap Map<String, Object> params);

        @GET("/mobapps/management/visitorservices")
        Call<AdminVisitorBean> getVisitorsByStudent(@Query("studentprofileid") String studentProfileId);

        /**
         * daycount=7 is fixed in the path, and Retrofit appends todate after it. For example,
         * todate=X gives userlogininfo?daycount=7&todate=X, and a null todate leaves only
         * daycount.
         */
        @GET("/mobapps/management/userlogininfo?daycount=7")
        Call<AdminLoginInfoModel> getUserLoginInfo(@Query("todate") String todate);

        /**
         * Same path as searchStaff, but as a GET with departmentid in the query. This one parses
         * into TeacherLogin, while searchStaff parses into StaffInfoBean.
         */
        @GET("/mobapps/management/employeeservice")
        Call<TeacherLogin> getStaffByDepartment(@Query("departmentid") String departmentId);

        @GET("/mobapps/sale_item_data")
        Call<SalesItemModel> getSaleItemData(@QueryMap Map<String, Object> params);

        /**
         * Sends name and departmentid as form fields in a POST to the same employeeservice path
         * that getStaffByDepartment reads with a GET.
         */
        @FormUrlEncoded
        @POST("/mobapps/management/employeeservice")
        Call<StaffInfoBean> searchStaff(@Field("name") String name,@Field("departmentid") String departmentid);

        @GET("/mobile/studentInfirmaryVisit")
        Call<InfirmaryVisitModel> getInfirmaryVisits(@QueryMap Map<String, Object> params);

        @GET("/mobile/QuizInstructions")
        Call<InstructionModel> getQuizInstructions(@Query("quizid") String quizid);

        /**
         * A POST with no body. studentprofileid is a primitive int, so it is always sent, as its
         * decimal text in the query string; it can never be left out the way a null String is.
         */
        @POST("/mobile/ImprestAccountDetails")
        Call<ImprestAccountModel> getImprestAccountDetails(@Query("studentprofileid") int studentprofileid);

        @GET("/mobile/AlumniBatchmates")
        Call<BatchmateModel> getAlumniBatchmates(@Query("alumni_profile_id") String alumniProfileId);

        @GET("/mobile/teacherTransportDetail")
        Call<StudentLogin> getTeacherTransportDetail(@Query("employeeid") String employeeid);

        @GET("/mobile/AttendanceViewAccessDetails")
        Call<StaffAttendanceModel> getAttendanceViewAccess(@QueryMap Map<String, Object> params);

        @GET("/mobile/TeacherTimeTableService")
        Call<String> getTeacherTimeTable(@QueryMap Map<String, Object> params);

        /**
         * The two enrollment reads differ only in path. Both return the raw String, so parsing is
         * left to the caller.
         */
        @GET("/mobapps/management/StudentEnrollService")
        Call<String> getStudentEnrollment(@Query("academicyearid") String academicyearid);

        @GET("/mobapps/management/StudentEnrollServiceSectionWise")
        Call<String> getStudentEnrollmentBySection(@Query("academicyearid") String academicyearid);

        /**
         * Both passwords and the user id travel as form fields in the body, not in the URL.
         */
        @FormUrlEncoded
        @POST("/mobapps/changepassword")
        Call<String> changePassword(@Field("current_password") String currentPassword,
                                    @Field("new_password") String newPassword,
                                    @Field("userid") String userId);

        @FormUrlEncoded
        @POST("/mobapps/common/forgetpasswordservice")
        Call<String> requestPasswordReset(@Field("enrollmentno") String enrollmentNo,
                                           @Field("usertypeid") String userTypeId,
                                           @Field("mobileno") String mobileNo );

        /**
         * Posts to the same teacher studentservice path that MyStudentService and
         * StudentNameService read with GET. Here the section id goes in the field named sections.
         */
        @FormUrlEncoded
        @POST("/mobapps/teacher/studentservice")
        Call<StudentDataResponse> searchStudentsBySection(@Field("sections") String sectionId,
                                                           @Field("academicyearid") String academicYearId,
                                                           @Field("groupid") String groupId);

        /**
         * A POST to "." resolves to the Retrofit base URL itself, and params go into the query
         * string rather than a body. submitPayload does the same, so the two differ only in name.
         */
        @POST(".")
        Call<String> submitForm(@QueryMap Map<String, Object> params);

        @POST(".")
        Call<String> submitPayload(@QueryMap Map<String, Object> formData);


    }


    /**
     * Builds a new proxy on each call; nothing here caches it.
     */
    public static OtherServiceApi getOtherApi() {
        return buildDefaultGsonRetrofit().create(OtherServiceApi.class);
    }

    public static OtherServiceApi getOtherApiAlternate() {
        return buildDefaultScalarRetrofit().create(OtherServiceApi.class);
    }


}
