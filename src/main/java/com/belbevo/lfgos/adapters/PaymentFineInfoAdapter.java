/*
 * Lists the fines of a payment as a table: each PaymentSubData gets one row with its name, due
 * days and payable amount, and column headers appear only above the first row. onCreateViewHolder
 * inflates rows through newViewHolder, and onBindViewHolder fills them through bindRow. The list
 * is display-only; it sets no click listeners. The context must be an Activity, because each
 * holder casts it to load fonts.
 */
package com.belbevo.lfgos.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.PaymentSubData;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class PaymentFineInfoAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference; its size is the row count, and rows read it by adapter position.
     */
    private List<PaymentSubData> items;
    private Context context;

    /**
     * Fine info adapter constructor
     * @param context context of the fines
     * @param items fines to show
     */
    public PaymentFineInfoAdapter(Context context, List<PaymentSubData> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public ViewHolder newViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fine_info, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    public void bindRow(@NonNull final ViewHolder holder, int position) {
        // A null entry skips every update, so a recycled row keeps showing what it showed at its
        // previous bind.
        PaymentSubData data = items.get(holder.getAdapterPosition());
        if (data != null) {
            String fineTitle = data.getFineName();
            String finePayable = data.getFinaPayable();
            String dueDays = data.getDueDays();

            holder.tvFineName.setText(fineTitle == null ? "" : fineTitle);
            // Missing values fall back differently: due days show "0", while a missing name or
            // amount shows an empty string.
            holder.tvDueDays.setText(dueDays == null ? "0" : dueDays);
            holder.tvAmount.setText(finePayable == null ? "" : finePayable);
            // The header layout is visible only on the row at position 0; for example, a list of
            // three fines shows the headers once, above the first fine.
            holder.llHeader.setVisibility(holder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindRow((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFineNameHeader)
        TextView tvFineNameHeader;
        @BindView(R.id.tvDueDaysHeader)
        TextView tvDueDaysHeader;
        @BindView(R.id.tvAmountHeader)
        TextView tvAmountHeader;
        @BindView(R.id.tvFineName)
        TextView tvFineName;
        @BindView(R.id.tvDueDays)
        TextView tvDueDays;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.llMain)
        LinearLayout llMain;
        @BindView(R.id.llHeader)
        LinearLayout llHeader;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the typeface calls below, which use the bound fields.
            ButterKnife.bind(this, itemView);

            Typeface boldTypeface = AppUtil.getBoldTypeface((Activity) context);
            Typeface regularTypeface = AppUtil.getRegularTypeface((Activity) context);

            tvFineNameHeader.setTypeface(boldTypeface);
            tvDueDaysHeader.setTypeface(boldTypeface);
            tvAmountHeader.setTypeface(boldTypeface);

            tvAmount.setTypeface(regularTypeface);
            tvFineName.setTypeface(regularTypeface);
            tvDueDays.setTypeface(regularTypeface);
        }
    }
}
