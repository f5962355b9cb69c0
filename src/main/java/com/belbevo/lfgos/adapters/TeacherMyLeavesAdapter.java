/*
 * Shows one row per leave record: the from date, the to date and the reason as labelled text, plus
 * an image for the leave status. Each bind reads the record at the holder's current adapter
 * position. It builds each text from a label and the value, using the n_a string when the value is
 * missing, and maps the status word to a drawable. It then sets the header click listener.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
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

public class TeacherMyLeavesAdapter extends RecyclerView.Adapter {

    /**
     * Must be an Activity, because the holder casts it to set fonts; it also supplies every label
     * string.
     */
    private Context context;
    /**
     * Stored as passed, not copied; getItemCount reports its current size.
     */
    private List<Leaves.LeavesData> leaves;

    public TeacherMyLeavesAdapter(Context context, List<Leaves.LeavesData> leaves)
    {
        this.context = context;
        this.leaves = leaves;
    }

    @Override
    public int getItemCount() {
        return leaves.size();
    }

    @NonNull
    @Override
    public TeacherMyLeavesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_teachermyleaves, parent, false);

        return new TeacherMyLeavesAdapter.ViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TeacherMyLeavesAdapter.ViewHolder viewHolder = (TeacherMyLeavesAdapter.ViewHolder)holder;
        bindHolder(viewHolder, position);
    }

    public void bindHolder(@NonNull TeacherMyLeavesAdapter.ViewHolder holder, final int position) {

        bindLeaveData(holder);
        bindHeaderClick(holder);
    }

    private void bindLeaveData(ViewHolder holder)
    {
        Leaves.LeavesData leaveData;
        String fromDate, toDate, reason, status;

        // Uses the holder's adapter position rather than the position argument, which bindHolder
        // does not pass on.
        leaveData = this.leaves.get(holder.getAdapterPosition());

        if(leaveData != null)
        {
            fromDate = leaveData.getFromDate();
            toDate = leaveData.getToDate();
            reason = leaveData.getReason();
            status = leaveData.getStatus();

            // Example: a null or empty from date shows the fromdate label, a space and the n_a
            // string; a present value v shows the label, a space and v.
            fromDate = (fromDate == null || TextUtils.isEmpty(fromDate)) ?  this.context.getResources().getString(R.string.fromdate) + " " + this.context.getResources().getString(R.string.n_a) : this.context.getResources().getString(R.string.fromdate) + " " + fromDate;

            holder.tv_fromDate.setText(fromDate);

            toDate = (toDate == null || TextUtils.isEmpty(toDate)) ? this.context.getResources().getString(R.string.todate) + " " + this.context.getResources().getString(R.string.n_a) : this.context.getResources().getString(R.string.todate) + " " + toDate;
            holder.tv_toDate.setText(toDate);

            // Unlike the dates, the reason is joined to its label with three spaces.
            reason = (reason == null || TextUtils.isEmpty(reason)) ?  this.context.getResources().getString(R.string.reason) + "   " + this.context.getResources().getString(R.string.n_a) : this.context.getResources().getString(R.string.reason) + "   " + reason;
            holder.tv_reason.setText(reason);

            // New, Approved and Rejected are matched ignoring case; any other non-empty word, such
            // as "xyz", gets the pending image.
            if(status != null && !TextUtils.isEmpty(status))
            {
                if(status.equalsIgnoreCase("New"))
                {
                    holder.iv_status.setBackgroundResource(R.drawable.lnew_request);
                }
                else if(status.equalsIgnoreCase("Approved"))
                {
                    holder.iv_status.setBackgroundResource(R.drawable.lapproved);
                }
                else if(status.equalsIgnoreCase("Rejected"))
                {
                    holder.iv_status.setBackgroundResource(R.drawable.lrejected);
                }
                else {
                    holder.iv_status.setBackgroundResource(R.drawable.pending);
                }
            }
            else
            {
                // Resource id 0 removes the background, so a recycled row does not keep the
                // previous record's status image.
                holder.iv_status.setBackgroundResource(0);
            }
        }
    }

    /**
     * Replaces any earlier listener on the header; giving a view a click listener also makes it
     * clickable.
     */
    private void bindHeaderClick(ViewHolder holder)
    {
        holder.rl_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        private View rootView;

        @BindView(R.id.rl_header)
        RelativeLayout rl_header;
        @BindView(R.id.tv_fromDate)
        TextView tv_fromDate;
        @BindView(R.id.tv_toDate)
        TextView tv_toDate;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.iv_status)
        ImageView iv_status;

        /**
         * Built inside the adapter so it can read context; the fields are null until
         * ButterKnife.bind runs, so the font calls come after it.
         */
        ViewHolder(View rootView)
        {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, this.rootView);
            AppUtil.setNarrowRegularFontAlt(this.tv_fromDate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(this.tv_toDate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(this.tv_reason, (Activity) context);
        }
    }
}
