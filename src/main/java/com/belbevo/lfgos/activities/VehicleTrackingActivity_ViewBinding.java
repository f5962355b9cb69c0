/*
 * Fills the tracking screen's fields (web view, map container, vehicle spinner, button, location
 * panel and list) from the inflated layout, after the base class has bound its own views.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

/**
 * Auto-Implementation of Butterknife
 */
public class VehicleTrackingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VehicleTrackingActivity target;

  @UiThread
  public VehicleTrackingActivity_ViewBinding(VehicleTrackingActivity target, View source) {
    // The base binding runs first, so the shared views are set before these fields.
    super(target, source);
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch fails as soon as binding runs.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
    target.spn_vehicle = Utils.findRequiredViewAsType(source, R.id.spn_vehicle, "field 'spn_vehicle'", Spinner.class);
    target.btnGoogle = Utils.findRequiredViewAsType(source, R.id.btnGoogle, "field 'btnGoogle'", Button.class);
    target.rl_dataLocation = Utils.findRequiredViewAsType(source, R.id.rl_dataLocation, "field 'rl_dataLocation'", RelativeLayout.class);
    target.rv_loactionList = Utils.findRequiredViewAsType(source, R.id.rv_loactionList, "field 'rv_loactionList'", RecyclerView.class);
  }

}
