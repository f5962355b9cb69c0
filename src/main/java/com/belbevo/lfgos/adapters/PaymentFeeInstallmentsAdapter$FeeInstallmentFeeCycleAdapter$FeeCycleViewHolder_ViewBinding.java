package com.belbevo.lfgos.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class PaymentFeeInstallmentsAdapter$FeeInstallmentFeeCycleAdapter$FeeCycleViewHolder_ViewBinding implements Unbinder {
  private PaymentFeeInstallmentsAdapter.FeeInstallmentFeeCycleAdapter.FeeCycleViewHolder target;

  @UiThread
  public PaymentFeeInstallmentsAdapter$FeeInstallmentFeeCycleAdapter$FeeCycleViewHolder_ViewBinding(
      PaymentFeeInstallmentsAdapter.FeeInstallmentFeeCycleAdapter.FeeCycleViewHolder target,
      View source) {
    this.target = target;

    target.tvFeeHeadHeader = Utils.b(source, R.ViewIds.tvFeeHeadHeader, "field 'tvFeeHeadHeader'", TextView.class);
    target.tvPeriodHeader = Utils.b(source, R.ViewIds.tvPeriodHeader, "field 'tvPeriodHeader'", TextView.class);
    target.tvSubAmountHeader = Utils.b(source, R.ViewIds.tvSubAmountHeader, "field 'tvSubAmountHeader'", TextView.class);
    target.tvFeeHead = Utils.b(source, R.ViewIds.tvFeeHead, "field 'tvFeeHead'", TextView.class);
    target.tvPeriod = Utils.b(source, R.ViewIds.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.tvSubAmount = Utils.b(source, R.ViewIds.tvSubAmount, "field 'tvSubAmount'", TextView.class);
    target.llHeader = Utils.b(source, R.ViewIds.llHeader, "field 'llHeader'", LinearLayout.class);
    target.llSubMain = Utils.b(source, R.ViewIds.llSubMain, "field 'llSubMain'", LinearLayout.class);
    target.ivSelectAllInstallment = Utils.b(source, R.ViewIds.ivSelectAllInstallment, "field 'ivSelectAllInstallment'", ImageView.class);
    target.ivSelectInstallment = Utils.b(source, R.ViewIds.ivSelectInstallment, "field 'ivSelectInstallment'", ImageView.class);
  }
}
