/*
 * Shows a failure's message as a short toast. The consumer may run on any thread, so it posts the
 * toast to the main looper, because a toast must be created on a thread that has a looper.
 */
package com.belbevo.lfgos.database;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belbevo.lfgos.MainApplication;

import io.reactivex.functions.Consumer;

final class ErrorToastConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainApplication.getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
