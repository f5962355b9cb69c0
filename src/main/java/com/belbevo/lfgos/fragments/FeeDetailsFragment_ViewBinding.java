/*
 * Connects the fragment's annotated view fields to the views in its inflated layout, and clears
 * them again on unbind. ButterKnife.bind builds it with the fragment and its root view, and the
 * constructor looks up each id once. unbind nulls the same thirteen fields so the fragment stops
 * holding the views.
 */
package com.belbevo.lfgos.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class FeeDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private FeeDetailsFragment target;

    @UiThread
    public FeeDetailsFragment_ViewBinding(FeeDetailsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted field name appears in that error.
        target.tv_installmentName = Utils.findRequiredViewAsType(source, R.id.tv_installmentName, "field 'tv_installmentName'", TextView.class);
        target.tv_totalFeeAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalFeeAmount, "field 'tv_totalFeeAmount'", TextView.class);
        target.tv_totalFee = Utils.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'tv_totalFee'", TextView.class);
        target.tv_paidFeeAmount = Utils.findRequiredViewAsType(source, R.id.tv_paidFeeAmount, "field 'tv_paidFeeAmount'", TextView.class);
        target.tv_paidFee = Utils.findRequiredViewAsType(source, R.id.tv_paidFee, "field 'tv_paidFee'", TextView.class);

        target.tv_dueFeeAmount = Utils.findRequiredViewAsType(source, R.id.tv_dueFeeAmount, "field 'tv_dueFeeAmount'", TextView.class);
        target.tv_dueFee = Utils.findRequiredViewAsType(source, R.id.tv_dueFee, "field 'tv_dueFee'", TextView.class);
        target.tv_lateFineAmount = Utils.findRequiredViewAsType(source, R.id.tv_lateFineAmount, "field 'tv_lateFineAmount'", TextView.class);
        target.tv_prevPending = Utils.findRequiredViewAsType(source, R.id.tv_prevPending, "field 'tv_prevPending'", TextView.class);
        target.feeDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.feeDetailsRecycler, "field 'feeDetailsRecycler'", RecyclerView.class);
        target.ll_prevPendinglayout = Utils.findRequiredViewAsType(source, R.id.ll_prevPendinglayout, "field 'll_prevPendinglayout'", LinearLayout.class);
        target.lateFinelayout = Utils.findRequiredViewAsType(source, R.id.lateFinelayout, "field 'lateFinelayout'", LinearLayout.class);
        target.layout_feecard = Utils.findRequiredViewAsType(source, R.id.layout_feecard, "field 'layout_feecard'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FeeDetailsFragment target = this.target;
        // Clearing twice throws. The reference is dropped before the fields are nulled, so this
        // instance no longer points at the fragment. Overriding subclasses must call this, as
        // @CallSuper marks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_installmentName = null;
        target.tv_totalFeeAmount = null;
        target.tv_totalFee = null;
        target.tv_paidFeeAmount = null;
        target.tv_paidFee = null;
        target.tv_dueFeeAmount = null;
        target.tv_dueFee = null;
        target.tv_lateFineAmount = null;
        target.tv_prevPending = null;
        target.feeDetailsRecycler = null;
        target.ll_prevPendinglayout = null;
        target.lateFinelayout = null;
        target.layout_feecard = null;
    }
}
