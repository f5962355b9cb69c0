/*
 * Binds LibraryInfoActivity's list, refresh, search and empty-state views from the source view
 * after the BaseActivity_ViewBinding superclass has bound its own. tv_search is fetched as a plain
 * view, cast to TextView, kept in searchView and given a debounced click listener that calls
 * startSearch, so rapid taps open the search screen only once. Every other lookup assigns directly
 * into the activity's fields. A missing id or a view of the wrong type throws during construction,
 * before onCreate goes on to use the fields.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class LibraryInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LibraryInfoActivity target;

    private View searchView;

    @UiThread
    public LibraryInfoActivity_ViewBinding(LibraryInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
        target.rv_library_info = Utils.findRequiredViewAsType(source, R.id.rv_library_info, "field 'rv_library_info'", RecyclerView.class);
        // The message names both the field and the startSearch handler, so a failed lookup reports
        // both.
        View search = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'startSearch'");
        target.tv_search = Utils.castView(search, R.id.tv_search, "field 'tv_search'", TextView.class);
        searchView = search;
        search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startSearch();
            }
        });
        target.tv_powered = Utils.findRequiredViewAsType(source, R.id.tv_powered, "field 'tv_powered'", TextView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.ll_search_button = Utils.findRequiredViewAsType(source, R.id.ll_search_button, "field 'll_search_button'", LinearLayout.class);
    }
}
