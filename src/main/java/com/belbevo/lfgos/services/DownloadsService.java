/*
 * Wraps the single downloads endpoint, whose whole query string comes from the caller's map.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.Downloads;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class DownloadsService extends BaseService {

    public static DownloadsApi getDownloadsApi() {
        return buildDefaultGsonRetrofit()
                .create(DownloadsApi.class);
    }

    public interface DownloadsApi {

        /**
         * Each map entry becomes a query parameter from its value's toString(); a null key or
         * value makes Retrofit throw when the request is built.
         */
        @GET("/mobapps/downloads")
        Call<Downloads> getDownloads(@QueryMap Map<String, Object> paramsMap);
    }
}
