/*
 * Shows meeting remarks as rows with a date, purpose, visitor name, a visitor photo or coloured
 * initial, and a status icon, and supports text search over them. items is the list object the
 * caller passed in, while allItems is a private copy filled by setAllItems; filter rebuilds items
 * from allItems and redraws. Call setAllItems before filter, because while allItems is still empty
 * each filter call leaves the list empty. Binding reads each row through
 * holder.getAdapterPosition().
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.MeetingRemark;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CircularImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MeetingRemarkAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself, not a copy; filter clears and refills it in place.
     */
    private List<MeetingRemark.MeetingRemarkData> items;
    private Context context;
    /**
     * Search source; starts empty and is only filled by setAllItems.
     */
    private List<MeetingRemark.MeetingRemarkData> allItems;

    public MeetingRemarkAdapter(Context context, List<MeetingRemark.MeetingRemarkData> items) {
        this.items = items;
        this.context = context;
        this.allItems = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public MeetingRemarkAdapter.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context is not refreshed here, so the ViewHolder's Activity casts use the context given
        // to the constructor.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_meeting_remark, parent, false);
        return new MeetingRemarkAdapter.ViewHolder(v);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((MeetingRemarkAdapter.ViewHolder) holder, position);
    }

    @RequiresApi
    public void bindViewHolder(@NonNull final MeetingRemarkAdapter.ViewHolder holder, final int position) {
        bindData(holder);
    }

    private void bindData(MeetingRemarkAdapter.ViewHolder holder) {
        MeetingRemark.MeetingRemarkData item = items.get(holder.getAdapterPosition());
        if (item != null) {

            String time = item.getInTime();
            String name = item.getName();
            String status = item.getStatusName();
            String image = item.getVisitorImage();
            String purpose = item.getPurpose();


            // Date label
            String timeFormatted = null;
            // TextUtils.isEmpty already covers null, so the label falls back to the n_a string for
            // a null or empty time; time "10:30" gives the date string, then " : 10:30".
            if (time != null && !TextUtils.isEmpty(time))
                timeFormatted = context.getResources().getString(R.string.date) + " : " + time;
            else
                timeFormatted = context.getResources().getString(R.string.date) + " : " + context.getResources().getString(R.string.n_a);

            holder.tv_date.setText(timeFormatted);


            // The purpose prefix is a literal, while the fallback text comes from resources.
            if (purpose != null && !TextUtils.isEmpty(purpose))
                purpose = "Purpose : " + purpose;
            else
                purpose = "Purpose : " + context.getResources().getString(R.string.n_a);

            holder.tv_purpose.setText(purpose);


            // Check whether a name is available and set the name and first-letter labels accordingly
            if (name != null && !TextUtils.isEmpty(name)) {
                String visitorLabel = "Visitor : " + name;
                holder.tv_visName.setText(visitorLabel);
                // The initial is the first character, so name "Asha" shows "A"; a missing name
                // leaves the initial blank.
                holder.tv_firstLatter.setText(name.substring(0, 1));
            } else {
                holder.tv_visName.setText("Visitor : " + context.getResources().getString(R.string.n_a));
                holder.tv_firstLatter.setText("");
            }

            // Color the background of the label by position
            GradientDrawable bgShape = (GradientDrawable) holder.tv_firstLatter.getBackground().mutate();
            // mutate() gives this row its own drawable state, so setting the colour does not
            // repaint other views sharing that background; the colour comes from
            // AppUtil.getStatusColor for the current position, not from the status.
            bgShape.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(holder.getAdapterPosition()), null));
            holder.tv_firstLatter.setBackground(bgShape);

            // Without a photo URL the coloured initial stands in; otherwise Glide loads the photo
            // and shows blank_user until it arrives.
            if (TextUtils.isEmpty(image)) {
                holder.tv_firstLatter.setVisibility(View.VISIBLE);
                holder.iv_ImageVisitor.setVisibility(View.GONE);
            } else {
                holder.tv_firstLatter.setVisibility(View.GONE);
                holder.iv_ImageVisitor.setVisibility(View.VISIBLE);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
                Glide.with(context)
                        .setDefaultRequestOptions(requestOptions)
                        .load(image)
                        .into(holder.iv_ImageVisitor);
            }

            // Cleared first so a recycled row does not keep the previous remark's icon; a status
            // matching none of the four names, compared ignoring case, leaves no icon.
            holder.iv_status.setBackgroundResource(0);
            if (status != null && !TextUtils.isEmpty(status)) {

                if (status.equalsIgnoreCase("New")) {
                    holder.iv_status.setBackgroundResource(R.drawable.meeting_new);
                }

                if (status.equalsIgnoreCase("Approved")) {
                    holder.iv_status.setBackgroundResource(R.drawable.meeting_approve);
                }

                if (status.equalsIgnoreCase("Rejected")) {
                    holder.iv_status.setBackgroundResource(R.drawable.meeting_reject);
                }

                if (status.equalsIgnoreCase("Meeting Done")) {
                    holder.iv_status.setBackgroundResource(R.drawable.meeting_done);
                }

            }

        }


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        @BindView(R.id.tv_purpose)
        TextView tv_purpose;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_visName)
        TextView tv_visName;

        @BindView(R.id.tv_firstLatter)
        TextView tv_firstLatter;

        @BindView(R.id.iv_ImageVisitor)
        CircularImageView iv_ImageVisitor;


        @BindView(R.id.iv_status)
        ImageView iv_status;


        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
            // These casts need context to be an Activity.
            AppUtil.setNarrowRegularFontAlt(tv_purpose, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_date, (Activity) context);
            AppUtil.setNarrowBoldFont(tv_visName, (Activity) context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void filter(String text) {
        // The query and the fields are lower-cased with the default locale, so matching ignores
        // case: "ra" or "RA" matches the name "Rahul".
        String queryText = text.toLowerCase(Locale.getDefault());
        items.clear();
        // An empty query restores the full list.
        if (queryText.length() == 0) {
            items.addAll(allItems);
        } else {
            for (MeetingRemark.MeetingRemarkData item : allItems) {

                // A row is kept if its name, purpose or in-time contains the query, and null
                // fields never match; kept rows stay in allItems order.
                if ((item.getName() != null && item.getName().toLowerCase(Locale.getDefault()).contains(queryText))
                        || (item.getPurpose() != null && item.getPurpose().toLowerCase(Locale.getDefault()).contains(queryText))
                        || (item.getInTime() != null && item.getInTime().toLowerCase(Locale.getDefault()).contains(queryText)))
                    items.add(item);
            }
        }
        // A full redraw, since the list changed in place in arbitrary ways.
        notifyDataSetChanged();
    }

    /**
     * Replaces the search source with a copy of the given entries; nothing is redrawn until filter
     * runs.
     */
    public void setAllItems(List<MeetingRemark.MeetingRemarkData> items) {
        allItems.clear();
        allItems.addAll(items);
    }

}
