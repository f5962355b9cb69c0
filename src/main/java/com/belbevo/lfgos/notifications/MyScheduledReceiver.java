/*
 * Posts a birthday notification whenever any broadcast reaches this receiver, using a raw sound
 * resource and the stored user name. Tapping it opens DobAlertActivity with that name in the
 * "name" extra, which the screen displays.
 */
package com.belbevo.lfgos.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.PreferenceService;

public class MyScheduledReceiver extends BroadcastReceiver {

    CharSequence title = "Notification from ";
    CharSequence contentText = "Happy Birthday";
    String userName;

    private void showBirthdayNotification(Context context) {


        // Read again at each broadcast from the "Name" preference.
        userName = PreferenceService.getInstance().getString("Name");

        NotificationManager notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context);
        notificationBuilder.setAutoCancel(true).setDefaults(NotificationCompat.DEFAULT_ALL);

        // The contentText field supplies the title, so the notification reads "Happy Birthday".
        notificationBuilder.setContentTitle(contentText)
                .setSmallIcon(R.drawable.logo_notify)
                .setSound(Uri.parse("android.resource://" + context.getApplicationContext().getPackageName() + "/" + R.raw.happy_birthday));

        //Intent to open the birthday alert screen
        Intent notificationIntent = new Intent(context, DobAlertActivity.class);
        notificationIntent.putExtra("name", userName);
        // Request code 0 and no flags: an existing matching pending intent is reused as it is,
        // keeping its earlier extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        notificationBuilder.setContentIntent(contentIntent);


        //build the notification and issues it with notification manager.
        assert notificationManager != null;
        // Id 1 is also used by non-visitor notifications in MyFirebaseMessagingService, so each
        // replaces the other.
        notificationManager.notify(1, notificationBuilder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //Trigger the notification
        showBirthdayNotification(context);
    }
}
