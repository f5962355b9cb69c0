/*
 * Declares the discussion endpoints as a Retrofit interface and builds implementations of it from
 * two different Retrofit setups provided by BaseService. Each getter call creates a new
 * implementation. The list endpoints take a map of query parameters, and the comment endpoints
 * send multipart forms.
 */
package com.belbevo.lfgos.discussion_module.services;

import com.belbevo.lfgos.discussion_module.domain.DiscussionModel;
import com.belbevo.lfgos.services.BaseService;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public class DiscussionService extends BaseService {

  public static DiscussionApi getDiscussionApi() {
    // A fresh implementation is created on every call. Callers do not share an instance.
    return buildDefaultGsonRetrofit().create(DiscussionApi.class);
  }

  public static DiscussionApi getUploadService() {
    return buildDefaultScalarRetrofit().create(DiscussionService.DiscussionApi.class);
  }

  public interface DiscussionApi {
    /**
     * Each map entry becomes a query parameter, for example studentid=12&sectionid=3.
     */
    @GET("/mobile/StudentDiscussionList")
    Call<DiscussionModel> getDiscussionList(@QueryMap Map<String, String> parameters);

    /**
     * Both save methods post to the same path. The attachment variant adds filename, contenttype
     * and a file part.
     */
    @POST("/mobile/StudentSaveDiscussionComment")
    @Multipart
    Call<String> saveComment(
      @Part("studentprofileid") RequestBody studentProfileId,
      @Part("discussionid") RequestBody discussionId,
      @Part("comment") RequestBody comment);

    @POST("/mobile/StudentSaveDiscussionComment")
    @Multipart
    Call<String> saveCommentWithAttachment(
      @Part("studentprofileid") RequestBody studentProfileId,
      @Part("discussionid") RequestBody discussionId,
      @Part("comment") RequestBody comment,
      @Part("filename") RequestBody fileName,
      @Part("contenttype") RequestBody contentType,
      @Part MultipartBody.Part file);

    @GET("/mobile/StudentDiscussionCommentList")
    Call<DiscussionModel> getCommentList(@QueryMap Map<String, String> parameters);
  }
}
