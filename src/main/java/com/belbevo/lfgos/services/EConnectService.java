/*
 * Declares the e-connect endpoints: one call creates a meeting from eleven query values, two read
 * meeting lists and one marks an item as seen. The interface is named HomeworkServiceApi even
 * though it lives in EConnectService, and both getters return it through the inherited builders.
 * The reads are typed EConnectModel, while the create and seen calls return raw strings.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.EConnectModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class EConnectService extends BaseService {

    /**
     * Gson-named builder, for the two EConnectModel reads.
     */
    public static HomeworkServiceApi getEConnectApi() {
        return buildDefaultGsonRetrofit()
                .create(HomeworkServiceApi.class);
    }

    /**
     * Scalar-named builder, offered for the String-typed create and seen calls.
     */
    public static HomeworkServiceApi getEConnectApiSecondary() {
        return buildDefaultScalarRetrofit()
                .create(HomeworkServiceApi.class);
    }

    public interface HomeworkServiceApi {

        /**
         * A creating call sent as GET, so all eleven values, including meeting_url and
         * description, go URL-encoded into the query string. Any null value is dropped from it.
         */
        @GET("/mobile/Add_Econnect")
        Call<String> addEConnect(@Query("academicyearid") String academicyearid,
                                 @Query("classid") String classid,
                                 @Query("subjectid") String subjectid,
                                 @Query("employeeid") String employeeid,
                                 @Query("sectionids") String sectionids,
                                 @Query("subject") String subject,
                                 @Query("meeting_date") String meeting_date,
                                 @Query("meeting_time") String meeting_time,
                                 @Query("meeting_end_time") String meeting_end_time,
                                 @Query("meeting_url") String meeting_url,
                                 @Query("description") String description);

        /**
         * The query map supplies every parameter; a null key or value throws when the request is
         * built.
         */
        @GET("/mobile/StudentEConnect")
        Call<EConnectModel> getStudentEConnect(@QueryMap Map<String, String> paramsMap);

        @GET("/mobile/Econnect")
        Call<EConnectModel> getEConnect(@QueryMap Map<String, String> paramsMap);

        /**
         * Returns the raw body as a String, and the caller's map decides which item is marked.
         */
        @GET("/mobile/studenteconnectseen")
        Call<String> markEConnectSeen(@QueryMap Map<String, String> paramsMap);
    }
}
