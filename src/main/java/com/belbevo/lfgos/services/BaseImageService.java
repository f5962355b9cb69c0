/*
 * Supplies Retrofit instances with 300-second timeouts, choosing between two targets each time one
 * is built. When the ServerData check is set, requests go to a URL from a string resource through
 * a client that stamps the school code on each request. Otherwise they go to ServerData's base URL
 * with no extra parameter. The scalar and Gson builders differ only in their converter.
 */
package com.belbevo.lfgos.services;

import com.belbevo.lfgos.MainApplication;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.ServerData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseImageService extends BaseService {


    /**
     * This lenient Gson is private and used by buildImageGsonRetrofit, so JSON that is slightly
     * malformed but readable still parses.
     */
    private static Gson gson2 = new GsonBuilder().setLenient().create();
    // Adds the school code as a query parameter to every request
    protected static OkHttpClient imageClient = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // getSchoolCode runs on every request, so a change to the stored code takes
                    // effect without rebuilding the client.
                    HttpUrl url = request.url().newBuilder().addQueryParameter("__school_code__", getSchoolCode()).build();
                    request = request.newBuilder().url(url).build();
                    return chain.proceed(request);

                }


            })
            .connectTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .build();

    /**
     * Has the same timeouts as imageClient but no interceptor, and serves the branch that targets
     * ServerData's base URL.
     */
    protected static OkHttpClient plainImageClient = new OkHttpClient.Builder()
            .connectTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .build();


    public static Retrofit buildImageScalarRetrofit() {
        Retrofit.Builder builder;
        OkHttpClient client;
        // The check runs on each build, so switching it changes the target only for Retrofit
        // instances created afterwards.
        if (ServerData.isVodafoneCheck()) {
            builder = new Retrofit.Builder().baseUrl(MainApplication.getInstance().getString(R.string.vodafoneUrl));
            client = imageClient;
        } else {
            builder = new Retrofit.Builder().baseUrl(ServerData.getInstance().getBaseUrl());
            client = plainImageClient;
        }
        return builder.client(client).addConverterFactory(ScalarsConverterFactory.create()).build();
    }

    public static Retrofit buildImageGsonRetrofit() {
        Retrofit.Builder builder;
        OkHttpClient client;
        if (ServerData.isVodafoneCheck()) {
            builder = new Retrofit.Builder().baseUrl(MainApplication.getInstance().getString(R.string.vodafoneUrl));
            client = imageClient;
        } else {
            builder = new Retrofit.Builder().baseUrl(ServerData.getInstance().getBaseUrl());
            client = plainImageClient;
        }
        return builder.client(client).addConverterFactory(GsonConverterFactory.create(gson2)).build();
    }
}
