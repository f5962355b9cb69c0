/*
 * Reads and updates visitor meeting remarks for an employee. The read parses its reply into
 * MeetingRemark, while the two updates return the raw String reply. getMeetingRemarkApi and
 * getMeetingRemarkApiAlternate create the same interface over two different Retrofit builders.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.MeetingRemark;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class MeetingRemarkService extends BaseService{

    public interface MeetingRemarkApi {

        @GET("/mobile/VisitorMeetingRemarks")
        Call<MeetingRemark> getVisitorMeetingRemarks(@Query("employeeid") String employeeid
        );

        @FormUrlEncoded
        @POST("/mobile/UpdateVisitorMeetingRemarks")
        Call<String> updateVisitorMeetingRemarks(@Field("employeeid") String employeeid,
                                                   @Field("id") String id,
                                                   @Field("remarks") String remarks
        );


        /**
         * The status update is a GET whose parameters all come from the map. A null value in the
         * map makes Retrofit throw when the request is built.
         */
        @GET("/mobile/UpdateVisitorMeetingStatus")
        Call<String> updateVisitorMeetingStatus(@QueryMap Map<String, Object> params);

    }





    public static MeetingRemarkApi getMeetingRemarkApi() {
        return buildDefaultGsonRetrofit().create(MeetingRemarkApi.class);
    }

    /**
     * Same interface as getMeetingRemarkApi, but built by buildDefaultScalarRetrofit. Calling a
     * String-returning method needs a Retrofit that can convert the reply to String.
     */
    public static MeetingRemarkApi getMeetingRemarkApiAlternate() {
        return buildDefaultScalarRetrofit().create(MeetingRemarkApi.class);
    }


}
