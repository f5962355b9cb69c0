/*
 * Connects StudentFeeActivity's annotated fields and click handlers to the views of its inflated
 * layout. The constructor first lets the parent binding handle BaseActivity's views. It then looks
 * up each view by id in source and writes it into the activity's field; a missing view or wrong
 * type makes the lookup throw with the quoted field description. The three clickable views are
 * kept on this binding and given DebouncingOnClickListener wrappers that forward to payFeeOnline,
 * callFeesDetails and payFeeReceipt.
 */
package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class StudentFeeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields this binding fills and whose click methods the listeners call.
     */
    private StudentFeeActivity target;

    /**
     * Views that received click listeners, held on this binding alongside the target.
     */
    private View btnOnlineFeeView;
    private View btnMoreDetailsView;
    private View btnFeeReceiptView;

    @UiThread
    public StudentFeeActivity_ViewBinding(StudentFeeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
        target.rupeeSign = Utils.findRequiredViewAsType(source, R.id.rupeeSign, "field 'rupeeSign'", TextView.class);
        target.tv_paidFee = Utils.findRequiredViewAsType(source, R.id.tv_paidFee, "field 'tv_paidFee'", TextView.class);
        target.paidfeeamount = Utils.findRequiredViewAsType(source, R.id.tv_paidFeeAmount, "field 'paidfeeamount'", TextView.class);
        target.totalfee = Utils.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'totalfee'", TextView.class);
        target.duefee = Utils.findRequiredViewAsType(source, R.id.tv_dueFee, "field 'duefee'", TextView.class);
        target.outstandingfee = Utils.findRequiredViewAsType(source, R.id.outstandingfee, "field 'outstandingfee'", TextView.class);
        target.latefine = Utils.findRequiredViewAsType(source, R.id.latefine, "field 'latefine'", TextView.class);
        target.totalfeeamount = Utils.findRequiredViewAsType(source, R.id.tv_totalFeeAmount, "field 'totalfeeamount'", TextView.class);
        target.duefeeamount = Utils.findRequiredViewAsType(source, R.id.tv_dueFeeAmount, "field 'duefeeamount'", TextView.class);
        target.outstandingfeeamount = Utils.findRequiredViewAsType(source, R.id.outstandingfeeamount, "field 'outstandingfeeamount'", TextView.class);
        target.latefineamount = Utils.findRequiredViewAsType(source, R.id.tv_lateFineAmount, "field 'latefineamount'", TextView.class);
        // Looked up as a plain View first, so the same instance can take both the field assignment
        // and the click listener; castView then checks that it is a Button.
        View btnOnlineFeeView1 = Utils.findRequiredView(source, R.id.btn_onlineFee, "field 'btn_onlineFee' and method 'payFeeOnline'");
        target.btn_onlineFee = Utils.castView(btnOnlineFeeView1, R.id.btn_onlineFee, "field 'btn_onlineFee'", Button.class);
        this.btnOnlineFeeView = btnOnlineFeeView1;
        // DebouncingOnClickListener lets one click through and ignores further clicks until a
        // re-enable posted to the main thread runs, so a quick double tap calls payFeeOnline once.
        btnOnlineFeeView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.payFeeOnline();
            }
        });
        View btnMoreDetailsView1 = Utils.findRequiredView(source, R.id.btn_moreDetails, "field 'btn_moreDetails' and method 'callFeesDetails'");
        // Cast to TextView to match the field's type, though it is wired for clicks like the
        // buttons.
        target.btn_moreDetails = Utils.castView(btnMoreDetailsView1, R.id.btn_moreDetails, "field 'btn_moreDetails'", TextView.class);
        this.btnMoreDetailsView = btnMoreDetailsView1;
        btnMoreDetailsView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.callFeesDetails();
            }
        });
        // The remaining plain fields are looked up after the click wiring; each lookup is
        // independent, so their order has no effect.
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
        target.circle_progress_bar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'circle_progress_bar'", ProgressBar.class);
        target.Progress_layout = Utils.findRequiredViewAsType(source, R.id.Progress_layout, "field 'Progress_layout'", RelativeLayout.class);
        target.layout_feedata = Utils.findRequiredViewAsType(source, R.id.layout_feedata, "field 'layout_feedata'", LinearLayout.class);
        View btnFeeReceiptView1 = Utils.findRequiredView(source, R.id.btn_feeReceipt, "field 'btn_feeReceipt' and method 'payFeeReceipt'");
        target.btn_feeReceipt = Utils.castView(btnFeeReceiptView1, R.id.btn_feeReceipt, "field 'btn_feeReceipt'", Button.class);
        this.btnFeeReceiptView = btnFeeReceiptView1;
        btnFeeReceiptView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.payFeeReceipt();
            }
        });
    }
}
