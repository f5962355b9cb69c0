/*
 * Connects PaymentDetailActivity to its layout: the constructor assigns the label TextViews and
 * the EditText fields for name, email, mobile number, billing address, city, state and PIN code by
 * id, then binds the two proceed buttons and attaches debounced listeners that call onProceedClick
 * and onCustomProceedClick. Each lookup is required, so the layout must contain every id with a
 * matching view type.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class PaymentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so the click handlers below can call back into the activity.
   */
  private PaymentDetailActivity target;

  /**
   * The two button views are kept alongside the listeners attached to them.
   */
  private View proceedView;

  private View customProceedView;

  @UiThread
  public PaymentDetailActivity_ViewBinding(final PaymentDetailActivity target, View source) {
    // The base binding wires its own fields first.
    super(target, source);

    this.target = target;

    View view;
    // Labels are bound before the input fields; ButterKnife throws at bind time if any id is
    // absent or not a TextView.
    target.tvTransectionNo = Utils.findRequiredViewAsType(source, R.id.tvTransectionNo, "field 'tvTransectionNo'", TextView.class);
    target.tv_parent_instructions = Utils.findRequiredViewAsType(source, R.id.tv_parent_instructions, "field 'tv_parent_instructions'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tvMobileNo, "field 'tvMobileNo'", TextView.class);
    target.tvBillingAddress = Utils.findRequiredViewAsType(source, R.id.tvBillingAddress, "field 'tvBillingAddress'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tvPin, "field 'tvPin'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // Input fields are bound as EditText, so the activity can read what the user typed; a layout
    // using another view type for these ids fails here.
    target.etMobNo = Utils.findRequiredViewAsType(source, R.id.etMobNo, "field 'etMobNo'", EditText.class);
    target.etBillingAddress = Utils.findRequiredViewAsType(source, R.id.etBillingAddress, "field 'etBillingAddress'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.etPinCode = Utils.findRequiredViewAsType(source, R.id.etPinCode, "field 'etPinCode'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'etEmailId'", EditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", EditText.class);
    // The standard proceed button: the lookup names both the field and the handler so a missing
    // view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'onProceedClick'");
    target.btnProceed = Utils.castView(view, R.id.btnProceed, "field 'btnProceed'", Button.class);
    proceedView = view;
    // Debouncing drops a rapid second tap, so onProceedClick does not run twice for one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProceedClick();
      }
    });
    // The custom-fee button is wired the same way to its own handler, so the two buttons lead to
    // separate flows.
    view = Utils.findRequiredView(source, R.id.btnProceedCustom_fee, "field 'btnProceedCustom_fee' and method 'onCustomProceedClick'");
    target.btnProceedCustom_fee = Utils.castView(view, R.id.btnProceedCustom_fee, "field 'btnProceedCustom_fee'", Button.class);
    customProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomProceedClick();
      }
    });
  }
}
