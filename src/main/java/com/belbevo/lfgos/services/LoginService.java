/*
 * Declares the login endpoints, all GETs whose query comes from a caller map, through the
 * inherited Gson-named builder. Several methods repeat one path and differ only in the type the
 * body is parsed into. That lets the caller read the same response as a specific login bean or as
 * a raw String.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.AdminLogin;
import com.belbevo.lfgos.domains.StudentLogin;
import com.belbevo.lfgos.domains.TeacherLogin;
import com.belbevo.lfgos.domains.UserType;
import com.belbevo.lfgos.domains.tables.User;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class LoginService extends BaseService {

    public static LoginApi getLoginApi() {
        return buildDefaultGsonRetrofit()
                .create(LoginApi.class);
    }

    public interface LoginApi {

        /**
         * Credentials or identifiers from the map travel in the URL query string; a null key or
         * value throws.
         */
        @GET("/mobapps/loginservice")
        Call<UserType> login(@QueryMap Map<String, Object> paramsMap);

        @GET("/mobile/StudentLoginService")
        Call<StudentLogin> studentLogin(@QueryMap Map<String, Object> paramsMap);

        /**
         * teacherLogin and adminLogin send identical requests to one endpoint and differ only in
         * their target class.
         */
        @GET("/mobapps/teacher/teacherloginservice")
        Call<TeacherLogin> teacherLogin(@QueryMap Map<String, Object> paramsMap);

        @GET("/mobapps/teacher/teacherloginservice")
        Call<AdminLogin> adminLogin(@QueryMap Map<String, Object> paramsMap);

        @GET("/mobile/AlumniLoginService")
        Call<User> alumniLogin(@QueryMap Map<String, Object> paramsMap);

        /**
         * Same request as studentLogin, returned as a String, which needs a builder with a String
         * converter.
         */
        @GET("/mobile/StudentLoginService")
        Call<String> getStudentLoginStatus(@QueryMap Map<String, Object> paramsMap);

        /**
         * Same request as teacherLogin, returned as a String, under the same converter
         * requirement.
         */
        @GET("/mobapps/teacher/teacherloginservice")
        Call<String> getTeacherLoginStatus(@QueryMap Map<String, Object> paramsMap);
    }
}
