/*
 * Resolves school service domains from a global host, not from the builders the other services
 * inherit. A lenient Gson converter over the inherited defaultClient parses the response into
 * MultipleDomain. Both interface methods hit one endpoint and differ only in an extra type filter.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.MainApplication;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.MultipleDomain;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class GlobalService extends BaseService {

    /**
     * Lenient parsing accepts input the strict parser rejects, such as unquoted names or
     * single-quoted strings.
     */
    private static Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    /**
     * Builds a new Retrofit on every call, so callers holding the result avoid repeating the
     * setup.
     */
    public static GlobalApi getGlobalApi() {
        // MainApplication.getInstance() must already return the application for the string lookup
        // to work. Retrofit rejects a base URL whose path does not end in '/'.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MainApplication.getInstance().getString(R.string.globalUrl))
                .client(defaultClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return retrofit.create(GlobalApi.class);
    }

    public interface GlobalApi {

        /**
         * Null arguments are omitted, so a missing school_group_id or all_server leaves that key
         * out of the query.
         */
        @GET("/mobapps/common/schoolservice")
        Call<MultipleDomain> fetchDomains(@Query("school_code") String schoolCode,
                                              @Query("school_group_id") String schoolGroupId,
                                              @Query("all_server") String server);

        /**
         * Same path and keys as fetchDomains plus type; a null type produces exactly the
         * fetchDomains request.
         */
        @GET("/mobapps/common/schoolservice")
        Call<MultipleDomain> getSchoolServiceByType(@Query("school_code") String schoolCode,
                                                    @Query("school_group_id") String schoolGroupId,
                                                    @Query("all_server") String server,
                                                    @Query("type") String type);
    }
}
