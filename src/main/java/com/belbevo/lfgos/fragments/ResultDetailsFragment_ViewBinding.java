/*
 * Finds the single title view of ResultDetailsFragment by id and assigns it, then clears it on
 * unbind; a second unbind throws because the target is nulled first.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ResultDetailsFragment_ViewBinding implements Unbinder {
  private ResultDetailsFragment target;

  @UiThread
  public ResultDetailsFragment_ViewBinding(ResultDetailsFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView fails here during binding.
    target.tv_resultName = Utils.findRequiredViewAsType(source, R.id.tv_resultName, "field 'tv_resultName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_resultName = null;
  }
}
