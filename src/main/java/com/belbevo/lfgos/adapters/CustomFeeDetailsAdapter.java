/*
 * Shows one RecyclerView row per fee component from a map keyed by component name, with total,
 * paid and due amounts formatted to two decimals and one shared date. Row order follows the map's
 * key-set order, rebuilt on every bind, so positions stay stable only while the map is unchanged.
 * setDate refreshes all rows, whereas setShowDueFee only changes the flag, which takes effect when
 * rows are next bound. The constructor's activity supplies assets, and the context field, filled
 * from the parent during inflation, is cast to Activity for the font calls.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.FeeInstallmentSubArray;
import com.belbevo.lfgos.utils.AppUtil;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.HashMap;

public class CustomFeeDetailsAdapter extends RecyclerView.Adapter {

    private HashMap<String, FeeInstallmentSubArray> feeMap;

    private Context context;
    private Activity activity;
    private String date;
    private boolean showDueFee;
    /**
     * The pattern always gives at least one integer digit and exactly two decimals: 5 becomes
     * "5.00" and 1234.5 becomes "1234.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    public CustomFeeDetailsAdapter(Activity activity, HashMap<String, FeeInstallmentSubArray> feeMap,
                                   String date, boolean showDueFee) {
        this.feeMap = feeMap;
        this.date = date;
        this.showDueFee = showDueFee;
        this.activity = activity;
    }

    public void bindFee(@NonNull final ViewHolder holder, int i) {

        // The keys are copied to an array on each bind and indexed by adapter position, so row 0
        // is whichever key the HashMap iterates first.
        String[] keys = feeMap.keySet().toArray(new String[0]);
        if (keys != null && keys.length > 0) {
            String key = keys[holder.getAdapterPosition()];
            FeeInstallmentSubArray feeItem = feeMap.get(key);

            // The Rupee typeface is created from assets on every bind and applied to the three
            // amount views.
            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/Rupee.ttf");

            holder.tv_totalFee.setTypeface(font);
            holder.tv_payableFee.setTypeface(font);
            holder.tv_totalPaidFee.setTypeface(font);

            byte[] b = null;
            try {
                b = "\u20B9".getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            try {
                String s = new String(b, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


            if (feeItem != null) {

                float totalFee = feeItem.getTotalFee();
                float paidFee = feeItem.getPaidFee();
                float dueFee = feeItem.getDueFee();

                // The flag changes only the label and the colour; the amount is dueFee either way.
                // A zero or negative value shows as 0.00, so -20 gives "Due Fee : 0.00".
                if (showDueFee) {
                    String text = "Due Fee : " + ((dueFee > 0) ? decimalFormat.format(dueFee) : "0.00");
                    holder.tv_payableFee.setText(text);
                    holder.tv_payableFee.setTextColor(Color.RED);
                } else {
                    String text = "Upcoming Fee : " + ((dueFee > 0) ? decimalFormat.format(dueFee) : "0.00");
                    holder.tv_payableFee.setText(text);
                    holder.tv_payableFee.setTextColor(Color.GREEN);
                }

                holder.tv_date.setText(date);

                // Total and paid amounts are formatted as they are, negatives included, unlike the
                // due amount.
                String sTotalFee = "Total Fee : " + decimalFormat.format(totalFee);
                holder.tv_totalFee.setText(sTotalFee);

                String sPaid = "Paid Fee : " + decimalFormat.format(paidFee);
                holder.tv_totalPaidFee.setText(sPaid);

                // The map key itself is the text shown as the component name.
                holder.tv_feeComponentName.setText(key);

                AppUtil.setNarrowRegularFontAlt(holder.tv_feeComponentName, (Activity) context);
                AppUtil.setNarrowRegularFontAlt(holder.tv_date, (Activity) context);
                AppUtil.setNarrowRegularFontAlt(holder.tv_payableFee, (Activity) context);
                AppUtil.setNarrowRegularFontAlt(holder.tv_totalPaidFee, (Activity) context);
                AppUtil.setNarrowRegularFontAlt(holder.tv_totalFee, (Activity) context);
            }
        }
    }

    @Override
    public int getItemCount() {
        return feeMap.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindFee((ViewHolder) viewHolder, i);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The parent's context is stored here because bindFee casts this field to Activity for
        // fonts.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feeadapterrecycler,viewGroup,false);
        return new ViewHolder(view);
    }

    /**
     * notifyDataSetChanged rebinds every row so the new date appears in each one.
     */
    public void setDate(String date) {
        this.date = date;
        notifyDataSetChanged();
    }

    /**
     * No notification is sent here, so rows keep their old label and colour until they are
     * rebound.
     */
    public void setShowDueFee(boolean showDueFee) {
        this.showDueFee = showDueFee;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_feeComponentName)
        TextView tv_feeComponentName;

        @BindView(R.id.tv_totalFee)
        TextView tv_totalFee;

        @BindView(R.id.tv_totalPaidFee)
        TextView tv_totalPaidFee;

        @BindView(R.id.tv_payableFee)
        TextView tv_payableFee;

        @BindView(R.id.tv_date)
        TextView tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
