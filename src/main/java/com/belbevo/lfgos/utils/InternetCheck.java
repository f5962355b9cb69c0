/*
 * Judges internet connectivity by resolving a fixed host name on a background thread, showing a
 * non-cancelable progress dialog meanwhile. Each constructor picks the listener and starts the
 * task at once, so callers must not execute it again. On the main thread, deliverResult dismisses
 * the dialog, then passes the result and optional tag to the listener.
 */
package com.belbevo.lfgos.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import java.net.InetAddress;

public class InternetCheck extends AsyncTask<Void, Void, Boolean> {

    private Context context;
    private boolean showProgress = true;
    private ProgressDialog progressDialog;
    private InternetStatus listener;
    private String callbackTag;

    /**
     * The context itself must implement InternetStatus, or the cast throws before the task starts;
     * the tag passed back is null.
     */
    public InternetCheck(Context context){
        this.context = context;
        listener = (InternetStatus) context;
        execute();
    }

    public InternetCheck(Context context, InternetStatus listener){
        this.context = context;
        this.listener = listener;
        execute();
    }

    /**
     * The fragment must implement InternetStatus; the tag is echoed back so one listener can tell
     * several checks apart.
     */
    public InternetCheck(Context context, String tag, Fragment fragment){
        this.context = context;
        this.callbackTag = tag;
        listener = (InternetStatus)fragment;
        execute();
    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        return checkConnection(voids);
    }

    /**
     * Any exception from the lookup, such as an unresolvable host, yields false instead of
     * propagating.
     */
    protected Boolean checkConnection(Void... voids){
        Runtime runtime      = Runtime.getRuntime();
        try {
            InetAddress ipAddress = InetAddress.getByName("google.com");
            return !ipAddress.equals("");
        } catch (Exception e){
            return false;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress) {
            if (progressDialog != null){
                progressDialog = null;
            }
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Checking internet connectivity..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    protected void onPostExecute(Boolean integer) {
        deliverResult(integer);
    }

    // callback interface delivering the connectivity result
    public interface InternetStatus {
        public void onInternetStatus(Boolean isConnected, String tag);
    }

    /**
     * The dialog is dismissed before the callback runs, and the field is cleared so no stale
     * dialog is dismissed twice.
     */
    protected void deliverResult(Boolean check){
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog = null;
        }

        listener.onInternetStatus(check, callbackTag);
    }
}
