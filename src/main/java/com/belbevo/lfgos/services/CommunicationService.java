/*
 * Declares messaging endpoints for school, teacher, student and alumni mailboxes, plus replies,
 * status updates and multipart sends. Mailbox reads return MessageResponseModel through the Gson
 * instance, and posts returning Call<String> need one of the two scalar instances. getService
 * differs from getScalarCommunicationApi by going through BaseImageService. That gives it
 * 300-second timeouts and, when ServerData's check is set, an alternative base URL with the school
 * code added to each request.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.MessageResponseModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public class CommunicationService extends BaseImageService {



    public static CommunicationApi getCommunicationApi() {
        // Inherited from BaseService, so this instance uses ServerData's base URL and the
        // 40-second client.
        return buildDefaultGsonRetrofit().create(CommunicationApi.class);
    }

    public static CommunicationApi getScalarCommunicationApi() {
        return buildDefaultScalarRetrofit().create(CommunicationApi.class);

    }

    /**
     * The multipart sends that carry file lists can use this instance for its longer timeouts and
     * text replies.
     */
    public static CommunicationApi getService() {
        return buildImageScalarRetrofit().create(CommunicationApi.class);
    }

    public interface CommunicationApi {


        @GET("/mobapps/management/schoolmailbox")
        Call<MessageResponseModel> getSchoolMailbox();

        @GET("/mobapps/studentinbox")
        Call<MessageResponseModel> getStudentInbox(@Query("studentid") String studentid);

        /**
         * Marks a message by its student and teacher communication ids, both sent as form fields,
         * and the reply is raw text.
         */
        @FormUrlEncoded
        @POST("/mobapps/teacher/updatecommunicationstatus")
        Call<String> updateCommunicationStatus(@Field("communicationstudentid") String communicationstudentid,@Field("communicationteacherid") String communicationteacherid);

        /**
         * The message id goes out under the key id, and the other ids are sent under their own
         * names. Any null value is left out of the form.
         */
        @FormUrlEncoded
        @POST("/mobapps/teacher/replycommunication")
        Call<String> replyToCommunication(@Field("id") String communicationid,@Field("communicationteacherid") String communicationteacherid,@Field("reply") String reply,
                                          @Field("teacherid") String teacherid,@Field("communicationstudentid") String communicationstudentid, @Field("studentid") String studentid,
                                          @Field("studentprofileid") String studentprofileid);


        @GET("/mobapps/management/schooloutbox")
        Call<MessageResponseModel> getSchoolOutbox();

        @GET("/mobapps/teacher/inboxservice")
        Call<MessageResponseModel> getTeacherInbox(@Query("teacherid") String teacherid);

        @GET("/mobapps/studentoutbox")
        Call<MessageResponseModel> getStudentOutbox(@Query("studentid") String studentid);

        @GET("/mobapps/teacher/outboxservice")
        Call<MessageResponseModel> getTeacherOutbox(@Query("teacherid") String teacherid);

        @GET("/mobile/AlumniMyMessage")
        Call<MessageResponseModel> getAlumniInbox(@Query("alumni_profileid") String alumni_profileid);


        @GET("/mobile/AlumniOutBox")
        Call<MessageResponseModel> getAlumniOutbox(@Query("alumni_profileid") String alumni_profileid);


        @GET("/mobile/StudentSMSHistory")
        Call<MessageResponseModel> getStudentSmsHistory(@Query("studentprofileid") String studentprofileid);


        /**
         * isbyte is a String here, so the caller supplies its exact text, unlike the boolean used
         * by the achievement upload.
         */
        @FormUrlEncoded
        @POST("/mobile/AddAlumniMessage")
        Call<String> sendAlumniMessage(

                @Field("alumni_profileid") String alumni_profileid,
                @Field("batchid") String batchId,
                @Field("subject") String subject,
                @Field("message") String message,
                @Field("filename") String fileName,
                @Field("attach_data") String attachData,

                @Field("contenttype") String contenttype,
                @Field("isbyte") String isbyte
        );


        /**
         * @param teachertype -String
         * @param message     -String
         * @param subject     -String
         */
        @Multipart
        @POST("/mobile/multiplestudentcreatecomunicationdata")
        Call<String> sendMultipleStudentMessages(

                @Part("studentid") RequestBody studentid,

                @Part("teachertype") RequestBody teachertype,
                @Part("message") RequestBody message,
                @Part("subject") RequestBody subject,
                @Part("sectionid") RequestBody sectionid,

                @Part("filename") RequestBody fileName,
                @Part("contenttype") RequestBody contenttype,
                @Part List<MultipartBody.Part> filePart
        );


        /**
         * Each RequestBody becomes a named text part, and every element of mulimage is added as
         * its own part. An empty list therefore sends only the text parts, and a null RequestBody
         * is skipped.
         */
        @Multipart
        @POST("/mobile/createmessageservicemultiple")
        Call<String> createCommunication(

                @Part("mul_studentid") RequestBody studentIds,
                @Part("communicationtypeid") RequestBody communicationtypeid,
                @Part("message") RequestBody message,
                @Part("subject") RequestBody subject,
                @Part("totypeid") RequestBody totypeid,
                @Part("mul_teacherid") RequestBody teacherid,
                @Part("employeeid") RequestBody employeeid,
                @Part("filename") RequestBody filename,
                @Part("contenttype") RequestBody contentType,

                @Part List<MultipartBody.Part> mulimage
        );

    }


}
