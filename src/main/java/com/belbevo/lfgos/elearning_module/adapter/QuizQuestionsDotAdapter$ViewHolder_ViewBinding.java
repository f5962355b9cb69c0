package com.belbevo.lfgos.elearning_module.adapter;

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
        this.target = target;

        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    }

}
