/*
 * Fetches two task lists for one employee id, sent as empid, from MyTaskService and
 * AssignTaskService. Both lists are parsed into MyAssignTask through the proxy that
 * getMyAssignedTaskApi builds.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.tables.MyAssignTask;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class MyAssignedTaskService extends BaseService{

    public interface MyAssignedTaskApi {

        @GET("/mobile/MyTaskService")
        Call<MyAssignTask> getMyTasks(@Query("empid") String empid
        );

        @GET("/mobile/AssignTaskService")
        Call<MyAssignTask> getAssignedTasks(@Query("empid") String empid
        );
    }


    public static MyAssignedTaskApi getMyAssignedTaskApi() {
                return buildDefaultGsonRetrofit().create(MyAssignedTaskApi.class);
    }


}
