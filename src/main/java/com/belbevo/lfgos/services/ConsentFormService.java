/*
 * Declares the consent form endpoints: one read of pending forms for a student profile and one
 * form-encoded update. Two getters expose the same interface through the inherited Gson-named and
 * scalar-named builders. The read is typed ConsentFormResponse and the update returns the body as
 * a String, so the builder's converters decide which getter serves each method.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.ConsentFormResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ConsentFormService extends BaseService {

    public static ConsentFormServiceApi getConsentFormApi() {
        return buildDefaultGsonRetrofit()
                .create(ConsentFormServiceApi.class);
    }

    public static ConsentFormServiceApi getConsentFormApiSecondary() {
        return buildDefaultScalarRetrofit()
                .create(ConsentFormServiceApi.class);
    }

    public interface ConsentFormServiceApi {

        /**
         * A null studentprofileid drops the query parameter, so the request goes out with no
         * profile filter.
         */
        @GET("/mobile/PendingConsentForm")
        Call<ConsentFormResponse> getPendingConsentForm(@Query("studentprofileid") String studentprofileid);

        /**
         * The attachment travels as the attach_data string inside the URL-encoded body, alongside
         * its filename, content type and isbyte flag. Null arguments are omitted, not sent empty.
         */
        @FormUrlEncoded
        @POST("/mobile/UpdateConsentForm")
        Call<String> updateConsentForm(@Field("filename") String filename,
                                       @Field("contenttype") String contenttype,
                                       @Field("isbyte") String isbyte,
                                       @Field("attach_data") String attach_data,
                                       @Field("id") String id,
                                       @Field("statusid") String statusid,
                                       @Field("remarks") String remarks);
    }
}
