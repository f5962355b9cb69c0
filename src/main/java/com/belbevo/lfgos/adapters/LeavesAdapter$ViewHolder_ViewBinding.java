/*
 * Wires the ten view fields of LeavesAdapter.ViewHolder to the views with matching ids under a
 * source view, and releases them again on unbind. The constructor looks up each view with Butter
 * Knife's Utils and casts it to the field's declared type. unbind nulls the same ten fields, so
 * the holder no longer references the inflated views. A binding can be unbound only once.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class LeavesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, which sets it to null; null therefore marks the bindings
   * as cleared.
   */
  private LeavesAdapter.ViewHolder target;

  @UiThread
  public LeavesAdapter$ViewHolder_ViewBinding(LeavesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.tv_fromDate = Utils.findRequiredViewAsType(source, R.id.tv_fromDate, "field 'tv_fromDate'", TextView.class);
    target.tv_toDate = Utils.findRequiredViewAsType(source, R.id.tv_toDate, "field 'tv_toDate'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_remarkLeave = Utils.findRequiredViewAsType(source, R.id.tv_remarkLeave, "field 'tv_remarkLeave'", TextView.class);
    target.tv_upatedby = Utils.findRequiredViewAsType(source, R.id.tv_upatedby, "field 'tv_upatedby'", TextView.class);
    target.tv_downloadLeave = Utils.findRequiredViewAsType(source, R.id.tv_downloadLeave, "field 'tv_downloadLeave'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeavesAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call sees null and throws
    // even though the holder still exists.
    this.target = null;

    target.rl_header = null;
    target.rl_data = null;
    target.tv_fromDate = null;
    target.tv_toDate = null;
    target.iv_status = null;
    target.tv_reason = null;
    target.tv_remarkLeave = null;
    target.tv_upatedby = null;
    target.tv_downloadLeave = null;
    target.iv_arrow = null;
  }
}
