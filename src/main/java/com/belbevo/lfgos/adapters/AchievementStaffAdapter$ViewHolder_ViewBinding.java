package com.belbevo.lfgos.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AchievementStaffAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AchievementStaffAdapter.ViewHolder target;

    @UiThread
    public AchievementStaffAdapter$ViewHolder_ViewBinding(AchievementStaffAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvStudentName = Utils.b(source, R.ViewIds.tvStudentName, "field 'tvStudentName'", TextView.class);
        target.tvActivityName = Utils.b(source, R.ViewIds.tvActivityName, "field 'tvActivityName'", TextView.class);
        target.tvDate = Utils.b(source, R.ViewIds.tvDate, "field 'tvDate'", TextView.class);
        target.tvArrow = Utils.b(source, R.ViewIds.tvArrow, "field 'tvArrow'", TextView.class);
        target.llText = Utils.b(source, R.ViewIds.llText, "field 'llText'", LinearLayout.class);
        target.llArrow = Utils.b(source, R.ViewIds.llArrow, "field 'llArrow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AchievementStaffAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStudentName = null;
        target.tvActivityName = null;
        target.tvDate = null;
        target.tvArrow = null;
        target.llText = null;
        target.llArrow = null;
    }
}
