/*
 * Handles a broadcast by reading the sound and vibration settings and then asking the database
 * layer to load library records, with this receiver as the callback. When the records reach
 * onDataLoaded, they are copied into libraryData and checkDueBooks looks at each book that has no
 * return date. A book due tomorrow gets a "Book due" notification, and one whose due date is
 * before today gets a "Book overdue" notification. The flags and context set in onReceive are read
 * later by showNotification, so onReceive must run before the load callback arrives.
 */
package com.belbevo.lfgos.utils;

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
import com.belbevo.lfgos.domains.tables.Library;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Broadcast Receiver
 */

public class AlarmReceiver extends BroadcastReceiver implements DatabaseOperations.LocalDatabase {

    /**
     * Rebuilt on each load callback; checkDueBooks does nothing while it is null or empty.
     */
    private ArrayList<Library.LibraryData> libraryData;
    /**
     * Kept from onReceive so that the load callback can build and post notifications.
     */
    private Context context;

    /**
     * Set by loadPreferences and read by showNotification to pick the sound and the vibration
     * pattern.
     */
    private boolean soundEnabled, vibrateEnabled;

    @Override
    public void onReceive(Context context, Intent intent) {

        // With a null intent nothing is loaded and no notification is shown.
        if (intent != null) {
            this.context = context;

            // Preferences are read before the load request so that the flags are already set when
            // any notification is built.
            loadPreferences();

            // Results are expected back in onDataLoaded, which acts only when the data class is
            // Library.LibraryData.
            DatabaseOperations.executeLoad(this,R.string.getLibraryData,"");
        }
    }

    /**
     * Loads the sound and vibration preferences
     */
    public void loadPreferences() {


        soundEnabled = PreferenceService.getInstance().getBoolean("isSound");
        vibrateEnabled = PreferenceService.getInstance().getBoolean("isVibrate");
    }

    /**
     * This method checks if a book is due or not
     */
    private void checkDueBooks() {


        if (libraryData != null && libraryData.size() > 0) {
            for (int i = 0; i < libraryData.size(); i++) {

                // A non-empty return date marks the book as returned, so it gets no reminder.
                if(libraryData.get(i).getReturnDate() != null && !libraryData.get(i).getReturnDate().isEmpty()) {
                    continue;
                }else {
                    Date dueDate = AppUtil.parseDate(libraryData.get(i).getDueDate());

                    // A record whose due date doesn't parse is skipped.
                    if(dueDate != null) {
                        Date todayDate = new Date();

                        // Tomorrow is matched as text, so a "Book due" notice fires only when the
                        // stored due date is written exactly as dd-MM-yyyy (letter case is
                        // ignored).
                        String tommorow = AppUtil.formatDate(AppUtil.addDays(todayDate, 1), "dd-MM-yyyy");

                        if (libraryData.get(i).getDueDate().equalsIgnoreCase(tommorow)) {
                            showNotification(context, "Book due", libraryData.get(i).getBookName() + " book is due on " + libraryData.get(i).getDueDate() + ". Please return the book on time to avoid penalties. Please ignore if you have already returned the book.");
                        } else {
                            // Formatting today as dd-MM-yyyy and parsing it back compares whole
                            // days. A book due today is neither "due" nor "overdue"; only due
                            // dates strictly before today count as overdue.
                            if (dueDate.compareTo(AppUtil.parseDate(AppUtil.formatDate(todayDate, "dd-MM-yyyy"))) < 0) {
                                showNotification(context, "Book overdue", libraryData.get(i).getBookName() + " book is overdue. Please return the book to avoid further addition of penalties. Please ignore if you have already returned the book.");
                            }
                        }
                    }
                }
            }
        }
    }


    /*
    Notification builder method
     */
    private void showNotification(Context context, String title, String message) {

        NotificationCompat.Builder builder;
        NotificationManager notificationManager;
        NotificationChannel notificationChannel;


        // When sound is off, a null URI is passed, so no sound is attached.
        Uri sound = soundEnabled ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : null;

        // The pattern starts with a delay: {500, 1000} waits 500 ms and then vibrates for 1000 ms,
        // while {1} only waits 1 ms and never vibrates.
        long[] vibrate = vibrateEnabled ? new long[]{500, 1000} : new long[]{1};

        int icon = R.drawable.logo_notify;

        // The builder and the channel registered below use the same id, so on Android O and later
        // the notification is posted to this channel.
        String channelId = "com.belbevo.demo.ANDROID";


        builder = new NotificationCompat.Builder(context);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        builder.setContentTitle((CharSequence) title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSmallIcon(icon)
                .setVibrate(vibrate)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setChannelId(channelId)
                .setSound(sound)
                .setAutoCancel(true);


        assert notificationManager != null;
        // Notification channels exist only from Android O on. Registering an id that already
        // exists changes nothing, so doing it on every call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            notificationChannel = new NotificationChannel(channelId, "ANDROID CHANNEL", NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(notificationChannel);

        }

        // Each notification gets a random id from 0 to 99, so several reminders usually show side
        // by side. If two share an id, the later one replaces the earlier.
        notificationManager.notify(new Random().nextInt(100), builder.build());

    }


    @Override
    public void onDataLoaded(List<?> lst, Object dataClass) {

        if (dataClass != null) {

            // Only Library.LibraryData results are handled; any other data class is ignored.
            if (dataClass == Library.LibraryData.class) {

                // A new list on each callback keeps a repeated load from adding to earlier
                // records.
                libraryData = new ArrayList<>();

                libraryData.clear();
                libraryData.addAll((Collection<? extends Library.LibraryData>) lst);
                checkDueBooks();

                System.out.print("--" + libraryData);

            }
        }
    }
}
