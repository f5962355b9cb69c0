/*
 * Dialog button handler that opens the system settings screen through the
 * "android.settings.SETTINGS" action, then dismisses the activity's alertDialog, which must
 * already be set.
 */
package com.belbevo.lfgos.activities;

import android.content.DialogInterface;
import android.content.Intent;

class BaseActivity$1 implements DialogInterface.OnClickListener {
    BaseActivity activity;

    BaseActivity$1(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.SETTINGS");
        this.activity.startActivity(intent);
        this.activity.alertDialog.dismiss();
    }
}
