/*
 * Shows a visitor's name, organisation and photo taken from the launching intent, over a pulsing
 * ripple background, and lets the user answer with one of two buttons. onCreate binds the views,
 * copies the intent extras into the four string fields, then fills the views from those fields, so
 * readIntentExtras must run before populateVisitorDetails. Either button sends the visitor id and
 * a status string to MeetingRemarkActivity, cancels notification 122 and closes this screen. Every
 * key press is consumed, and pausing the activity finishes it and removes its task, so the screen
 * does not stay behind once left.
 */
package com.belbevo.lfgos.activities;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;
import com.skyfishjy.library.RippleBackground;

public class VisitorMeetingActivity extends BaseActivity {
    @BindView(R.id.btnReject)
    Button btnReject;
    @BindView(R.id.btnAccept)
    Button btnAccept;
    @BindView(R.id.tvOrgnisation)
    TextView tvOrgnisation;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvVisitorMeeting)
    TextView tvVisitorMeeting;
    @BindView(R.id.ivUserImage)
    ImageView ivUserImage;
    @BindView(R.id.content)
    RippleBackground content;

    /**
     * Each field starts as an empty string, and populateVisitorDetails uses TextUtils.isEmpty, so
     * a missing extra and a null value both end up showing the fallback text.
     */
    private String visitorName = "";
    private String visitorId = "";
    private String imageUrl = "";
    private String organisation = "";

    /**
     * An extra is copied only when its key is present, so an absent key keeps the empty default; a
     * key that is present but holds null replaces the default with null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("NAME")) {
            visitorName = intent.getStringExtra("NAME");
        }
        if (intent.hasExtra("ID")) {
            visitorId = intent.getStringExtra("ID");
        }
        if (intent.hasExtra("IMAGE")) {
            imageUrl = intent.getStringExtra("IMAGE");
        }
        if (intent.hasExtra("ORG")) {
            organisation = intent.getStringExtra("ORG");
        }
    }

    private void populateVisitorDetails() {
        // SRC_ATOP tints the accept button's existing background drawable with the primary colour
        // and keeps the drawable's shape.
        btnAccept.getBackground().setColorFilter(ResourcesCompat.getColor(getResources(),R.color.colorPrimary,null), PorterDuff.Mode.SRC_ATOP);
        // An empty or null name shows "N/A", and an empty or null organisation shows a fixed
        // fallback string.
        tvName.setText(!TextUtils.isEmpty(visitorName) ? visitorName : "N/A");
        tvOrgnisation.setText(!TextUtils.isEmpty(organisation) ? organisation : "Belbevo");
        // With a URL, Glide loads the photo asynchronously and shows the user drawable while it
        // loads; without a URL the same drawable is set directly.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.user, null))).load(imageUrl).into(ivUserImage);
        } else {
            ivUserImage.setImageResource(R.drawable.user);
        }
    }

    /**
     * Removes the posted notification with id 122; both response handlers call this before
     * finishing.
     */
    private void cancelNotification() {
        NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        assert nMgr != null;
        nMgr.cancel(122);
    }


    @OnClick(R.id.btnAccept)
    public void onAccept() {
        Intent intent = new Intent(VisitorMeetingActivity.this, MeetingRemarkActivity.class);
        intent.putExtra("ID", visitorId);
        // onAccept and onReject differ only in this STATUS value ("2" here, "3" in onReject); FROM
        // carries this class's simple name to the remark screen.
        intent.putExtra("STATUS", "2");
        intent.putExtra("FROM", VisitorMeetingActivity.class.getSimpleName());
        startActivity(intent);
        // The remark screen is started before this activity finishes, so the user moves straight
        // to it.
        cancelNotification();
        finish();
    }

    @OnClick(R.id.btnReject)
    public void onReject() {
        Intent intent = new Intent(VisitorMeetingActivity.this, MeetingRemarkActivity.class);
        intent.putExtra("ID", visitorId);
        intent.putExtra("STATUS", "3");
        intent.putExtra("FROM", VisitorMeetingActivity.class.getSimpleName());
        startActivity(intent);
        cancelNotification();
        finish();
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_meeting);
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        populateVisitorDetails();
        // The ripple animation starts only after the RippleBackground is bound and the visitor
        // details are filled in.
        content.startRippleAnimation();
    }

    /**
     * Returns true for every key, so each key counts as handled and the default action, back
     * navigation included, never runs; back and menu only log.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("Test", "+++ Back button pressed!");
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {

            Log.d("Test", "+++ Home button pressed!");
            // For the home key, posts notification 1 titled with the stored SchoolName preference,
            // with the loaded image as the large icon, default lights and the default ringtone
            // sound; auto-cancel removes it when tapped.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.belbevo.demo.ANDROID");
            Bitmap bmLogo = AppUtil.loadSchoolImage(this, AppUtil.loginNotifyImageName);

            builder.setContentTitle((CharSequence) PreferenceService.getInstance().getString("SchoolName"))
                    .setContentText("Hello")
                    .setLargeIcon(bmLogo)
                    .setSmallIcon(R.drawable.logo_notify)
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                    .setAutoCancel(true);

            Intent notificationIntent = null;
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(1, builder.build());

        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            System.out.println("KEYCODE_MENU");
        }

        return true;
    }

    /**
     * finishAndRemoveTask needs API 21, hence the TargetApi annotation; because it runs on every
     * pause, leaving the screen in any way closes it and removes its task entry.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onPause() {
        finishAndRemoveTask();
        super.onPause();
    }
}
