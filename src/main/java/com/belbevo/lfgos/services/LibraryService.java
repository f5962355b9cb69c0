/*
 * Reads library data for management, teachers and students and searches books, parsed into Library
 * or SearchBook through the inherited Gson-named builder.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.domains.SearchBook;
import com.belbevo.lfgos.domains.tables.Library;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class LibraryService extends BaseService {

    public static LibraryApi getLibraryApi() {
        return buildDefaultGsonRetrofit()
                .create(LibraryApi.class);
    }

    public interface LibraryApi {

        @GET("/mobapps/management/LibraryService")
        Call<Library> getLibraryService();

        @GET("/mobapps/teacher/teacherlibrary")
        Call<Library> getTeacherLibrary(@Query("employeeid") String employeeId);

        /**
         * Search criteria come entirely from the map; a null key or value throws when the request
         * is built.
         */
        @GET("/mobapps/searchbook")
        Call<SearchBook> searchBook(@QueryMap Map<String, Object> paramsMap);

        /**
         * A null studentId omits the parameter and sends the bare path.
         */
        @GET("/mobapps/studentlibrary")
        Call<Library> getStudentLibrary(@Query("studentid") String studentId);
    }
}
