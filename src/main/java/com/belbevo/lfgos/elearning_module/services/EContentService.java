/*
 * Declares the Retrofit interface for the e-content endpoints of the learning module and two
 * static factories that turn it into callable proxies. GET endpoints take their parameters as a
 * query map. The document and audio uploads post multipart forms with one named text part per
 * field, and the WithFile variants add a file part. Callers get an EContentApi from either
 * factory, call a method to get a Call, and then execute or enqueue it themselves. The two
 * factories share the same interface and differ only in which BaseService builder supplies the
 * Retrofit instance.
 */
package com.belbevo.lfgos.elearning_module.services;

import com.belbevo.lfgos.elearning_module.domain.EContentModel;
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

/**
 * Holds no state of its own; it groups the API interface with its factories and extends
 * BaseService to reach its Retrofit builders.
 */
@SuppressWarnings("unused")
public class EContentService extends BaseService {

    /**
     * Each method returns an unexecuted Call, and nothing is sent until the caller runs execute or
     * enqueue. Every entry of a query map becomes one query parameter, so map keys must match the
     * server's parameter names.
     */
    public interface EContentApi {

        /**
         * Only this endpoint is typed to a model; the converter of the Retrofit instance in use
         * must be able to turn its body into EContentModel, while the other methods return String.
         */
        @GET("/mobile/LMSEmployeeResourceDetails")
        Call<EContentModel> getEmployeeResourceDetails(@QueryMap Map<String, String> map);

        @GET("/mobile/AddVideo")
        Call<String> addVideo(@QueryMap Map<String, String> map);

        @GET("/mobile/DeleteLMSResourcesData?")
        Call<String> deleteLmsResources(@QueryMap Map<String, String> map);

        @GET("/mobile/AddWebContent")
        Call<String> addWebContent(@QueryMap Map<String, String> map);

        @GET("/mobile/PublishResource")
        Call<String> publishResource(@QueryMap Map<String, String> map);

        @GET("/mobile/UnPublishResource")
        Call<String> unPublishResource(@QueryMap Map<String, String> hashMap);

        @GET("/mobile/ScheduleResource")
        Call<String> scheduleResource(@QueryMap Map<String, String> map);

        /**
         * Sends only the text fields to AddDocument; addDocumentWithFile posts to the same path
         * and adds filename, contenttype and a file part.
         */
        @Multipart
        @POST("/mobile/AddDocument")
        Call<String> addDocument(@Part(value = "chapterid") RequestBody chapterid, @Part(value = "topicid") RequestBody topicid,
                                 @Part(value = "subtopicid") RequestBody subtopicid, @Part(value = "type") RequestBody type,
                                 @Part(value = "description") RequestBody description, @Part(value = "title") RequestBody title,
                                 @Part(value = "employeeid") RequestBody employeeid, @Part(value = "id") RequestBody id,
                                 @Part(value = "oldfilepath") RequestBody oldfilepath);

        /**
         * Audio counterpart of addDocument: it posts to AddAudio, puts an extra url part first and
         * attaches no file.
         */
        @Multipart
        @POST("/mobile/AddAudio")
        Call<String> addAudio(@Part(value = "url") RequestBody url, @Part(value = "chapterid") RequestBody chapterid,
                              @Part(value = "topicid") RequestBody topicid, @Part(value = "subtopicid") RequestBody subtopicid,
                              @Part(value = "type") RequestBody type, @Part(value = "description") RequestBody description,
                              @Part(value = "title") RequestBody title, @Part(value = "employeeid") RequestBody employeeid,
                              @Part(value = "id") RequestBody id, @Part(value = "oldfilepath") RequestBody oldfilepath);

        /**
         * The unnamed MultipartBody.Part must carry its own part name and filename in its headers,
         * so the caller has to build it with MultipartBody.Part.createFormData or an equivalent.
         */
        @Multipart
        @POST("/mobile/AddDocument")
        Call<String> addDocumentWithFile(@Part(value = "chapterid") RequestBody chapterid, @Part(value = "topicid") RequestBody topicid,
                                         @Part(value = "subtopicid") RequestBody subtopicid, @Part(value = "type") RequestBody type,
                                         @Part(value = "description") RequestBody description, @Part(value = "title") RequestBody title,
                                         @Part(value = "employeeid") RequestBody employeeid, @Part(value = "id") RequestBody id,
                                         @Part(value = "filename") RequestBody filename, @Part(value = "contenttype") RequestBody contenttype,
                                         @Part(value = "oldfilepath") RequestBody oldfilepath, @Part MultipartBody.Part file);

        /**
         * Audio counterpart of addDocumentWithFile: it adds the url part plus the same filename,
         * contenttype and file parts, and the parts are written in parameter order.
         */
        @Multipart
        @POST("/mobile/AddAudio")
        Call<String> addAudioWithFile(@Part(value = "url") RequestBody url, @Part(value = "chapterid") RequestBody chapterid,
                                      @Part(value = "topicid") RequestBody topicid, @Part(value = "subtopicid") RequestBody subtopicid,
                                      @Part(value = "type") RequestBody type, @Part(value = "description") RequestBody description,
                                      @Part(value = "title") RequestBody title, @Part(value = "employeeid") RequestBody employeeid,
                                      @Part(value = "id") RequestBody id, @Part(value = "filename") RequestBody filename,
                                      @Part(value = "contenttype") RequestBody contenttype, @Part(value = "oldfilepath") RequestBody oldfilepath,
                                      @Part MultipartBody.Part file);

    }
    
    /**
     * Creates the proxy from the Retrofit instance returned by buildDefaultGsonRetrofit;
     * Retrofit.create makes a new proxy object on each call, so callers can keep the result and
     * reuse it.
     */
    public static EContentApi getEContentApi() {
        return BaseService.buildDefaultGsonRetrofit().create(EContentApi.class);
    }

    /**
     * Same interface on the instance from buildDefaultScalarRetrofit; whether a method works
     * through this factory depends on the converters that instance registers for the method's
     * return type.
     */
    public static EContentApi getEContentApiAlternate() {
        return BaseService.buildDefaultScalarRetrofit().create(EContentApi.class);
    }

}
