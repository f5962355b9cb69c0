// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid is not served by Maven Central):
// one instance id per process, made locally since no messaging server can hand one out.
// a() and d() are the names the app's (obfuscated) code calls for getInstance() and getToken().
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();

    /** getInstance */
    public static synchronized FirebaseInstanceId a() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** getToken */
    public String d() {
        return token;
    }
}
