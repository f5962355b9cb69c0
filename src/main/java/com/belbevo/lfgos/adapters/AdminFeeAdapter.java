/*
 * Shows fee payment entries in a RecyclerView, each row holding a name and an amount. The context
 * passed to the constructor is kept and cast to Activity so that each bind can apply the narrow
 * bold font, so callers must pass an Activity.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.AdminFeePaymentDetails;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class AdminFeeAdapter extends RecyclerView.Adapter<AdminFeeAdapter.ViewHolder> {

    private List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> items;
    private Context context;

    public AdminFeeAdapter(Context context, List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_admin_fee, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Uses the position argument directly against the caller's list, which is stored as given,
        // so changes to that list must be reported to the adapter.
        AdminFeePaymentDetails.AdminFeePaymentDetailsInfo item = items.get(position);
        AppUtil.setNarrowBoldFont(holder.tv_paymentHeaderText, (Activity) context);
        AppUtil.setNarrowBoldFont(holder.tv_amountText, (Activity) context);
        assert context != null;
        String name = item.getName();
        String amount = item.getAmount();

        // A null name or an empty one (equalsIgnoreCase("") matches only "") shows "N/A"; a null
        // amount shows "0", while an empty amount is shown as empty text.
        name = (name == null || name.equalsIgnoreCase("") ? "N/A" : name);

        holder.tv_paymentHeaderText.setText(name);
        amount = (amount == null ? "0" : amount);
        holder.tv_amountText.setText(String.valueOf(amount));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_paymentHeaderText)
        TextView tv_paymentHeaderText;

        @BindView(R.id.tv_amountText)
        TextView tv_amountText;

        @BindView(R.id.rl_amountLayout)
        RelativeLayout rl_amountLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
