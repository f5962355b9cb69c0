/*
 * Shows visitor records as RecyclerView rows, each with visitor, meeting-to, purpose and date
 * labels, and either a photo or a coloured initial circle. onCreateViewHolder inflates a row
 * through newViewHolder, whose holder binds its views and sets their fonts. onBindViewHolder hands
 * the holder to bindItem, which reads the record at the holder's adapter position and fills the
 * row. A tap on a row is reported by position to the fragment given to the constructor.
 */
package com.belbevo.lfgos.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.AdminVisitorBean;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class CommonParentOtherVisitorAdapter extends RecyclerView.Adapter {

    /**
     * List supplied by the caller. Its size is the row count, and bindItem indexes it by adapter
     * position.
     */
    private List<AdminVisitorBean.AdminVisitorData> visitors;
    /**
     * Used for resources and Glide. ViewHolder casts it to Activity to set fonts, so it must be an
     * Activity.
     */
    private Context context;

    private String sourceTag;
    private Listeners.ItemClickListener itemClickListener;

    public CommonParentOtherVisitorAdapter(Context activityContext, List<AdminVisitorBean.AdminVisitorData> items, Fragment fragmentContext) {
        this.visitors = items;
        this.context = activityContext;
        // The cast happens at construction, so a fragment that does not implement
        // Listeners.ItemClickListener fails here rather than on the first tap.
        itemClickListener = (Listeners.ItemClickListener) fragmentContext;
    }

    // shows the first letter of the given text on a circle coloured by position
    private void bindInitial(ViewHolder holder, String staffName){
        // Takes the first character of the text, for example "Gate" gives "G". Null or empty text
        // gives an empty label.
        holder.tv_text.setText(staffName != null && !TextUtils.isEmpty(staffName) ? staffName.substring(0, 1) : "");
        // mutate() gives this view its own drawable state, so recolouring one row does not change
        // other views that share the same background. The background must be a GradientDrawable,
        // or this cast throws.
        GradientDrawable circleDrawable = (GradientDrawable) holder.tv_text.getBackground().mutate();

        // AppUtil.getStatusColor picks the colour resource from the holder's current adapter
        // position.
        circleDrawable.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(holder.getAdapterPosition()), null));
        holder.tv_text.setBackground(circleDrawable);

        holder.tv_text.setText(staffName != null && staffName.length() > 0 ? staffName.substring(0, 1) : "");
    }

    @Override
    public int getItemCount() {
        // One row per list entry, null entries included.
        return visitors.size();
    }

    @NonNull
    public ViewHolder newViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches row views itself. The parent is
        // still passed so the row root's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_parent_other_visitor, parent, false);

        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("CheckResult")
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    public void bindItem(@NonNull ViewHolder holder, int position) {

        // If the entry is null, nothing below runs, and a recycled row keeps whatever the last
        // bind set on it.
        AdminVisitorBean.AdminVisitorData itemData = visitors.get(holder.getAdapterPosition());

        if (itemData != null) {

            String visitor_name     = itemData.getVisitorName();
            String meeting_to       = itemData.getMeetingTo();
            String purpose          = itemData.getPurpose();
            String date             = itemData.getDate();
            String userImage        = itemData.getUserImage();

            // An empty visitor name leaves nothing after the label, while the other three fields
            // fall back to "N/A". For example, a null purpose shows "Purpose : N/A".
            visitor_name = "Visitor : " + (visitor_name == null || TextUtils.isEmpty(visitor_name) ? "" : visitor_name);
            meeting_to = "Meeting To : " + (meeting_to == null || TextUtils.isEmpty(meeting_to) ? "N/A" : meeting_to);
            purpose = "Purpose : " + (purpose == null || TextUtils.isEmpty(purpose) ? "N/A" : purpose);
            date = "Date : " + (date == null || TextUtils.isEmpty(date) ? "N/A" : date);

            holder.tvVisitor.setText(visitor_name);
            holder.tvMeetingTo.setText(meeting_to);
            holder.tvPurpose.setText(purpose);
            holder.tvDate.setText(date);

            // The photo and the initial circle exclude each other. A non-empty image URL shows the
            // ImageView and hides the circle, and an empty one does the reverse. Both visibilities
            // are set on every bind because rows are reused.
            holder.iv_userImage.setVisibility(userImage != null && userImage.length() > 0 ? View.VISIBLE : View.GONE);
            holder.tv_text.setVisibility(userImage != null && userImage.length() > 0 ? View.GONE : View.VISIBLE);

            if (userImage != null && userImage.length() > 0) {

                RequestOptions requestOptions = new RequestOptions();
                // Glide shows the blank_user drawable until the image at the URL has loaded.
                requestOptions.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
                Glide.with(this.context).setDefaultRequestOptions(requestOptions).load(userImage).into(holder.iv_userImage);
            }
            else {
                // The initial is read from the record again because meeting_to above now holds the
                // labelled text. Reading the raw value gives, for example, "P" for "Principal"
                // rather than "M" from "Meeting To : ".
                bindInitial(holder, itemData.getMeetingTo());
            }

            // A new listener replaces the old one on every bind. The position is read when the
            // click happens, so a row that has moved reports its current index, and the second
            // argument is always null.
            holder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int current_position = holder.getAdapterPosition();
                    itemClickListener.onItemClick(current_position, null);
                }
            });
        }
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * An inner class, so its constructor can read the adapter's context when setting fonts.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvVisitor)
        TextView tvVisitor;

        @BindView(R.id.tvMeetingTo)
        TextView tvMeetingTo;

        @BindView(R.id.tvPurpose)
        TextView tvPurpose;

        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.iv_userImage)
        ImageView iv_userImage;

        @BindView(R.id.tv_text)
        TextView tv_text;

        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        public ViewHolder(View itemView) {
            super(itemView);

            // The fields stay null until this bind, so the font calls below must come after it.
            ButterKnife.bind(this, itemView);

            AppUtil.setNarrowRegularFontAlt(tvPurpose, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_text, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tvDate, (Activity) context);
            AppUtil.setNarrowBoldFont(tvVisitor, (Activity) context);
            AppUtil.setNarrowBoldFont(tvMeetingTo, (Activity) context);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same row layout.
        return newViewHolder(parent, viewType);
    }
}
