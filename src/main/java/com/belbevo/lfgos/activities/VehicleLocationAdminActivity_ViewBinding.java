/*
 * Connects the views of the vehicle-location layout to the activity's fields and routes clicks on
 * the find-location button to findLocation.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.MultiSelectionSpinner;

/**
 * Auto-Implementation of Butterknife
 */
public class VehicleLocationAdminActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VehicleLocationAdminActivity target;

  /**
   * Holds the view that received the click listener.
   */
  private View findLocationView;

  @UiThread
  public VehicleLocationAdminActivity_ViewBinding(VehicleLocationAdminActivity target,
      View source) {
    super(target, source);
    this.target = target;

    target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tvSelectVehicle, "field 'tvSelectVehicle'", TextView.class);
    // Throws if the layout lacks this id. The message names both the field and the click method
    // that depend on it.
    View view = Utils.findRequiredView(source, R.id.tvFindLocation, "field 'tvFindLocation' and method 'findLocation'");
    target.tvFindLocation = Utils.castView(view, R.id.tvFindLocation, "field 'tvFindLocation'", TextView.class);
    findLocationView = view;
    // The debouncing listener drops taps that arrive in quick succession, so findLocation is not
    // started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findLocation();
      }
    });
    target.spVehicle = Utils.findRequiredViewAsType(source, R.id.spVehicle, "field 'spVehicle'", MultiSelectionSpinner.class);
  }

}
