/*
 * Shows sales records as rows of date, receipt number, item name and total amount, each with an
 * image frame colored by position. onCreateViewHolder stores the parent's context before building
 * the holder. That context then serves for fonts, resources and the currency string.
 * onBindViewHolder fills each row's labeled texts directly and renders the total with typeface
 * spans.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.SalesItemModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomTypefaceSpan;
import com.belbevo.lfgos.utils.ServerData;

import java.util.List;

public class SalesItemAdapter extends RecyclerView.Adapter<SalesItemAdapter.ViewHolder> {

    private Context context;
    private List<SalesItemModel.SalesItemData> salesItems;

    public SalesItemAdapter(Context context, List<SalesItemModel.SalesItemData> salesItems) {
        this.salesItems = salesItems;
    }

    @Override
    public int getItemCount() {
        return salesItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The context must be set here, before the ViewHolder is created, because the holder's
        // constructor casts it to Activity for fonts.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_sales_item, viewGroup, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        SalesItemModel.SalesItemData data = salesItems.get(holder.getAdapterPosition());
        Typeface typeface = AppUtil.getRegularTypeface((Activity) context);

        String saleDate = data.getSaleDate();
        String receiptNo = data.getReceiptNo();
        String totalAmount = data.getTotalAmount();
        String itemName = data.getItemName();

        // Null or empty fields become empty text, so each row still shows its label, for example
        // Receipt No: with nothing after it.
        if (saleDate == null || saleDate.length() <= 0) {
            saleDate = "";
        }
        if (receiptNo == null || receiptNo.length() <= 0) {
            receiptNo = "";
        }
        if (itemName == null || itemName.length() <= 0) {
            itemName = "";
        }

        if (totalAmount != null && totalAmount.length() > 0) {
            // When ServerData.getInfoCode() returns 159, the rupee string is left out but the
            // separating space stays, so an amount of 250 becomes a space followed by 250.
            totalAmount = (ServerData.getInfoCode() != 159 ? context.getString(R.string.rupee) : "") + " " + totalAmount;
        } else {
            totalAmount = "";
        }
        saleDate = "Sales Date: " + saleDate;
        receiptNo = "Receipt No: " + receiptNo;
        itemName = "Item Name: " + itemName;
        totalAmount = "Total Amount: " + totalAmount;

        holder.tv_date.setText(saleDate);
        holder.tv_receiptNo.setText(receiptNo);
        holder.tv_itemName.setText(itemName);
        // The frame color comes from AppUtil by adapter position, so it follows the row's place in
        // the list.
        holder.fl_book_image.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(holder.getAdapterPosition()), null));
        SpannableString spannableString = new SpannableString(totalAmount);
        // Index 14 is the length of the Total Amount: label with its trailing space, so this span
        // covers just the label.
        spannableString.setSpan(new CustomTypefaceSpan("", typeface), 0, 14,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // the amount part is missing when no total is given
        if (totalAmount.length() >= 15) {
            // This span runs from index 15 to the end, so the character at index 14, the first
            // after the label, is in neither span. With code 159 that character is the space
            // before the amount.
            spannableString.setSpan(new CustomTypefaceSpan("", typeface), 15, totalAmount.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        holder.tv_totalAmount.setText(spannableString);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_receiptNo)
        TextView tv_receiptNo;
        @BindView(R.id.tv_itemName)
        TextView tv_itemName;
        @BindView(R.id.tv_totalAmount)
        TextView tv_totalAmount;
        @BindView(R.id.tv_image)
        TextView tv_image;
        @BindView(R.id.fl_book_image)
        FrameLayout fl_book_image;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppUtil.setNarrowBoldFont(tv_date, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_receiptNo, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_itemName, (Activity) context);
            tv_image.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        }
    }
}
