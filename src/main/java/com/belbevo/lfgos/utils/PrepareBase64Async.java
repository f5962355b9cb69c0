/*
 * Decodes one image file in the background, re-encodes it as JPEG at quality 80 and returns the
 * bytes as a single-line Base64 string. The failed flag set in the background step tells
 * onPostExecute, back on the main thread, which callback gets the result.
 */
package com.belbevo.lfgos.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Reads the image at the given path off the main thread and hands it back as a Base64 JPEG
 * string (onSuccess), or the error (onFailure).
 */
public class PrepareBase64Async extends AsyncTask<String, Void, Object> {

    private final PrepareBase64Callback callback;
    private boolean failed;

    public interface PrepareBase64Callback {
        void onSuccess(Object object);

        void onFailure(Object object);
    }

    public PrepareBase64Async(PrepareBase64Callback callback) {
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(String... paths) {
        try {
            // Only the first path is used. A file that cannot be decoded gives a null bitmap, so
            // the compress call below throws and the task ends in onFailure.
            Bitmap bitmap = BitmapFactory.decodeFile(paths[0]);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // The exception itself becomes the result, so onFailure receives the Throwable while
            // onSuccess receives a String.
            failed = true;
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (failed) {
            callback.onFailure(result);
        } else {
            callback.onSuccess(result);
        }
    }
}
