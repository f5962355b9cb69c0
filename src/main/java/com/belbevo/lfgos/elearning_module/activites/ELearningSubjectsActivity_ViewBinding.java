/*
 * Looks up the four views the subjects screen uses by id in the given root view and writes them
 * into the activity's package-visible fields, after the base binding has done its own lookups.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity_ViewBinding;

public class ELearningSubjectsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ELearningSubjectsActivity target;

    @UiThread
    public ELearningSubjectsActivity_ViewBinding(ELearningSubjectsActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup fails with an exception if the id is missing or the view has another type,
        // so the layout must contain all four.
        target.recyclerView = Utils.findRequiredViewAsType(source,  R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    }

}
