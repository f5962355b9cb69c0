/*
 * Lists attendance statuses; each row shows a status's short name with how many records have that
 * status, colored by the status type. The adapter receives the status list and a map of counts
 * keyed by status server id as text. bindData looks up each row's count in that map and picks the
 * text color. onCreateViewHolder inflates a one-text row, and the holder sets its font, casting
 * the context to Activity.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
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
import com.belbevo.lfgos.domains.tables.AttendanceStatusData;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;
import java.util.Map;

public class RecyclerTeacherAttendanceAdapter extends RecyclerView.Adapter<RecyclerTeacherAttendanceAdapter.ViewHolder> {

    private Context context;
    private List<AttendanceStatusData> attendanceList;
    /**
     * Keys are server ids in their String.valueOf form, as bindData looks them up. A status with
     * no entry is shown with a count of 0.
     */
    private Map<String, Integer> statusCounts;

    public RecyclerTeacherAttendanceAdapter(Context context, List<AttendanceStatusData> attendanceList, Map<String, Integer> statusCounts) {
        this.context = context;
        this.attendanceList = attendanceList;
        this.statusCounts = statusCounts;
    }

    @RequiresApi
    private void bindData(ViewHolder holder) {
        // The row is read by the holder's adapter position. A null list entry leaves the recycled
        // row's text and color unchanged.
        AttendanceStatusData data = attendanceList.get(holder.getAdapterPosition());
        if (data != null) {
            String statusId = String.valueOf(data.getServerId());
            String shortName = data.getShortName();
            String classId = data.getTypeId();

            // A missing count prints 0 instead of null. For example, short name P with server id 4
            // and an entry mapping 4 to 12 gives P : 12; without the entry it gives P : 0.
            if (statusCounts.get(statusId) == null) {
                String status = shortName + " : 0";
                holder.tv_statusCount.setText(status);

                // Type id 2 gives red, 3 orange, 1 green and any other value black, compared
                // without case. The other branch applies the same mapping.
                if (classId.equalsIgnoreCase("2")) {
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_500, null));
                } else if (classId.equalsIgnoreCase("3")) {
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange_300, null));
                } else if (classId.equalsIgnoreCase("1")) {
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.green_400, null));
                } else {
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                }

            } else {
                String status = shortName + " : " + String.valueOf(statusCounts.get(statusId));
                holder.tv_statusCount.setText(status);

                if (classId.equalsIgnoreCase("2")) {
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_500, null));
                } else if (classId.equalsIgnoreCase("3")) {
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange_300, null));
                } else if (classId.equalsIgnoreCase("1")) {
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.green_400, null));
                } else {
                    holder.tv_statusCount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_recyclerteacherattendance, viewGroup, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindData(holder);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        @BindView(R.id.tv_statusCount)
        TextView tv_statusCount;

        /**
         * The font setter casts the adapter's context to Activity, so the adapter must be built
         * with an Activity.
         */
        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
            AppUtil.setNarrowRegularFontAlt(tv_statusCount, (Activity) context);
        }
    }
}
