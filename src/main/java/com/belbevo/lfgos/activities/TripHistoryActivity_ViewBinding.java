/*
 * Binds TripHistoryActivity's views and wires three clickable views to its methods once, on the UI
 * thread, after the base binding has run. Every lookup fails at once with a message naming the
 * field or method if the id is missing from the layout or the view has the wrong type. All click
 * listeners are debouncing, so a fast double tap runs its handler once.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class TripHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TripHistoryActivity target;

  /**
   * These hold the clickable views whose listeners were attached below.
   */
  private View startTripView;

  private View calenderView;

  private View dateView;

  @UiThread
  public TripHistoryActivity_ViewBinding(TripHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The history button is both a field and the click target for getHistory, so one lookup serves
    // both and its error text names both.
    view = Utils.findRequiredView(source, R.id.btn_startTrip, "field 'btn_startTrip' and method 'getHistory'");
    target.btn_startTrip = Utils.castView(view, R.id.btn_startTrip, "field 'btn_startTrip'", Button.class);
    startTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getHistory();
      }
    });
    target.spn_vehicle_name = Utils.findRequiredViewAsType(source, R.id.spn_vehicle_name, "field 'spn_vehicle_name'", Spinner.class);
    target.spn_root_no = Utils.findRequiredViewAsType(source, R.id.spn_root_no, "field 'spn_root_no'", Spinner.class);
    target.rg_radioDestination = Utils.findRequiredViewAsType(source, R.id.rg_radioDestination, "field 'rg_radioDestination'", RadioGroup.class);
    target.radioPickup = Utils.findRequiredViewAsType(source, R.id.radioPickup, "field 'radioPickup'", RadioButton.class);
    target.radioDrop = Utils.findRequiredViewAsType(source, R.id.radioDrop, "field 'radioDrop'", RadioButton.class);
    target.tvRouteName = Utils.findRequiredViewAsType(source, R.id.tvRouteName, "field 'tvRouteName'", TextView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tvVehicleName, "field 'tvVehicleName'", TextView.class);
    // The calendar icon and the date text both open the date picker, through selectDate and
    // through selectedDate, which delegates to it.
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tv_calender' and method 'selectDate'");
    target.tv_calender = Utils.castView(view, R.id.tv_calender, "field 'tv_calender'", TextView.class);
    calenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'selectedDate'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectedDate();
      }
    });
    // These layout and button fields have no listeners; the activity only changes their
    // visibility.
    target.ll_dateLayout = Utils.findRequiredViewAsType(source, R.id.ll_dateLayout, "field 'll_dateLayout'", LinearLayout.class);
    target.ll_routeName = Utils.findRequiredViewAsType(source, R.id.ll_routeName, "field 'll_routeName'", LinearLayout.class);
    target.llVehicleName = Utils.findRequiredViewAsType(source, R.id.llVehicleName, "field 'llVehicleName'", LinearLayout.class);
    target.btn_go = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btn_go'", Button.class);
  }
}
