/*
 * Wires the views and click handlers of RouteDetailsActivity after the base binding has run. Each
 * of the four clickable views is found, cast into its activity field, kept in a field of this
 * binding, and given a listener that calls the matching activity method. The two spinners and the
 * two header labels are only looked up and assigned.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class RouteDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RouteDetailsActivity target;

  private View calenderView;

  private View dateView;

  private View goButtonView;

  private View submitButtonView;

  @UiThread
  public RouteDetailsActivity_ViewBinding(final RouteDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming both the field and the method. castView
    // then checks the view against the field type.
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tv_calender' and method 'selectDate'");
    target.tv_calender = Utils.castView(view, R.id.tv_calender, "field 'tv_calender'", TextView.class);
    calenderView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before they reach the
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'selectTextDate'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTextDate();
      }
    });
    target.tvSelectRoute = Utils.findRequiredViewAsType(source, R.id.tvSelectRoute, "field 'tvSelectRoute'", TextView.class);
    target.tvPickUpDrop = Utils.findRequiredViewAsType(source, R.id.tvPickUpDrop, "field 'tvPickUpDrop'", TextView.class);
    // A click on Go reloads routes for the shown date through getRouteData. Submit, bound below,
    // goes through onSubmit's id check before any tracking request.
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'getRouteData'");
    target.btn_go = Utils.castView(view, R.id.btn_go, "field 'btn_go'", Button.class);
    goButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getRouteData();
      }
    });
    target.sp_SelectRoute = Utils.findRequiredViewAsType(source, R.id.sp_SelectRoute, "field 'sp_SelectRoute'", Spinner.class);
    target.sp_PickUpDrop = Utils.findRequiredViewAsType(source, R.id.sp_PickUpDrop, "field 'sp_PickUpDrop'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit();
      }
    });
  }
}
