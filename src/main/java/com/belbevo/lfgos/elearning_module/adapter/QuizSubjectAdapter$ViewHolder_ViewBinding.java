/*
 * Connects the subject row holder to its layout: four fields (a subject label, the row container,
 * a count label and a quiz label) are found by id and cast to their widget types. unbind clears
 * them and throws if it is called again.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class QuizSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuizSubjectAdapter.ViewHolder target;

    @UiThread
    public QuizSubjectAdapter$ViewHolder_ViewBinding(QuizSubjectAdapter.ViewHolder target, View source) {
        // The stored holder is what unbind later clears. A lookup whose id is absent from the row,
        // or whose view is not the named widget type, throws here.
        this.target = target;

        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        target.tv_quiz_count = Utils.findRequiredViewAsType(source, R.id.tv_quiz_count, "field 'tv_quiz_count'", TextView.class);
        target.tv_quiz = Utils.findRequiredViewAsType(source, R.id.tv_quiz, "field 'tv_quiz'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuizSubjectAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields turns a repeat unbind into an
        // IllegalStateException.
        this.target = null;

        target.tv_subject = null;
        target.ll_main = null;
        target.tv_quiz_count = null;
        target.tv_quiz = null;
    }
}
