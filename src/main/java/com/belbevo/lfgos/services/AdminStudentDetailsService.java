/*
 * Creates a Gson-backed client for one form-encoded student search. It posts a name and a section
 * id and parses the reply into AdminStudentModel.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.AdminStudentModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class AdminStudentDetailsService extends BaseService {

    public static AdminFeesApi getAdminFeesApi() {
        return buildDefaultGsonRetrofit().create(AdminFeesApi.class);

    }



    public interface AdminFeesApi {



        /**
         * Retrofit omits a field whose value is null, so a null name or sectionid is simply not
         * sent.
         */
        @FormUrlEncoded
        @POST("/mobapps/management/studentservice")
        Call<AdminStudentModel> searchStudentDetails(@Field("name") String name,@Field("sectionid") String sectionid);

    }


}
