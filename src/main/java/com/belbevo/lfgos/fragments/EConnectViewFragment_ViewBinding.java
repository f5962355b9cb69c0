/*
 * Binds the list fragment's recycler view, empty label, summary label and add button by id, and
 * routes add-button clicks to onFabClick through ButterKnife's debouncing listener. unbind clears
 * those fields and the listener, and throws if called again after the bindings are cleared.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.fab.FloatingActionButton;

public class EConnectViewFragment_ViewBinding implements Unbinder {
  private EConnectViewFragment target;

  /**
   * Kept only so unbind can take the click listener off the add button.
   */
  private View viewFabAdd;

  @UiThread
  public EConnectViewFragment_ViewBinding(final EConnectViewFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_eConnectToday = Utils.findRequiredViewAsType(source, R.id.tv_eConnectToday, "field 'tv_eConnectToday'", TextView.class);
    // The add button is found once as a raw view, then cast for the fab_add field and reused for
    // the listener.
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fab_add' and method 'onFabClick'");
    target.fab_add = Utils.castView(view, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
    viewFabAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EConnectViewFragment target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_noData = null;
    target.tv_eConnectToday = null;
    target.fab_add = null;

    // The listener holds the fragment, so it is removed before the view reference is dropped.
    viewFabAdd.setOnClickListener(null);
    viewFabAdd = null;
  }
}
