// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid is not served by Maven Central):
// the app's instance id token, made locally since no messaging server can hand one out, and kept in the
// library's own preferences. A token newly made is handed to the app's instance-id service (the service
// the manifest registers for INSTANCE_ID_EVENT), whose onTokenRefresh is called, as the library does.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {

    public static final String INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";
    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        SharedPreferences store = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).commit();
            FirebaseInstanceIdService.tokenRefreshed(context);
        }
        return token;
    }
}
