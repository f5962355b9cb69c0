/*
 * Builds the Retrofit instances that the service classes inherit. createBaseBuilder picks the base
 * URL, falling back to ServerData's when the argument is null or empty, and attaches the 40-second
 * default client. The Gson and scalar variants then add a lenient JSON converter or a plain-text
 * one. Endpoint paths that start with a slash replace any path in the base URL. getSchoolCode
 * feeds BaseImageService's interceptor, and createAuthClient builds a client that adds an
 * Authorization header.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseService {
    protected static OkHttpClient defaultClient = new OkHttpClient.Builder().connectTimeout(40, TimeUnit.SECONDS).writeTimeout(40, TimeUnit.SECONDS).readTimeout(40, TimeUnit.SECONDS).build();
    protected static OkHttpClient shortTimeoutClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    private static Gson gson = new GsonBuilder().setLenient().create();

    /**
     * args must hold at least one element, since args[0] is read on each request. When it is
     * non-null, its String.valueOf form becomes the Authorization header, replacing any existing
     * one; when it is null, the request passes through unchanged.
     */
    public static OkHttpClient createAuthClient(final Object... args) {
        return new OkHttpClient
                .Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        if (args[0] != null) {
                            builder.header("Authorization", String.valueOf(args[0]));
                        }


                        builder.build();
                        return chain.proceed(builder.build());

                    }
                })
                .connectTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Unlike createBaseBuilder, only null falls back to ServerData's base URL here, and the
     * builder gets neither a client nor a converter.
     */
    public static Retrofit.Builder createRetrofitBuilder(String requiredURL) {


        if (requiredURL != null) {
            return new Retrofit.Builder().baseUrl(requiredURL);
        } else {
            return new Retrofit.Builder().baseUrl(ServerData.getInstance().getBaseUrl());

        }

    }


    public static Retrofit buildGsonRetrofit(String requiredURL) {
        return createGsonBuilder(requiredURL).build();
    }


    public static Retrofit buildDefaultGsonRetrofit() {
        return createGsonBuilder("").build();
    }

    public static Retrofit buildScalarRetrofit(String requiredURL) {
        return createScalarBuilder(requiredURL).build();
    }

    public static Retrofit.Builder createScalarBuilder(String requiredURL) {
        return createBaseBuilder(requiredURL)
                .addConverterFactory(ScalarsConverterFactory.create());
    }

    /**
     * Gives the same base URL and client as buildDefaultGsonRetrofit but returns bodies as plain
     * text, for the Call<String> endpoints.
     */
    public static Retrofit buildDefaultScalarRetrofit() {
        return createBaseBuilder("")
                .client(defaultClient)
                .addConverterFactory(ScalarsConverterFactory.create()).build();
    }


    protected static String getSchoolCode() {
        // Only null triggers the fallback to the temporary key; an empty stored code is returned
        // as it is.
        if (PreferenceService.getInstance().getString("SchoolCodeOrGroupId") == null) {
            return PreferenceService.getInstance().getString("TemporarySchoolCodeOrGroupId");
        } else {
            return PreferenceService.getInstance().getString("SchoolCodeOrGroupId");
        }
    }


    public static Retrofit.Builder createGsonBuilder(String requiredURL) {
        return createBaseBuilder(requiredURL)
                .addConverterFactory(GsonConverterFactory.create(gson));
    }


    /**
     * For example, createBaseBuilder(null) and createBaseBuilder("") both use ServerData's base
     * URL, while any non-empty argument is used directly as the base URL.
     */
    public static Retrofit.Builder createBaseBuilder(String requiredURL) {
        Retrofit.Builder builder;
        if (requiredURL != null && requiredURL.length() > 0) {
            builder = new Retrofit.Builder().baseUrl((requiredURL.length() > 0) ? requiredURL : ServerData.getInstance().getBaseUrl());
        } else {
            builder = new Retrofit.Builder().baseUrl(ServerData.getInstance().getBaseUrl());
        }
        return builder
                .client(defaultClient);
    }
}
