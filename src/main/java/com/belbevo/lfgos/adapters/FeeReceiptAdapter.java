/*
 * Renders fee receipt records as RecyclerView rows with date, receipt number, payment type, amount
 * and a tappable receipt link. onCreateViewHolder inflates adapter_fee_receipt and stores the
 * parent's context, which both the ViewHolder constructor and bindReceiptAt need; the constructor
 * argument is used only as the click listener. bindReceiptAt formats the record into labelled
 * strings, applies typeface spans to the amount and turns the text after "Receipt: " into a blue
 * link. Tapping that link passes the row's current adapter position to the listener.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.FeeReceiptModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomTypefaceSpan;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class FeeReceiptAdapter extends RecyclerView.Adapter {
    private List<FeeReceiptModel.FeeReceiptData> receiptDataList;
    /**
     * Set only in inflateViewHolder, so every later use, including the Activity casts, reads the
     * parent RecyclerView's context.
     */
    private Context context;
    private Listeners.ItemClickListener itemClickListener;

    public FeeReceiptAdapter(Context context, List<FeeReceiptModel.FeeReceiptData> receiptDataList) {
        this.receiptDataList = receiptDataList;
        // The passed context must implement Listeners.ItemClickListener, or this cast throws
        // ClassCastException.
        this.itemClickListener = (Listeners.ItemClickListener) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        bindReceiptAt((ViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return receiptDataList.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Has to come before new ViewHolder, whose constructor casts this field to Activity to set
        // fonts.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fee_receipt, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    public void bindReceiptAt(@NonNull final ViewHolder holder, int position) {
        FeeReceiptModel.FeeReceiptData feeReceiptData = receiptDataList.get(holder.getAdapterPosition());
        // The context must be an Activity for this typeface lookup. The same typeface is reused by
        // every span below.
        Typeface typeface = AppUtil.getRegularTypeface((Activity) context);

        String date = feeReceiptData.getDate();
        String receiptNo = feeReceiptData.getReceiptNo();
        String paymentAmount = feeReceiptData.getPayableAmount();
        String paymentType = feeReceiptData.getPaymentType();
        String receiptPath = feeReceiptData.getReceiptPrintPath();

        // Input dates must match dd-MM-yyyy and are shown as day, short month and year. Missing
        // fields still show their label with nothing after it, e.g. a null receipt number gives
        // "Receipt No: ".
        date = (date != null && date.length() > 0 ? AppUtil.reformatDate(date, "dd-MM-yyyy", "dd MMM, yyyy") : "");
        date = "Date: " + date;
        receiptNo = ("Receipt No: " + (receiptNo != null && receiptNo.length() > 0 ? receiptNo : ""));
        paymentType = ("Payment Type: " + (paymentType != null && paymentType.length() > 0 ? paymentType : ""));
        // A present amount is prefixed with the rupee string and a space, so 500 becomes "Payment
        // Amount: " + rupee + " 500". An absent amount leaves just the 16-character label.
        paymentAmount = ("Payment Amount: " + (paymentAmount != null && paymentAmount.length() > 0 ? context.getString(R.string.rupee) + " " + paymentAmount : ""));
        // The link text appears only when a print path exists; otherwise receipt is the
        // 9-character label alone.
        String receipt = ("Receipt: " + (receiptPath != null && receiptPath.length() > 0 ? "Click here to download.": ""));

        holder.tv_date.setText(date);
        holder.tv_receiptNo.setText(receiptNo);
        holder.tv_paymentType.setText(paymentType);
        // The colour index is the row's adapter position, so consecutive rows get consecutive
        // getStatusColor entries rather than a colour tied to the receipt.
        holder.fl_book_image.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(holder.getAdapterPosition()), null));

        // 0..16 is the "Payment Amount: " label, the amount itself starts after the rupee sign and a space
        SpannableString spannableString = new SpannableString(paymentAmount);
        spannableString.setSpan(new CustomTypefaceSpan("", typeface), 0, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // For amount 500 the string is 21 characters long, so the second span covers 18..21; the
        // offset 18 holds when the rupee string is one character. With no amount the length is 16,
        // and only the label span applies.
        if (paymentAmount.length() > 18) {
            spannableString.setSpan(new CustomTypefaceSpan("", typeface), 18, paymentAmount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        holder.tv_paymentAmount.setText(spannableString);

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                // Reads the position at tap time, so the index stays correct after the list
                // changes. The second argument is always null.
                itemClickListener.onItemClick(holder.getAdapterPosition(), null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour from the ForegroundColorSpan but drops the default
                // underline.
                ds.setUnderlineText(false);

            }
        };

        // the link part follows the "Receipt: " label
        spannableString = new SpannableString(receipt);
        int start = 9;
        int end = receipt.length();
        spannableString.setSpan(new CustomTypefaceSpan("", typeface), 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // With no receipt path, start and end are both 9, so the colour and click spans are empty
        // and nothing is tappable.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_receipt.setText(spannableString);
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpan.
        holder.tv_receipt.setMovementMethod(LinkMovementMethod.getInstance());

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_receiptNo)
        TextView tv_receiptNo;

        @BindView(R.id.tv_paymentType)
        TextView tv_paymentType;

        @BindView(R.id.tv_receipt)
        TextView tv_receipt;

        @BindView(R.id.tv_paymentAmount)
        TextView tv_paymentAmount;

        @BindView(R.id.tv_image)
        TextView tv_image;

        @BindView(R.id.fl_book_image)
        FrameLayout fl_book_image;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AppUtil.setNarrowBoldFont(tv_date,(Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_receiptNo,(Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_paymentType,(Activity) context);

            // tv_image gets the icon typeface from AppUtil, so its text draws as a glyph.
            Typeface iconFont = AppUtil.getFontAwesomeFreeTypeface(context);
            tv_image.setTypeface(iconFont);
        }
    }
}
