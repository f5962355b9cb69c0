/*
 * Shows leave records in a RecyclerView, each row with a status-colored header and a detail area
 * that can be expanded. onBindViewHolder fills the row through bindLeaveData and then installs the
 * header click listener. Both read the item at holder.getAdapterPosition(). Tapping a header flips
 * the expand flag stored on the shared LeavesData object and rebinds every row, so expand state
 * lives in the data and survives view recycling. The download text first shows a confirm dialog
 * through AppUtil, and on a positive answer it passes the record to the fragment given at
 * construction.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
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
import com.belbevo.lfgos.fragments.MyLeavesStudentFragment;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class LeavesAdapter extends RecyclerView.Adapter<LeavesAdapter.ViewHolder> {

    /**
     * Used for resources and dialogs, and cast to Activity in the ViewHolder constructor, so it
     * must be an Activity.
     */
    private Context context;
    /**
     * Set from the fragment passed to the constructor; the assignment compiles only because
     * MyLeavesStudentFragment implements DownloadClickListener.
     */
    private DownloadClickListener downloadListener;
    /**
     * Held by reference, so the caller's list and this adapter see the same items; bindings and
     * header clicks read it, and header clicks change expand flags on its elements.
     */
    private List<Leaves.LeavesData> leaveList;


    public LeavesAdapter(Context context, List<Leaves.LeavesData> leaveList, MyLeavesStudentFragment fragment) {
        this.context = context;
        this.downloadListener = fragment;
        this.leaveList = leaveList;
    }

    /**
     * Bind the new List Item Data to the RecyclerView ViewHolder
     *
     * @param holder ViewHolder that needs to be bind the data
     */
    private void bindLeaveData(final ViewHolder holder) {
        // Get LeavesData from LeaveList
        final Leaves.LeavesData leave = leaveList.get(holder.getAdapterPosition());
        if (leave != null) {
            String fromDate = leave.getFromDate();
            String toDate = leave.getToDate();
            String status = leave.getStatus();
            String reason = leave.getReason();
            String remarkLeave = leave.getRemarks();
            String updatedBy = leave.getUpdatedBy();
            // Decides both whether rl_data is shown and which arrow icon is drawn.
            final boolean isExpand = leave.isExpand();
            String leavePath = leave.getLeavePath();

            SpannableStringBuilder spannableString;
            String finalString;

            // Set the From Date
            finalString = (fromDate != null && !TextUtils.isEmpty(fromDate)) ? context.getResources().getString(R.string.fromdate) + " " + fromDate :
                    context.getResources().getString(R.string.fromdate) + " " + context.getResources().getString(R.string.n_a);
            // A null or empty date falls back to the n_a string, so the row always shows the label
            // followed by one space and then a value.
            holder.tv_fromDate.setText(finalString);

            // Set the To Date
            finalString = (toDate != null && !TextUtils.isEmpty(toDate)) ? context.getResources().getString(R.string.todate) + " " + toDate :
                    context.getResources().getString(R.string.todate) + " " + context.getResources().getString(R.string.n_a);
            holder.tv_toDate.setText(finalString);

            // Set the Status
            if (status != null && !TextUtils.isEmpty(status)) {
                // Status is matched ignoring case, so "approved" also counts as Approved. Any
                // other non-empty value is treated like a missing status: a light gray header and
                // the pending icon.
                if (status.equalsIgnoreCase("New")) {
                    holder.rl_header.setBackgroundColor(context.getResources().getColor(R.color.colorleavenew));
                    holder.iv_status.setBackgroundResource(R.drawable.lnew_request);
                } else if (status.equalsIgnoreCase("Approved")) {
                    holder.rl_header.setBackgroundColor(context.getResources().getColor(R.color.colorleaveapprove));
                    holder.iv_status.setBackgroundResource(R.drawable.lapproved);
                } else if (status.equalsIgnoreCase("Rejected")) {
                    holder.rl_header.setBackgroundColor(context.getResources().getColor(R.color.colorleavereject));
                    holder.iv_status.setBackgroundResource(R.drawable.lrejected);
                } else {
                    holder.rl_header.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
                    holder.iv_status.setBackgroundResource(R.drawable.pending);
                }
            } else {
                holder.rl_header.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
                holder.iv_status.setBackgroundResource(R.drawable.pending);
            }

            // Set the Reason
            finalString = (reason != null && !TextUtils.isEmpty(reason)) ? context.getResources().getString(R.string.reason) + "   " + reason :
                    context.getResources().getString(R.string.reason) + "   " + context.getResources().getString(R.string.n_a);
            spannableString = new SpannableStringBuilder(finalString);
            // The bold span always covers characters 0 to 7, whatever the length of the reason
            // label resource is. It lines up with the label only when the label plus its spaces
            // ends at that point, and the text must be at least 8 characters long.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_reason.setText(spannableString);

            // Set the Remark
            finalString = (remarkLeave != null && !TextUtils.isEmpty(remarkLeave)) ?
                    context.getResources().getString(R.string.remarkleave) + "   " + remarkLeave :
                    context.getResources().getString(R.string.remarkleave) + "   " + context.getResources().getString(R.string.n_a);
            spannableString = new SpannableStringBuilder(finalString);
            // The same fixed 8-character bold span is used here, tied to the remark label's length
            // in the same way.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_remarkLeave.setText(spannableString);

            // Set the UpdatedBy
            finalString = (updatedBy != null && !TextUtils.isEmpty(updatedBy)) ?
                    context.getResources().getString(R.string.updateby) + "  " + updatedBy :
                    context.getResources().getString(R.string.updateby) + " " + context.getResources().getString(R.string.n_a);
            spannableString = new SpannableStringBuilder(finalString);
            // This span covers 12 characters. The separator is two spaces when a name exists but
            // only one space in the n_a fallback, so the text after the label starts one character
            // earlier in that case.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 12, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_upatedby.setText(spannableString);

            // Set the Download Option
            if (leavePath != null && !TextUtils.isEmpty(leavePath)) holder.tv_downloadLeave.setVisibility(View.VISIBLE);
            else holder.tv_downloadLeave.setVisibility(View.GONE);

            // The listener is replaced on every bind and captures this bind's leave object, so a
            // recycled holder always downloads the item it currently shows.
            holder.tv_downloadLeave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Create the Dialog using AppUtil.class
                    AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                        // Only a positive answer triggers the download. The record is passed as a
                        // plain Object, so the receiver must cast it back to LeavesData.
                        @Override
                        public void onDialogPositive(DialogInterface dialog) {
                            // Download the Leave
                            downloadListener.onDownloadClick(leave);
                        }

                        // Cancelling leaves everything unchanged.
                        @Override
                        public void onDialogNegative(DialogInterface dialog) {
                            // Nothing to do
                        }
                    }, context.getString(R.string.download_alert_message), true);
                }
            });

            // Both of these depend only on the item's stored flag, so rebinding after a toggle is
            // what actually opens or collapses the row.
            holder.rl_data.setVisibility(isExpand ? View.VISIBLE:View.GONE);
            holder.iv_arrow.setBackgroundResource(isExpand ? R.drawable.up_arrow : R.drawable.down_arrow);
        }
    }

    @RequiresApi
    private void setupHeaderClick(final ViewHolder holder) {
        // Setup the Click Listener
        holder.rl_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not when the row was bound, so the
                // toggle hits the item the row shows now.
                Leaves.LeavesData leaves = leaveList.get(holder.getAdapterPosition());
                leaves.setExpand(!leaves.isExpand());
                // Rebinds all rows, which runs bindLeaveData again and applies the flipped flag to
                // rl_data and the arrow.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return leaveList.size();
    }

    @NonNull
    @Override
    public LeavesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout's parameters resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myleaves, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // The passed index i is ignored; both steps take the position from the holder instead.
        bindLeaveData(holder);
        setupHeaderClick(holder);
    }

    /**
     * Declared as an inner, non-static class so its constructor can read the adapter's context
     * field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fromDate)
        TextView tv_fromDate;
        @BindView(R.id.tv_toDate)
        TextView tv_toDate;
        @BindView(R.id.iv_status)
        ImageView iv_status;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.tv_remarkLeave)
        TextView tv_remarkLeave;
        @BindView(R.id.rl_header)
        RelativeLayout rl_header;
        @BindView(R.id.tv_upatedby)
        TextView tv_upatedby;
        @BindView(R.id.tv_downloadLeave)
        TextView tv_downloadLeave;
        @BindView(R.id.rl_data)
        RelativeLayout rl_data;
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;

        /**
         * This field shadows the inherited RecyclerView.ViewHolder.itemView while holding the same
         * view.
         */
        private View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Must run before the font calls below, because the annotated fields stay null until
            // Butter Knife binds them.
            ButterKnife.bind(this, itemView);

            // The cast throws ClassCastException if the adapter was built with a context that is
            // not an Activity.
            AppUtil.setNarrowRegularFontAlt(tv_fromDate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_toDate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_reason, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_upatedby, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_remarkLeave, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_remarkLeave, (Activity) context);

            // The download label is drawn with the Font Awesome typeface from AppUtil, unlike the
            // other text views.
            tv_downloadLeave.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        }
    }

    /**
     * Callback for a confirmed download request; this adapter always passes a Leaves.LeavesData as
     * the argument.
     */
    public interface DownloadClickListener {
        void onDownloadClick(Object object);
    }
}
