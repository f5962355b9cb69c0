/*
 * Dialog button handler that opens the system Settings screen and then dismisses the activity's
 * alertDialog; activity must be set before any click.
 */
package com.belbevo.lfgos.mvvm;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class SettingsDialogListener implements DialogInterface.OnClickListener {

    BaseActivity2 activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        activity.startActivity(intent);
        activity.alertDialog.dismiss();
    }
}
