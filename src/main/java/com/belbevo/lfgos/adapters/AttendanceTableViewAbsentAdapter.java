/*
 * Renders a table of absent employees in a RecyclerView, where each row holds a serial number, a
 * name and a department. The header labels live inside every row but are shown only on the first.
 * bindRow fills a row from the entry at the holder's current position. Header labels use a bold
 * narrow font and data cells a regular one, both set once when the holder is created.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.AdminAttendanceModel;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class AttendanceTableViewAbsentAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<AdminAttendanceModel.AdminAttendanceData> data;

    public AttendanceTableViewAbsentAdapter(Context mContext, List<AdminAttendanceModel.AdminAttendanceData> data){
        this.context = mContext;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // The list must not be null. An empty list shows no rows, and so no header either.
        return this.data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }


    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_attendance_tableview_absent, viewGroup, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder,i);
    }

    @RequiresApi
    public void bindViewHolder(@NonNull final ViewHolder holder, int position) {
        bindRow(holder);
    }

    private void bindRow(ViewHolder holder) {

        // Uses the holder's current adapter position, the same value used below for the serial
        // number and the header.
        final AdminAttendanceModel.AdminAttendanceData tableRow = this.data.get(holder.getAdapterPosition());

        if (tableRow != null) {

            String name = tableRow.getName();
            String department = tableRow.getDepartmentDisplayName();

            // A null name or department shows 'N/A'.
            holder.tvNameData.setText(name!=null?name:"N/A");
            holder.tvDepartmentData.setText(department!=null?department:"N/A");
            // Serial numbers start at one: position 0 shows '1' and position 4 shows '5'.
            holder.tvSNo.setText(String.valueOf(holder.getAdapterPosition()+1));
            // Visibility is set on every bind. A recycled first row that moves down hides its
            // header again, so only the top row shows it.
            holder.llHeader.setVisibility(holder.getAdapterPosition()==0?View.VISIBLE:View.GONE);

        }

    }

    /**
     * Inner class, so it can read the adapter's context, which must be an Activity for the font
     * casts.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSNoHeader)
        TextView tvSNoHeader;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvDepartment)
        TextView tvDepartment;

        @BindView(R.id.tvSNo)
        TextView tvSNo;

        @BindView(R.id.tvNameData)
        TextView tvNameData;

        @BindView(R.id.tvDepartmentData)
        TextView tvDepartmentData;

        @BindView(R.id.llHeader)
        LinearLayout llHeader;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            AppUtil.setNarrowBoldFont(tvSNoHeader,(Activity)context);
            AppUtil.setNarrowBoldFont(tvName,(Activity)context);
            AppUtil.setNarrowBoldFont(tvDepartment,(Activity)context);

            AppUtil.setNarrowRegularFontAlt(tvSNo,(Activity)context);
            AppUtil.setNarrowRegularFontAlt(tvNameData,(Activity)context);
            AppUtil.setNarrowRegularFontAlt(tvDepartmentData,(Activity)context);

        }

    }

}
