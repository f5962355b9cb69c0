/*
 * Turns Firebase data messages into system notifications. onMessageReceived copies the payload
 * fields name, id, type, message and data into instance fields, saves the whole payload as JSON
 * for interaction calls, and calls showNotification only when the stored login flag is set.
 * showNotification reads those fields through buildMessageText, which maps the type to display
 * text, and createLaunchIntent, which builds the tap target, so both must run after the fields are
 * filled for the same message. Visitor messages get their own notification id and also open the
 * visitor screen directly, while every other type shares notification id 1, so each one replaces
 * the previous one.
 */
package com.belbevo.lfgos.notifications;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.MainActivity;
import com.belbevo.lfgos.activities.MeetingRemarkActivity;
import com.belbevo.lfgos.activities.VisitorMeetingActivity;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Also sent as the "TYPE" extra of the launch intent built in createLaunchIntent.
     */
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    String name;
    /**
     * Payload "id"; only the EmployeeLeave launch intent forwards it.
     */
    String id;
    public boolean isAlert;
    /**
     * Both default to true; in the non-visitor branches they choose the vibration pattern and
     * whether the default notification sound is set.
     */
    public boolean vibrateEnabled = true;
    public boolean soundEnabled = true;
    /**
     * Static, so getNotificationManager sees the last manager stored by any instance; it stays
     * null until a visitor or info-code-1 notification is posted, because the remaining branch
     * uses a local manager.
     */
    private static NotificationManager notificationManager;
    /**
     * Per-message payload values written by onMessageReceived and read by buildMessageText,
     * createLaunchIntent and showNotification.
     */
    private String type;
    private String message;
    private String data;
    /**
     * JSON copy of the whole payload, set only for interaction calls.
     */
    private String interactionData;

    static public NotificationManager getNotificationManager() {

        return notificationManager;
    }


    /**
     * Removes the key only when it holds a non-null string; a null bundle is ignored.
     */
    private void removeBundleKey(String key, Bundle bundle) {

        if (bundle != null) {

            if (bundle.getString(key) != null) {

                bundle.remove(key);


            }

        }


    }


    @TargetApi(Build.VERSION_CODES.O)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showNotification(String type, String message) {


            System.out.println("isAlert== " + isAlert);
            // Stays null when soundEnabled is false, and is passed to setSound unchanged in the
            // non-visitor branches.
            Uri alarmSound = null;

            if (soundEnabled) {
                alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            }
            // Vibration patterns alternate wait and vibrate durations in milliseconds: {500, 1000}
            // waits 500 ms and then vibrates for 1000 ms, while {1} is a 1 ms wait with no
            // vibration.
            long[] pattern;
            if (vibrateEnabled)

            {
                pattern = new long[]{500, 1000};

            } else {

                pattern = new long[]{1};
            }

            // This channel id must match the NotificationChannel created below for Android 8.0 and
            // later.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this, "com.belbevo.demo.ANDROID");


            // The large icon is used by the visitor and info-code-1 branches; the last branch
            // leaves it off.
            Bitmap largeIconBitmap = AppUtil.loadSchoolImage(this, AppUtil.loginNotifyImageName);
            // Depends on the type field, not the type parameter; both hold the same value when
            // called from onMessageReceived.
            CharSequence contentText = buildMessageText(message);
             // Built before branching, so its preference side effects (clearActionType and
             // PreferenceService.loaded) happen even for visitor messages, whose notification does
             // not use this intent.
             Intent intent = createLaunchIntent();

        try {

            System.out.println("::: contentText" + isAlert);

            // Only type "Visitor Meeting" yields the text "Visitor", so that type takes this
            // branch; the switch in buildMessageText is case-sensitive, so "visitor meeting" gets
            // empty text and goes to the else branch.
            if (contentText.toString().equalsIgnoreCase("Visitor")) {

                Intent resultIntent = new Intent(getApplicationContext(), MeetingRemarkActivity.class);

                resultIntent = new Intent(getApplicationContext(), MeetingRemarkActivity.class);
                Intent intentVisitor = new Intent(getApplicationContext(), VisitorMeetingActivity.class);
                String visitorName = null;
                String visitorId = null;
                String visitorImage = null;
                String visitorOrg = null;


                try {
                    // Malformed data throws JSONException, which is caught below, so neither the
                    // notification nor the visitor screen appears.
                    JSONObject jsObjectVisitor = new JSONObject(data);
                    // optString returns an empty string for absent keys, so visitorName is never
                    // null here; with no "visitor_name" the text reads "Hello Visitor".
                    visitorName = jsObjectVisitor.optString("visitor_name");
                    visitorId = jsObjectVisitor.optString("id");
                    visitorImage = jsObjectVisitor.optString("visitor_image");
                    visitorOrg = jsObjectVisitor.optString("org");

                    intentVisitor.putExtra("ID", visitorId);
                    intentVisitor.putExtra("NAME", visitorName);
                    intentVisitor.putExtra("IMAGE", visitorImage);
                    intentVisitor.putExtra("ORG", visitorOrg);


                    // The back stack holds only the visitor screen, and the pending intent is
                    // taken from this stack.
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addNextIntent(intentVisitor);

                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and
                    // replaces its extras with those of the latest visitor.
                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


                    // Visitor notifications always use the ringtone sound and set no vibration
                    // pattern, whatever soundEnabled and vibrateEnabled hold.
                    mBuilder.setContentTitle(PreferenceService.getInstance().getString("SchoolName"))
                            .setContentText("Hello " + ((visitorName.length() > 0) ? visitorName : "Visitor"))
                            .setLargeIcon(largeIconBitmap)
                            .setSmallIcon(R.drawable.logo_notify)
                            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                            .setAutoCancel(true);


                    mBuilder.setContentIntent(resultPendingIntent);
                    notificationManager =
                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    assert notificationManager != null;

                    // Channels exist only from Android 8.0; creating one again with the same id
                    // keeps the existing channel, so repeating this for each message still leaves
                    // a single channel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                        NotificationChannel mChannel = new NotificationChannel
                                ("com.belbevo.demo.ANDROID", "ANDROID CHANNEL", NotificationManager.IMPORTANCE_HIGH);

                        // Configure the notification channel.
                        notificationManager.createNotificationChannel(mChannel);


                    }

                    // Id 122 keeps visitor notifications apart from the id 1 used by other types;
                    // a newer visitor notification replaces the older one.
                    final int idd = 122;
                    notificationManager.notify(idd, mBuilder.build());

                    Intent intent1 = new Intent(getApplicationContext(), VisitorMeetingActivity.class);
                    intent1.putExtra("ID", visitorId);
                    intent1.putExtra("NAME", visitorName);
                    intent1.putExtra("IMAGE", visitorImage);
                    intent1.putExtra("ORG", visitorOrg);
                    // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // The visitor screen opens at once, in addition to the notification posted
                    // above.
                    startActivity(intent1);


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }


            else {

                PendingIntent resultPendingIntent;


                // Info code 1 adds the large icon and stores the manager in the static field;
                // otherwise the notification has no large icon and uses a local manager. Both
                // paths post id 1.
                if (ServerData.getInfoCode() == 1) {


                    // Request code 0 with FLAG_UPDATE_CURRENT makes every message update one
                    // shared pending intent with the extras of the newest launch intent.
                    resultPendingIntent = PendingIntent.getActivity(
                            this,
                            0 /* Request code */, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    mBuilder.setContentTitle(PreferenceService.getInstance().getString("SchoolName"))
                            .setContentText(contentText)
                            .setLargeIcon(largeIconBitmap)
                            .setSmallIcon(R.drawable.logo_notify)
                            .setVibrate(pattern)
                            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                            .setSound(alarmSound)
                            .setAutoCancel(true);


                    mBuilder.setContentIntent(resultPendingIntent);
                    notificationManager =
                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    assert notificationManager != null;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                        NotificationChannel mChannel = new NotificationChannel
                                ("com.belbevo.demo.ANDROID", "ANDROID CHANNEL", NotificationManager.IMPORTANCE_HIGH);

                        // Configure the notification channel.
                        notificationManager.createNotificationChannel(mChannel);


                    }

                    // Shared id 1: a new non-visitor message replaces whatever id-1 notification
                    // is showing.
                    final int idd = 1;
                    notificationManager.notify(idd, mBuilder.build());
                }

                else {


                    resultPendingIntent = PendingIntent.getActivity(
                            this,
                            0 /* Request code */, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    mBuilder.setContentTitle(PreferenceService.getInstance().getString("SchoolName"))
                            .setContentText(contentText)
                            .setSmallIcon(R.drawable.logo_notify)
                            .setVibrate(pattern)
                            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                            .setSound(alarmSound)
                            .setAutoCancel(true);
                    mBuilder.setContentIntent(resultPendingIntent);
                    // A local manager, so the value returned by getNotificationManager is not
                    // updated on this path.
                    NotificationManager manager = (NotificationManager)
                            getSystemService(Context.NOTIFICATION_SERVICE);
                    assert manager != null;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        manager.createNotificationChannel(new NotificationChannel
                                ("com.belbevo.demo.ANDROID", "ANDROID CHANNEL", NotificationManager.IMPORTANCE_HIGH));

                    }

                    int idd = 1;
                    manager.notify(idd, mBuilder.build());

                }



            }

        }


        catch (Exception e)
        {

            // Any failure while building or posting is logged, and the message produces no further
            // notification.
            System.out.println("::: Exception" + e.toString());
            e.printStackTrace();
        }
    }


    /**
     * Returns an empty Intent unless type is non-empty and the login flag is set. Otherwise it
     * targets MainActivity with "type" set to "NOTIFICATION" and "TYPE" set to TAG, and for each
     * listed type it adds an "ACTION_TYPE" extra equal to the type; unlisted types such as
     * "Visitor Meeting" or "Add Task" get no ACTION_TYPE.
     */
    private Intent createLaunchIntent() {

        Intent resultIntent = new Intent();
        boolean isLoggedIn=PreferenceService.getInstance().getBoolean("IsLoggedIn");

        // type is never null here because onMessageReceived replaces a missing value with an empty
        // string.
        if(type.length() > 0 && isLoggedIn)

        {

            // Set on every qualifying message before the switch, whatever the type.
            PreferenceService.getInstance().putBoolean("clearActionType",true);

             resultIntent = new Intent(getApplicationContext(), MainActivity.class);
             resultIntent.putExtra("type","NOTIFICATION");


            switch (type) {

                case "Student Circular":

                    resultIntent.putExtra("ACTION_TYPE","Student Circular");
                    break;

                case "Student Homework":

                    resultIntent.putExtra("ACTION_TYPE","Student Homework");
                    break;

                case "Student Leave":

                    resultIntent.putExtra("ACTION_TYPE","Student Leave");
                    break;


                // Only this case forwards the payload id.
                case "EmployeeLeave":

                    resultIntent.putExtra("ID", id);
                    resultIntent.putExtra("ACTION_TYPE","EmployeeLeave");

                    break;

                case "Student Event":
                    resultIntent.putExtra("ACTION_TYPE","Student Event");
                    break;

                case "Transport Alert":
                    resultIntent.putExtra("ACTION_TYPE","Transport Alert");
                    break;

                case "Remarks":
                    resultIntent.putExtra("ACTION_TYPE","Remarks");
                    break;

                case "Requisitions":
                    resultIntent.putExtra("ACTION_TYPE","Requisitions");
                    break;

                case "Communication":
                    resultIntent.putExtra("ACTION_TYPE","Communication");
                    break;

                case "News":
                    resultIntent.putExtra("ACTION_TYPE","News");
                    break;

                case "Syllabus":
                    resultIntent.putExtra("ACTION_TYPE","Syllabus");
                    break;

                case "Issue Book":
                    resultIntent.putExtra("ACTION_TYPE","Issue Book");
                    break;

                case "UpdateStudentApp":
                    resultIntent.putExtra("ACTION_TYPE","UpdateStudentApp");
                    break;


                // Only this case forwards the raw message; its notification text from
                // buildMessageText does not include it.
                case"Cheque Bounce":
                    resultIntent.putExtra("ACTION_TYPE","Cheque Bounce");
                    resultIntent.putExtra("NOTIFICATION_MESSAGE",message);
                    break;

                case"Infirmary Visit":
                    resultIntent.putExtra("ACTION_TYPE","Infirmary Visit");

                    break;

                case"E-Resource":
                    resultIntent.putExtra("ACTION_TYPE","E-Resource");

                    break;

                case"ELearning":
                    resultIntent.putExtra("ACTION_TYPE","ELearning");

                    break;

                case"Quiz":
                    resultIntent.putExtra("ACTION_TYPE","Quiz");

                    break;

                case"EmployeeLeaveStatus":
                    resultIntent.putExtra("ACTION_TYPE","EmployeeLeaveStatus");

                    break;

                case"E-Connect":
                    resultIntent.putExtra("ACTION_TYPE","E-Connect");
                    break;



            }

            // Cleared for every message that gets a MainActivity target.
            PreferenceService.loaded=false;

            resultIntent.putExtra("TYPE", TAG);
            // CLEAR_TOP brings an existing MainActivity in the task forward and closes the
            // activities above it.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        }

        return resultIntent;

    }


    /**
     * Chooses the notification text from the type field; the message parameter only supplies the
     * variable part, and unknown types return an empty string. For example, type "News" with
     * message "Holiday" gives "News: Holiday", and a null message gives "News: null" through
     * string concatenation.
     */
    public CharSequence buildMessageText(String message) {

        CharSequence contentText = "";
        Bundle bundle=new Bundle();

        try {
            switch (type) {

                case "Student Circular":

                    contentText = "Circular: " + message;

                    break;

                case "Student Homework":

                    contentText = "New homework added. Click for more detail.";

                    break;

                case "Student Leave":

                    contentText = "Student Leave : " + message;

                    break;

                case "Student Event":

                    String fromDate = null;
                    String toDate = null;

                    // The text is assigned before parsing, so a bad data value still returns this
                    // text after the catch below.
                    contentText = "Update in Event Calendar. Click for more detail.";

                    // The from and to dates go into a local bundle that is only printed; only
                    // contentText leaves this method.
                    JSONObject jsObject = new JSONObject(data);
                    fromDate = jsObject.optString("fromdate");
                    toDate = jsObject.optString("todate");

                    removeBundleKey("fromdate", bundle);
                    removeBundleKey("todate", bundle);
                    removeBundleKey("message", bundle);

                    bundle.putString("fromdate", fromDate);
                    bundle.putString("todate", toDate);
                    bundle.putString("message", message);

                    System.out.println("bundle= " + bundle);


                    break;

                case "Transport Alert":


                    contentText = message;
                    break;

                case "Visitor Meeting":


                    // showNotification matches this exact text to pick its visitor branch.
                    contentText = "Visitor";

                    break;

                case "Meeting Remarks":

                    contentText = message;

                    break;

                case "Remarks":
                    contentText = "Teacher Remarks: " + message;
                    break;


                case "Interaction Call":

                    contentText = "}}}}}}}}}}}} Interaction";

                    break;


                case "Requisitions":
                    contentText = "A new requisition has been added. Click for more detail.";
                    break;


                case "Communication":
                    contentText = "Communication:" + message;
                    break;

                case "News":

                    contentText = "News: " + message;

                    break;

                case "Syllabus":

                    contentText = "Syllabus Uploaded : " + message;

                    break;

                case "Issue Book":
                    contentText = "Issue Book:" + message;
                    break;

                case "UpdateStudentApp":

                    contentText = "Kindly update the app. First uninstall the Existing one.";

                    break;



                case "Add Task":

                    contentText = "New Task added. Click for more detail.";

                    break;

                case"Cheque Bounce":
                    contentText="Check Bounce.";
                    break;


                case"Infirmary Visit":
                    contentText="New Infirmary Visit : "+message;
                    break;


                case"E-Resource":
                    contentText="New E-Resource/Downloads : "+message;
                    break;

                case"EmployeeLeave":
                    contentText = "Employee Leave : " + message;
                    break;


                case"EmployeeLeaveStatus":
                    contentText = "Leave Status : " + message;
                    break;

                case"E-Connect":

                    contentText="E-Connect Meeting "+message;
                    break;

                case"ELearning":
                    contentText="E-Learning "+message;
                    break;

                case"Quiz":
                    contentText="New Quiz "+message;
                    break;


            }

        } catch (Exception e) {

            // Reached only from the Student Event parse; the text assigned before it is still
            // returned.
            e.printStackTrace();

        }
        return contentText;

    }


    /**
     * Entry point for each incoming message. Fields are overwritten on every call, so the
     * notification methods see the values of the latest message.
     */
    @Override
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)

    public void onMessageReceived(RemoteMessage remoteMessage) {


        if (remoteMessage == null)
            return;

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        System.out.println("Message Body" + remoteMessage.getData());

        boolean isLoggedIn=PreferenceService.getInstance().getBoolean("IsLoggedIn");

        // Missing keys give null; only type is defaulted below.
        name = remoteMessage.getData().get("name");
        id  = remoteMessage.getData().get("id");
        type  = remoteMessage.getData().get("type");
        // A switch on a null String throws NullPointerException, so an empty type keeps both
        // switches working and sends them to their fall-through paths.
        if (type == null)
            type = "";
        message  = remoteMessage.getData().get("message");
        data  = remoteMessage.getData().get("data");

        // This check is case-insensitive, while buildMessageText matches case-sensitively, so a
        // type of "interaction call" stores the payload but gets empty notification text.
        if (type.equalsIgnoreCase("Interaction Call")) {



            if (remoteMessage.getData() != null)
            {
                Gson gson = new Gson();
                interactionData  = gson.toJson(remoteMessage.getData());
                // Stored whether or not the user is logged in; only the notification below depends
                // on the login flag.
                PreferenceService.getInstance().putString("INTERACTION_CALL_DATA", interactionData);
            }


        }

        if(isLoggedIn)
        {
            showNotification(type, message);
        }

    }





}
