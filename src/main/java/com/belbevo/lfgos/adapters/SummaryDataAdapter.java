/*
 * Shows admission summary records in a RecyclerView, one row per record with reference, class,
 * student name, father name and mobile number. Each holder binds its text views and sets a regular
 * typeface once. bindHolder then fills the views from the record at the holder's current adapter
 * position. Missing fields show N/A, and the mobile part of the row is a tappable span that opens
 * the phone dialer with the number. The context field is replaced by the parent's context in
 * onCreateViewHolder, and that context is used for strings and for starting the dialer.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;

public class SummaryDataAdapter extends RecyclerView.Adapter {

    /**
     * Used for string lookups, the typeface and starting the dialer; holder construction casts it
     * to Activity, so it must be an Activity context by then.
     */
    private Context context;
    private ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData> items;

    public SummaryDataAdapter (Context context, ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData> items) {
        this.context = context;
        this.items = items;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_enquiryNo)
        TextView tv_enquiryNo;

        @BindView(R.id.tv_classSummary)
        TextView tv_classSummary;

        @BindView(R.id.tv_nameSummary)
        TextView tv_nameSummary;

        @BindView(R.id.tv_fatherNameSummary)
        TextView tv_fatherNameSummary;

        @BindView(R.id.tv_mobileSummary)
        TextView tv_mobileSummary;

        ViewHolder(View view) {

            super(view);

            ButterKnife.bind(this, view);

            // The cast throws ClassCastException unless context is an Activity; onCreateViewHolder
            // sets context to the parent view's context just before the holder is built.
            Typeface typeface = AppUtil.getRegularTypeface(((Activity)context));

            tv_enquiryNo.setTypeface(typeface);
            tv_classSummary.setTypeface(typeface);
            tv_nameSummary.setTypeface(typeface);
            tv_fatherNameSummary.setTypeface(typeface);
            tv_mobileSummary.setTypeface(typeface);

        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Overwrites the context given to the constructor, so every later string lookup and dialer
        // launch uses the RecyclerView's own context.
        context = viewGroup.getContext();

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_admission_summary, viewGroup, false);

        ButterKnife.bind(this, view);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ViewHolder)viewHolder, i);
    }

    public void bindHolder(@NonNull final ViewHolder viewHolder, int i) {

        // The record is read at getAdapterPosition rather than at the passed index i; a null entry
        // skips every view update for the row.
        AdminFeeAdmissionArray.AdmissionSummaryDetailData data = items.get(viewHolder.getAdapterPosition());

        if (data != null) {

            String studentName = data.getStudentName();
            String refNo = data.getReferenceNo();
            String className = data.getClassName();
            String fatherName = data.getFatherName();
            // Final so the click span below can read it when tapped.
            final String mobileNo = data.getMobileNo();

            // A null number still yields a full label such as "<label> : N/A", so the text always
            // contains the ':' that the span start relies on.
            String mobileNoWithTitle = context.getString(R.string.mobile_no) + " : " + (mobileNo != null ? mobileNo : "N/A");

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A null or empty number does nothing on tap, so the N/A placeholder is never
                    // dialed.
                    if (mobileNo != null && mobileNo.length() > 0) {
                        try {
                            // ACTION_DIAL opens the dialer prefilled with the number instead of
                            // placing the call; any failure to start it is caught and only
                            // printed.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:"+mobileNo));
                            context.startActivity(callIntent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the link styling from the superclass but removes its underline.
                    ds.setUnderlineText(false);
                }
            };

            // the part from ':' to the end opens the dialer
            SpannableString spannableString = new SpannableString(mobileNoWithTitle);
            // Example: if the label read Mobile No and the number were 9876543210, the text is
            // "Mobile No : 9876543210" (length 22), and the span covers indices 10 to 22, that is
            // the colon, the space and the number. The first ':' is used, so a colon inside the
            // label would move the start left.
            spannableString.setSpan(clickableSpan, mobileNoWithTitle.indexOf(':'), mobileNoWithTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            viewHolder.tv_enquiryNo.setText(refNo != null ? context.getString(R.string.reference) + " : " + refNo : context.getString(R.string.reference)+" : N/A");

            // Unlike the other labels, the Class prefix is a fixed English literal, not a string
            // resource.
            viewHolder.tv_classSummary.setText(className != null ? "Class : " + className : "Class : N/A");

            viewHolder.tv_nameSummary.setText(studentName != null ? context.getString(R.string.name) + " : " + studentName : context.getString(R.string.name)+" : N/A");

            viewHolder.tv_fatherNameSummary.setText(fatherName != null ? context.getString(R.string.father_name) + " : " + fatherName : context.getString(R.string.father_name) + " : N/A");

            viewHolder.tv_mobileSummary.setText(spannableString);
            // LinkMovementMethod routes taps on the TextView to the ClickableSpan; without it the
            // span is drawn but never fires.
            viewHolder.tv_mobileSummary.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which is stored by reference,
        // not copied.
        return items.size();
    }
}
