/*
 * Shows one row per attendance status count, with the status name and its count in a bold narrow
 * font. Each bind writes both texts, using 'N/A' for null values, then applyStatusColor colors the
 * two text views by status code. The Activity given at construction supplies both the fonts and
 * the color resources.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.AttendanceStatusCountBean;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class AttendanceCountStatusAdapter extends RecyclerView.Adapter {

    /**
     * Used by the holder for fonts and by applyStatusColor for resources, so it must be set before
     * the first row is created.
     */
    Activity activity ;
    private List<AttendanceStatusCountBean> statusCounts;

    public AttendanceCountStatusAdapter(Activity activity, List<AttendanceStatusCountBean> attendanceStatusCountBuilder){
        this.statusCounts = attendanceStatusCountBuilder;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return this.statusCounts.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createMyViewHolder(viewGroup,i);
    }

    @NonNull
    public MyViewHolder createMyViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_attendance_count, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((MyViewHolder) viewHolder,i);
    }

    public void bindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Looks up the item by the holder's current adapter position, not by the position
        // argument.
        final AttendanceStatusCountBean attendanceStatusCountBuilder = this.statusCounts.get(holder.getAdapterPosition());

        if(attendanceStatusCountBuilder!=null){

            String attendanceStatus = attendanceStatusCountBuilder.getName();
            String count = attendanceStatusCountBuilder.getCount();

            holder.nameView.setText(attendanceStatus!=null?attendanceStatus:"N/A");
            holder.countView.setText(count!=null?count:"N/A");

            // The color is set on every bind, so a recycled row never keeps the color of the
            // status it showed before.
            applyStatusColor(holder,attendanceStatus);

        }

    }

    /**
     * Inner class, so it can read the adapter's activity for its fonts.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView countView;

        public MyViewHolder(View view) {
            super(view);
            this.nameView = (TextView)view.findViewById(R.id.tvName);
            this.countView = (TextView)view.findViewById(R.id.tvCount);

            // Fonts
            AppUtil.setNarrowBoldFont(nameView, activity);
            AppUtil.setNarrowBoldFont(countView, activity);

        }

    }

    /**
     * Matches the code case-insensitively: 'P' or 'p' gives green_400, 'AB' gives red_500 and 'L'
     * gives orange_300. Any other code, including null, falls through to black. Name and count
     * always share one color.
     */
    private void applyStatusColor(MyViewHolder holder, String attendanceStatus){

        if("P".equalsIgnoreCase(attendanceStatus)){

            holder.nameView.setTextColor(ResourcesCompat.getColor(activity.getResources(),R.color.green_400,null));
            holder.countView.setTextColor(ResourcesCompat.getColor(activity.getResources(),R.color.green_400,null));

        }else if("AB".equalsIgnoreCase(attendanceStatus)){

            holder.nameView.setTextColor(ResourcesCompat.getColor(activity.getResources(),R.color.red_500,null));
            holder.countView.setTextColor(ResourcesCompat.getColor(activity.getResources(),R.color.red_500,null));

        }else if("L".equalsIgnoreCase(attendanceStatus)){

            holder.nameView.setTextColor(ResourcesCompat.getColor(activity.getResources(),R.color.orange_300,null));
            holder.countView.setTextColor(ResourcesCompat.getColor(activity.getResources(),R.color.orange_300,null));

        }else{

            holder.nameView.setTextColor(ResourcesCompat.getColor(activity.getResources(),R.color.black,null));
            holder.countView.setTextColor(ResourcesCompat.getColor(activity.getResources(),R.color.black,null));

        }

    }
}
