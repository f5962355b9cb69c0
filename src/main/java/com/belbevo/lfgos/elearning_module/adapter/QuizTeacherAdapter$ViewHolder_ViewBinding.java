/*
 * Connects the teacher quiz card holder to its layout. Each of its fourteen fields (eleven text
 * labels, the check and publish buttons, and the card's ConstraintLayout) is looked up by id in
 * the card view and cast to its declared widget type. Construction fails on the first id that is
 * missing or bound to a different widget type, so the card layout must define every one of these
 * ids with the matching widget. unbind reverses this: it drops the stored holder and sets all
 * fourteen fields to null. A second call then throws IllegalStateException, because target is
 * already gone.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.CallSuper;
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
        // Kept only so that unbind can reach the holder later.
        this.target = target;

        // The quoted field name appears in the exception message when the id is missing or the
        // type does not match, which points to the offending field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_session = Utils.findRequiredViewAsType(source, R.id.tv_session, "field 'tv_session'", TextView.class);
        target.tv_appeared = Utils.findRequiredViewAsType(source, R.id.tv_appeared, "field 'tv_appeared'", TextView.class);
        target.tv_appeared_text = Utils.findRequiredViewAsType(source, R.id.tv_appeared_text, "field 'tv_appeared_text'", TextView.class);
        target.tv_checked = Utils.findRequiredViewAsType(source, R.id.tv_checked, "field 'tv_checked'", TextView.class);
        target.tv_checked_text = Utils.findRequiredViewAsType(source, R.id.tv_checked_text, "field 'tv_checked_text'", TextView.class);
        target.tv_pending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tv_pending'", TextView.class);
        target.tv_pending_text = Utils.findRequiredViewAsType(source, R.id.tv_pending_text, "field 'tv_pending_text'", TextView.class);
        // The two buttons are bound like the labels. Their click handlers are attached by the
        // adapter at bind time, not here.
        target.btnCheckQuiz = Utils.findRequiredViewAsType(source, R.id.btnCheckQuiz, "field 'btnCheckQuiz'", Button.class);
        target.btnPublishResult = Utils.findRequiredViewAsType(source, R.id.btnPublishResult, "field 'btnPublishResult'", Button.class);
        target.cl_Quiz = Utils.findRequiredViewAsType(source, R.id.cl_Quiz, "field 'cl_Quiz'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuizTeacherAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind stops at the check above instead of
        // running again.
        this.target = null;

        target.tv_title = null;
        target.tv_subject = null;
        target.tv_class = null;
        target.tv_date = null;
        target.tv_session = null;
        target.tv_appeared = null;
        target.tv_appeared_text = null;
        target.tv_checked = null;
        target.tv_checked_text = null;
        target.tv_pending = null;
        target.tv_pending_text = null;
        target.btnCheckQuiz = null;
        target.btnPublishResult = null;
        target.cl_Quiz = null;
    }
}
