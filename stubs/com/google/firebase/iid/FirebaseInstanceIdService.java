// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (firebase-iid is not served by Maven
// Central): a plain service; starting it tells it the token was (re)made, so it calls onTokenRefresh().
// FirebaseInstanceId hands a new token to the app's service through tokenRefreshed, in this process.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Starts each service of the app registered for INSTANCE_ID_EVENT with that event. */
    static void tokenRefreshed(Context context) {
        Intent intent = new Intent(FirebaseInstanceId.INSTANCE_ID_EVENT).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            try {
                FirebaseInstanceIdService service = (FirebaseInstanceIdService) context.getClassLoader()
                        .loadClass(info.serviceInfo.name).newInstance();
                service.attachBaseContext(context);
                service.onCreate();
                service.onStartCommand(intent, 0, 1);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
