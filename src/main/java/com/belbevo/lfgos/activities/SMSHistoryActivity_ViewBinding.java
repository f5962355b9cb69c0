/*
 * Connects SMSHistoryActivity to its layout. The constructor looks up each required view in source
 * by id, casts it to the field's type and assigns it to the activity, and routes clicks on the two
 * floating buttons to openInbox and openMessageComposer. The superclass constructor receives the
 * same target and source before any of these fields are set.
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

public class SMSHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SMSHistoryActivity target;
  private View inboxView;
  private View composeView;

  @UiThread
  public SMSHistoryActivity_ViewBinding(final SMSHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw with the quoted description
    // naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_powered = Utils.findRequiredViewAsType(source, R.id.tv_powered, "field 'tv_powered'", TextView.class);
    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
    target.fab_menu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);
    // Each clickable view is fetched as a plain View first, so the same instance can be cast for
    // the field and kept in inboxView for its listener.
    view = Utils.findRequiredView(source, R.id.fab_inbox_outbox, "field 'fab_inbox_outbox' and method 'openInbox'");
    target.fab_inbox_outbox = Utils.castView(view, R.id.fab_inbox_outbox, "field 'fab_inbox_outbox'", FloatingActionButton.class);
    inboxView = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one has been handled,
    // so a quick double tap calls openInbox once.
    inboxView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openInbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_compose, "field 'fab_compose' and method 'openMessageComposer'");
    target.fab_compose = Utils.castView(view, R.id.fab_compose, "field 'fab_compose'", FloatingActionButton.class);
    composeView = view;
    composeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMessageComposer();
      }
    });
  }
}
