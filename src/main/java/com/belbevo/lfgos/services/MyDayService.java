/*
 * Talks to the lead travel endpoints. The two GETs list an employee's lead travels and search
 * leads, and the three form POSTs add a lead travel, add a travel log point and update a travel.
 * Reads parse into MyDay or LeadNameMyday, while writes return the raw String reply. Coordinates
 * are passed as strings, so callers format latitude and longitude themselves.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.LeadNameMyday;
import com.belbevo.lfgos.domains.tables.MyDay;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class MyDayService extends BaseService{

    public interface MyDayApi {

        @GET("/mobile/LeadTravels")
        Call<MyDay> getLeadTravels(@Query("employeeid") String employeeid
        );

        /**
         * fts carries the search text, and Retrofit URL-encodes it as a query value. A null fts or
         * employeeid is left out of the URL.
         */
        @GET("/mobile/LeadSearch")
        Call<LeadNameMyday> searchLeads(@Query("fts") String fts,
                                        @Query("employeeid") String employeeid
        );

        /**
         * Each log point names its travel only by travel_id. A null argument drops that field from
         * the body instead of sending it blank.
         */
        @FormUrlEncoded
        @POST("/mobile/TravelLogs")
        Call<String> addTravelLog(        @Field("travel_id") String travel_id,
                                          @Field("datetime") String datetime,
                                          @Field("latitude") String latitude,
                                          @Field("longitude") String longitude
        );

        /**
         * All ten values are form fields, and any left null are omitted from the body, so the
         * server sees them as absent rather than empty.
         */
        @FormUrlEncoded
        @POST("/mobile/AddLeadTravel")
        Call<String> addLeadTravel(@Field("fts") String fts,
                                   @Field("employeeid") String employeeid,
                                   @Field("leadid") String leadid,
                                   @Field("travel_type_id") String travel_type_id,
                                   @Field("contact_mobile_no") String contact_mobile_no,
                                   @Field("contact_person_name") String contact_person_name,
                                   @Field("purpose") String purpose,
                                   @Field("destination") String destination,
                                   @Field("latitude") String latitude,
                                   @Field("longitude") String longitude
                                   );

        /**
         * Posts to UpdateLeadTravel despite the method name. attachment_data travels in the same
         * url-encoded body as the twelve other fields, so a large attachment enlarges this one
         * request.
         */
        @FormUrlEncoded
        @POST("/mobile/UpdateLeadTravel")
        Call<String> updateMyDay(@Field("employeeid") String employeeid,
                                      @Field("meeting_remarks") String meeting_remarks,
                                      @Field("next_action") String next_action,
                                      @Field("next_action_date") String next_action_date,
                                      @Field("datetime") String datetime,
                                      @Field("expense_amt") String expense_amt,
                                      @Field("user_id") String user_id,
                                      @Field("id") String id,
                                      @Field("lead_id") String lead_id,
                                      @Field("travel_type_id") String travel_type_id,
                                      @Field("attachment_data") String attachment_data,
                                      @Field("latitude") String latitude,
                                      @Field("longitude") String longitude
        );

    }


    public static MyDayApi getMyDayApi() {
        return buildDefaultGsonRetrofit().create(MyDayApi.class);
    }

    /**
     * Same interface built by buildDefaultScalarRetrofit. The three Call<String> posts need a
     * Retrofit that can convert the reply to String.
     */
    public static MyDayApi getMyDayApiAlternate() {
        return buildDefaultScalarRetrofit().create(MyDayApi.class);
    }


}
