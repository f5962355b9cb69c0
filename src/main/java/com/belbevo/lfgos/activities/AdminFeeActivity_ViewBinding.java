/*
 * Wires AdminFeeActivity's bound fields to its layout views and connects the two arrow views to
 * the activity's click handlers. ButterKnife.bind in the activity's onCreate builds this object
 * with the inflated source view. The constructor finds each required view by id and casts it to
 * the field's type. The description strings name the field, and the handler where one is bound, in
 * the error raised when a view is absent.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminFeeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AdminFeeActivity target;

    /**
     * The arrow views are kept so the click listeners set on them stay reachable from this
     * binding.
     */
    private View previousView;
    private View nextView;

    @UiThread
    public AdminFeeActivity_ViewBinding(AdminFeeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // One lookup serves both the tv_previous field and its click handler, so the same view
        // object gets both.
        view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tv_previous' and method 'onPreviousClick'");
        target.tv_previous = Utils.castView(view, R.id.tv_previous, "field 'tv_previous'", TextView.class);
        previousView = view;
        // The debouncing listener drops rapid repeated clicks, so a quick double tap moves the
        // window one week rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPreviousClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNextClick'");
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        nextView = view;
        // Calls onNextClick, which moves the date window one week forward and reloads the
        // admission data.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClick();
            }
        });
        target.tv_feeText = Utils.findRequiredViewAsType(source, R.id.tv_feeText, "field 'tv_feeText'", TextView.class);
        target.tv_dateValue = Utils.findRequiredViewAsType(source, R.id.tv_dateValue, "field 'tv_dateValue'", TextView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.ll_tableHeader = Utils.findRequiredViewAsType(source, R.id.ll_tableHeader, "field 'll_tableHeader'", LinearLayout.class);
        target.rv_allFeeDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_allFeeDetailsRecycler, "field 'rv_allFeeDetailsRecycler'", RecyclerView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }
}
