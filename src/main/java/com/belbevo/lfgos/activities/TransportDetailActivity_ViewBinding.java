/*
 * Binds the transport detail screen's views to fields of TransportDetailActivity and routes button
 * taps to its handler methods. The constructor runs once per activity, on the UI thread. It first
 * lets the base binding handle the shared views, then finds every view in the source view by id.
 * Each lookup fails with an exception naming the field or method if the id is missing or the view
 * has the wrong type. That makes a layout mismatch fail at bind time instead of as a later null.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class TransportDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields and methods this binding fills and calls; the click listeners below
   * call into it.
   */
  private TransportDetailActivity target;

  /**
   * Holds the view that carries the bus-stop click listener, alongside the field set on the
   * target.
   */
  private View busStopView;

  private View busDriverView;

  private View busInchargeView;

  private View busStopJsbView;

  private View busDriverJsbView;

  private View busInchargeJsbView;

  private View bustrackingJsbView;

  private View compLogoView;

  @UiThread
  public TransportDetailActivity_ViewBinding(TransportDetailActivity target, View source) {
    // The base binding must bind its own views before this class touches the target.
    super(target, source);

    this.target = target;

    target.rl_tranportDetailsIcon = Utils.findRequiredViewAsType(source, R.id.rl_tranportDetailsIcon, "field 'rl_tranportDetailsIcon'", RelativeLayout.class);
    target.rl_transportDetailsIconJsb = Utils.findRequiredViewAsType(source, R.id.rl_tranportDetailsIconJsb, "field 'rl_transportDetailsIconJsb'", RelativeLayout.class);
    View view;
    // A single lookup serves both the field and the click handler, so the error message names both
    // for a missing view.
    view = Utils.findRequiredView(source, R.id.btn_busStop, "field 'btn_busStop' and method 'busStopClick'");
    target.btn_busStop = Utils.castView(view, R.id.btn_busStop, "field 'btn_busStop'", Button.class);
    busStopView = view;
    // A debouncing listener drops a tap that comes before the previous one has been re-enabled, so
    // a fast double tap runs busStopClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.busStopClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_busDriver, "field 'btn_busDriver' and method 'busDriverClick'");
    target.btn_busDriver = Utils.castView(view, R.id.btn_busDriver, "field 'btn_busDriver'", Button.class);
    busDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.busDriverClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_busIncharge, "field 'btn_busIncharge' and method 'busInchargeclick'");
    target.btn_busIncharge = Utils.castView(view, R.id.btn_busIncharge, "field 'btn_busIncharge'", Button.class);
    busInchargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.busInchargeclick();
      }
    });
    // The Jsb buttons mirror the three buttons above, each wired to its own handler on the target.
    view = Utils.findRequiredView(source, R.id.btn_busStopJsb, "field 'btn_busStopJsb' and method 'busStopJsbClick'");
    target.btn_busStopJsb = Utils.castView(view, R.id.btn_busStopJsb, "field 'btn_busStopJsb'", Button.class);
    busStopJsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.busStopJsbClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_busDriverJsb, "field 'btn_busDriverJsb' and method 'busDriverJsbClick'");
    target.btn_busDriverJsb = Utils.castView(view, R.id.btn_busDriverJsb, "field 'btn_busDriverJsb'", Button.class);
    busDriverJsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.busDriverJsbClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_busInchargeJsb, "field 'btn_busInchargeJsb' and method 'busInchargeJsbclick'");
    target.btn_busInchargeJsb = Utils.castView(view, R.id.btn_busInchargeJsb, "field 'btn_busInchargeJsb'", Button.class);
    busInchargeJsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.busInchargeJsbclick();
      }
    });
    // Both the field and the click handler on the target are named btn_bustrackingJsb.
    view = Utils.findRequiredView(source, R.id.btn_bustrackingJsb, "field 'btn_bustrackingJsb' and method 'btn_bustrackingJsb'");
    target.btn_bustrackingJsb = Utils.castView(view, R.id.btn_bustrackingJsb, "field 'btn_bustrackingJsb'", Button.class);
    bustrackingJsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_bustrackingJsb();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pickupInfo = Utils.findRequiredViewAsType(source, R.id.tv_pickupInfo, "field 'tv_pickupInfo'", TextView.class);
    target.tv_dropInfo = Utils.findRequiredViewAsType(source, R.id.tv_dropInfo, "field 'tv_dropInfo'", TextView.class);
    // keyValue1 to keyValue8 are plain text fields with no listeners; every one must exist in the
    // layout or binding fails.
    target.keyValue1 = Utils.findRequiredViewAsType(source, R.id.keyValue1, "field 'keyValue1'", TextView.class);
    target.keyValue2 = Utils.findRequiredViewAsType(source, R.id.keyValue2, "field 'keyValue2'", TextView.class);
    target.keyValue3 = Utils.findRequiredViewAsType(source, R.id.keyValue3, "field 'keyValue3'", TextView.class);
    target.keyValue4 = Utils.findRequiredViewAsType(source, R.id.keyValue4, "field 'keyValue4'", TextView.class);
    target.keyValue5 = Utils.findRequiredViewAsType(source, R.id.keyValue5, "field 'keyValue5'", TextView.class);
    target.keyValue6 = Utils.findRequiredViewAsType(source, R.id.keyValue6, "field 'keyValue6'", TextView.class);
    target.keyValue7 = Utils.findRequiredViewAsType(source, R.id.keyValue7, "field 'keyValue7'", TextView.class);
    target.keyValue8 = Utils.findRequiredViewAsType(source, R.id.keyValue8, "field 'keyValue8'", TextView.class);
    // comp_logo is bound only for its click handler; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.comp_logo, "method 'logoClick'");
    compLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logoClick();
      }
    });
  }
}
