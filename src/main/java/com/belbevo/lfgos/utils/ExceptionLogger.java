/*
 * Holds a Retrofit callback that logs the server's string response body at error level and prints
 * the stack trace when a call fails; the nested ExDetails class has no members.
 */
package com.belbevo.lfgos.utils;

import android.support.annotation.NonNull;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExceptionLogger {

    class ExDetails {
    }

    static class ServerResponseLogCallback implements Callback<String> {
        @Override
        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
            // For an error response body() is null, so the concatenation logs the text "null".
            Log.e("Exception for Server>>>", "" + response.body());
        }

        @Override
        public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
            t.printStackTrace();
        }
    }
}
