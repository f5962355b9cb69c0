/*
 * Snackbar callback that rechecks isConnectionGood as soon as the bar is shown and calls e() on
 * the bar when the connection is good; dismissal needs no handling.
 */
package com.belbevo.lfgos.activities;

import android.support.design.widget.Snackbar;

class BaseActivity$3 extends Snackbar.Callback {
    BaseActivity activity;

    BaseActivity$3(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown(Snackbar transientBottomBar) {
        if (this.activity.isConnectionGood()) {
            transientBottomBar.dismiss();
        }

    }

    @Override
    public void onDismissed(Snackbar transientBottomBar, int event) {
    }
}
