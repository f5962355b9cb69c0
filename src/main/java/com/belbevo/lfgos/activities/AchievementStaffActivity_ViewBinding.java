/*
 * Binds AchievementStaffActivity's views to its fields and routes clicks on the add button to
 * onFabClick, after the superclass constructor has bound the base activity's views.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AchievementStaffActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Keeps the bound activity and the add button whose click listener this binding sets.
     */
    private AchievementStaffActivity target;
    private View fabView;

    @UiThread
    public AchievementStaffActivity_ViewBinding(AchievementStaffActivity target, View view) {
        super(target, view);
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or has another view
        // type, and the error message names the field.
        target.tv_noData = Utils.findRequiredViewAsType(view, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(view, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.sp_academic_year = Utils.findRequiredViewAsType(view, R.id.sp_academic_year, "field 'sp_academic_year'", Spinner.class);

        /* fab to create new achievement */
        View view_ = Utils.findRequiredView(view, R.id.fab_add_achievement, "field 'fab_add_achievement' and method 'onFabClick'");
        target.fab_add_achievement = Utils.castView(view_, R.id.fab_add_achievement, "field 'fab_add_achievement'", FloatingActionButton.class);
        fabView = view_;

        // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps opens the
        // create screen only once.
        fabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFabClick();
            }
        });
    }
}
