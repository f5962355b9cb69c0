/*
 * Declares the Retrofit interface for the e-learning subject, chapter, topic and subtopic
 * endpoints, plus two static factories that create its proxy. Every method is a GET whose
 * parameters come from a query map, including the add operations, which return the raw response as
 * a String.
 */
package com.belbevo.lfgos.elearning_module.services;

import com.belbevo.lfgos.elearning_module.domain.ELearningChaptersModel;
import com.belbevo.lfgos.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.lfgos.elearning_module.domain.tables.ELearningSubjectModel;
import com.belbevo.lfgos.services.BaseService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

@SuppressWarnings("unused")
public class ELearningService extends BaseService {

    /**
     * Four lookups share ELearningTeacherModel as their response type, so that one model must fit
     * the class-subject, chapter, topic and subtopic replies.
     */
    public interface ELearningServiceApi {
        @GET("/mobile/LMSStudentSubjectDetails")
        Call<ELearningSubjectModel> getStudentSubjectDetails(@QueryMap Map<String, String> map);

        @GET("/mobile/LMSResourcesDetails")
        Call<ELearningChaptersModel> getResourcesDetails(@QueryMap Map<String, String> map);

        @GET("/mobile/StudentSeenELearning")
        Call<String> markELearningSeen(@QueryMap Map<String, String> map);

        @GET("/mobile/teacherClassSubjectDetails")
        Call<ELearningTeacherModel> getTeacherClassSubjectDetails(@QueryMap Map<String, String> map);

        @GET("/mobile/LMSSubejctChapterDetails")
        Call<ELearningTeacherModel> getSubjectChapterDetails(@QueryMap Map<String, String> map);

        @GET("/mobile/LMSChapterTopicDetails")
        Call<ELearningTeacherModel> getChapterTopicDetails(@QueryMap Map<String, String> map);

        @GET("/mobile/LMSSubtopicDetails")
        Call<ELearningTeacherModel> getSubtopicDetails(@QueryMap Map<String, String> map);

        /**
         * The add operations send their data as query parameters on a GET, so the values are
         * URL-encoded into the request line and no request body is sent.
         */
        @GET("/mobile/LMSAddChapter")
        Call<String> addChapter(@QueryMap Map<String, String> map);

        @GET("/mobile/LMSAddTopic")
        Call<String> addTopic(@QueryMap Map<String, String> map);

        @GET("/mobile/LMSAddSubtopic")
        Call<String> addSubtopic(@QueryMap Map<String, String> map);


    }

    /**
     * Both factories expose the same interface and differ only in the BaseService builder they
     * use; Retrofit.create returns a new proxy on each call.
     */
    public static ELearningServiceApi getELearningServiceApi() {
        return BaseService.buildDefaultGsonRetrofit().create(ELearningServiceApi.class);
    }

    public static ELearningServiceApi getELearningServiceApiAlternate() {
        return BaseService.buildDefaultScalarRetrofit().create(ELearningServiceApi.class);
    }


}
