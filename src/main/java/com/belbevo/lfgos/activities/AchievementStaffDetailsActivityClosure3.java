package com.belbevo.lfgos.activities;

import android.app.Dialog;
import android.view.View;

class AchievementStaffDetailsActivityClosure3 implements View.OnClickListener {
    Dialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
