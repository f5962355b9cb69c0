/*
 * Connects the eight views of a fine row to the fields of PaymentFineInfoAdapter.ViewHolder and
 * releases them on unbind: three column headers, the name, due days and amount texts, the row
 * layout and the header layout. Each lookup must find a view of the stated type or the binding
 * fails, and unbind may run only once.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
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

    // The quoted field name appears in the exception when the id is absent or the view's type
    // differs.
    target.tvFineNameHeader = Utils.findRequiredViewAsType(source, R.id.tvFineNameHeader, "field 'tvFineNameHeader'", TextView.class);
    target.tvDueDaysHeader = Utils.findRequiredViewAsType(source, R.id.tvDueDaysHeader, "field 'tvDueDaysHeader'", TextView.class);
    target.tvAmountHeader = Utils.findRequiredViewAsType(source, R.id.tvAmountHeader, "field 'tvAmountHeader'", TextView.class);
    target.tvFineName = Utils.findRequiredViewAsType(source, R.id.tvFineName, "field 'tvFineName'", TextView.class);
    target.tvDueDays = Utils.findRequiredViewAsType(source, R.id.tvDueDays, "field 'tvDueDays'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFineInfoAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFineNameHeader = null;
    target.tvDueDaysHeader = null;
    target.tvAmountHeader = null;
    target.tvFineName = null;
    target.tvDueDays = null;
    target.tvAmount = null;
    target.llMain = null;
    target.llHeader = null;
  }
}
