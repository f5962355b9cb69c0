/*
 * Lists infirmary visits as rows showing a labelled date and time, reason, prescription and
 * checker. onCreateViewHolder stores the parent's context before building each holder, because the
 * holder's constructor casts that context to Activity to apply fonts. onBindViewHolder uses the
 * same context again to resolve colors. Empty fields show NA, except the date, which shows nothing
 * after its label.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.InfirmaryVisitModel;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class InfirmaryVisitAdapter extends RecyclerView.Adapter<InfirmaryVisitAdapter.ViewHolder> {

    private Context context;
    private List<InfirmaryVisitModel.InfirmaryVisitData> items;

    /**
     * The context given here is replaced by the parent's context as soon as the first row is
     * created.
     */
    public InfirmaryVisitAdapter(Context context, List<InfirmaryVisitModel.InfirmaryVisitData> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // items must be non-null, since size() is called on it directly.
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // This must run before new ViewHolder below, because the holder's constructor reads
        // context and casts it to Activity.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_infirmary_visit,parent,false);
        ButterKnife.bind(InfirmaryVisitAdapter.this,view);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_reason)
        TextView tv_reason;

        @BindView(R.id.tv_remark)
        TextView tv_remark;

        @BindView(R.id.tv_prescription)
        TextView tv_prescription;

        @BindView(R.id.tv_medicine)
        TextView tv_medicine;

        @BindView(R.id.tv_image)
        TextView tv_image;

        @BindView(R.id.fl_book_image)
        FrameLayout fl_book_image;

        @BindView(R.id.tv_checkedBy)
        TextView tv_checkedBy;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

            // The date gets the bold narrow font and the other text fields the regular narrow one.
            // These casts succeed only while context is an Activity.
            AppUtil.setNarrowBoldFont(tv_date, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_reason, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_remark, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_prescription, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_checkedBy, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_medicine, (Activity) context);

            // tv_image gets the Font Awesome typeface from AppUtil instead of a narrow font.
            tv_image.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The item is read at the holder's current adapter position rather than at the position
        // argument.
        InfirmaryVisitModel.InfirmaryVisitData data = items.get(holder.getAdapterPosition());

        AppUtil.getRegularTypeface((Activity) context);

        String date = data.getDate();
        String time = data.getTime();
        String medicine = data.getMedicine();
        String remark = data.getRemarks();
        String checkedBy = data.getCheckedBy();
        String prescription = data.getPrescription();
        String reason = data.getReason();

        // A stored dd-MM-yyyy value is rewritten as dd MMM, yyyy and followed by a space and the
        // time. With neither a date nor a time, the text is Date: followed by two spaces.
        date = "Date: " + ((date != null && date.length() > 0) ? AppUtil.reformatDate(date, "dd-MM-yyyy",  "dd MMM, yyyy") : "");
        date = date + " " + ((time == null) ? "" : time);

        // Null or empty values show NA after their label, for example Reason: NA.
        reason = "Reason: " + ((reason != null && reason.length() > 0) ? reason : "NA");
        medicine = "Medicine: " + ((medicine != null && medicine.length() > 0) ? medicine : "NA");
        remark = "Remark: " + ((remark != null && remark.length() > 0) ? remark : "NA");
        checkedBy = "Checked By: " + ((checkedBy != null && checkedBy.length() > 0) ? checkedBy : "NA");
        prescription = "Prescription: " + ((prescription != null && prescription.length() > 0) ? prescription : "NA");

        // Remark and medicine are hidden on every bind, though their text is still filled in
        // below.
        holder.tv_remark.setVisibility(View.GONE);
        holder.tv_medicine.setVisibility(View.GONE);

        holder.tv_date.setText(date);
        holder.tv_reason.setText(reason);
        holder.tv_remark.setText(remark);
        holder.tv_prescription.setText(prescription);
        holder.tv_medicine.setText(medicine);
        holder.tv_checkedBy.setText(checkedBy);

        // AppUtil.getStatusColor turns the row's adapter position into a color resource id for
        // ResourcesCompat.getColor. The null argument means no theme is used to resolve it.
        holder.fl_book_image.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(holder.getAdapterPosition()), null));
    }
}
