package com.belbevo.lfgos;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The app's Application: keeps the one running instance so that code without a Context of its
 * own (the database helpers, the Retrofit services, the preference store) can reach one.
 */
public class MainApplication extends Application {

    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // what the Firebase library's start-up provider does on a device: the app gets its push token
        FirebaseApp.initializeApp(this);
    }
}
