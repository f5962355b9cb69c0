package com.belbevo.lfgos.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class PaymentFineInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentFineInfoAdapter.ViewHolder target;

  @UiThread
  public PaymentFineInfoAdapter$ViewHolder_ViewBinding(PaymentFineInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFineNameHeader = Utils.b(source, R.ViewIds.tvFineNameHeader, "field 'tvFineNameHeader'", TextView.class);
    target.tvDueDaysHeader = Utils.b(source, R.ViewIds.tvDueDaysHeader, "field 'tvDueDaysHeader'", TextView.class);
    target.tvAmountHeader = Utils.b(source, R.ViewIds.tvAmountHeader, "field 'tvAmountHeader'", TextView.class);
    target.tvFineName = Utils.b(source, R.ViewIds.tvFineName, "field 'tvFineName'", TextView.class);
    target.tvDueDays = Utils.b(source, R.ViewIds.tvDueDays, "field 'tvDueDays'", TextView.class);
    target.tvAmount = Utils.b(source, R.ViewIds.tvAmount, "field 'tvAmount'", TextView.class);
    target.llMain = Utils.b(source, R.ViewIds.llMain, "field 'llMain'", LinearLayout.class);
    target.llHeader = Utils.b(source, R.ViewIds.llHeader, "field 'llHeader'", LinearLayout.class);
  }
}
