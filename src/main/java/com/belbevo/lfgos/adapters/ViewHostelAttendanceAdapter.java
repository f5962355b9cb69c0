/*
 * Lists hostel attendance entries as rows of room number, name and status, and colours all three
 * by the status. The hosting ViewAndModifyHostelAttendanceActivity turns each item's status code
 * into a name, and that name picks the colour. Taps on the status text go to a
 * ChangeStatusListener registered through setStatusListener, which receives the row position. When
 * userType is "CREATE", the status text also shows a down arrow.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.ViewAndModifyHostelAttendanceActivity;
import com.belbevo.lfgos.domains.ViewHostelBean;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;

public class ViewHostelAttendanceAdapter extends RecyclerView.Adapter<ViewHostelAttendanceAdapter.ViewHolder> {
    private ArrayList<ViewHostelBean.ViewHostelData> items;
    /**
     * Must be a ViewAndModifyHostelAttendanceActivity whenever an item has a status code, because
     * bindItem casts it to call getNameForCode.
     */
    Activity activity;
    /**
     * Compared case-insensitively with "CREATE" on every bind, so it must not be null when any row
     * is bound.
     */
    private String userType;

    public ViewHostelAttendanceAdapter(Activity activity, ArrayList<ViewHostelBean.ViewHostelData> items, String userType) {
        this.activity = activity;
        this.userType = userType;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    private ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_and_create_hostel_attendance, parent, false);
        return new ViewHolder(itemView);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHostelAttendanceAdapter.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @RequiresApi
    private void bindHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder);
        // The status listener is wired on every bind, after the row's content is set.
        setStatusClickListener(holder, position);
    }

    private void setStatusClickListener(ViewHolder holder, final int position) {
        // The position is the one given at bind time and is passed, boxed, as the listener's
        // Object argument. Taps do nothing until a listener is set.
        holder.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (statusListener != null) {
                    statusListener.onStatusChanged(position);
                }
            }
        });
    }


    @RequiresApi
    private void bindItem(ViewHolder holder) {
        int color = 0;
        // Reads the item at the holder's adapter position; a null item leaves the row untouched.
        ViewHostelBean.ViewHostelData item = items.get(holder.getAdapterPosition());
        if (item != null) {
            String statusId = item.getStatusId();
            String roomNo = item.getRoomNo();
            String name = item.getName();
            // Stays empty when there is no status code, so the status text is blank for such rows.
            String statusStr = "";
            if (statusId != null && statusId.length() > 0) {
                // Example: a name of "Present" gives colorPrimary, "ABSENT" gives red_400 and
                // "leave" gives orange_a400. Any other name, including an empty one from
                // getNameForCode, gives light_blue_a400. The chosen colour then goes on all three
                // text views.
                statusStr = ((ViewAndModifyHostelAttendanceActivity) activity).getNameForCode(statusId);
                if (statusStr.length() > 0 && statusStr.toLowerCase().equalsIgnoreCase("present")) {
                    color = R.color.colorPrimary;
                    holder.tvRoomNo.setTextColor(ResourcesCompat.getColor(activity.getResources(), color, null));
                } else if (statusStr.length() > 0 && statusStr.toLowerCase().equalsIgnoreCase("absent")) {
                    color = R.color.red_400;
                    holder.tvRoomNo.setTextColor(ResourcesCompat.getColor(activity.getResources(), color, null));
                } else if (statusStr.length() > 0 && statusStr.toLowerCase().equalsIgnoreCase("leave")) {
                    color = R.color.orange_a400;
                    holder.tvRoomNo.setTextColor(ResourcesCompat.getColor(activity.getResources(), color, null));
                } else {
                    color = R.color.light_blue_a400;
                    holder.tvRoomNo.setTextColor(ResourcesCompat.getColor(activity.getResources(), color, null));
                }
                holder.tvName.setTextColor(ResourcesCompat.getColor(activity.getResources(), color, null));
                holder.tvStatus.setTextColor(ResourcesCompat.getColor(activity.getResources(), color, null));
            } else {
                // Rows without a status code get back the layout's own colours, saved in the
                // holder, so a recycled row drops the colour of its earlier item.
                holder.tvRoomNo.setTextColor(holder.defaultRoomNoColors);
                holder.tvName.setTextColor(holder.defaultNameColors);
                holder.tvStatus.setTextColor(holder.defaultStatusColors);
            }
            holder.tvRoomNo.setText(roomNo);
            holder.tvName.setText(name);
            holder.tvStatus.setText(statusStr);
            // userType is fixed for the adapter, so either every row gets the arrow or none does.
            if (userType.equalsIgnoreCase("CREATE")) {
                holder.tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
            }

        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        @BindView(R.id.tvRoomNo)
        TextView tvRoomNo;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        /**
         * Text colours of the freshly inflated layout. They are captured before any status colour
         * is applied, so bindItem can restore them.
         */
        ColorStateList defaultRoomNoColors;
        ColorStateList defaultNameColors;
        ColorStateList defaultStatusColors;

        ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, rootView);
            defaultRoomNoColors = tvRoomNo.getTextColors();
            defaultNameColors = tvName.getTextColors();
            defaultStatusColors = tvStatus.getTextColors();
            // Fonts come from the adapter's activity and are set once per holder, not on every
            // bind.
            AppUtil.setNarrowRegularFontAlt(tvRoomNo, activity);
            AppUtil.setNarrowRegularFontAlt(tvName, activity);
            AppUtil.setNarrowRegularFontAlt(tvStatus, activity);
        }
    }

    /**
     * Null until setStatusListener is called; the click handler checks for null before using it.
     */
    private ChangeStatusListener statusListener;

    public void setStatusListener(ChangeStatusListener statusListener) {
        this.statusListener = statusListener;
    }


    public interface ChangeStatusListener {
        void onStatusChanged(Object object);
    }
}
