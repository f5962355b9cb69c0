/*
 * Shows staff members in a RecyclerView list, one row per entry with name, designation and photo,
 * and reports row taps to the hosting context. RecyclerView calls onCreateViewHolder, which
 * inflates the row layout shared with the student list and records the parent's context.
 * onBindViewHolder then casts the holder and fills it through bindDetails. The constructor's
 * context is used only as the click listener, so the context field is first set when a row is
 * created, before font setup or binding needs it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.StaffInfoBean;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class AdminStaffListAdapter extends RecyclerView.Adapter {

    /**
     * Set from the parent view in createItemViewHolder, not in the constructor; used for fonts,
     * the placeholder drawable and Glide.
     */
    private Context context;

    private List<StaffInfoBean.StaffInfoBeanData> staffList;

    private Listeners.ItemClickListener itemClickListener;

    public AdminStaffListAdapter(Context context,List<StaffInfoBean.StaffInfoBeanData> staffList){
        this.staffList = staffList;
        // The host context must implement Listeners.ItemClickListener, or this cast throws
        // ClassCastException during construction.
        this.itemClickListener = (Listeners.ItemClickListener) context;
    }

    private void bindDetails(ViewHolder holder){

        // Reads the item at the holder's current adapter position rather than at the position
        // argument passed to onBindViewHolder.
        StaffInfoBean.StaffInfoBeanData staffListDetails = staffList.get(holder.getAdapterPosition());

        if (staffListDetails != null){

            String name = staffListDetails.getName();
            String designation = staffListDetails.getDesignation();
            String image_url = staffListDetails.getImage();

            // A null name or designation shows the literal N/A, while an empty string is shown as
            // is.
            if (name == null){
                name = "N/A";
            }

            if (designation == null){
                designation = "N/A";
            }


            holder.tvName.setText(name);
            holder.tvDesignation.setText(designation);

            // With no photo URL the row shows the blank_user drawable; otherwise Glide loads the
            // URL with that drawable as placeholder.
            if (TextUtils.isEmpty(image_url)){
                holder.ivImage.setImageResource(R.drawable.blank_user);
            }else {
                holder.ivImage.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions();
                options.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
                Glide.with(context).setDefaultRequestOptions(options).load(image_url).into(holder.ivImage);
            }


        }

        // Attached even when the item is null; a tap passes the position at click time and no data
        // object.
        holder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(holder.getAdapterPosition(),null);
            }
        });

    }

    @Override
    public int getItemCount() {
        return staffList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvText1) TextView tvDesignation;
        @BindView(R.id.tv_enrollmentNo) TextView tv_enrollmentNo;
        @BindView(R.id.ivImage) ImageView ivImage;
        @BindView(R.id.rlMain) RelativeLayout rlMain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            AppUtil.setNarrowBoldFont(tvName,(Activity) context);
            AppUtil.setNarrowRegularFontAlt(tvDesignation,(Activity) context);
            // Staff rows hide the enrollment number view of the shared layout.
            tv_enrollmentNo.setVisibility(View.GONE);
        }
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must come before the ViewHolder is constructed, because its constructor casts this
        // context to Activity to apply fonts.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_admin_student_staff_details, parent, false);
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
        bindDetails(holder);
    }


}
