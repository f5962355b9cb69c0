/*
 * Lists attendance statuses for a chosen date, each row showing a status name, a coloured circle
 * and the number of students with that status. Tapping a row opens a class-wise breakdown. The
 * counts are not in the list items: bindAttendance asks the hosting AdminStudentAttendanceActivity
 * for a value keyed by the status id, so the adapter works only inside that activity. The selected
 * date given to the constructor is passed unchanged in the tap intent.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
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
import com.belbevo.lfgos.activities.AdminStudentAttendanceActivity;
import com.belbevo.lfgos.activities.ClassWiseAttendanceActivity;
import com.belbevo.lfgos.domains.tables.AdminStudentModel;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class AdminStudentAttendanceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AdminStudentModel.AdminStudentData> attendanceList;
    /**
     * Forwarded as the selected_date extra when a row opens ClassWiseAttendanceActivity.
     */
    private String selectedDate;

     public AdminStudentAttendanceAdapter(Context context,List<AdminStudentModel.AdminStudentData> attendanceList,String selectedDate ){

      this.context = context;
      this.attendanceList= attendanceList;
      this.selectedDate = selectedDate;

    }

    class  ViewHolder extends RecyclerView.ViewHolder{

       @BindView(R.id.tv_attendanceName) TextView tv_AttendanceName;
       @BindView(R.id.tv_circle) TextView tv_circle;
       @BindView(R.id.tv_attendance_count)TextView tv_attendance_count;
       @BindView(R.id.rl_mainLayout)RelativeLayout rl_mainLayout;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Fonts need the context as an Activity; the field is set by the constructor and
            // replaced by the parent's context in createItemViewHolder before this runs.
            AppUtil.setNarrowRegularFontAlt(tv_AttendanceName,(Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_attendance_count,(Activity) context);

        }
    }

    private void bindAttendance(ViewHolder holder){

        // The item is read at the holder's current adapter position, not at the position argument.
        AdminStudentModel.AdminStudentData studentModelData = attendanceList.get(holder.getAdapterPosition());

        if (studentModelData!=null){

            final String name = studentModelData.getName();

            final String statusId = String.valueOf(studentModelData.getStatusId());

            // A null or empty name shows the n_a string resource.
            if (name!=null && !TextUtils.isEmpty(name)){

                holder.tv_AttendanceName.setText(name);

            }else {

                holder.tv_AttendanceName.setText(context.getResources().getString(R.string.n_a));
            }


            if (!TextUtils.isEmpty(statusId)){

                // For status id 2, for example, the lookup key is studentcount_2.
                String statusJsonValue = "studentcount_"+statusId;

                final String getJsonStatus = ((AdminStudentAttendanceActivity )context).getJsonValue(statusJsonValue);

                // An empty answer from the activity is shown as the count 0.
                if (!TextUtils.isEmpty(getJsonStatus)){

                    holder.tv_attendance_count.setText(getJsonStatus);
                }else {
                    holder.tv_attendance_count.setText("0");
                }

                // mutate gives this row its own drawable state, so recolouring one circle does not
                // recolour the background shared with other rows.
                GradientDrawable gradientDrawable = (GradientDrawable) holder.tv_circle.getBackground().mutate();

                // Statuses 1 to 3 have fixed colours, any other status is coloured by its position
                if (statusId.equalsIgnoreCase("1")){

                    gradientDrawable.setColor(context.getResources().getColor(R.color.colorPrimary));

                }else if (statusId.equalsIgnoreCase("2")){

                    gradientDrawable.setColor(context.getResources().getColor(R.color.red_400));

                }else if (statusId.equalsIgnoreCase("3")){

                    gradientDrawable.setColor(context.getResources().getColor(R.color.orange_a400));
                }else {

                    // AppUtil.getStatusColor maps the row position to a colour resource, so for
                    // these statuses the colour follows the row's place in the list, not the
                    // status id.
                    gradientDrawable.setColor(ResourcesCompat.getColor(context.getResources(),AppUtil.getStatusColor(holder.getAdapterPosition()),null));
                    holder.tv_circle.setBackground(gradientDrawable);
                }

            }

            holder.rl_mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A row whose count reads 0 only shows a short toast with the no_data text and
                    // the name, and opens nothing.
                    if (holder.tv_attendance_count.getText().equals("0")){

                        Toast.makeText(context,context.getString(R.string.no_data)+" "+name,Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent intent = new Intent(context,ClassWiseAttendanceActivity.class);
                    intent.putExtra("selected_date",selectedDate);
                    // The status id is sent as a string under the key statusid.
                    intent.putExtra("statusid",statusId);
                    context.startActivity(intent);

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent view's context, which the holder's
        // font setup and the binding then use.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_admin_student_attendance, parent, false);
        ButterKnife.bind(this,itemView);
        return new ViewHolder(itemView);

    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    public void bindItemViewHolder(@NonNull ViewHolder holder, int position) {
        bindAttendance(holder);
    }


}
