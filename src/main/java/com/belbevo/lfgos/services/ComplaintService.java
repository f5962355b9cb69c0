/*
 * Exposes the complaint endpoints as one Retrofit interface, which two static getters turn into
 * live clients through builders inherited from BaseService. Methods typed Call<Complaint> and
 * methods typed Call<String> need different response converters. Which getter can serve which
 * method therefore depends on the converters each builder registers. Every returned Call is inert
 * until it is executed or enqueued, and a given Call can run only once.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.Complaint;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ComplaintService extends BaseService {

    /**
     * Client from buildDefaultGsonRetrofit; the Complaint-typed methods need a converter that can
     * build that object from the body.
     */
    public static ComplaintApi getComplaintApi() {
        return buildDefaultGsonRetrofit()
                .create(ComplaintApi.class);
    }

    /**
     * Same interface over buildDefaultScalarRetrofit, offered for the methods that return the body
     * as a String.
     */
    public static ComplaintApi getComplaintApiSecondary() {
        return buildDefaultScalarRetrofit()
                .create(ComplaintApi.class);
    }

    public interface ComplaintApi {

        /**
         * The leading slash makes Retrofit resolve the path from the host root, dropping any path
         * segment of the base URL; every endpoint here follows that rule.
         */
        @GET("/mobile/complaintRegister")
        Call<Complaint> getComplaintRegister();

        /**
         * A null complainttypeid leaves the query parameter out entirely instead of sending it
         * empty.
         */
        @GET("/mobile/getComplaintCategory")
        Call<String> getComplaintCategory(@Query("complainttypeid") String complainttypeid);

        /**
         * Sent as a form-encoded body of twenty-one string fields; a null argument omits that
         * field. Arguments bind by position, so adding or reordering a parameter changes every
         * call site.
         */
        @FormUrlEncoded
        @POST("/mobile/updateComplaintRegister")
        Call<String> updateComplaintRegister(@Field("description") String description,
                                             @Field("complaintgivenbyid") String complaintgivenbyid,
                                             @Field("studentid") String studentId,
                                             @Field("sectionid") String sectionId,
                                             @Field("classid") String classId,
                                             @Field("severityid") String severityId,
                                             @Field("staffid") String staffId,
                                             @Field("complainttypecategoryid") String complainttypeCategoryid,
                                             @Field("filename") String filename,
                                             @Field("attach_data") String attach_data,
                                             @Field("contenttype") String contenttype,
                                             @Field("createdby") String createdby,
                                             @Field("complainttypeid") String complainttypeid,
                                             @Field("amount") String amount,
                                             @Field("dateofresolution") String dateofresolution,
                                             @Field("resolvedbyid") String resolvedbyid,
                                             @Field("remarks") String remarks,
                                             @Field("isbyte") String isbyte,
                                             @Field("school_roomid") String school_roomid,
                                             @Field("school_blockid") String school_blockid,
                                             @Field("school_floorid") String school_floorid);

        /**
         * Shares the Complaint response type with getComplaintRegister, so both bodies must fit
         * that one class.
         */
        @GET("/mobile/complaintmasterdata")
        Call<Complaint> getComplaintMasterData();

        @GET("/mobile/BuildingInformation")
        Call<String> getBuildingInformation();
    }
}
