/*
 * Binds the three image views of ForgotPasswordFragment, routes their clicks to its handlers, and
 * clears them again on unbind. The constructor looks up each required view in the inflated layout,
 * stores it in the fragment's field and keeps its own reference for unbinding. unbind nulls both
 * sides once and throws if it is called a second time.
 */
package com.belbevo.lfgos.forgot_password.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
    private ForgotPasswordFragment target;

    private View studentView;

    private View staffView;

    private View backView;

    @UiThread
    public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method when the id is
        // missing, so the layout must contain all three ids.
        view = Utils.findRequiredView(source, R.id.iv_student, "field 'iv_student' and method 'onStudentClick'");
        target.iv_student = Utils.castView(view, R.id.iv_student, "field 'iv_student'", ImageView.class);
        studentView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap does not push the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStudentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_staff, "field 'iv_staff' and method 'onStaffClick'");
        target.iv_staff = Utils.castView(view, R.id.iv_staff, "field 'iv_staff'", ImageView.class);
        staffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStaffClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotPasswordFragment target = this.target;
        // A second unbind is rejected; the fragment nulls its Unbinder after the first call so
        // this does not happen.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_student = null;
        target.iv_staff = null;
        target.iv_back = null;

        // Drops the stored views as well, so this object holds no reference to the layout after
        // unbind.
        studentView = null;
        staffView = null;
        backView = null;
    }
}
