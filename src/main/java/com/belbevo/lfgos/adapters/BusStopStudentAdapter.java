/*
 * Lists the students of a bus stop with photo, name, class and a present or absent switch, and
 * forwards switch taps to the hosting BusAttendanceActivity. bindStudent styles each row from the
 * student's transient note: "1" means present, with a blue outline, present text and the switch
 * on, and any other value means absent. A tap on the switch computes the opposite value, passes it
 * to updateStudentStatus, stores it on the student object and redraws every row. The context must
 * be that activity, because it is cast to Activity for fonts and to BusAttendanceActivity on a
 * tap.
 */
package com.belbevo.lfgos.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BusAttendanceActivity;
import com.belbevo.lfgos.domains.BusStopData;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class BusStopStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BusStopData.BusStopDataDetails.StudentDetails> students;
    private Context context;

    public BusStopStudentAdapter(Context context, List<BusStopData.BusStopDataDetails.StudentDetails> students) {

        this.students = students;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public BusStopStudentAdapter.ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context before the holder is built, because the ViewHolder
        // constructor casts it to Activity to load typefaces.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_busattenance_list_student, parent, false);
        return new ViewHolder(v);
    }


    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindStudent((ViewHolder) holder, position);
    }

    @SuppressLint("CheckResult")
    public void bindStudent(@NonNull ViewHolder holder, int position) {

        // Looks up the student by the holder's current adapter position instead of the position
        // argument.
        BusStopData.BusStopDataDetails.StudentDetails studentDetails = students.get(holder.getAdapterPosition());
        AppUtil.setNarrowBoldFont(holder.tv_stdName, (Activity)context);
        AppUtil.setNarrowBoldFont(holder.tv_stdclass, (Activity) context);
        if (studentDetails != null) {
            String stdName = studentDetails.getStudentName();
            String className = studentDetails.getClassName();
            String transInient = studentDetails.getTransientNote();
            String stdImagePath = studentDetails.getImagePath();

            // Only null is replaced with n_a here; an empty name or class stays blank.
            stdName = stdName != null ? stdName : context.getString(R.string.n_a);
            className = className != null ? className : context.getString(R.string.n_a);
            holder.tv_stdName.setText(stdName);
            holder.tv_stdclass.setText(className);
            // A note of "1" means present, and "0", empty or any other value takes the absent
            // branch. Both branches set the text, colour, outline and switch state, so a recycled
            // row keeps nothing from its previous student.
            if (transInient.equalsIgnoreCase("1")) {
                holder.tv_status.setText(context.getString(R.string.present));
                holder.tv_status.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.presentBus,null));
                holder.rl_imageviewlayout.setBackgroundResource(R.drawable.bg_rounded_edge_with_blue_outline);
                holder.switch_toggleButton.setChecked(true);
            } else {
                holder.rl_imageviewlayout.setBackgroundResource(R.drawable.bg_rounded_edge_with_red_outline);
                holder.tv_status.setText(context.getString(R.string.absent));
                holder.tv_status.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.absentBus,null));
                holder.switch_toggleButton.setChecked(false);
            }

            // An empty path clears any pending Glide load for this view before showing blank_user,
            // so a photo requested for an earlier student cannot land on this row.
            if (stdImagePath != null && !TextUtils.isEmpty(stdImagePath)) {

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
                Glide.with(context)
                        .setDefaultRequestOptions(requestOptions)
                        .load(stdImagePath)
                        .into(holder.iv_stdimg);
            } else {
                Glide.with(context).clear(holder.iv_stdimg);
                holder.iv_stdimg.setImageResource(R.drawable.blank_user);
            }

            // The listener is rebuilt on each bind and captures this student object, so a tap acts
            // on the student last bound to the row.
            holder.switch_toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String atendId = studentDetails.getStudentRouteAttId();
                    // Reads the note again at tap time rather than using the value from bind time,
                    // so repeated taps flip from the current state: "1" becomes "0", and anything
                    // else becomes "1".
                    String transInient = studentDetails.getTransientNote();
                    // Flip between present ("1") and absent ("0")
                    String newTransInient = "1";
                    if (transInient.equalsIgnoreCase("1")) {
                        newTransInient = "0";
                    } else {
                        newTransInient = "1";
                    }

                    ((BusAttendanceActivity) context).updateStudentStatus(studentDetails, newTransInient);
                    // The activity is told first, then the model is updated and every row is
                    // redrawn, so bindStudent rebuilds this row's text, colour, outline and switch
                    // from the new note.
                    studentDetails.setTransientNote(newTransInient);
                    notifyDataSetChanged();
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_stdimg)
        ImageView iv_stdimg;

        @BindView(R.id.tv_stdName)
        TextView tv_stdName;

        @BindView(R.id.tv_stdclass)
        TextView tv_stdclass;

        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.switch_toggleButton)
        Switch switch_toggleButton;

        @BindView(R.id.rl_imageviewlayout)
        RelativeLayout rl_imageviewlayout;

        @BindView(R.id.rlMain)
        RelativeLayout rlMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Relies on context having been set in inflateViewHolder, because both typeface
            // helpers receive it cast to Activity.
            Typeface boldTextStyle = AppUtil.getBoldTypeface((Activity)context);
            Typeface normalTextStyle = AppUtil.getRegularTypeface((Activity)context);
            tv_stdName.setTypeface(boldTextStyle);
            tv_stdclass.setTypeface(normalTextStyle);
            tv_status.setTypeface(normalTextStyle);
        }
    }
}
