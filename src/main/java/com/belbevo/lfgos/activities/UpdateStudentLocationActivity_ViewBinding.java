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
    target.etPlaces = Utils.b(source, R.ViewIds.etPlaces, "field 'etPlaces'", EditText.class);
    view = Utils.a(source, R.ViewIds.btnSearch, "field 'btnSearch' and method 'onSearchClick'");
    target.btnSearch = Utils.c(view, R.ViewIds.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchClick();
      }
    });
    view = Utils.a(source, R.ViewIds.btnUpdate, "field 'btnUpdate' and method 'updateLocation'");
    target.btnUpdate = Utils.c(view, R.ViewIds.btnUpdate, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.updateLocation();
      }
    });
    target.recyclerView = Utils.b(source, R.ViewIds.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_addressDetails = Utils.b(source, R.ViewIds.tv_addressDetails, "field 'tv_addressDetails'", TextView.class);
    view = Utils.a(source, R.ViewIds.tv_lastLocation, "field 'tv_lastLocation' and method 'getLastLocation'");
    target.tv_lastLocation = Utils.c(view, R.ViewIds.tv_lastLocation, "field 'tv_lastLocation'", TextView.class);
    tvLastLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getLastLocation();
      }
    });
    view = Utils.a(source, R.ViewIds.ivLocate, "method 'currentLocation'");
    ivLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.currentLocation();
      }
    });
  }
}
