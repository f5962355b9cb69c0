package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class QuizTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuizTeacherAdapter.ViewHolder target;

    @UiThread
    public QuizTeacherAdapter$ViewHolder_ViewBinding(QuizTeacherAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.b(source, R.ViewIds.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subject = Utils.b(source, R.ViewIds.tv_subject, "field 'tv_subject'", TextView.class);
        target.tv_class = Utils.b(source, R.ViewIds.tv_class, "field 'tv_class'", TextView.class);
        target.tv_date = Utils.b(source, R.ViewIds.tv_date, "field 'tv_date'", TextView.class);
        target.tv_session = Utils.b(source, R.ViewIds.tv_session, "field 'tv_session'", TextView.class);
        target.tv_appeared = Utils.b(source, R.ViewIds.tv_appeared, "field 'tv_appeared'", TextView.class);
        target.tv_appeared_text = Utils.b(source, R.ViewIds.tv_appeared_text, "field 'tv_appeared_text'", TextView.class);
        target.tv_checked = Utils.b(source, R.ViewIds.tv_checked, "field 'tv_checked'", TextView.class);
        target.tv_checked_text = Utils.b(source, R.ViewIds.tv_checked_text, "field 'tv_checked_text'", TextView.class);
        target.tv_pending = Utils.b(source, R.ViewIds.tv_pending, "field 'tv_pending'", TextView.class);
        target.tv_pending_text = Utils.b(source, R.ViewIds.tv_pending_text, "field 'tv_pending_text'", TextView.class);
        target.btnCheckQuiz = Utils.b(source, R.ViewIds.btnCheckQuiz, "field 'btnCheckQuiz'", Button.class);
        target.btnPublishResult = Utils.b(source, R.ViewIds.btnPublishResult, "field 'btnPublishResult'", Button.class);
        target.cl_Quiz = Utils.b(source, R.ViewIds.cl_Quiz, "field 'cl_Quiz'", ConstraintLayout.class);
    }

}
