/*
 * Binds the search screen's fields to the inflated layout by id and wires the search button to
 * apiForStudentList. Each required lookup fails with the quoted description if the view is missing
 * or has the wrong type.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminStudentDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AdminStudentDetailsActivity target;

    /**
     * Holds the same button view that receives the click listener set below.
     */
    private View searchButtonView;

    @UiThread
    public AdminStudentDetailsActivity_ViewBinding(AdminStudentDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.spClass = Utils.findRequiredViewAsType(source, R.id.spSelect, "field 'spClass'", Spinner.class);
        target.etData = Utils.findRequiredViewAsType(source, R.id.etData, "field 'etData'", EditText.class);
        View view;
        // The button is found once as a plain View and then cast for the field, so one view serves
        // both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'apiForStudentList'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
        searchButtonView = view;
        // The debouncing listener ignores further clicks that arrive in quick succession, so a
        // single tap starts only one search request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.apiForStudentList();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
