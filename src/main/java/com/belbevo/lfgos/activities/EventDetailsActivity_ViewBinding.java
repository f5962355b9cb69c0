package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class EventDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EventDetailsActivity target;

    @UiThread
    public EventDetailsActivity_ViewBinding(EventDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvCompanyName = Utils.b(source, R.ViewIds.tvCompanyName, "field 'tvCompanyName'", TextView.class);
        target.tvStartDate = Utils.b(source, R.ViewIds.tvStartDate, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.b(source, R.ViewIds.tvEndDate, "field 'tvEndDate'", TextView.class);
        target.tvTicketPrice = Utils.b(source, R.ViewIds.tvTicketPrice, "field 'tvTicketPrice'", TextView.class);
        target.tvPaymentStatus = Utils.b(source, R.ViewIds.tvPaymentStatus, "field 'tvPaymentStatus'", TextView.class);
        target.tvEventDetails = Utils.b(source, R.ViewIds.tvEventDetails, "field 'tvEventDetails'", TextView.class);
        target.ivQrCode = Utils.b(source, R.ViewIds.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.ivLogo = Utils.b(source, R.ViewIds.ivLogo, "field 'ivLogo'", ImageView.class);
        target.btnPayment = Utils.b(source, R.ViewIds.btnPayment, "field 'btnPayment'", Button.class);
    }
}
