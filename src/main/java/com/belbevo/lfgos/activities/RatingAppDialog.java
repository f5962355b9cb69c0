/*
 * A title-less dialog with a star bar, configured through its Builder. onCreate applies the
 * optional background and star colours. The submit button records that rating is done, then either
 * opens the store page for ratings of four and up or thanks the user. When a session threshold is
 * set, show() counts its calls in the preference store and stays hidden until the count reaches
 * the threshold, and for good once a rating was given.
 */
package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.PreferenceService;

/**
 * "Rate us" dialog (drawer item, and AppUtil after a number of app sessions): a star rating that
 * opens the app's store page for four or five stars.
 */
public class RatingAppDialog extends Dialog {

    /**
     * Holds the options chosen before build; onCreate and show read them.
     */
    private final Builder builder;

    private RatingAppDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating_app);

        View root = findViewById(R.id.ll_ratingRoot);
        final RatingBar ratingBar = findViewById(R.id.ratingBar);
        TextView tv_submit = findViewById(R.id.tv_submit);
        TextView tv_later = findViewById(R.id.tv_later);

        // The colour fields hold colour resource ids, with 0 meaning not set, so the layout's own
        // colours stay.
        if (builder.backgroundColor != 0 && root != null)
            root.setBackgroundColor(ContextCompat.getColor(getContext(), builder.backgroundColor));
        // The star colour is applied only when the bar's drawable is layered, and then only to its
        // third layer; other drawables are left alone.
        if (builder.starColor != 0 && ratingBar.getProgressDrawable() instanceof LayerDrawable)
            ((LayerDrawable) ratingBar.getProgressDrawable()).getDrawable(2)
                    .setColorFilter(ContextCompat.getColor(getContext(), builder.starColor), PorterDuff.Mode.SRC_ATOP);

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float rating = ratingBar.getRating();
                // With no star chosen, the tap does nothing and the dialog stays open.
                if (rating <= 0)
                    return;
                // Any rating above zero marks the app as rated, so a show() with a session count
                // will not open the dialog again.
                PreferenceService.getInstance().putBoolean("RatingAppDone", true);
                // Four, 4.5 and five stars open the store; 3.5 or lower only thanks the user.
                if (rating >= 4) {
                    openStorePage();
                } else {
                    Toast.makeText(getContext(), "Thank you for your feedback.", Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
        });

        tv_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void openStorePage() {
        String packageName = getContext().getPackageName();
        try {
            // The market scheme opens the store app. If no app handles it, the store's web page is
            // opened instead.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * With a session count set, the dialog shows only once the app was opened that many times and
     * the user has not rated yet.
     */
    @Override
    public void show() {
        if (builder.session > 0) {
            PreferenceService preferences = PreferenceService.getInstance();
            // The count rises on each show() call, whether the dialog appears or not. With session
            // 3, the first two calls return, and the third shows the dialog if no rating was
            // given.
            int count = preferences.getInt("RatingAppSessionCount") + 1;
            preferences.putInt("RatingAppSessionCount", count);
            if (count < builder.session || preferences.getBoolean("RatingAppDone"))
                return;
        }
        super.show();
    }

    /**
     * Setters return the builder so calls chain. Anything not set stays 0, which means no session
     * threshold and the default colours.
     */
    public static class Builder {

        private final Context context;
        private int session;
        private int starColor;
        private int backgroundColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSession(int session) {
            this.session = session;
            return this;
        }

        public Builder setStarColor(int starColor) {
            this.starColor = starColor;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public RatingAppDialog build() {
            return new RatingAppDialog(context, this);
        }
    }
}
