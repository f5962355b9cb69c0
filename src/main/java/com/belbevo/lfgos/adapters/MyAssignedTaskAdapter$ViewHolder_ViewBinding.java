/*
 * Fills the four task TextViews of a MyAssignedTaskAdapter row from the row's root view and nulls
 * them again in unbind(); each lookup throws if the layout lacks the id or the view is not a
 * TextView.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class MyAssignedTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAssignedTaskAdapter.ViewHolder target;

  @UiThread
  public MyAssignedTaskAdapter$ViewHolder_ViewBinding(MyAssignedTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_taskNo = Utils.findRequiredViewAsType(source, R.id.tv_taskNo, "field 'tv_taskNo'", TextView.class);
    target.tv_taskName = Utils.findRequiredViewAsType(source, R.id.tv_taskName, "field 'tv_taskName'", TextView.class);
    target.tv_taskId = Utils.findRequiredViewAsType(source, R.id.tv_taskId, "field 'tv_taskId'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssignedTaskAdapter.ViewHolder target = this.target;
    // Clearing target first makes any second unbind() throw instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_taskNo = null;
    target.tv_taskName = null;
    target.tv_taskId = null;
    target.tv_status = null;
  }
}
