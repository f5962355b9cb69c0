/*
 * Connects the dot row holder to its layout: each of its two fields is looked up by id in the row
 * view and cast to its widget type. unbind later clears both fields so the holder stops referring
 * to those views.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class QuizQuestionsDotAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuizQuestionsDotAdapter.ViewHolder target;

    @UiThread
    public QuizQuestionsDotAdapter$ViewHolder_ViewBinding(QuizQuestionsDotAdapter.ViewHolder target, View source) {
        // The holder is kept so that unbind can clear it later. A missing id or the wrong widget
        // type makes the lookup throw at construction.
        this.target = target;

        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuizQuestionsDotAdapter.ViewHolder target = this.target;
        // Clearing this.target first makes a second unbind call throw, so the fields are released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.tv_count = null;
    }
}
