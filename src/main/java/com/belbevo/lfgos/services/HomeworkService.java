/*
 * Declares the homework endpoints for management, teachers and students: creating homework as form
 * fields or as multipart with file parts, submitting student attachments, and reading lists and
 * details. The class extends BaseImageService and hands out the one interface through three
 * builders: Gson-named, scalar-named and image-scalar. Object-typed reads need the Gson-named
 * instance, while String-typed create and submit calls need a builder that returns raw text.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.AdminHomeworkResponse;
import com.belbevo.lfgos.domains.EmployeeSubjects;
import com.belbevo.lfgos.domains.StudentHomeworkDetailModel;
import com.belbevo.lfgos.domains.StudentLogin;
import com.belbevo.lfgos.domains.TeacherLogin;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public class HomeworkService extends BaseImageService {

    /**
     * For the reads typed as AdminHomeworkResponse, TeacherLogin, StudentLogin, EmployeeSubjects
     * and StudentHomeworkDetailModel.
     */
    public static HomeworkServiceApi getHomeworkApi() {
        return buildDefaultGsonRetrofit()
                .create(HomeworkServiceApi.class);
    }

    /**
     * Scalar-named instance from the default builders, for the String-typed calls.
     */
    public static HomeworkServiceApi getHomeworkApiSecondary() {
        return buildDefaultScalarRetrofit()
                .create(HomeworkServiceApi.class);
    }

    /**
     * Third instance from buildImageScalarRetrofit, inherited from BaseImageService; the builder's
     * converters and host decide which calls it can serve.
     */
    public static HomeworkServiceApi getStringClient() {
        return buildImageScalarRetrofit()
                .create(HomeworkServiceApi.class);
    }

    public interface HomeworkServiceApi {

        /**
         * A read sent as a form POST, so date and sectionid travel in the body, not the query
         * string.
         */
        @FormUrlEncoded
        @POST("/mobapps/management/homeworkservice")
        Call<AdminHomeworkResponse> getManagementHomework(@Field("date") String date,
                                                          @Field("sectionid") String sectionid);

        /**
         * Fourteen fields in one URL-encoded body; whatever string arrives as attach_data is
         * encoded inline with the rest. createMultipleHomework sends the same thirteen metadata
         * fields as multipart parts instead.
         */
        @FormUrlEncoded
        @POST("/mobapps/teacher/createhomeworkservice")
        Call<String> createHomework(@Field("classid") String classId,
                                    @Field("sectionid") String sectionId,
                                    @Field("subjectid") String subjectId,
                                    @Field("assignmenttypeid") String assignmentTypeId,
                                    @Field("name") String name,
                                    @Field("date") String date,
                                    @Field("deadlinedate") String deadLineDate,
                                    @Field("description") String description,
                                    @Field("filename") String fileName,
                                    @Field("contenttype") String contentType,
                                    @Field("academicyearid") String academicYearId,
                                    @Field("employeeid") String employeeId,
                                    @Field("maxmarks") String maxMarks,
                                    @Field("attach_data") String attachData);

        /**
         * The teacher's homework list comes back as TeacherLogin, the same type teacherLogin
         * returns. The map supplies every query key, and nulls in it throw.
         */
        @GET("/mobapps/teacher/homeworkservices")
        Call<TeacherLogin> getTeacherHomeworks(@QueryMap Map<String, String> stringMap);

        /**
         * PartMap keys become part names, and each RequestBody keeps its own content type. Because
         * the list annotation names no part, each file part must carry its own name and filename
         * headers.
         */
        @Multipart
        @POST("/mobile/StudentSubmitHomeworkMultipleAttachment")
        Call<String> submitHomeworkMultipleAttachment(
                @PartMap Map<String, RequestBody> params,
                @Part List<MultipartBody.Part> file);

        /**
         * A null RequestBody omits that part, and an empty file list sends metadata only.
         * Arguments bind by position across fourteen parameters.
         */
        @Multipart
        @POST("/mobile/createmultiplehomeworkservice")
        Call<String> createMultipleHomework(
                @Part("classid") RequestBody classid,
                @Part("sectionid") RequestBody sectionid,
                @Part("subjectid") RequestBody subjectid,
                @Part("assignmenttypeid") RequestBody assignmenttypeid,
                @Part("name") RequestBody name,
                @Part("date") RequestBody date,
                @Part("deadlinedate") RequestBody deadlinedate,
                @Part("description") RequestBody description,
                @Part("filename") RequestBody filename,
                @Part("contenttype") RequestBody contenttype,
                @Part("academicyearid") RequestBody academicyearid,
                @Part("employeeid") RequestBody employeeid,
                @Part("maxmarks") RequestBody maxmarks,
                @Part List<MultipartBody.Part> part);

        /**
         * Parsed into StudentLogin, the type studentLogin also returns, so both endpoints must fit
         * that class.
         */
        @GET("/mobapps/studenthomework")
        Call<StudentLogin> getStudentHomework(@QueryMap Map<String, String> paramsMap);

        /**
         * Query comes entirely from the map; a null key or value throws when the request is built.
         */
        @GET("/mobile/EmployeeSubject")
        Call<EmployeeSubjects> getEmployeeSubjects(@QueryMap Map<String, String> paramsMap);

        /**
         * Same map rules; the body is parsed into StudentHomeworkDetailModel.
         */
        @GET("/mobile/SubmitHomeworkDetails")
        Call<StudentHomeworkDetailModel> getSubmitHomeworkDetails(@QueryMap Map<String, String> paramsMap);
    }
}
