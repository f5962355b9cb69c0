/*
 * When Firebase issues a new registration token, onTokenRefresh reads it and logs it, and
 * saveToken stores it in preferences under "FirebaseToken".
 */
package com.belbevo.lfgos.notifications;

import android.util.Log;

import com.belbevo.lfgos.utils.PreferenceService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService{

    @Override
    public void onTokenRefresh() {

        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d("MyFirebaseIIDService", "Refreshed token: " + token);
        saveToken(token);

    }

    private void saveToken(String token){

        PreferenceService.getInstance().putString("FirebaseToken",token);
    }
}
