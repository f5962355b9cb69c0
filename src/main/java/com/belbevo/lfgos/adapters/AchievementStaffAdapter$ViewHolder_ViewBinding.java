/*
 * Connects the six view fields of an AchievementStaffAdapter row holder to views in its inflated
 * row layout, and unbind releases them again. The constructor uses required lookups, so a missing
 * id or a view of the wrong type fails at bind time rather than later in onBindViewHolder.
 */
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

        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
        target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tvActivityName, "field 'tvActivityName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tvArrow, "field 'tvArrow'", TextView.class);
        target.llText = Utils.findRequiredViewAsType(source, R.id.llText, "field 'llText'", LinearLayout.class);
        target.llArrow = Utils.findRequiredViewAsType(source, R.id.llArrow, "field 'llArrow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AchievementStaffAdapter.ViewHolder target = this.target;
        // unbind may run only once: target is cleared before the fields are, so a second call
        // finds null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row views; the holder's view
        // fields must not be used after this.
        target.tvStudentName = null;
        target.tvActivityName = null;
        target.tvDate = null;
        target.tvArrow = null;
        target.llText = null;
        target.llArrow = null;
    }
}
