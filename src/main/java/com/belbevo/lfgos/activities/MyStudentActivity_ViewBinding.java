/*
 * Looks up the six @BindView fields of MyStudentActivity in the given view tree and assigns them,
 * after the base class binding has filled the inherited fields.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class MyStudentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyStudentActivity target;

    @UiThread
    public MyStudentActivity_ViewBinding(MyStudentActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup uses findRequiredViewAsType, which fails with an error naming the field when
        // the id is absent or the view has another type. A layout change therefore breaks binding
        // at start-up rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.rl_totalStudent = Utils.findRequiredViewAsType(source, R.id.rl_totalStudent, "field 'rl_totalStudent'", RelativeLayout.class);
        target.tv_countStudent = Utils.findRequiredViewAsType(source, R.id.tv_countStudent, "field 'tv_countStudent'", TextView.class);
        target.tv_totalStudent = Utils.findRequiredViewAsType(source, R.id.tv_totalStudent, "field 'tv_totalStudent'", TextView.class);
    }
}
