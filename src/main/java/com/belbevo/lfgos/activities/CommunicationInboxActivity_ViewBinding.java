/*
 * Binds CommunicationInboxActivity's views from a layout: each field is looked up by id in source
 * and assigned on target, and the three floating buttons also get click listeners that call
 * openOutbox, openMessageComposer and openSmsHistory. The base class binds its own fields first,
 * and the target plus the three clickable views are kept in fields.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.fab.FloatingActionButton;
import com.belbevo.lfgos.utils.fab.FloatingActionMenu;

public class CommunicationInboxActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CommunicationInboxActivity target;
    private View viewInboxOutbox;
    private View viewCompose;
    private View viewSmsHistory;

    @UiThread
    public CommunicationInboxActivity_ViewBinding(final CommunicationInboxActivity target, View source) {
        // Binds BaseActivity's fields before this class's own.
        super(target, source);

        this.target = target;

        // A required lookup throws with the given field description if the id is not in the layout
        // or has a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.tv_powered = Utils.findRequiredViewAsType(source, R.id.tv_powered, "field 'tv_powered'", TextView.class);
        target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
        target.fab_menu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);
        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.fab_inbox_outbox, "field 'fab_inbox_outbox' and method 'openOutbox'");
        target.fab_inbox_outbox = Utils.castView(view, R.id.fab_inbox_outbox, "field 'fab_inbox_outbox'", FloatingActionButton.class);
        viewInboxOutbox = view;
        // A debouncing listener drops further clicks until the next frame, so a double tap opens
        // only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openOutbox();
            }
        });
        // The same local view variable is reused for each button.
        view = Utils.findRequiredView(source, R.id.fab_compose, "field 'fab_compose' and method 'openMessageComposer'");
        target.fab_compose = Utils.castView(view, R.id.fab_compose, "field 'fab_compose'", FloatingActionButton.class);
        viewCompose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openMessageComposer();
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_sms_history, "field 'fab_sms_history' and method 'openSmsHistory'");
        target.fab_sms_history = Utils.castView(view, R.id.fab_sms_history, "field 'fab_sms_history'", FloatingActionButton.class);
        viewSmsHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSmsHistory();
            }
        });
    }
}
