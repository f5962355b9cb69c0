/*
 * Declares the form posts that upload a circular, a news item, an achievement image or a gallery
 * image, and hands out a Retrofit proxy for them. Every upload shares the attachment fields
 * isbyte, contenttype, filename and attach_data, and each returns the server's reply as a raw
 * String. Callers get the proxy from getManageWebsiteApi, then enqueue or execute the returned
 * Call.
 */
package com.belbevo.lfgos.services;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ManageWebsiteService extends BaseImageService{


    /**
     * Every method is form-url-encoded, so its arguments travel as name=value pairs in the request
     * body; Retrofit leaves a null argument out of the body rather than sending it empty.
     */
    public interface ManageWebsiteServiceApi {

        @FormUrlEncoded
        @POST("/mobile/UpdateSchoolCircular")
        Call<String> updateSchoolCircular(@Field("date") String date,
                                          @Field("name") String name,
                                          @Field("description") String description,
                                          @Field("academicyearid") String academicyearid,
                                          @Field("isbyte") String isbyte,
                                          @Field("contenttype") String contenttype,
                                          @Field("filename") String filename,
                                          @Field("attach_data") String attach_data);



        @FormUrlEncoded
        @POST("/mobile/UpdateSchoolNews")
        Call<String> updateSchoolNews(@Field("date") String date,
                                      @Field("subject") String subject,
                                      @Field("description") String description,
                                      @Field("newsforid") String newsforid,
                                      @Field("employeeid") String employeeid,
                                      @Field("isbyte") String isbyte,
                                      @Field("contenttype") String contenttype,
                                      @Field("filename") String filename,
                                      @Field("attach_data") String attach_data);



        /**
         * Achievement and gallery uploads take the same field set (date, seq, description, title
         * plus the attachment fields) and differ only in the endpoint path.
         */
        @FormUrlEncoded
        @POST("/mobile/UpdateSchoolImageAchievement")
        Call<String> updateSchoolImageAchievement(@Field("date") String date,
                                                  @Field("seq") String seq,
                                                  @Field("description") String description,
                                                  @Field("title") String title,
                                                  @Field("isbyte") String isbyte,
                                                  @Field("contenttype") String contenttype,
                                                  @Field("filename") String filename,
                                                  @Field("attach_data") String attach_data);




        /**
         * The request goes to the path string exactly as written, spelling included; renaming the
         * Java method has no effect on the URL, but editing the string changes the endpoint hit.
         */
        @FormUrlEncoded
        @POST("/mobile/UpdateSchoolImageGallary")
        Call<String> updateSchoolImageGallery(@Field("date") String date,
                                              @Field("seq") String seq,
                                              @Field("description") String description,
                                              @Field("title") String title,
                                              @Field("isbyte") String isbyte,
                                              @Field("contenttype") String contenttype,
                                              @Field("filename") String filename,
                                              @Field("attach_data") String attach_data);

    }



    /**
     * Calls the builder on every invocation, so nothing is cached here. Because every method
     * returns Call<String>, the Retrofit behind it must have a converter that can turn the reply
     * into a String.
     */
    public static ManageWebsiteServiceApi getManageWebsiteApi() {
        return buildImageScalarRetrofit().create(ManageWebsiteServiceApi.class);
    }


}
