/*
 * Shows a full-screen birthday screen: it plays a raw sound resource on start, loads a fixed
 * remote animation into a WebView, shows the name passed in the "name" extra, and asks
 * DatabaseOperations for the user record. That load answers through onDataLoaded, which puts the
 * first user's image into the ImageView with Glide. The exit button stops the sound and finishes
 * the screen, and onDestroy releases the player.
 */
package com.belbevo.lfgos.notifications;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;
import com.belbevo.lfgos.domains.tables.User;

import java.util.ArrayList;
import java.util.List;

public class DobAlertActivity extends Activity implements DatabaseOperations.LocalDatabase{

/**
 * Image path of the first loaded user; null until onDataLoaded runs, and it stays null when the
 * record has no path.
 */
String userImageUrl;
TextView userNameView;
ImageView userImageView;
MediaPlayer birthdayPlayer = null;

    @Override
    public void onDataLoaded(List<?> result, Object id) {

        // The callback result is assumed to be an ArrayList of User; any other list type fails
        // this cast.
        ArrayList<User> usersList = (ArrayList<User>) result;

        if (usersList != null && usersList.size() > 0) {
            // Only the first record is used; an empty or null list leaves the image view
            // untouched.
            User user = usersList.get(0);
            userImageUrl = user.getImagePath();

            if (userImageUrl != null) {

                Glide.with(this)
                        .load(userImageUrl)
                        .into(userImageView);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dob_alertactivity);

        WebView mWebView = (WebView) findViewById(R.id.birthday_view);

        userNameView=(TextView) findViewById(R.id.userName);
        userImageView=(ImageView) findViewById(R.id.userimg);

        Button btn=(Button) findViewById(R.id.exit);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setScrollbarFadingEnabled(false);

        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.loadUrl("https://www.picgifs.com/graphics/c/cake/graphics-cake-588482.gif");

        Bundle extras=getIntent().getExtras();
        if(extras!=null)
        {
            String username=extras.getString("name");
            userNameView.setText(username);
        }

        // This activity is the listener, so the loaded rows come back through onDataLoaded.
        DatabaseOperations.executeLoad(this, R.string.getUser,"");


        birthdayPlayer = MediaPlayer.create(this, R.raw.happy_birthday);
        birthdayPlayer.start();

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping here ends playback at once; the player itself is released later in
                // onDestroy.
                birthdayPlayer.stop();
                finish();
            }});
    }

    @Override
    protected void onDestroy() {
        if (birthdayPlayer != null) {
            birthdayPlayer.release();
            // Clearing the field after release means the null check above skips any repeated
            // release.
            birthdayPlayer = null;
        }
        super.onDestroy();
    }
}
