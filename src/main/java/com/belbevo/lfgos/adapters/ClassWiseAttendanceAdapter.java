/*
 * Shows one row per class in an attendance summary. Each row has the class name, a student count
 * fetched from the hosting screen by class id, and a text colour chosen by the status passed in.
 * Tapping a row either shows a short "no data" toast when the displayed count is "0", or opens the
 * section-wise screen with the date, status and class id. The adapter's context is replaced by the
 * parent view's context when rows are inflated. That context must be a
 * ClassWiseAttendanceActivity, because binding casts it to read counts and the holder casts it to
 * Activity.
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
import com.belbevo.lfgos.activities.ClassWiseAttendanceActivity;
import com.belbevo.lfgos.activities.SectionWiseAttendanceActivity;
import com.belbevo.lfgos.domains.tables.AdminStudentModel;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class ClassWiseAttendanceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AdminStudentModel.AdminStudentData> students;
    /**
     * statusId picks the row colour and is forwarded on tap, while selectedDate is only forwarded.
     * statusId must not be null because binding calls equalsIgnoreCase on it.
     */
    private String statusId, selectedDate;

    public ClassWiseAttendanceAdapter(Context context, List<AdminStudentModel.AdminStudentData> students, String statusId, String selectedDate) {
        this.context = context;
        this.students = students;
        this.statusId = statusId;
        this.selectedDate = selectedDate;
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return inflateViewHolder(parent, i);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int i) {
        // Holders are created after this line, so their Activity casts and resource lookups use
        // the parent view's context rather than the one given to the constructor.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_class_wise_attendance, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(@NonNull final ViewHolder holder, int position) {
        bindClassData(holder);
    }

    private void bindClassData(final ViewHolder holder) {
        // The item is read through getAdapterPosition, not the position argument, which bindItem
        // does not pass along.
        AdminStudentModel.AdminStudentData student = students.get(holder.getAdapterPosition());
        if (student != null) {

            final String className = student.getName();
            final String classId = String.valueOf(student.getRecordId());

            if (className != null && !TextUtils.isEmpty(className)) {
                holder.tv_className.setText(className);
            } else {
                holder.tv_className.setText(context.getResources().getString(R.string.n_a));
            }

            if (!TextUtils.isEmpty(classId)) {
                // The count is looked up under a key built from the class id; for example, record
                // id 7 gives "studentcount_7". A missing or empty value shows "0".
                String sizeKey = "studentcount_" + classId;
                String studentCount = ((ClassWiseAttendanceActivity) context).getJsonValue(sizeKey);
                if (!TextUtils.isEmpty(studentCount)) {
                    holder.tv_attendanceCount.setText(studentCount);
                } else {
                    holder.tv_attendanceCount.setText("0");
                }
            }

            // Case-insensitive match: "1" colours both texts with the primary colour, "2" red, "3"
            // orange, and any other value black.
            if (statusId.equalsIgnoreCase("1")) {
                holder.tv_className.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tv_attendanceCount.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else if (statusId.equalsIgnoreCase("2")) {
                holder.tv_className.setTextColor(context.getResources().getColor(R.color.red_400));
                holder.tv_attendanceCount.setTextColor(context.getResources().getColor(R.color.red_400));
            } else if (statusId.equalsIgnoreCase("3")) {
                holder.tv_className.setTextColor(context.getResources().getColor(R.color.orange_a400));
                holder.tv_attendanceCount.setTextColor(context.getResources().getColor(R.color.orange_a400));
            } else {
                holder.tv_className.setTextColor(context.getResources().getColor(R.color.black));
                holder.tv_attendanceCount.setTextColor(context.getResources().getColor(R.color.black));
            }

            holder.rl_mainClassCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check reads the text shown in the row, so a class whose count fell back
                    // to "0" only toasts and never opens the next screen.
                    if (holder.tv_attendanceCount.getText().equals("0")) {
                        Toast.makeText(context, context.getString(R.string.no_data) + " " + className, Toast.LENGTH_SHORT).show();
                    } else {
                        // The date, status and class id captured at bind time are passed under the
                        // keys selected_date, statusid and classid.
                        Intent i = new Intent(context, SectionWiseAttendanceActivity.class);
                        i.putExtra("selected_date", selectedDate);
                        i.putExtra("statusid", statusId);
                        i.putExtra("classid", classId);
                        context.startActivity(i);
                    }
                }
            });
        }
    }

    /**
     * Non-static so the constructor can reach the adapter's context, which inflateViewHolder has
     * already set before any holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_className)
        TextView tv_className;
        @BindView(R.id.tv_attendanceCount)
        TextView tv_attendanceCount;
        @BindView(R.id.rl_mainClassCount)
        RelativeLayout rl_mainClassCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Fonts are set once per holder here, not on each bind.
            AppUtil.setNarrowBoldFont(tv_className, (Activity) context);
            AppUtil.setNarrowBoldFont(tv_attendanceCount, (Activity) context);
        }
    }
}
