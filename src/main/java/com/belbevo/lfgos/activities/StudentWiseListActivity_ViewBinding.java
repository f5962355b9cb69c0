/*
 * Binds the student list's recycler view and its empty-state text onto the activity's fields; each
 * lookup throws if the inflated layout lacks the id, and the constructor must run on the UI
 * thread.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class StudentWiseListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StudentWiseListActivity activity;

    @UiThread
    public StudentWiseListActivity_ViewBinding(StudentWiseListActivity activity, View source) {
        super(activity, source);
        this.activity = activity;
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    }
}
