/*
 * Binds each view field of a fee-cycle row holder to its view in the row layout, and clears those
 * fields again on unbind. The constructor looks up every id in the source view with
 * Utils.findRequiredViewAsType, which fails if a view is missing or has another type. unbind nulls
 * the same fields, and it may run only once.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class PaymentFeeInstallmentsAdapter$FeeInstallmentFeeCycleAdapter$FeeCycleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder from binding until unbind; it is null afterwards, which is how a repeated
   * unbind is detected.
   */
  private PaymentFeeInstallmentsAdapter.FeeInstallmentFeeCycleAdapter.FeeCycleViewHolder target;

  @UiThread
  public PaymentFeeInstallmentsAdapter$FeeInstallmentFeeCycleAdapter$FeeCycleViewHolder_ViewBinding(
      PaymentFeeInstallmentsAdapter.FeeInstallmentFeeCycleAdapter.FeeCycleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that appears in the error if the id is absent or the
    // view's type differs; the header and value texts, both layouts and both check images must all
    // exist in the row layout.
    target.tvFeeHeadHeader = Utils.findRequiredViewAsType(source, R.id.tvFeeHeadHeader, "field 'tvFeeHeadHeader'", TextView.class);
    target.tvPeriodHeader = Utils.findRequiredViewAsType(source, R.id.tvPeriodHeader, "field 'tvPeriodHeader'", TextView.class);
    target.tvSubAmountHeader = Utils.findRequiredViewAsType(source, R.id.tvSubAmountHeader, "field 'tvSubAmountHeader'", TextView.class);
    target.tvFeeHead = Utils.findRequiredViewAsType(source, R.id.tvFeeHead, "field 'tvFeeHead'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.tvSubAmount = Utils.findRequiredViewAsType(source, R.id.tvSubAmount, "field 'tvSubAmount'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.llSubMain = Utils.findRequiredViewAsType(source, R.id.llSubMain, "field 'llSubMain'", LinearLayout.class);
    target.ivSelectAllInstallment = Utils.findRequiredViewAsType(source, R.id.ivSelectAllInstallment, "field 'ivSelectAllInstallment'", ImageView.class);
    target.ivSelectInstallment = Utils.findRequiredViewAsType(source, R.id.ivSelectInstallment, "field 'ivSelectInstallment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFeeInstallmentsAdapter.FeeInstallmentFeeCycleAdapter.FeeCycleViewHolder target = this.target;
    // A second unbind finds target null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the holder no longer references the row's
    // views.
    target.tvFeeHeadHeader = null;
    target.tvPeriodHeader = null;
    target.tvSubAmountHeader = null;
    target.tvFeeHead = null;
    target.tvPeriod = null;
    target.tvSubAmount = null;
    target.llHeader = null;
    target.llSubMain = null;
    target.ivSelectAllInstallment = null;
    target.ivSelectInstallment = null;
  }
}
