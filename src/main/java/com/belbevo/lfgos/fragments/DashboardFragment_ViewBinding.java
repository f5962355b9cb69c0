/*
 * Fills DashboardFragment's view fields from the inflated layout and wires the start-trip button.
 * Each field is assigned from a Utils call given source, a view id and the field's type. Because
 * the results are written straight into target, those fields must be accessible from this class in
 * the same package. The start-trip button is the only view that is both stored in a field and
 * given a click handler.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is kept, together with the start-trip view, after the
   * constructor returns.
   */
  private DashboardFragment target;

  private View viewStartTrip;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.iv_userImage = Utils.findRequiredViewAsType(source, R.id.iv_userImage, "field 'iv_userImage'", ImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_feePendingBlock = Utils.findRequiredViewAsType(source, R.id.tv_feePendingBlock, "field 'tv_feePendingBlock'", TextView.class);
    target.rl_container_transport = Utils.findRequiredViewAsType(source, R.id.rl_container_transport, "field 'rl_container_transport'", RelativeLayout.class);
    // The view obtained for btn_startTrip is used three ways: it is passed again to Utils.castView
    // for the btn_startTrip field, kept as viewStartTrip, and given a listener that calls
    // startTrip.
    View view = Utils.findRequiredView(source, R.id.btn_startTrip, "field 'btn_startTrip' and method 'startTrip'");
    target.btn_startTrip = Utils.castView(view, R.id.btn_startTrip, "field 'btn_startTrip'", Button.class);
    viewStartTrip = view;
    // ButterKnife's debouncing listener stands between the tap and startTrip, so the fragment
    // method is reached only through doClick.
    viewStartTrip.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startTrip();
      }
    });
    // The spinners, radio group, radio buttons and route and vehicle labels are bound after the
    // button, and none of them gets a click handler here.
    target.spn_vehicle_name = Utils.findRequiredViewAsType(source, R.id.spn_vehicle_name, "field 'spn_vehicle_name'", Spinner.class);
    target.spn_root_no = Utils.findRequiredViewAsType(source, R.id.spn_root_no, "field 'spn_root_no'", Spinner.class);
    target.rg_radioDestination = Utils.findRequiredViewAsType(source, R.id.rg_radioDestination, "field 'rg_radioDestination'", RadioGroup.class);
    target.radioPickup = Utils.findRequiredViewAsType(source, R.id.radioPickup, "field 'radioPickup'", RadioButton.class);
    target.radioDrop = Utils.findRequiredViewAsType(source, R.id.radioDrop, "field 'radioDrop'", RadioButton.class);
    target.tvRouteName = Utils.findRequiredViewAsType(source, R.id.tvRouteName, "field 'tvRouteName'", TextView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tvVehicleName, "field 'tvVehicleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe_refresh = null;
    target.iv_userImage = null;
    target.tv_userName = null;
    target.tv_feePendingBlock = null;
    target.rl_container_transport = null;
    target.btn_startTrip = null;
    target.spn_vehicle_name = null;
    target.spn_root_no = null;
    target.rg_radioDestination = null;
    target.radioPickup = null;
    target.radioDrop = null;
    target.tvRouteName = null;
    target.tvVehicleName = null;

    viewStartTrip.setOnClickListener(null);
    viewStartTrip = null;
  }
}
