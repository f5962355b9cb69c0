/*
 * Declares the Retrofit interface for the quiz endpoints used by students and teachers, and two
 * static factories that create its proxy from BaseService's builders. Reads are GET requests built
 * from single query values or from a query map. Answers and remarks go to two server paths in
 * several encodings: multipart with named RequestBody parts, multipart with a part map plus
 * attached files, or URL-encoded form fields. Callers pick the method that matches the payload
 * they hold.
 */
package com.belbevo.lfgos.elearning_module.services;

import com.belbevo.lfgos.domains.QuizResult;
import com.belbevo.lfgos.domains.QuizTestResult;
import com.belbevo.lfgos.elearning_module.domain.QuizDetailsModel;
import com.belbevo.lfgos.elearning_module.domain.QuizModel;
import com.belbevo.lfgos.services.BaseService;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

@SuppressWarnings("unused")
public class QuizService extends BaseService {
    public interface QuizApi {

        /**
         * studentid is an int here but a String in getStudentQuizResults; Retrofit turns either
         * one into query text, so the server sees the same form.
         */
        @GET("/mobile/StudentResultReport")
        Call<QuizTestResult> getStudentResultReport(@Query(value = "studentid") int studentid,
                                                    @Query(value = "quizid") String quizId);

        @GET("/mobile/StudentQuizesResult")
        Call<QuizResult> getStudentQuizResults(@Query(value = "studentid") String studentId);

        @GET("/mobile/StudentQuizeDetails")
        Call<QuizModel> getStudentQuizDetails(@QueryMap Map<String, String> map);

        /**
         * Each PartMap entry becomes a part named by its key. The list adds any number of file
         * parts, each carrying its own name, and an empty list adds none.
         */
        @Multipart
        @POST("/mobile/updatestudentquizremarks")
        Call<String> updateStudentQuizRemarks(@PartMap Map<String, RequestBody> info, @Part List<MultipartBody.Part> file);

        /**
         * Sends one answer under fixed field names; saveAnswerWithAttachments and
         * saveSingleQuizQuestionForm post to the same path but take their fields from a map.
         */
        @Multipart
        @POST("/mobile/SaveSingleQuizQuestion")
        Call<String> saveSingleQuizQuestion(
                @Part(value = "studentid") RequestBody studentid,
                @Part(value = "quizid") RequestBody quizid,
                @Part(value = "questiontypeid") RequestBody questiontypeid,
                @Part(value = "questionid") RequestBody questionid,
                @Part(value = "marks") RequestBody marks,
                @Part(value = "option_contents") RequestBody option_contents,
                @Part(value = "optioncorrectids") RequestBody optioncorrectids,
                @Part(value = "issubmit") RequestBody issubmit,
                @Part List<MultipartBody.Part> file
        );

        @GET("/mobile/StudentQuizQuestionDetails")
        Call<QuizDetailsModel> getStudentQuizQuestionDetails(@QueryMap Map<String, String> map);

        @SuppressWarnings("UnusedReturnValue")
        @Multipart
        @POST("/mobile/SaveSingleQuizQuestion")
        Call<String> saveAnswerWithAttachments(@PartMap Map<String, RequestBody> info, @Part List<MultipartBody.Part> file);

        @GET("/mobile/quizzes")
        Call<QuizDetailsModel> getTeacherQuizzes(@QueryMap Map<String, String> map);

        @GET("/mobile/studentquizesdetails")
        Call<QuizDetailsModel> getStudentQuizesDetails(@QueryMap Map<String, String> map);

        @GET("/mobile/studentquizesdetailsquestion")
        Call<QuizDetailsModel> getStudentQuizesDetailsQuestion(@QueryMap Map<String, String> map);

        /**
         * Form-encoded variant: each map entry becomes one field in the request body, so this
         * method cannot carry files.
         */
        @SuppressWarnings("UnusedReturnValue")
        @FormUrlEncoded
        @POST("/mobile/SaveSingleQuizQuestion")
        Call<String> saveSingleQuizQuestionForm(@FieldMap Map<String, String> info);

        /**
         * Posts to the same path as updateStudentQuizRemarks, but form-encoded and without
         * attachments.
         */
        @SuppressWarnings("UnusedReturnValue")
        @FormUrlEncoded
        @POST("/mobile/updatestudentquizremarks")
        Call<String> updateQuestionMarks(@FieldMap Map<String, String> info);

    }

    public static QuizApi getQuizApi() {
        return BaseService.buildDefaultGsonRetrofit().create(QuizApi.class);
    }

    public static QuizApi getQuizApiAlternate() {
        return BaseService.buildDefaultScalarRetrofit().create(QuizApi.class);
    }


}
