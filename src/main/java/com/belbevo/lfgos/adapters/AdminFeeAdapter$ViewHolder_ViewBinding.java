/*
 * Binds the header text, amount text and amount layout of an AdminFeeAdapter row holder through
 * required lookups, and unbind clears them. A missing id or a view of the wrong type fails during
 * binding.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AdminFeeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AdminFeeAdapter.ViewHolder target;

    @UiThread
    public AdminFeeAdapter$ViewHolder_ViewBinding(AdminFeeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_paymentHeaderText = Utils.findRequiredViewAsType(source, R.id.tv_paymentHeaderText, "field 'tv_paymentHeaderText'", TextView.class);
        target.tv_amountText = Utils.findRequiredViewAsType(source, R.id.tv_amountText, "field 'tv_amountText'", TextView.class);
        target.rl_amountLayout = Utils.findRequiredViewAsType(source, R.id.rl_amountLayout, "field 'rl_amountLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AdminFeeAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first one already set target to null; nulling all
        // three fields means the holder no longer keeps its row views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_paymentHeaderText = null;
        target.tv_amountText = null;
        target.rl_amountLayout = null;
    }
}
