/*
 * Shows a list of students in a RecyclerView, one row per entry of the list passed to the
 * constructor. Each row shows name, enrollment number, mobile, pickup and drop text, and a
 * circular photo loaded with Glide. A tap on the camera icon is forwarded to MyStudentActivity
 * with the row position and the student's profile id. The activity is reached by casting the
 * stored context, so that activity must be the context for taps to do anything.
 */
package com.belbevo.lfgos.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.MyStudentActivity;
import com.belbevo.lfgos.domains.tables.MyStudent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MyStudentAdapter extends RecyclerView.Adapter<MyStudentAdapter.ViewHolder> {

    private Context context;
    private List<MyStudent.MyStudentData> students;

    public MyStudentAdapter(Context context, List<MyStudent.MyStudentData> students) {
        this.context = context;
        this.students = students;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return students.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_my_student, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Reads the row through the holder's current adapter position rather than the position
        // argument.
        final MyStudent.MyStudentData student = students.get(holder.getAdapterPosition());

        holder.tv_name.setText(student.getName());
        holder.tv_enrollmentNo.setText(student.getEnrollmentNo());
        holder.tv_mobile.setText(student.getMobile());
        // Route and stop are joined only when the stop is non-empty: route "R1" with stop "Gate 2"
        // gives "R1 - Gate 2", while an empty or null stop leaves the text blank whatever the
        // route.
        holder.tv_pickup.setText(TextUtils.isEmpty(student.getPickupBusStop()) ? "" : student.getPickupBusRouteName() + " - " + student.getPickupBusStop());
        holder.tv_drop.setText(TextUtils.isEmpty(student.getDropBusStop()) ? "" : student.getDropBusRouteName() + " - " + student.getDropBusStop());

        // The blank_user drawable shows until the image arrives, and the loaded image is cropped
        // to a circle.
        Glide.with(context).load(student.getImageUrl())
                .apply(new RequestOptions().placeholder(R.drawable.blank_user).circleCrop())
                .into(holder.iv_student);

        holder.iv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read again at tap time, so it reflects moves since binding,
                // while student is the object captured when the row was bound. With any other
                // context the tap is ignored.
                if (context instanceof MyStudentActivity)
                    ((MyStudentActivity) context).onPhotoRequested(holder.getAdapterPosition(), student.getStudentProfileId());
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_student)
        ImageView iv_student;
        @BindView(R.id.iv_camera)
        ImageView iv_camera;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_enrollmentNo)
        TextView tv_enrollmentNo;
        @BindView(R.id.tv_mobile)
        TextView tv_mobile;
        @BindView(R.id.tv_pickup)
        TextView tv_pickup;
        @BindView(R.id.tv_drop)
        TextView tv_drop;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
