/*
 * Snackbar action handler: it calls e() on the activity's snackbar and stores the string form of
 * LocalDateTime.d() under the "Snackbar" preference key, so snackbar must be set before any click.
 */
package com.belbevo.lfgos.activities;

import android.view.View;

import com.belbevo.lfgos.utils.PreferenceService;

import org.joda.time.LocalDateTime;

class BaseActivity$2 implements View.OnClickListener {
    BaseActivity activity;

    BaseActivity$2(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.snackbar.dismiss();
        PreferenceService.getInstance().putString("Snackbar", LocalDateTime.now().toString());
    }
}
