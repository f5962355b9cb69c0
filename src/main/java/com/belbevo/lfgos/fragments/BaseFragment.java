/*
 * Shared base for fragments: it keeps one progress dialog that subclasses show and hide, shows
 * short toasts, and checks whether the device has an active and fast connection. The dialog is
 * created the first time a show method runs and is reused after that. It is dismissed when the
 * fragment pauses or stops, so a screen left in the middle of loading doesn't keep a
 * non-cancelable dialog up. The hide, error and message helpers all route to dismissProgress or
 * the toast helper.
 */
package com.belbevo.lfgos.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.widget.Toast;

public class BaseFragment extends Fragment {

    /**
     * Created once and then reused, so its message and context are fixed by whichever show call
     * ran first.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onPause() {
        super.onPause();

        dismissProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgress();
    }

    /**
     * Hides the dialog first, so a failed load doesn't leave the non-cancelable dialog covering
     * the screen.
     */
    protected void handleError(Throwable e) {
        dismissProgress();
        showToast(e.getMessage());
    }

    protected void showProgress(Context activity) {
        if (activity != null) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Loading...Please wait!!!");
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        }
    }

    /**
     * If an earlier call already created the dialog, message is ignored and the dialog keeps its
     * first text.
     */
    protected void showProgressWithMessage(Context activity, String message) {
        if (activity != null) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(message);
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        }
    }


    /**
     * Wi-Fi always counts as fast, and mobile counts as fast only for the subtypes mapped to true
     * below. For example, TYPE_MOBILE with NETWORK_TYPE_EDGE gives false, while NETWORK_TYPE_LTE
     * gives true. An unlisted subtype, or any other network type, counts as slow.
     */
    public boolean isHighSpeedNetwork(int type, int subType) {
        if (type == ConnectivityManager.TYPE_WIFI)
            return true;
        else if (type == ConnectivityManager.TYPE_MOBILE) {
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return false;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return true;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return false;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return true;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return false;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    protected void showToast(Context activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A connection that is still being set up counts as connected. A missing service or no active
     * network gives false.
     */
    protected boolean isConnected(Context activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return !(netInfo == null || !netInfo.isConnectedOrConnecting());
    }

    /**
     * If isConnected returns false, the && stops before activeNetInfo is read, so a null active
     * network never reaches getType.
     */
    public boolean isConnectedToFastNetwork(Context activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return isConnected(activity) && isHighSpeedNetwork(activeNetInfo.getType(), activeNetInfo.getSubtype());
    }

    /**
     * Does nothing when no dialog exists yet or it is already hidden, so the lifecycle hooks can
     * call it every time.
     */
    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    protected void hideProgress() {
        dismissProgress();
    }

    protected void hideProgressDialog() {
        dismissProgress();
    }

    protected void showMessage(String message) {
        showToast(message);
    }

    protected Activity getActivityContext() {
        return getActivity();
    }

}
