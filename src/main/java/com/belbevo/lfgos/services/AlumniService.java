/*
 * Builds Gson and scalar clients over one alumni interface. Only getAlumniJobs returns a model, so
 * every other endpoint goes through getApi to receive plain text.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.AlumniJobModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class AlumniService extends BaseService {

    public static AlumniJobApi getAlumniJobApi() {
        return buildDefaultGsonRetrofit().create(AlumniJobApi.class);
    }


    public static AlumniJobApi getApi() {
        return buildDefaultScalarRetrofit().create(AlumniJobApi.class);

    }

    public interface AlumniJobApi {


        @GET("/mobile/AlumniJobs")
        Call<AlumniJobModel> getAlumniJobs();


        @GET("/mobile/AlumniEventData")
        Call<String> getAlumniEventData(@Query("alumni_profileid") String id);


        /**
         * Registration and payment are GET requests whose details travel as query parameters keyed
         * alumni_profile_id, whereas the event data lookup uses alumni_profileid.
         */
        @GET("/mobile/RegisterEvent")
        Call<String> registerEvent(@Query("alumni_profile_id") String id, @Query("eventid") String eventId);


        @GET("/mobile/AlumniPayment")
        Call<String> makeAlumniPayment(@Query("alumni_profile_id") String id,@Query("eventid") String eventId, @Query("ticketprice") String price);



        /**
         * Job fields are posted form-encoded, and a null field is dropped from the body rather
         * than sent empty.
         */
        @FormUrlEncoded
        @POST("/mobile/CreateJob")
        Call<String> createJob(@Field("company_name") String companyName,
                               @Field("title") String title,
                               @Field("job_date") String jobDate,
                               @Field("description") String description,
                               @Field("createdby") String createdBy);

    }
}
