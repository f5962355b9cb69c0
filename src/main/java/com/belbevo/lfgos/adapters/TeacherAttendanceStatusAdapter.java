/*
 * Shows one row per attendance status with how many records have it, taking both from a
 * status-to-count map. The constructor copies the map's keys into a list, in the map's key
 * iteration order, and that list gives each status its row position. bindHolder reads the status
 * at a position and looks up its count in the map. getItemCount uses the map's size, so after the
 * map's keys change, refreshStatuses must run before the adapter is notified, to keep the list and
 * the map in step.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeacherAttendanceStatusAdapter extends RecyclerView.Adapter {

    private Context context;
    private Map<String, Integer> countsByStatus;
    /**
     * The row order, kept as a separate list so each status has an index.
     */
    private List<String> statuses;

    public TeacherAttendanceStatusAdapter (Context context, Map<String, Integer> countsByStatus) {
        this.context = context;
        this.countsByStatus = countsByStatus;
        statuses = new ArrayList<>(this.countsByStatus.keySet());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvStatusCount)
        TextView tvStatusCount;

        @BindView(R.id.tvStatus)
        TextView tvStatus;

        private View rootView;

        ViewHolder (View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, this.rootView);

            AppUtil.setNarrowRegularFontAlt(tvStatusCount, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tvStatus, (Activity) context);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_teacher_attendance_status, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ViewHolder)viewHolder, i);
    }

    @RequiresApi
    public void bindHolder(@NonNull ViewHolder viewHolder, int i) {

        // The position indexes the key list, so it must stay below the list's size, which matches
        // the map's size only while the two are in step.
        String status  = statuses.get(viewHolder.getAdapterPosition());
        String count   = String.valueOf(countsByStatus.get(status));

        if (status != null && !TextUtils.isEmpty(status)) {
            // Example: status P is shown as "P: ", with its count in the separate count view.
            viewHolder.tvStatus.setText(status + ": ");
        } else {
            viewHolder.tvStatus.setText(context.getResources().getString(R.string.n_a));
        }

        if (count != null && !TextUtils.isEmpty(count)) {
            viewHolder.tvStatusCount.setText(count);
        } else {
            viewHolder.tvStatusCount.setText(context.getResources().getString(R.string.n_a));
        }
    }

    @Override
    public int getItemCount() {
        // Counts rows from the map, not from the statuses list.
        return countsByStatus.size();
    }

    /**
     * Rebuilds the key list in place from the map's current keys; it does not notify the
     * RecyclerView, so the caller must do that afterwards.
     */
    public void refreshStatuses() {
        statuses.clear();
        statuses.addAll(countsByStatus.keySet());
    }
}
