/*
 * Reads student and alumni image galleries and uploads images as multipart. The class extends
 * BaseImageService, and its secondary getter uses the image Gson-named builder rather than a
 * scalar one. Two methods share the /mobile gallery path: one without parameters and one with a
 * query map. A third reads a lowercase /mobapps path.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.BaseResponse;
import com.belbevo.lfgos.domains.tables.ImageGalleryGroup;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class ImageGalleryService extends BaseImageService {

    /**
     * Default Gson-named builder from the inherited base.
     */
    public static ImageGalleryApi getImageGalleryApi() {
        return buildDefaultGsonRetrofit()
                .create(ImageGalleryApi.class);
    }

    /**
     * Same object-typed interface over buildImageGsonRetrofit, whose host and client may differ
     * from the default builder's.
     */
    public static ImageGalleryApi getImageGalleryApiSecondary() {
        return buildImageGsonRetrofit()
                .create(ImageGalleryApi.class);
    }

    public interface ImageGalleryApi {

        /**
         * With an empty map, getStudentImageGalleryList sends exactly this request.
         */
        @GET("/mobile/StudentImageGallary")
        Call<ImageGalleryGroup> getStudentImageGallery();

        /**
         * Parsed straight into the nested ImageGalleryGroupData, so this response body has the
         * inner shape, not the group wrapper.
         */
        @GET("/mobile/AlumniImages")
        Call<ImageGalleryGroup.ImageGalleryGroupData> getAlumniImages(@Query("alumniprofileid") String alumniProfileId);

        /**
         * Map keys and values form the whole query; a null key or value throws when the request is
         * built.
         */
        @GET("/mobapps/studentimagegallary")
        Call<ImageGalleryGroup> getStudentImageGalleryByQuery(@QueryMap Map<String, Object> paramsMap);

        /**
         * Six text parts and any number of file parts go in one multipart body. A null RequestBody
         * drops its part, and each file part must name itself.
         */
        @Multipart
        @POST("/mobile/UpdateMultiplePartStudentImageGallary")
        Call<BaseResponse> updateStudentImageGallery(@Part("title") RequestBody title,
                                                     @Part("academicyearid") RequestBody academicyearid,
                                                     @Part("sectionid") RequestBody sectionid,
                                                     @Part("imageDate") RequestBody imageDate,
                                                     @Part("studentid") RequestBody studentid,
                                                     @Part("contenttype") RequestBody contenttype,
                                                     @Part List<MultipartBody.Part> part);

        /**
         * Same path as getStudentImageGallery, with filters taken from the map.
         */
        @GET("/mobile/StudentImageGallary")
        Call<ImageGalleryGroup> getStudentImageGalleryList(@QueryMap Map<String, Object> paramsMap);
    }

}
