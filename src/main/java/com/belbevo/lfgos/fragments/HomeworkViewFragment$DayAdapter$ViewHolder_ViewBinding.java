/*
 * Fills the three view fields of a DayAdapter row holder from the row's root view and clears them
 * again on unbind. Every lookup is required, so a row layout missing tv_homework, tv_day or
 * ll_main fails when the holder is bound.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class HomeworkViewFragment$DayAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeworkViewFragment.DayAdapter.ViewHolder target;

    @UiThread
    public HomeworkViewFragment$DayAdapter$ViewHolder_ViewBinding(HomeworkViewFragment.DayAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_homework = Utils.findRequiredViewAsType(source, R.id.tv_homework, "field 'tv_homework'", TextView.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkViewFragment.DayAdapter.ViewHolder target = this.target;
        // A second unbind on the same binding throws because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_homework = null;
        target.tv_day = null;
        target.ll_main = null;
    }
}
