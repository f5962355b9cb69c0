/*
 * Settings screen with a link to the theme picker and three switches for vibrate, sound and
 * notification alerts. onCreate first sets each switch from its stored boolean, then sets
 * typefaces, and only then attaches the listeners, so the initial setChecked calls do not write
 * back to preferences. Each switch change stores its new state under the same key it was read
 * from: isVibrate, isSound or isNotificationAlert.
 */
package com.belbevo.lfgos.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.theme.activites.ThemeActivity;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.PreferenceService;
import com.ftinc.scoop.Scoop;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_theme)
    TextView tv_theme;

    @BindView(R.id.tv_change_theme)
    TextView tv_change_theme;

    @BindView(R.id.tv_notifications)
    TextView tv_notifications;

    @BindView(R.id.tv_vibrate)
    TextView tv_vibrate;

    @BindView(R.id.tv_sound)
    TextView tv_sound;

    @BindView(R.id.tv_notifications_alert)
    TextView tv_notifications_alert;

    @BindView(R.id.switch_vibrate)
    Switch switch_vibrate;

    @BindView(R.id.switch_sound)
    Switch switch_sound;

    @BindView(R.id.switch_notificationAlert)
    Switch switch_notificationAlert;

    /**
     * Bold for the two section headers, regular for the other labels; the switches keep their own
     * typeface.
     */
    private void applyTypefaces() {
        tv_theme.setTypeface(AppUtil.getBoldTypeface(this));
        tv_notifications.setTypeface(AppUtil.getBoldTypeface(this));
        tv_change_theme.setTypeface(AppUtil.getRegularTypeface(this));
        tv_vibrate.setTypeface(AppUtil.getRegularTypeface(this));
        tv_sound.setTypeface(AppUtil.getRegularTypeface(this));
        tv_notifications_alert.setTypeface(AppUtil.getRegularTypeface(this));
    }

    /**
     * Each switch is set to match its stored boolean preference.
     */
    private void loadPreferenceStates() {
        if (PreferenceService.getInstance().getBoolean("isVibrate"))
            switch_vibrate.setChecked(true);
        else
            switch_vibrate.setChecked(false);

        if (PreferenceService.getInstance().getBoolean("isSound"))
            switch_sound.setChecked(true);
        else
            switch_sound.setChecked(false);

        if (PreferenceService.getInstance().getBoolean("isNotificationAlert"))
            switch_notificationAlert.setChecked(true);
        else
            switch_notificationAlert.setChecked(false);
    }

    /**
     * Opens ThemeActivity; the view binding wires it to taps on tv_change_theme.
     */
    @OnClick(R.id.tv_change_theme)
    public void hitUrl() {
        startActivity(new Intent(this, ThemeActivity.class));
    }

    /**
     * Attaches the three switch listeners; each writes isChecked straight to its key, so after any
     * user change the stored value matches the switch.
     */
    public void setupListeners() {

        switch_vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    PreferenceService.getInstance().putBoolean("isVibrate", true);
                else
                    PreferenceService.getInstance().putBoolean("isVibrate", false);

            }
        });

        switch_sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    PreferenceService.getInstance().putBoolean("isSound", true);
                else
                    PreferenceService.getInstance().putBoolean("isSound", false);
            }
        });

        switch_notificationAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    PreferenceService.getInstance().putBoolean("isNotificationAlert", true);
                else
                    PreferenceService.getInstance().putBoolean("isNotificationAlert", false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Scoop.getInstance().apply(this);
        Scoop.getInstance().bind(this);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setupToolbar();
        // Must run before setupListeners: with the listeners attached first, loading the
        // stored states would write them straight back.
        loadPreferenceStates();
        applyTypefaces();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        Scoop.getInstance().unbind(this);
        super.onDestroy();
    }
}
