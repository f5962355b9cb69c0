/*
 * Connects the admin menu's three buttons to the activity's fields and routes each button's clicks
 * to its open method.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

/**
 * Auto-Implementation of Butterknife
 */
public class VehicleTrackingAdminActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VehicleTrackingAdminActivity target;

  /**
   * These three fields hold the views that were given click listeners.
   */
  private View vehicleLocationView;
  private View busStopLocationView;
  private View routeDetailView;


  @UiThread
  public VehicleTrackingAdminActivity_ViewBinding(VehicleTrackingAdminActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // Throws if the id is missing from the layout. The message names the field and the click
    // method that depend on it.
    View view = Utils.findRequiredView(source, R.id.tvVehicleLocation, "field 'tvVehicleLocation' and method 'openVehicleLocation'");
    target.tvVehicleLocation = Utils.castView(view, R.id.tvVehicleLocation, "field 'tvVehicleLocation'", TextView.class);
    vehicleLocationView = view;
    // Debounced, so a fast double tap starts the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVehicleLocation();
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.tvRouteDetail, "field 'tvRouteDetail' and method 'openRouteDetails'");
    target.tvRouteDetail = Utils.castView(view1, R.id.tvRouteDetail, "field 'tvRouteDetail'", TextView.class);
    routeDetailView = view1;
    // Debounced as well, which matters here because each click sends a network request.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRouteDetails();
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.tvBusStopLocation, "field 'tvBusStopLocation' and method 'openBusStopLocation'");
    target.tvBusStopLocation = Utils.castView(view2, R.id.tvBusStopLocation, "field 'tvBusStopLocation'", TextView.class);
    busStopLocationView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBusStopLocation();
      }
    });
  }

}
