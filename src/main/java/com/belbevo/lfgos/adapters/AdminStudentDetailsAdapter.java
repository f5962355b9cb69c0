/*
 * Shows students in a RecyclerView list, one row per entry with name, class and section,
 * enrollment number and photo, and reports row taps to the host through Listeners.CommonListener.
 * It inflates the same row layout as the staff list. The context is stored once in the constructor
 * and never replaced, so the holder's font setup and the binding both use it from the first row
 * onward.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.AdminStudentModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class AdminStudentDetailsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AdminStudentModel.AdminStudentData> studentList;
    private Listeners.CommonListener commonListener;

    public AdminStudentDetailsAdapter(Context context,List<AdminStudentModel.AdminStudentData> studentList){
        this.context = context;
        this.studentList = studentList;
        // The host context must implement Listeners.CommonListener, or this cast throws during
        // construction.
        this.commonListener = (Listeners.CommonListener) context;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvName) TextView tv_studentName;
        @BindView(R.id.tvText1) TextView tv_class;
        @BindView(R.id.tv_enrollmentNo) TextView tv_enrollmentNo;
        @BindView(R.id.ivImage) ImageView iv_studentImage;
        @BindView(R.id.rlMain) RelativeLayout rlMain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // The constructor's context must be an Activity, since fonts are applied through this
            // cast.
            AppUtil.setNarrowRegularFontAlt(tv_enrollmentNo,(Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_class,(Activity) context);
            AppUtil.setNarrowBoldFont(tv_studentName,(Activity) context);

        }
    }

    @RequiresApi
    private void bindDetails(ViewHolder holder){

        // The item is read at the holder's current adapter position, not at the position argument.
        AdminStudentModel.AdminStudentData adminDetails = studentList.get(holder.getAdapterPosition());

        if (adminDetails!=null){

            String sectionName = "";
            // Holds the item's name, which becomes the row title.
            String benchNo = adminDetails.getName();
            String className = adminDetails.getClassName();
            String section = adminDetails.getSectionName();
            final String enrollmentNo = adminDetails.getEnrollmentNo();
            final String image_url = adminDetails.getImageUrl();

            // Builds the class label: class A with section B gives A-B, class A alone gives A, and
            // no class leaves it empty even when a section exists.
            if (className!=null && className.length() >0){

                if (section!=null && section.length()>0){
                    sectionName = className+"-"+section;
                }else {
                    sectionName = className;
                }
            }

            // An empty label becomes the na string; both the class line and the enrollment line
            // get their resource prefix followed by a colon and a space.
            sectionName =  context.getString(R.string.class_text)+ ": "+ (sectionName.length()>0 ? sectionName : context.getString(R.string.na));

            // An empty enrollment number shows the na string.
            String enrollmentNo_text = context.getString(R.string.enrollmentno_text)+ ": "+(enrollmentNo.length()>0?enrollmentNo:context.getString(R.string.na));

            holder.tv_studentName.setText(benchNo);
            holder.tv_class.setText(sectionName);
            holder.tv_enrollmentNo.setText(enrollmentNo_text);

            // clear cancels any Glide load still pending for this recycled view, so an earlier
            // row's photo cannot replace the blank_user image set next.
            if (TextUtils.isEmpty(image_url)){
                Glide.with(context).clear(holder.iv_studentImage);
                holder.iv_studentImage.setImageResource(R.drawable.blank_user);
            }else {
                // Otherwise Glide loads the URL with blank_user as placeholder.
                holder.iv_studentImage.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions();
                options.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
                Glide.with(context).setDefaultRequestOptions(options).load(image_url).into(holder.iv_studentImage);
            }

            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position at click time and no data object.
                    commonListener.onCommonActionWithData(holder.getAdapterPosition(),null);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return studentList.size();
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Leaves the context field alone; binding relies on the constructor's context.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_admin_student_staff_details, parent, false);
        return new ViewHolder(itemView);

    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @RequiresApi
    public void bindItemViewHolder(@NonNull ViewHolder holder, int position) {
        bindDetails(holder);
    }


}
