/*
 * Cancels the dialog held in its package-private field when clicked; that field must be assigned
 * first.
 */
package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {

    Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
