/*
 * Binds CommonSearchSpinnerActivity's ButterKnife fields to views found by id under the given root
 * view, after the base binding has run. It also routes taps on the Done button to onDoneClick.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CommonSearchSpinnerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CommonSearchSpinnerActivity target;
    private View doneView;

    @UiThread
    public CommonSearchSpinnerActivity_ViewBinding(final CommonSearchSpinnerActivity target, View source) {
        super(target, source);
        this.target = target;

        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The message strings name the field and method, and the lookup fails with them if the
        // layout lacks the id.
        View view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onDoneClick'");
        target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
        doneView = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps into one call, so Done
        // isn't processed twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoneClick();
            }
        });
        target.cb_select_all = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cb_select_all'", CheckBox.class);
    }

    @Override
    public void unbind() {
        CommonSearchSpinnerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.tv_noData = null;
        target.recyclerView = null;
        target.btnDone = null;
        target.cb_select_all = null;

        doneView.setOnClickListener(null);
        doneView = null;

        super.unbind();
    }
}
