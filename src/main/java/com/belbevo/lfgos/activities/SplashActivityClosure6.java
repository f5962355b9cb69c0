package com.belbevo.lfgos.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.belbevo.lfgos.utils.Listeners;

class SplashActivityClosure6  implements Listeners.DialogListener
{

    String message;
    SplashActivity activity;

    @Override
    public void onDialogPositive(DialogInterface dialog) {
        dialog.dismiss();

                    /* Create the Intent */
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

                    /* Fill it with Data */
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Issue");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);

                    /* Send it off to the Activity-Chooser */
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDialogNegative(DialogInterface dialog) {
        dialog.dismiss();
    }

}
