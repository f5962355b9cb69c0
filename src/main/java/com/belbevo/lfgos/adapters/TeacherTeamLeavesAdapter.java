/*
 * Shows leave records as RecyclerView rows: employee name, from date, to date, reason and a status
 * icon. onCreateViewHolder inflates the row, and the holder binds its views and sets their fonts.
 * onBindViewHolder passes through bindHolder to bindLeave, which reads the record at the holder's
 * adapter position and fills the row. A missing text value shows the N/A string after its label.
 * The list passed to the constructor is kept as the same reference, so changes to it appear only
 * after the caller calls a notify method.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.Leaves;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class TeacherTeamLeavesAdapter extends RecyclerView.Adapter<TeacherTeamLeavesAdapter.ViewHolder> {
    private Context context;
    /**
     * Backing list used as given; its size is the row count.
     */
    private List<Leaves.LeavesData> leaves;

    public TeacherTeamLeavesAdapter(Context context, List<Leaves.LeavesData> ordersBean) {
        this.context = context;
        this.leaves = ordersBean;
    }

    @Override
    public int getItemCount() {
        return leaves.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    private ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_teacherteamleaves, parent, false);
        return new ViewHolder(itemView);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @RequiresApi
    private void bindHolder(@NonNull ViewHolder holder, int position) {
        bindLeave(holder);
    }

    private void bindLeave(ViewHolder holder) {
        // If the entry is null, nothing is set, so a recycled row keeps the text and icon it last
        // showed.
        Leaves.LeavesData leavesData = leaves.get(holder.getAdapterPosition());
        if (leavesData != null) {
            String fromDate = leavesData.getFromDate();
            String toDate = leavesData.getToDate();
            String reason = leavesData.getReason();
            String status = leavesData.getStatus();
            String employeeName=leavesData.getEmployeeName();
            if (employeeName!= null && !TextUtils.isEmpty(employeeName)) {
                holder.tv_empName.setText(employeeName);
            } else {
                // A null or empty name shows the N/A string resource with no label.
                holder.tv_empName.setText(context.getResources().getString(R.string.n_a));
            }
            // Each date is prefixed with its label resource and one space, so a value v shows as
            // the fromdate string, a space, then v; a null or empty date gives the label, a space,
            // then the N/A string.
            if (fromDate != null && !TextUtils.isEmpty(fromDate)) {
                fromDate=context.getResources().getString(R.string.fromdate)+" "+fromDate;
            } else {
                fromDate=context.getResources().getString(R.string.fromdate)+" "+context.getResources().getString(R.string.n_a);
            }
            holder.tv_fromDate.setText(fromDate);
            if (toDate != null && !TextUtils.isEmpty(toDate)) {
                toDate=context.getResources().getString(R.string.todate)+" "+toDate;
            } else {
                toDate=context.getResources().getString(R.string.todate)+" "+context.getResources().getString(R.string.n_a);
            }
            holder.tv_toDate.setText(toDate);
            // The reason is joined to its label with three spaces instead of the single space used
            // for the dates.
            if (reason != null && !TextUtils.isEmpty(reason)) {
                reason=context.getResources().getString(R.string.reason)+"   "+reason;
            } else {
                reason=context.getResources().getString(R.string.reason)+"   "+context.getResources().getString(R.string.n_a);
            }
            holder.tv_reason.setText(reason);
            // Clearing the background first means a recycled row shows no old icon when the status
            // is empty or matches none of the four names below.
            holder.iv_status.setBackgroundResource(0);
            if(status!=null && !TextUtils.isEmpty(status)){
                    // Names compare case-insensitively, so "approved" and "APPROVED" both pick the
                    // approved drawable. The checks are separate ifs, but a given string can match
                    // only one of them.
                    if (status.equalsIgnoreCase("New")) {
                        holder.iv_status.setBackgroundResource(R.drawable.lnew_request);
                    }
                    if (status.equalsIgnoreCase("Approved")){
                        holder.iv_status.setBackgroundResource(R.drawable.lapproved);
                    }
                    if (status.equalsIgnoreCase("Rejected")){
                        holder.iv_status.setBackgroundResource(R.drawable.lrejected);
                    }
                    if (status.equalsIgnoreCase("Pending")){
                        holder.iv_status.setBackgroundResource(R.drawable.pending);
                    }


            }
        }
    }


    /**
     * Holds one row's views. ButterKnife fills the annotated fields from the row layout when the
     * holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        @BindView(R.id.rl_header)
        RelativeLayout rl_header;
        @BindView(R.id.tv_empName)
        TextView tv_empName;
        @BindView(R.id.tv_fromDate)
        TextView tv_fromDate;
        @BindView(R.id.tv_toDate)
        TextView tv_toDate;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.iv_status)
        ImageView iv_status;

        ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, rootView);

            // The adapter's context is cast to Activity here, so the adapter must be built with an
            // Activity or holder creation throws ClassCastException.
            AppUtil.setNarrowRegularFontAlt(tv_fromDate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_toDate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_reason, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_empName, (Activity) context);

        }
    }


}
