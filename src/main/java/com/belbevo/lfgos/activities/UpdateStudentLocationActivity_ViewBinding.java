/*
 * Connects UpdateStudentLocationActivity's layout to its fields and click handlers. Each required
 * view is looked up in source and cast to its field type, and each clickable one gets a listener
 * that calls the matching activity method. The superclass constructor binds the base activity's
 * views first. The clicked views are also kept in this object's own fields.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class UpdateStudentLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdateStudentLocationActivity target;

  private View btnSearchView;

  private View btnUpdateView;

  private View tvLastLocationView;

  private View ivLocateView;

  @UiThread
  public UpdateStudentLocationActivity_ViewBinding(UpdateStudentLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // renaming a view id means changing both the layout and this binding.
    target.etPlaces = Utils.findRequiredViewAsType(source, R.id.etPlaces, "field 'etPlaces'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onSearchClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'updateLocation'");
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.updateLocation();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_addressDetails = Utils.findRequiredViewAsType(source, R.id.tv_addressDetails, "field 'tv_addressDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lastLocation, "field 'tv_lastLocation' and method 'getLastLocation'");
    target.tv_lastLocation = Utils.castView(view, R.id.tv_lastLocation, "field 'tv_lastLocation'", TextView.class);
    tvLastLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getLastLocation();
      }
    });
    // ivLocate has no field in the activity; only its click is wired, to currentLocation.
    view = Utils.findRequiredView(source, R.id.ivLocate, "method 'currentLocation'");
    ivLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.currentLocation();
      }
    });
  }
}
