/*
 * Binds the four views the student-document screen uses to the fields of StudentDocumentActivity:
 * the name header, the document list, the no-data message and the pull-to-refresh container. The
 * binding runs after the base binding. Every lookup is required, so a layout that lacks one of
 * these ids, or holds a different view type, fails at construction.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class StudentDocumentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StudentDocumentActivity activity;

    @UiThread
    public StudentDocumentActivity_ViewBinding(StudentDocumentActivity activity, View view) {
        super(activity, view);

        this.activity = activity;

        activity.tvStudentName = Utils.findRequiredViewAsType(view, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.tv_noData = Utils.findRequiredViewAsType(view, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        activity.srl_swipeToRefresh = Utils.findRequiredViewAsType(view, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    }
}
