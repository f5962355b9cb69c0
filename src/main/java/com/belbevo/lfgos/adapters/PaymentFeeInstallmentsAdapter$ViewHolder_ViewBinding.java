/*
 * Attaches the five views of an installment row to the fields of
 * PaymentFeeInstallmentsAdapter.ViewHolder and detaches them on unbind: the check image, the date
 * and amount texts, the clickable main layout and the nested fee-cycle list. The bindings last
 * until unbind, which may be called once.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class PaymentFeeInstallmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentFeeInstallmentsAdapter.ViewHolder target;

  @UiThread
  public PaymentFeeInstallmentsAdapter$ViewHolder_ViewBinding(PaymentFeeInstallmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the row layout or names a view of
    // another type, so the layout must contain all five views.
    target.ivSelectInstallment = Utils.findRequiredViewAsType(source, R.id.ivSelectInstallment, "field 'ivSelectInstallment'", ImageView.class);
    target.tvInstallmentDate = Utils.findRequiredViewAsType(source, R.id.tvInstallmentDate, "field 'tvInstallmentDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.recyclerViewFeeCycle = Utils.findRequiredViewAsType(source, R.id.recyclerViewFeeCycle, "field 'recyclerViewFeeCycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFeeInstallmentsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a double unbind throws rather than passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectInstallment = null;
    target.tvInstallmentDate = null;
    target.tvAmount = null;
    target.ll_main = null;
    target.recyclerViewFeeCycle = null;
  }
}
