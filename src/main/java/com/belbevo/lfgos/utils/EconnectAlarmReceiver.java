/*
 * Turns a meeting alarm broadcast into a notification. onReceive stores the context, reads the
 * sound and vibrate preferences and the "MeetingId" extra, then asks DatabaseOperations to load
 * E-Connect data with this receiver as the callback. onDataLoaded keeps the rows in reverse order,
 * and notifyMeeting uses MeetingId as an index into that reversed list. It posts a notification
 * only when the index is in range and the meeting has both a date and a time. Fields carry state
 * from onReceive to the callback, so onReceive has to run first.
 */
package com.belbevo.lfgos.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.EConnectModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EconnectAlarmReceiver extends BroadcastReceiver implements DatabaseOperations.LocalDatabase {

    /**
     * An index into the reversed meetings list; it is -1 when the extra is absent, which
     * notifyMeeting rejects.
     */
    int meetingId;
    private Context context;
    private boolean sound;
    private boolean vibrate;

    private ArrayList<EConnectModel.EConnectData> meetings;

    private void showNotification(Context context, String newMsg) {

        Uri alarmSound = null;

        if (sound)
            alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // A one-element pattern gives only a 1 ms initial delay with no vibration span.
        long[] vibrationPattern = new long[]{1};

        if (vibrate)
            vibrationPattern = new long[]{500, 1000};

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        String channelId = "com.belbevo.demo.ANDROID";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder.setContentTitle((CharSequence) "Meeting Reminder!");
        mBuilder.setContentText(newMsg);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(newMsg));
        mBuilder.setSmallIcon(R.drawable.logo_notify);

        mBuilder.setVibrate(vibrationPattern);
        mBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);

        mBuilder.setChannelId(channelId);

        // alarmSound stays null when sound is off, so the notification makes no sound.
        mBuilder.setSound(alarmSound);
        mBuilder.setAutoCancel(true);

        assert notificationManager != null;

        // On API 26 and above a notification is only shown on a channel that exists; creating a
        // channel that already exists has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "ANDROID CHANNEL", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Notification notification1 = mBuilder.build();
        Random r = new Random();
        // The id is random from 0 to 99, so a reminder that draws the same id as an earlier one
        // replaces it.
        int m = r.nextInt(100);
        notificationManager.notify(m, notification1);
    }

    private void notifyMeeting() {

        // Bounds and null checks keep a missing or stale MeetingId from indexing past the list.
        if (meetings != null && meetings.size() > 0 && meetingId >= 0 && meetingId < meetings.size())
            if (meetings.get(meetingId).getMeetingDate() != null && meetings.get(meetingId).getMeetingTime() != null) {
                String meetingMsg = "You have a scheduled meeting on " + meetings.get(meetingId).getSubject() + " with " + meetings.get(meetingId).getEmployeeName() + " at " + meetings.get(meetingId).getMeetingDate() + " " + meetings.get(meetingId).getMeetingTime();
                showNotification(context, meetingMsg);
            }
    }


    /**
     * Returns a new list in reverse order; for example, [A, B, C] gives [C, B, A], and an empty
     * input gives an empty list.
     */
    public List<EConnectModel.EConnectData> reverseList(List<EConnectModel.EConnectData> list) {
        List<EConnectModel.EConnectData> reverse = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = list.size() - 1; i >= 0; i--)
                reverse.add(list.get(i));
        }
        return reverse;
    }

    public void loadPreferences() {
        sound = PreferenceService.getInstance().getBoolean("isSound");
        vibrate = PreferenceService.getInstance().getBoolean("isVibrate");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDataLoaded(List<?> dataTable, Object className) {
        // Only EConnectData loads are handled, matched by comparing the Class object itself.
        if (className != null && className == EConnectModel.EConnectData.class) {
            meetings = new ArrayList<>();
            meetings.clear();
            meetings.addAll(reverseList((List<EConnectModel.EConnectData>) dataTable));

            notifyMeeting();
            System.out.print("--" + meetings);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {
            this.context = context;
            loadPreferences();
            meetingId = intent.getIntExtra("MeetingId", -1);

            // The loaded rows come back through onDataLoaded, which builds the notification.
            DatabaseOperations.executeLoad(this, R.string.getEConnectData, "");

        }
    }
}
