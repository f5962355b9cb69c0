/*
 * Fetches a student's fee data through the inherited Gson-named builder, parsed into
 * FeeInfoDomain.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.FeeInfoDomain;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class FeeService extends BaseService {

    public static FeesApi getFeesApi() {
        return buildDefaultGsonRetrofit()
                .create(FeesApi.class);
    }

    public interface FeesApi {

        /**
         * A null studentid omits the query parameter rather than sending it empty.
         */
        @GET("/mobapps/studentfeedata")
        Call<FeeInfoDomain> getStudentFeeData(@Query("studentid") String studentid);
    }
}
