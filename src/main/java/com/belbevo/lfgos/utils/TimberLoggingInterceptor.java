package com.belbevo.lfgos.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TimberLoggingInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		System.nanoTime();

		Response response = chain.proceed(request);

		ResponseBody responseBody = response.body();

		// the body can be read only once, so it is rebuilt from the read bytes
		byte[] result = response.body().bytes();
		return response.newBuilder().body(okhttp3.ResponseBody.create(responseBody.contentType(), result)).build();
	}
}
