/*
 * Sends and reads student feedback; both calls return raw String bodies through the scalar-named
 * builder. The update fixes three identifying fields and adds caller-supplied answers from a map.
 */
package com.belbevo.lfgos.services;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class FeedbackService extends BaseService {

    public static FeedbackApi getFeedbackApi() {
        return buildDefaultScalarRetrofit()
                .create(FeedbackApi.class);
    }

    public interface FeedbackApi {

        /**
         * The three named fields and all map entries share one form body. A map key equal to a
         * named field sends that field twice, and a null map key or value makes Retrofit throw.
         */
        @FormUrlEncoded
        @POST("/mobile/UpdateStudentFeedback")
        Call<String> updateStudentFeedback(@Field("studentprofileid") String studentProfileId,
                                           @Field("questiontemplateid") String questionTemplateId,
                                           @Field("feedbackid") String feedbackId,
                                           @FieldMap Map<String, Object> objectMap);

        /**
         * The caller builds the entire query from the map, under the same null-key and null-value
         * rule.
         */
        @GET("/mobile/StudentFeedback")
        Call<String> getStudentFeedback(@QueryMap Map<String, Object> objectMap);
    }
}
