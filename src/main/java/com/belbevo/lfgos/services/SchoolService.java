/*
 * Fetches school images for a given mobile type, either from the default base URL or from a base
 * URL the caller passes in.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.SchoolImages;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class SchoolService extends BaseService{

    public interface SchoolApi {

        @GET("/mobile/SchoolImages")
        Call<SchoolImages> getSchoolImages(@Query("mobile_type") String mobile_type);

    }


    public static SchoolApi getSchoolApi() {
        return buildDefaultGsonRetrofit().create(SchoolApi.class);
    }

    /**
     * Builds the proxy on the given url. Because the path starts with a slash, any path inside url
     * is replaced, and only its scheme, host and port are kept.
     */
    public static SchoolApi getSchoolApiByUrl(String url) {
        return buildGsonRetrofit(url).create(SchoolApi.class);
    }


}
