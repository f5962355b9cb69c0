/*
 * Lists the sections of a class for a chosen date and attendance status; each row shows the
 * section name and its student count. Tapping a row opens a student list for that section. Counts
 * are not in the row data: bindData asks the hosting SectionWiseAttendanceActivity for a value
 * under a key built from the section's record id. The date, status id and class id given to the
 * constructor are the same for every row and are passed on to the student list screen.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.SectionWiseAttendanceActivity;
import com.belbevo.lfgos.activities.StudentWiseListActivity;
import com.belbevo.lfgos.domains.tables.AdminStudentModel;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class SectionWiseAttendanceAdapter extends RecyclerView.Adapter<SectionWiseAttendanceAdapter.ViewHolder> {

    private Context context;
    private List<AdminStudentModel.AdminStudentData> students;
    private String selectedDate;
    private String statusId;
    private String classId;
    /**
     * selectedDate, statusId and classId are kept only to color rows and to fill the extras of the
     * student list intent.
     */
    public SectionWiseAttendanceAdapter(Context context, List<AdminStudentModel.AdminStudentData> students, String selectedDate, String statusId, String classId) {
        this.context = context;
        this.students = students;
        this.statusId = statusId;
        this.classId =classId;
        this.selectedDate = selectedDate;
    }

    private void bindData(ViewHolder holder) {
        // The row is read by the holder's adapter position. A null entry leaves the recycled row's
        // views and click listener as they were.
        AdminStudentModel.AdminStudentData data = students.get(holder.getAdapterPosition());
        if (data != null) {
            String name = data.getName();
            String recordId = String.valueOf(data.getRecordId());

            //Set Section Name
            if(name != null && !TextUtils.isEmpty(name)){
                holder.tv_className.setText(name);
            }else{
                holder.tv_className.setText(context.getResources().getString(R.string.n_a));
            }
            //Set Section Present Count
            if(!TextUtils.isEmpty(recordId)){
                // For record id 12 the key is studentcount_12. The cast requires the context to be
                // SectionWiseAttendanceActivity, and an empty result shows 0.
                String key = "studentcount_"+recordId;
                String value = ((SectionWiseAttendanceActivity)context).getJsonValue(key);
                if(!TextUtils.isEmpty(value)){
                    holder.tv_attendanceCount.setText(value);
                }else{
                    holder.tv_attendanceCount.setText("0");
                }
            }

            // Status 1 uses the primary color, 2 red, 3 orange and any other value black; the name
            // and count always share one color.
            if(statusId.equalsIgnoreCase("1")){
                holder.tv_className.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tv_attendanceCount.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }else if(statusId.equalsIgnoreCase("2")){
                holder.tv_className.setTextColor(context.getResources().getColor(R.color.red_400));
                holder.tv_attendanceCount.setTextColor(context.getResources().getColor(R.color.red_400));
            }else if(statusId.equalsIgnoreCase("3")){
                holder.tv_className.setTextColor(context.getResources().getColor(R.color.orange_a400));
                holder.tv_attendanceCount.setTextColor(context.getResources().getColor(R.color.orange_a400));
            }else{
                holder.tv_className.setTextColor(context.getResources().getColor(R.color.black));
                holder.tv_attendanceCount.setTextColor(context.getResources().getColor(R.color.black));
            }

            //Click
            holder.rl_mainClassCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row whose shown count is exactly 0 only shows a toast with the no_data
                    // text and the section name, and does not open the list.
                    if(holder.tv_attendanceCount.getText().equals("0")){
                        Toast.makeText(context,context.getString(R.string.no_data)+" "+name,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent i = new Intent(context, StudentWiseListActivity.class);
                    // StudentWiseListActivity must read these four extras under the same keys. The
                    // record id is sent as the section id.
                    i.putExtra("selected_date",selectedDate);
                    i.putExtra("statusid", statusId);
                    i.putExtra("sectionid", recordId);
                    i.putExtra("classid", classId);
                    context.startActivity(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // This replaces the constructor's context with the parent's. It must come before new
        // ViewHolder because the holder's constructor casts context to Activity for fonts.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_class_wise_attendance, viewGroup, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindData(holder);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_className)
        TextView tv_className;
        @BindView(R.id.tv_attendanceCount)
        TextView tv_attendanceCount;
        @BindView(R.id.rl_mainClassCount)
        RelativeLayout rl_mainClassCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppUtil.setNarrowBoldFont(tv_className,(Activity) context);
            AppUtil.setNarrowBoldFont(tv_attendanceCount,(Activity) context);
        }
    }
}
