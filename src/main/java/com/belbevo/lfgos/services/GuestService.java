/*
 * Fetches guest user information as a raw String through the scalar-named builder.
 */
package com.belbevo.lfgos.services;

import retrofit2.Call;
import retrofit2.http.GET;

public class GuestService extends BaseService {
    public static GuestApi getGuestApi() {
        return buildDefaultScalarRetrofit()
                .create(GuestApi.class);
    }

    public interface GuestApi {

        /**
         * Takes no parameters, so any user context must come from the client's own configuration.
         */
        @GET("/mobapps/guestuser/GuestUserInfo")
        Call<String> getGuestUserInfo();
    }
}
