/*
 * Wires the five view fields of RemarkViewFragment to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class RemarkViewFragment_ViewBinding implements Unbinder {
  private RemarkViewFragment target;

  @UiThread
  public RemarkViewFragment_ViewBinding(RemarkViewFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class fails here
    // during binding, not later in the fragment.
    target.lv_remarkListView = Utils.findRequiredViewAsType(source, R.id.lv_remarkListView, "field 'lv_remarkListView'", ListView.class);
    target.sp_remarkTypeSpinner = Utils.findRequiredViewAsType(source, R.id.sp_remarkTypeSpinner, "field 'sp_remarkTypeSpinner'", Spinner.class);
    target.positive = Utils.findRequiredViewAsType(source, R.id.positive, "field 'positive'", TextView.class);
    target.negetive = Utils.findRequiredViewAsType(source, R.id.negetive, "field 'negetive'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkViewFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.lv_remarkListView = null;
    target.sp_remarkTypeSpinner = null;
    target.positive = null;
    target.negetive = null;
    target.tv_noData = null;
  }
}
