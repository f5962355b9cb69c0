/*
 * Shows one list row per teacher attendance record, with the name, roll number and status texts
 * all colored by the status code. Each bind reads the record at the holder's current adapter
 * position and fills any missing value with the n_a string. It then picks one color for all three
 * texts from the status. A tap on the status text reports the row's current position to the item
 * click listener given at construction.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.AttendanceStatusData;
import com.belbevo.lfgos.domains.tables.TeacherAttendance;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class TeacherCreateAttendanceAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference as passed in, not copied; getItemCount and each bind read its current
     * contents.
     */
    private List<TeacherAttendance.TeacherAttendanceData> attendances;
    private List<AttendanceStatusData> statuses;
    private Listeners.ItemClickListener itemClickListener;
    /**
     * Supplies resources and, cast to Activity inside the holder, the fonts, so it must be an
     * Activity or holder creation throws ClassCastException.
     */
    private Context context;

    public TeacherCreateAttendanceAdapter(Context context, List<TeacherAttendance.TeacherAttendanceData> attendances, List<AttendanceStatusData> statuses, Listeners.ItemClickListener itemClickListener)
    {

        this.context = context;
        this.attendances = attendances;
        this.statuses = statuses;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return attendances.size();
    }

    @NonNull
    @Override
    public TeacherCreateAttendanceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_teacher_create_attendance, parent, false);

        return new TeacherCreateAttendanceAdapter.ViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        TeacherCreateAttendanceAdapter.ViewHolder viewHolder = (TeacherCreateAttendanceAdapter.ViewHolder)holder;
        bindHolder(viewHolder, position);
    }

    /**
     * The position argument is not used; bindRow takes the record at holder.getAdapterPosition()
     * instead.
     */
    public void bindHolder(@NonNull TeacherCreateAttendanceAdapter.ViewHolder holder, int position) {

        bindRow(holder);
    }

    private void bindRow(final ViewHolder holder)
    {
        String name, rollno, status;
        TeacherAttendance.TeacherAttendanceData row;

        row =  this.attendances.get(holder.getAdapterPosition());
        if(row != null)
        {
            name = row.getName();
            rollno = row.getRollNo();
            status = row.getAttendanceStatus();
            row.getMed();

            // Example: a record with a null name and roll number "12" shows the n_a string as its
            // name and "12" as its roll number; status falls back the same way.
            name = (name == null || TextUtils.isEmpty(name)) ? this.context.getResources().getString(R.string.n_a) : name;
            rollno = (rollno == null || TextUtils.isEmpty(rollno)) ? this.context.getResources().getString(R.string.n_a) : rollno;
            status = (status == null || TextUtils.isEmpty(status)) ? this.context.getResources().getString(R.string.n_a) : status;

            holder.tv_name.setText(name);
            holder.tv_rollNo.setText(rollno);
            holder.tvStatus.setText(status);

            // Runs after the fallback, so a missing status is matched as the n_a string and
            // normally ends in the default black.
            setStatusColor(holder, status);
        }

        holder.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos;

                // Position is read when the tap happens, not when the row was bound, so it stays
                // right after items above it are inserted or removed; the listener gets it with a
                // null second argument.
                pos = holder.getAdapterPosition();

                itemClickListener.onItemClick(pos, null);
            }
        });
    }

    /**
     * Matches the code ignoring case: P gives green_400, AB red_500, L orange_300, anything else
     * black. For example, "ab" colors the name, roll number and status red.
     */
    private void setStatusColor(ViewHolder holder, String status)
    {
        int colorId;

        if(status.equalsIgnoreCase("P"))
        {
            colorId = R.color.green_400;

            holder.tv_name.setTextColor(ResourcesCompat.getColor(this.context.getResources(), colorId, null));
        }
        else if(status.equalsIgnoreCase("AB"))
        {
            colorId = R.color.red_500;

            holder.tv_name.setTextColor(ResourcesCompat.getColor(this.context.getResources(), colorId, null));
        }
        else if(status.equalsIgnoreCase("L"))
        {
            colorId = R.color.orange_300;

            holder.tv_name.setTextColor(ResourcesCompat.getColor(this.context.getResources(), colorId, null));
        }
        else
        {
            colorId = R.color.black;

            holder.tv_name.setTextColor(ResourcesCompat.getColor(this.context.getResources(), colorId, null));
        }

        // colorId is assigned in every branch above, so these two texts always get the same color
        // as the name.
        holder.tv_rollNo.setTextColor(ResourcesCompat.getColor(this.context.getResources(), colorId, null));
        holder.tvStatus.setTextColor(ResourcesCompat.getColor(this.context.getResources(), colorId, null));
    }

    /**
     * Inner rather than static, so it can read the adapter's context when built.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        private View rootView;

        @BindView(R.id.tv_stuName)
        TextView tv_name;
        @BindView(R.id.tv_rollNo)
        TextView tv_rollNo;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        ViewHolder(View rootView)
        {
            super(rootView);
            this.rootView = rootView;
            // The fields stay null until this bind, so the font calls must follow it.
            ButterKnife.bind(this, this.rootView);
            AppUtil.setNarrowRegularFontAlt(this.tv_name, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(this.tv_rollNo, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(this.tvStatus, (Activity) context);
        }
    }
}
