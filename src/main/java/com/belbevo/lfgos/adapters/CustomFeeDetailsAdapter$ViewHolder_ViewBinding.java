/*
 * Binds and clears the five TextView fields of a CustomFeeDetailsAdapter.ViewHolder for
 * ButterKnife. The constructor fills them by resource id from the row view and keeps the holder,
 * so that unbind can later null the same five fields.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CustomFeeDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CustomFeeDetailsAdapter.ViewHolder holder;

    @UiThread
    public CustomFeeDetailsAdapter$ViewHolder_ViewBinding
            (CustomFeeDetailsAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // Each required lookup throws, naming the field, if the row layout lacks the id or the
        // view is not a TextView.
        holder.tv_feeComponentName = Utils.findRequiredViewAsType(view, R.id.tv_feeComponentName, "field 'tv_feeComponentName'", TextView.class);
        holder.tv_totalFee = Utils.findRequiredViewAsType(view, R.id.tv_totalFee, "field 'tv_totalFee'", TextView.class);
        holder.tv_totalPaidFee = Utils.findRequiredViewAsType(view, R.id.tv_totalPaidFee, "field 'tv_totalPaidFee'", TextView.class);
        holder.tv_payableFee = Utils.findRequiredViewAsType(view, R.id.tv_payableFee, "field 'tv_payableFee'", TextView.class);
        holder.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomFeeDetailsAdapter.ViewHolder holder = this.holder;
        // A null holder means the bindings were already cleared, so repeating unbind is an error.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.tv_feeComponentName = null;
        holder.tv_totalFee = null;
        holder.tv_totalPaidFee = null;
        holder.tv_payableFee = null;
        holder.tv_date = null;
    }
}
