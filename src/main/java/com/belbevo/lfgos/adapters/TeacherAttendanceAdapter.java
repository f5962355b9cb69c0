/*
 * Shows attendance rows, each with a name, a roll number and a status, and colours all three texts
 * by the status code. Each holder binds its views and sets the narrow font once. Binding then
 * reads the record at the holder's adapter position, fills missing fields with the N/A string and
 * picks the colour. Because holders are recycled, every branch with a record sets all three
 * colours, so no colour from an earlier row is left behind.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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
import com.belbevo.lfgos.domains.tables.TeacherAttendance;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class TeacherAttendanceAdapter extends RecyclerView.Adapter {

    /**
     * Must be an Activity, since the holder casts it to set fonts; it also supplies string and
     * colour resources.
     */
    private Context context;
    private List<TeacherAttendance.TeacherAttendanceData> items;

    public TeacherAttendanceAdapter (Context context, List<TeacherAttendance.TeacherAttendanceData> items) {
        this.context = context;
        this.items = items;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_rollNo)
        TextView tv_rollNo;

        @BindView(R.id.tv_status)
        TextView tv_status;

        private View rootView;

        ViewHolder (View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, this.rootView);

            // Only the name and roll number get the narrow font; the status view keeps the font
            // set in its layout.
            AppUtil.setNarrowRegularFontAlt(tv_name, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_rollNo, (Activity) context);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_teacherattendance, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ViewHolder)viewHolder, i);
    }

    @RequiresApi
    public void bindHolder(@NonNull ViewHolder viewHolder, int i) {
        bindData(viewHolder);
    }

    @RequiresApi
    private void bindData(ViewHolder viewHolder) {

        // Reads by getAdapterPosition, not by the index i passed in.
        TeacherAttendance.TeacherAttendanceData data = items.get(viewHolder.getAdapterPosition());


        // A null record leaves the row's views untouched.
        if (data != null) {
            String name     = data.getName();
            String rollNo   = data.getRollNo();
            String status   = data.getAttendanceStatus();

            if (name != null && !TextUtils.isEmpty(name)) {
                viewHolder.tv_name.setText(name);
            } else {
                // A null or empty name shows the N/A string resource.
                viewHolder.tv_name.setText(context.getResources().getString(R.string.n_a));
            }

            if (rollNo != null && !TextUtils.isEmpty(rollNo)) {
                viewHolder.tv_rollNo.setText(rollNo);
            } else {
                viewHolder.tv_rollNo.setText(context.getResources().getString(R.string.n_a));
            }

            if (status != null && !TextUtils.isEmpty(status)) {
                viewHolder.tv_status.setText(status);
                // Codes are matched ignoring case, so "ab" and "AB" both turn the row red_500.
                if (status.equalsIgnoreCase("AB")) {
                    viewHolder.tv_rollNo.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_500, null));
                    viewHolder.tv_name.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_500, null));
                    viewHolder.tv_status.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_500, null));
                } else if (status.equalsIgnoreCase("L")) {
                    viewHolder.tv_rollNo.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange_300, null));
                    viewHolder.tv_name.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange_300, null));
                    viewHolder.tv_status.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange_300, null));
                } else if (status.equalsIgnoreCase("P")) {
                    viewHolder.tv_rollNo.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.green_400, null));
                    viewHolder.tv_name.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.green_400, null));
                    viewHolder.tv_status.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.green_400, null));
                } else {
                    viewHolder.tv_rollNo.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                    viewHolder.tv_name.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                    viewHolder.tv_status.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                }
            } else {
                // With no status, the status text is N/A and all three texts are reset to black.
                viewHolder.tv_status.setText(context.getResources().getString(R.string.n_a));
                viewHolder.tv_rollNo.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                viewHolder.tv_name.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                viewHolder.tv_status.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list given at construction.
        return items.size();
    }
}
