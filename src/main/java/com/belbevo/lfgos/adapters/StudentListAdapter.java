/*
 * Shows a list of students in a RecyclerView, each row with name, enrollment number, mobile number
 * and photo. Tapping the row's detail area opens StudentDetailsActivity. onBindViewHolder goes
 * through bindViewHolder to bindStudent, which reads the student at the holder's current adapter
 * position and ignores the position argument. The context must be an Activity, because the holder
 * casts it to set fonts and the click handler starts the next screen from it. Text fields fall
 * back to not-available strings, and the photo falls back to a blank avatar.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.StudentDetailsActivity;
import com.belbevo.lfgos.domains.tables.AdminStudentModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CircularImageView;
import com.google.gson.Gson;

import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Rows to show. getItemCount and each bind read this list directly.
     */
    private List<AdminStudentModel.AdminStudentData> students;

    public StudentListAdapter(Context context, List<AdminStudentModel.AdminStudentData> students) {
        this.context = context;
        this.students = students;
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_student_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    public void bindViewHolder(@NonNull final ViewHolder holder, int position) {

        bindStudent(holder);
    }

    @RequiresApi
    private void bindStudent(final ViewHolder holder) {

        // A null entry leaves the row's views and click handler as they were from any earlier
        // bind.
        final AdminStudentModel.AdminStudentData adminStudentData = students.get(holder.getAdapterPosition());
        if (adminStudentData != null) {
            String studentName = adminStudentData.getName();
            String enrolmentNo = adminStudentData.getEnrollmentNo();
            String mobileNo = adminStudentData.getMobileNo();
            String image = adminStudentData.getImage();

            // A present mobile number is drawn in the primary color. The N/A branch does not set a
            // color.
            if (mobileNo != null && !TextUtils.isEmpty(mobileNo)) {
                holder.tv_mobileTxt.setText(mobileNo);
                holder.tv_mobileTxt.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null));
            } else {
                holder.tv_mobileTxt.setText(context.getResources().getString(R.string.n_a));
            }
            if (studentName != null && !TextUtils.isEmpty(studentName)) {
                holder.tv_studntName.setText(studentName);
            } else {
                holder.tv_studntName.setText(context.getResources().getString(R.string.n_a));
            }
            // Both branches add the label: E12 gives "Enroll No: E12". An empty value uses the na
            // string, which is a different resource from the n_a used above.
            if (enrolmentNo != null && !TextUtils.isEmpty(enrolmentNo)) {
                enrolmentNo = "Enroll No: " + enrolmentNo;
            } else {
                enrolmentNo = "Enroll No: " + context.getResources().getString(R.string.na);
            }
            holder.tv_enrollmntNo.setText(enrolmentNo);


            // TextUtils.isEmpty is true for null as well. Clearing the Glide request first stops
            // an image still loading for an earlier student from landing in this recycled view
            // after the blank avatar is set.
            if (TextUtils.isEmpty(image)) {
                Glide.with(context).clear(holder.iv_studentImage);
                holder.iv_studentImage.setImageResource(R.drawable.blank_user);
            } else {
                // Visibility is forced on here, and blank_user shows as the placeholder until the
                // remote image arrives.
                holder.iv_studentImage.setVisibility(View.VISIBLE);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
                Glide.with(context).setDefaultRequestOptions(requestOptions).load(image).into(holder.iv_studentImage);

            }

            // The listener captures this bind's student object. A tap sends that object serialized
            // to JSON under DATA, with TYPE set to STUDENT_LIST for the receiving screen.
            holder.rl_mailValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent i = new Intent(context, StudentDetailsActivity.class);
                    i.putExtra("DATA", new Gson().toJson(adminStudentData));
                    i.putExtra("TYPE", "STUDENT_LIST");
                    context.startActivity(i);

                }
            });

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        @BindView(R.id.tv_studntName)
        TextView tv_studntName;

        @BindView(R.id.tv_enrollmntNo)
        TextView tv_enrollmntNo;

        @BindView(R.id.tv_mobileTxt)
        TextView tv_mobileTxt;

        @BindView(R.id.iv_studentImage)
        CircularImageView iv_studentImage;

        @BindView(R.id.rl_mailValue)
        RelativeLayout rl_mailValue;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            // Fonts go on after binding, because the fields are null until ButterKnife assigns
            // them.
            ButterKnife.bind(this, rootView);

            AppUtil.setNarrowRegularFontAlt(tv_enrollmntNo, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_mobileTxt, (Activity) context);
            AppUtil.setNarrowBoldFont(tv_studntName, (Activity) context);

        }

    }
}
