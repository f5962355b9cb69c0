/*
 * Shows a list of fee installments, each with a check mark and, below it, a nested list of its
 * fee-cycle components. The outer adapter fills one row per InstallmentData. Unless
 * OnlineFeePaymentActivity.feeDetailHidden is set, it also builds a FeeInstallmentFeeCycleAdapter
 * over that installment's fee cycle, visible only while the installment is selected. Outer row
 * clicks never change the model themselves; they are forwarded to the context, which must
 * implement Listeners.ItemClickListener, as onItemClick for an unselected row and onItemLongClick
 * for a selected one. Component clicks toggle the component in place and then report the owning
 * installment. Static flags on OnlineFeePaymentActivity are read at bind and click time, not
 * copied.
 */
package com.belbevo.lfgos.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.OnlineFeePaymentActivity;
import com.belbevo.lfgos.domains.InstallmentData;
import com.belbevo.lfgos.domains.PaymentSubData;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class PaymentFeeInstallmentsAdapter extends RecyclerView.Adapter{

    /**
     * Stored by reference, not copied; bind and click read it by adapter position, so its order
     * and size must match what the RecyclerView was last told.
     */
    private List<InstallmentData> installments;
    private Context context;
    private Listeners.ItemClickListener itemClickListener;

    /**
     * Fee Installments adapter constructor
     * @param context context of the installments, also used as the item click listener
     * @param installments installments to show
     */
    public PaymentFeeInstallmentsAdapter(Context context, List<InstallmentData> installments) {
        this.installments = installments;
        this.context = context;
        // This cast throws ClassCastException at construction unless the context implements
        // Listeners.ItemClickListener; the holders also cast the same context to Activity.
        itemClickListener = (Listeners.ItemClickListener)context;
    }

    /**
     * Get item count
     * @return installments size
     */
    @Override
    public int getItemCount() {
        return installments.size();
    }

    /**
     * Create view holder
     * @param parent view group
     * @param viewType integer value
     * @return {@link ViewHolder}
     */
    @NonNull
    public ViewHolder newViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fee_installment, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Bind generic view holder
     * @param holder view holder
     * @param position integer value
     */
    @SuppressLint("CheckResult")
    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindRow((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Delegates to newViewHolder; viewType is passed along but every row uses the same layout.
        return newViewHolder(parent, viewType);
    }

    /**
     * Populate row views
     * @param holder row view
     */
    private void populateRow(final ViewHolder holder) {
        // Reads the item at the holder's current adapter position; a null entry skips all updates,
        // so a recycled row keeps the text and check image from its previous bind.
        InstallmentData data = installments.get(holder.getAdapterPosition());

        if (data != null) {
            String installmentName = data.getName();
            String paidAmount = data.getPaidAmount();
            List<PaymentSubData> feeCycle = data.getFeeCycle();
            boolean isSelected = data.isSelected();

            // Example: a null or empty name shows "N/A", while a null or empty paid amount shows
            // an empty string.
            holder.tvInstallmentDate.setText(installmentName == null || TextUtils.isEmpty(installmentName) ? "N/A" : installmentName);
            holder.tvAmount.setText(paidAmount == null || TextUtils.isEmpty(paidAmount) ? "" : paidAmount );
            // The check image mirrors the model's selected flag and changes only when the row is
            // bound again.
            holder.ivSelectInstallment.setImageResource(isSelected ? R.drawable.check : R.drawable.uncheck);

            // When the static feeDetailHidden flag is set, this block is skipped and the nested
            // list's visibility and adapter are not touched.
            if (!OnlineFeePaymentActivity.feeDetailHidden) {
                // The fee cycle is shown only for selected installments; for example, an
                // unselected row hides its component list with GONE, so it takes no space.
                holder.recyclerViewFeeCycle.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                // A new inner adapter is built on every bind. It keeps the installment's position
                // so that component clicks can report which installment they belong to, and it
                // shares the outer listener.
                FeeInstallmentFeeCycleAdapter feeInstallmentFeeCycleAdapter = new FeeInstallmentFeeCycleAdapter(context, feeCycle, holder.getAdapterPosition());
                feeInstallmentFeeCycleAdapter.setItemClickListener(itemClickListener);
                holder.recyclerViewFeeCycle.setAdapter(feeInstallmentFeeCycleAdapter);
            }
        }
    }

    /**
     * Bind view holder with data
     * @param holder row view holder
     * @param position integer value
     */
    @SuppressLint("CheckResult")
    @RequiresApi
    public void bindRow(@NonNull final ViewHolder holder, int position) {
        // Views are filled first and the click listener is set second; both take the position from
        // the holder, not from the position argument.
        populateRow(holder);
        attachClickListener(holder);
    }

    /**
     * Attach click listener
     * @param holder row view holder
     */
    private void attachClickListener(final ViewHolder holder) {

        // Replaces any listener left from an earlier bind of this recycled row; the whole main
        // layout is the click target.
        holder.ll_main.setOnClickListener(view -> handleRowClick(holder, view));
    }

    /**
     * Handle row click. Unless the sequence is ignored, installments are selected
     * in order and unselected in reverse order.
     * @param holder row view holder
     * @param view row view
     */
    private void handleRowClick(ViewHolder holder, View view) {
        // The position is read at click time, so it reflects moves made since the row was bound.
        int pos = holder.getAdapterPosition();
        // Selecting: for any row but the first, and unless installmentSeqIgnore equals "true" in
        // any case, the previous installment must already be selected; otherwise a toast is shown
        // and the listener is not called. Example: with rows 0 and 1 selected, a click on row 3 is
        // refused and a click on row 2 calls onItemClick(2, modeNone).
        if(!installments.get(pos).isSelected()){
            if(pos > 0 && !OnlineFeePaymentActivity.installmentSeqIgnore.equalsIgnoreCase("true")){
                if(!(installments.get(pos - 1).isSelected())){
                    AppUtil.showToastOnUiThread(context, "Select previous value first.");
                }else {
                    itemClickListener.onItemClick(pos, OnlineFeePaymentActivity.modeNone);
                }
            }else {
                itemClickListener.onItemClick(pos, OnlineFeePaymentActivity.modeNone);
            }
        }else {
            // Unselecting: it goes straight to the listener for the last row or when order is
            // ignored; otherwise it does so only if the next row is not selected. Example: with
            // rows 0 to 2 selected in a list of 5, clicking row 1 is refused and clicking row 2
            // calls onItemLongClick(2, modeNone).
            if(OnlineFeePaymentActivity.installmentSeqIgnore.equalsIgnoreCase("true") || !(installments.size() - 1 > pos)){
                itemClickListener.onItemLongClick(pos, OnlineFeePaymentActivity.modeNone);
            }else {
                if(installments.get(pos+1).isSelected()){
                    AppUtil.showToastOnUiThread(context,"Un-Select " + "next value first.");
                }else {
                    itemClickListener.onItemLongClick(pos, OnlineFeePaymentActivity.modeNone);
                }
            }
        }
    }

    /**
     * Adapter for the fee cycle items of an installment
     */
    public class FeeInstallmentFeeCycleAdapter extends RecyclerView.Adapter {
        /**
         * The fee-cycle components of one installment; handleClick toggles their selected flags in
         * place.
         */
        private List<PaymentSubData> subItems;
        private Context context;
        /**
         * Position of the owning installment in the outer list, fixed when the outer bind builds
         * this adapter.
         */
        private int installmentPosition;
        /**
         * Stays null until setItemClickListener is called; in that state handleClick still toggles
         * the item but skips the callback.
         */
        private Listeners.ItemClickListener itemClickListener;

        /**
         * Fee installment adapter constructor
         * @param context context of the subItems
         * @param subItems of fee installment
         * @param position position of the installment
         */
        FeeInstallmentFeeCycleAdapter(Context context, List<PaymentSubData> subItems, int position) {
            this.subItems = subItems;
            this.context = context;
            this.installmentPosition = position;
        }

        /**
         * Get item count
         * @return list size
         */
        @Override
        public int getItemCount() {
            return subItems.size();
        }

        /**
         * Create view holder
         * @param parent view group
         * @param viewType integer value
         * @return {@link FeeCycleViewHolder}
         */
        @NonNull
        public FeeCycleViewHolder newViewHolder(@NonNull final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fee_installment_fee_cycle, parent, false);
            return new FeeCycleViewHolder(view);
        }

        /**
         * Bind generic view holder
         * @param holder view holder
         * @param position integer value
         */
        @SuppressLint("CheckResult")
        @RequiresApi
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindRow((FeeCycleViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return newViewHolder(parent, viewType);
        }

        /**
         * Populate row views
         * @param holder row view holder
         */
        public void populateRow(FeeCycleViewHolder holder) {
            // Same pattern as the outer row: a null item leaves the recycled row's views
            // unchanged.
            PaymentSubData data = subItems.get(holder.getAdapterPosition());

            if (data != null) {
                PaymentSubData feeComponentId = data.getFeeComponentId();
                PaymentSubData feePeriodId = data.getFeePeriodId();
                String feeAmount = data.getPaidAmount();
                boolean isSelected = data.isSelected();

                // Fee head and period names come from nested PaymentSubData objects; a missing
                // object or a missing name shows an empty string.
                holder.tvFeeHead.setText(feeComponentId != null && feeComponentId.getItemName() != null ? feeComponentId.getItemName() : "");
                holder.tvPeriod.setText(feePeriodId != null && feePeriodId.getPeriodName() != null ? feePeriodId.getPeriodName() : "");
                holder.tvSubAmount.setText(feeAmount == null ? "" : feeAmount);
                // Only the first component row shows the column headers, so they appear once, at
                // the top of the nested list.
                holder.llHeader.setVisibility(holder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
                holder.ivSelectInstallment.setImageResource(isSelected ? R.drawable.check : R.drawable.uncheck);

            }

        }

        /**
         * Bind view holder with data
         * @param holder row view holder
         * @param position integer value
         */
        @SuppressLint("CheckResult")
        @RequiresApi
        public void bindRow(@NonNull final FeeCycleViewHolder holder, int position) {
            populateRow(holder);
            attachClickListener(holder);
        }

        /**
         * Set item click listener
         * @param itemClickListener listener
         */
        public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Attach click listener
         * @param holder row view holder
         */
        public void attachClickListener(final FeeCycleViewHolder holder) {
            // In component rows only the check image is clickable, not the whole row.
            holder.ivSelectInstallment.setOnClickListener(view -> handleClick(holder, view));
        }

        /**
         * Handle click
         * @param holder row view holder
         * @param view row view
         */
        private void handleClick(FeeCycleViewHolder holder, View view) {
            PaymentSubData data = subItems.get(holder.getAdapterPosition());
            // The toggle happens only when the item's isEnabled() returns false; items that report
            // enabled ignore the click without any message.
            if (!data.isEnabled()) {
                if (OnlineFeePaymentActivity.componentSelection) {
                    data.setSelected(!data.isSelected());
                    // notifyDataSetChanged rebinds every row of this inner list, so each check
                    // image matches its flag after the toggle.
                    notifyDataSetChanged();

                    if (itemClickListener != null) {
                        // After the toggle, the owning installment is reported with modeSelected:
                        // through onItemClick if it is currently selected, otherwise through
                        // onItemLongClick.
                        if (installments.get(installmentPosition).isSelected()) {
                            itemClickListener.onItemClick(installmentPosition, OnlineFeePaymentActivity.modeSelected);
                        } else {
                            itemClickListener.onItemLongClick(installmentPosition, OnlineFeePaymentActivity.modeSelected);
                        }
                    }

                } else {
                    AppUtil.showToastOnUiThread(context,"You can not perform this action.");
                }
            }
        }

        /**
         * View holder of fee installment subItems
         */
        class FeeCycleViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvFeeHeadHeader)
            TextView tvFeeHeadHeader;
            @BindView(R.id.tvPeriodHeader)
            TextView tvPeriodHeader;
            @BindView(R.id.tvSubAmountHeader)
            TextView tvSubAmountHeader;
            @BindView(R.id.tvFeeHead)
            TextView tvFeeHead;
            @BindView(R.id.tvPeriod)
            TextView tvPeriod;
            @BindView(R.id.tvSubAmount)
            TextView tvSubAmount;
            @BindView(R.id.llHeader)
            LinearLayout llHeader;
            @BindView(R.id.llSubMain)
            LinearLayout llSubMain;
            @BindView(R.id.ivSelectAllInstallment)
            ImageView ivSelectAllInstallment;
            @BindView(R.id.ivSelectInstallment)
            ImageView ivSelectInstallment;


            /**
             * View holder constructor
             * @param itemView row view
             */
            FeeCycleViewHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind fills the @BindView fields, so it must run before the typefaces
                // are set below; otherwise those fields would still be null.
                ButterKnife.bind(this, itemView);

                // The context is cast to Activity here, so creating a row throws unless the
                // context is one.
                Typeface subBoldTypeface = AppUtil.getBoldTypeface((Activity) context);
                Typeface subRegularTypeface = AppUtil.getRegularTypeface((Activity) context);

                // Column headers get the bold face and the value texts get the regular face.
                tvFeeHeadHeader.setTypeface(subBoldTypeface);
                tvPeriodHeader.setTypeface(subBoldTypeface);
                tvSubAmountHeader.setTypeface(subBoldTypeface);

                tvPeriod.setTypeface(subRegularTypeface);
                tvFeeHead.setTypeface(subRegularTypeface);
                tvSubAmount.setTypeface(subRegularTypeface);

            }
        }

    }

    /**
     * View holder for Fee installment
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvInstallmentDate)
        TextView tvInstallmentDate;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.ivSelectInstallment)
        ImageView ivSelectInstallment;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.recyclerViewFeeCycle)
        RecyclerView recyclerViewFeeCycle;

        /**
         * View holder constructor
         * @param itemView row view
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // As in the component holder, creating a row casts the adapter's context to Activity.
            Typeface mainBoldTypeface = AppUtil.getBoldTypeface((Activity) context);
            Typeface mainRegularTypeface = AppUtil.getRegularTypeface((Activity) context);

            tvAmount.setTypeface(mainRegularTypeface);
            tvInstallmentDate.setTypeface(mainRegularTypeface);

            // Each row's nested list gets its own vertical LinearLayoutManager once, when the
            // holder is created, while its adapter is replaced on every bind.
            recyclerViewFeeCycle.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
