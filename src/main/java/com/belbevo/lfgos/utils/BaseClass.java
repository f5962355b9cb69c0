/*
 * Holds at most one progress dialog at a time for a screen. showProgress dismisses any dialog
 * already showing and shows a new non-cancelable one, and dismissProgress closes the current
 * dialog only if it is visible.
 */
package com.belbevo.lfgos.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class BaseClass {

    private ProgressDialog progressDialog;


    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    public void showProgress(Context context, String text) {
        // The context must be an Activity, because it is cast to one; nothing is shown while that
        // activity is finishing.
        if (context != null && !((Activity) context).isFinishing()) {

            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                // A null or empty text falls back to a default loading message.
                progressDialog.setMessage((text == null || text.isEmpty()) ? "Loading...Please wait!!!" : text);
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A new dialog is built even when one already exists, so the current context and
                // text are always used.
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                progressDialog.setMessage((text == null || text.isEmpty()) ? "Loading...Please wait!!!" : text);
            }
            progressDialog.show();

        }
    }


}
