/*
 * Connects the views of the homework-creation layout to fields of HomeworkCreateNewFragment and
 * sends four clicks to its methods. The constructor finds each view by id inside the given source
 * view and assigns it to the fragment field. For the four clickable views, it also keeps the view
 * in a private field and installs a debounced listener that calls the matching fragment method.
 * unbind undoes this by nulling the fragment's fields and detaching those four listeners. It may
 * run only once per binding, because a second call throws.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;

public class HomeworkCreateNewFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value means the bindings have
     * already been released.
     */
    private HomeworkCreateNewFragment target;

    /**
     * The clickable views are held here because unbind clears the fragment's fields first and
     * still needs these references to remove the listeners.
     */
    private View dateView;
    private View deadlineDateView;
    private View attachView;
    private View submitView;

    /**
     * Each quoted string only names the field or method in the exception ButterKnife raises when
     * the id is absent from the layout or the view has the wrong type. Every lookup is required,
     * so the layout must contain all these ids.
     */
    @UiThread
    public HomeworkCreateNewFragment_ViewBinding(final HomeworkCreateNewFragment target, View source) {
        this.target = target;

        View view;
        target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
        target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.tv_assignment = Utils.findRequiredViewAsType(source, R.id.tv_assignment, "field 'tv_assignment'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // A view that is both a field and a click source is looked up once. castView then checks
        // its type, and the same object receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'selectDate'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        dateView = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before the
        // previous one has been handled, so a double tap opens the date picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDate();
            }
        });
        target.tv_duedate_text = Utils.findRequiredViewAsType(source, R.id.tv_duedate_text, "field 'tv_duedate_text'", TextView.class);
        target.tv_date_text = Utils.findRequiredViewAsType(source, R.id.tv_date_text, "field 'tv_date_text'", TextView.class);
        // Same pattern as tv_date: the deadline field and its click handler share one lookup.
        view = Utils.findRequiredView(source, R.id.tv_deadlineDate, "field 'tv_deadlineDate' and method 'selectDeadlineDate'");
        target.tv_deadlineDate = Utils.castView(view, R.id.tv_deadlineDate, "field 'tv_deadlineDate'", TextView.class);
        deadlineDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDeadlineDate();
            }
        });
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        // The field name differs from the layout id. The layout must define tv_attachAlumni, not
        // tv_attach.
        target.tv_attach = Utils.findRequiredViewAsType(source, R.id.tv_attachAlumni, "field 'tv_attach'", TextView.class);
        target.sp_class = Utils.findRequiredViewAsType(source, R.id.sp_class, "field 'sp_class'", Spinner.class);
        // sp_section and sp_subject must be MultiSelectionSpinner in the layout, while sp_class
        // and sp_assignmentType are plain Spinner. A mismatch fails the type check at bind time.
        target.sp_section = Utils.findRequiredViewAsType(source, R.id.sp_section, "field 'sp_section'", MultiSelectionSpinner.class);
        target.sp_subject = Utils.findRequiredViewAsType(source, R.id.sp_subject, "field 'sp_subject'", MultiSelectionSpinner.class);
        target.sp_assignmentType = Utils.findRequiredViewAsType(source, R.id.sp_assignmentType, "field 'sp_assignmentType'", Spinner.class);
        target.et_assignmentName = Utils.findRequiredViewAsType(source, R.id.et_assignmentName, "field 'et_assignmentName'", EditText.class);
        target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
        // The attach icon is found under id iv_attachAlumni. Tapping it calls selectAttachment.
        view = Utils.findRequiredView(source, R.id.iv_attachAlumni, "field 'iv_attach' and method 'selectAttachment'");
        target.iv_attach = Utils.castView(view, R.id.iv_attachAlumni, "field 'iv_attach'", ImageView.class);
        attachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAttachment();
            }
        });
        target.rv_homeworkAttach = Utils.findRequiredViewAsType(source, R.id.rv_homeworkAttach, "field 'rv_homeworkAttach'", RecyclerView.class);
        // The submit button has no fragment field, so submitView is the only reference to it and
        // is the only way unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    /**
     * Must be called at most once, after which the fragment's bound fields are null and must not
     * be touched.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeworkCreateNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind call hit the exception
        // above.
        this.target = null;

        target.tv_class = null;
        target.tv_section = null;
        target.tv_subject = null;
        target.tv_assignment = null;
        target.tv_title = null;
        target.tv_date = null;
        target.tv_duedate_text = null;
        target.tv_date_text = null;
        target.tv_deadlineDate = null;
        target.tv_description = null;
        target.tv_attach = null;
        target.sp_class = null;
        target.sp_section = null;
        target.sp_subject = null;
        target.sp_assignmentType = null;
        target.et_assignmentName = null;
        target.et_description = null;
        target.iv_attach = null;
        target.rv_homeworkAttach = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer keep it reachable.
        dateView.setOnClickListener(null);
        dateView = null;
        deadlineDateView.setOnClickListener(null);
        deadlineDateView = null;
        attachView.setOnClickListener(null);
        attachView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
