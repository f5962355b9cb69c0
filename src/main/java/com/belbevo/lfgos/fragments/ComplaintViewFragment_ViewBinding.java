/*
 * Connects ComplaintViewFragment's empty label and list to views in an inflated layout. The
 * constructor looks up both views by id and assigns them to the fragment. unbind nulls them, and
 * can run only once.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ComplaintViewFragment_ViewBinding implements Unbinder {

  private ComplaintViewFragment target;

  @UiThread
  public ComplaintViewFragment_ViewBinding(ComplaintViewFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or the view has a different type.
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintViewFragment target = this.target;
    // A second unbind throws here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_noData = null;
    target.recyclerView = null;
  }
}
