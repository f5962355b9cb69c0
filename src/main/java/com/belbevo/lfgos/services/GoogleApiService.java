/*
 * Offers a free-form GET to any URL and an address update carrying coordinates, both returning raw
 * String bodies through the scalar-named builder.
 */
package com.belbevo.lfgos.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class GoogleApiService extends BaseService {

    public static GoogleApi getGoogleApi() {
        return buildDefaultScalarRetrofit()
                .create(GoogleApi.class);
    }

    public interface GoogleApi {

        @GET
        Call<String> fetchUrl(@Url String url);

        /**
         * A GET that writes data; coordinates and time go as strings in whatever format the caller
         * produces.
         */
        @GET("/mobile/UpdateAddressDetail")
        Call<String> updateAddressDetail(@Query("studentprofileid") String studentprofileid,
                                         @Query("longitude") String longitude,
                                         @Query("latitude") String latitude,
                                         @Query("updatedtime") String updatedtime);
    }
}
