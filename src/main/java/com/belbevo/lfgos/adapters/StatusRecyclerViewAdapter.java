/*
 * Backs a RecyclerView list of attendance statuses. Each row inflates a single underlined
 * TextView, shows the status name and forwards taps to a listener. onCreateViewHolder and
 * onBindViewHolder only delegate to inflateViewHolder and bindStatusViewHolder. The context must
 * be an Activity, because each holder casts it to load a bold typeface. setItemClickListener must
 * be called before any row is tapped, because the click handler calls the listener without a
 * check.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.AttendanceStatusData;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class StatusRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Rows to display. The constructor stores this reference, and getItemCount and every bind read
     * from it, so changes to the list need a notify call before they show.
     */
    private List<AttendanceStatusData> statuses;

    private Listeners.ItemClickListener itemClickListener;

    public StatusRecyclerViewAdapter(Context context, List<AttendanceStatusData> statuses) {
        this.statuses = statuses;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @NonNull
    public MyViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_textview_with_underline_only, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindStatusViewHolder((MyViewHolder) viewHolder,i);
    }

    public void bindStatusViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position rather than at the position
        // argument. A null entry skips the text update entirely.
        AttendanceStatusData statusData = statuses.get(holder.getAdapterPosition());
        if (statusData != null) {
            String statusText = statusData.getName();
            if (statusText != null) {
                holder.statusText.setText(statusText);
            } else {
                // A non-null status with a null name shows the fixed text N/A.
                holder.statusText.setText("N/A");
            }
        }

        // The listener receives the row's position at tap time and a null second argument.
        holder.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(holder.getAdapterPosition(),null);
            }
        });

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView statusText;

        public MyViewHolder(View itemView) {
            super(itemView);
            statusText = (TextView) itemView.findViewById(R.id.tvText);
            statusText.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        }
    }


    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
