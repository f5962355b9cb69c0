/*
 * Lists complaints in a RecyclerView, each row showing number, date, type and complainant as
 * labelled lines, plus a colour strip for resolved state. onBindViewHolder passes the holder
 * through bindItem to bindComplaint, which reads the record at the holder's adapter position. The
 * labels come from string resources.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.Complaint;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class ComplaintViewAdapter extends RecyclerView.Adapter {

    private List<Complaint.ComplaintData> complaints;
    /**
     * Used for getString and, through ViewHolder's font calls, cast to Activity, so it must be an
     * Activity.
     */
    private Context context;

    public ComplaintViewAdapter(Context activityContext, List<Complaint.ComplaintData> items){
        context = activityContext;
        complaints = items;
    }

    private void bindComplaint(ViewHolder holder) {

        // A null entry skips all the updates below, so a reused row keeps what it last showed.
        Complaint.ComplaintData complaint = complaints.get(holder.getAdapterPosition());

        if(complaint != null) {

            String complaint_no = complaint.getComplaintNo();
            String date = complaint.getComplaintDate();
            String type_complaint = complaint.getComplaintType();
            String complaint_by = complaint.getComplaintBy();

            // For example, number "C17" shows the complaint_no string, then ".: C17". A null or
            // empty number puts the n_a string after ".: " instead. Only this label has the period
            // before the colon.
            holder.tv_complaintNo.setText((complaint_no != null && !complaint_no.isEmpty()) ? (context.getString(R.string.complaint_no) + ".: " + complaint_no) : (context.getString(R.string.complaint_no) + ".: " + context.getString(R.string.n_a)));
            holder.tv_date.setText((date != null && !date.isEmpty()) ? (context.getString(R.string.date) + ": " + date) : (context.getString(R.string.date) + ": "+ context.getString(R.string.n_a)));
            holder.tv_typeComplaint.setText((type_complaint != null && !type_complaint.isEmpty()) ? (context.getString(R.string.complaint_type) + ": " + type_complaint) : (context.getString(R.string.complaint_type) + ": " + context.getString(R.string.n_a)));
            holder.tv_complaintBy.setText((complaint_by != null && !complaint_by.isEmpty()) ? (context.getString(R.string.complaint_by) + ": " + complaint_by) : (context.getString(R.string.complaint_by) + ": " + context.getString(R.string.n_a)));

            // The flag is a string compared to "true" in any case, so "TRUE" matches. Any other
            // text, such as "false", gives the second colour.
            if(complaint.getIsResolved().equalsIgnoreCase("true")) {

                holder.view_setColor.setBackgroundColor(Color.parseColor("#0B5345"));
            }
            else {
                holder.view_setColor.setBackgroundColor(Color.parseColor("#641E16"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return complaints.size();
    }

    @NonNull
    public ViewHolder newViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches rows itself. The parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_complaint_view, parent, false);

        return new ViewHolder(view);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @RequiresApi
    public void bindItem(@NonNull ViewHolder holder, int position) {
        bindComplaint(holder);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_header)
        RelativeLayout rl_header;

        @BindView(R.id.tv_complaintNo)
        TextView tv_complaintNo;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_typeComplaint)
        TextView tv_typeComplaint;

        @BindView(R.id.tv_complaintBy)
        TextView tv_complaintBy;

        @BindView(R.id.view_setColor)
        View view_setColor;

        /**
         * An inner class, so it can read the adapter's context for fonts. ButterKnife.bind must
         * run first because the fields are null before it.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only the four text labels get a font. The header and the colour strip are left as
            // the layout defines them.
            AppUtil.setNarrowRegularFontAlt(tv_complaintNo, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_date, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_typeComplaint, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_complaintBy, (Activity) context);

        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same complaint row layout.
        return newViewHolder(parent, viewType);
    }
}
