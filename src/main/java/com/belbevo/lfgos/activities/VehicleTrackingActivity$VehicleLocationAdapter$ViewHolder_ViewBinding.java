/*
 * Fills the tv_heading field of the vehicle list's row holder from a row view, and clears it again
 * on unbind.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

/**
 * Auto-Implementation of Butterknife
 */
public class VehicleTrackingActivity$VehicleLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VehicleTrackingActivity.VehicleLocationAdapter.ViewHolder target;

  @UiThread
  public VehicleTrackingActivity$VehicleLocationAdapter$ViewHolder_ViewBinding(
      VehicleTrackingActivity.VehicleLocationAdapter.ViewHolder target, View source) {
    // The holder is kept so that unbind can release its view.
    this.target = target;

    target.tv_heading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tv_heading'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleTrackingActivity.VehicleLocationAdapter.ViewHolder target = this.target;
    // A second unbind throws. The target is cleared first so that the binding no longer holds on
    // to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_heading = null;
  }
}
