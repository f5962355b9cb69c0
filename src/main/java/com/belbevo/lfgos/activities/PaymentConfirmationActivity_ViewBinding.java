/*
 * Connects PaymentConfirmationActivity to its layout: the constructor looks up each required view
 * by id, casts it to the field's type and assigns it, then attaches debounced click listeners that
 * forward taps on the receipt text and the OK button to the activity's handlers.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class PaymentConfirmationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so the handlers below can call back into the activity.
   */
  private PaymentConfirmationActivity target;

  /**
   * The receipt and OK views are kept alongside the listeners attached to them.
   */
  private View receiptView;

  private View okView;

  @UiThread
  public PaymentConfirmationActivity_ViewBinding(final PaymentConfirmationActivity target,
      View source) {
    // Lets the base binding wire its own fields before this activity's views are assigned.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is absent from the layout or the view has
    // another type, so a layout change fails at bind time rather than later.
    target.tvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvPaymentStatus, "field 'tvPaymentStatus'", TextView.class);
    target.tvTransectionNo = Utils.findRequiredViewAsType(source, R.id.tvTransectionNo, "field 'tvTransectionNo'", TextView.class);
    target.tvTransectionNoData = Utils.findRequiredViewAsType(source, R.id.tvTransectionNoData, "field 'tvTransectionNoData'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvAmountData = Utils.findRequiredViewAsType(source, R.id.tvAmountData, "field 'tvAmountData'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    target.tvDateTimeData = Utils.findRequiredViewAsType(source, R.id.tvDateTimeData, "field 'tvDateTimeData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvReceipt, "field 'tvReceipt' and method 'onReceiptClick'");
    target.tvReceipt = Utils.castView(view, R.id.tvReceipt, "field 'tvReceipt'", TextView.class);
    receiptView = view;
    // The debouncing listener drops a second click arriving in the same frame, so a double tap
    // cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReceiptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onOkClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
  }
}
