/*
 * Shows a list of e-content items of one content kind as swipeable rows, each with a topic, a kind
 * icon and action buttons. The host passes the item list to the constructor. It must call
 * setContentType before the first row binds, since binding and every action callback read that
 * value. Binding fills the row from the item at the holder's adapter position and then wires the
 * buttons. Tapping the row body opens the item's link in an outside app, while the other buttons
 * forward the position and content kind to the registered EContentClickListener.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.domain.EContentCommonData;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.swipe.SwipeRevealLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EContentDetailsAdapter extends RecyclerView.Adapter<EContentDetailsAdapter.ViewHolder>{

    private Context context;
    /**
     * Kind shared by all items in the list, compared case-insensitively with AUDIO, VIDEO and
     * DOCUMENT, and passed back with every action callback.
     */
    private String contentType;
    private List<EContentCommonData> items;
    /**
     * Optional; each action button does nothing while this is null.
     */
    private Listeners.EContentClickListener clickListener;

    public EContentDetailsAdapter(Context context, List<EContentCommonData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public EContentDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_econtent_details, parent, false);
        return new EContentDetailsAdapter.ViewHolder(view);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull EContentDetailsAdapter.ViewHolder holder, int position) {

        bindData(holder);

        // Listeners are set again on every bind. The lambdas capture the holder, so the position
        // is read when the click happens, not when the row was bound.
        attachClickListeners(holder);
    }

    private void bindData(EContentDetailsAdapter.ViewHolder holder) {

        // Uses the holder's adapter position rather than the position argument of
        // onBindViewHolder.
        EContentCommonData data = items.get(holder.getAdapterPosition());

        if (data != null) {

            data.getContentDetails();
            String topic = data.getTopic();
            int scheduleLaterId = data.getScheduleLaterId();

            // Only a null topic falls back to the NA string; an empty topic shows as empty text.
            holder.tv_topic.setText((topic == null)?context.getString(R.string.na):topic);

            if (contentType.equalsIgnoreCase("AUDIO")) {
                holder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.audio, null));
            } else if (contentType.equalsIgnoreCase("VIDEO")) {
                holder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.videos, null));
            } else if (contentType.equalsIgnoreCase("DOCUMENT")) {
                holder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.doc, null));
            } else {
                // Any kind value other than the three above gets the weblinks icon.
                holder.iv_icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.weblinks, null));
            }

            // Visibility is reset on every bind because holders are recycled; without this a row
            // would keep the buttons of the item it showed before.
            holder.tv_publish.setVisibility(View.VISIBLE);
            holder.tv_schedule.setVisibility(View.VISIBLE);
            holder.tv_hide.setVisibility(View.GONE);

            // Schedule-later ids 1 and 3 show only the hide action. Any other id, such as 0 or 2,
            // keeps publish and schedule visible and hide gone.
            if (scheduleLaterId == 1 || scheduleLaterId == 3) {
                holder.tv_hide.setVisibility(View.VISIBLE);
                holder.tv_publish.setVisibility(View.GONE);
                holder.tv_schedule.setVisibility(View.GONE);
            }
            // Recycled rows are closed so a row swiped open for one item does not appear open for
            // another.
            holder.swipeRevealLayout.close(true);
        }
    }

    @RequiresApi
    private void attachClickListeners(EContentDetailsAdapter.ViewHolder holder) {

        // The row body opens the content; every other button reports to clickListener through its
        // own handler.
        holder.ll_main.setOnClickListener(v -> onContentClicked(holder,v));
        holder.tv_edit.setOnClickListener(v -> onEditClicked(holder,v));
        holder.tv_hide.setOnClickListener(v -> onHideClicked(holder,v));
        holder.tv_schedule.setOnClickListener(v -> onScheduleClicked(holder,v));
        holder.tv_publish.setOnClickListener(v -> onPublishClicked(holder,v));
        holder.tv_delete.setOnClickListener(v -> onDeleteClicked(holder,v));
    }

    /**
     * Picks the link to open: the servingUrl JSON value first, the plain url second. For example,
     * servingUrl {"servingUrl":"a"} opens a. An empty servingUrl or {} skips parsing, and an empty
     * or missing parsed value falls back to url. With neither link, a toast reports an invalid
     * url.
     */
    private void onContentClicked(ViewHolder holder, View v) {

        try {
            EContentCommonData data = items.get(holder.getAdapterPosition());

            String servingUrl = data.getServingUrl();
            String url = data.getUrl();
            String userVideoUrl = null;
            // The literal {} counts as no serving url and is never parsed.
            if (null != servingUrl && servingUrl.length() > 0 && !servingUrl.equalsIgnoreCase("{}")) {
                userVideoUrl = parseServingUrl(servingUrl);
            }
            if ((null == userVideoUrl || userVideoUrl.length() == 0) && null != url && url.length() > 0) {
                userVideoUrl = url;
            }

            if (null != userVideoUrl && userVideoUrl.length() > 0) {
                Uri location = Uri.parse(userVideoUrl);
                // ACTION_VIEW hands the link to whichever app handles its scheme.
                Intent mediaIntent = new Intent(Intent.ACTION_VIEW, location);
                context.startActivity(mediaIntent);
            } else {
                Toast.makeText(context, "Invalid Url.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception, such as startActivity finding no app for the link, ends in the same
            // toast as a missing link.
            Toast.makeText(context, "Invalid Url.", Toast.LENGTH_SHORT).show();

        }


    }

    /**
     * The publish button reports through onEContentDownload.
     */
    private void onPublishClicked(ViewHolder holder, View v) {

        if (clickListener != null)
            clickListener.onEContentDownload(holder.getAdapterPosition(), contentType);
    }

    /**
     * The schedule button reports through onEContentEdit.
     */
    private void onScheduleClicked(ViewHolder holder, View v) {

        if (clickListener != null)
            clickListener.onEContentEdit(holder.getAdapterPosition(), contentType);
    }

    /**
     * The hide button reports through onEContentShare.
     */
    private void onHideClicked(ViewHolder holder, View v) {

        if (clickListener != null)
            clickListener.onEContentShare(holder.getAdapterPosition(), contentType);
    }

    /**
     * The edit button reports through onEContentOpen.
     */
    private void onEditClicked(ViewHolder holder, View v) {

        if (clickListener != null)
            clickListener.onEContentOpen(holder.getAdapterPosition(), contentType);
    }

    /**
     * The delete button reports through onEContentDelete.
     */
    private void onDeleteClicked(ViewHolder holder, View v) {

        if (clickListener != null)
            clickListener.onEContentDelete(holder.getAdapterPosition(), contentType);
    }

    public void setClickListener(Listeners.EContentClickListener clickListener) {

        this.clickListener = clickListener;

    }

    /**
     * Must be called before the list first binds, because bindData calls equalsIgnoreCase on this
     * value.
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Inner class so it can read the adapter's context. Typefaces are applied once here when the
     * row is created, not on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        @BindView(R.id.tv_topic)
        TextView tv_topic;

        @BindView(R.id.tv_edit)
        TextView tv_edit;

        @BindView(R.id.tvHide)
        TextView tv_hide;

        @BindView(R.id.tv_publish)
        TextView tv_publish;

        @BindView(R.id.tv_schedule)
        TextView tv_schedule;

        @BindView(R.id.tv_delete)
        TextView tv_delete;

        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        @BindView(R.id.swipeRevealLayout)
        SwipeRevealLayout swipeRevealLayout;


        ViewHolder(View v) {
            super(v);

            // Fills the annotated fields through the matching _ViewBinding class; the fields are
            // null before this line.
            ButterKnife.bind(this, v);

            // The cast requires the adapter's context to be an Activity.
            Typeface customTypeFaceForLabels = AppUtil.getKefaTypeface((Activity) context);
            AppUtil.getOpenSansTypeface((Activity) context);

            tv_topic.setTypeface(customTypeFaceForLabels);
            tv_hide.setTypeface(customTypeFaceForLabels);
            tv_edit.setTypeface(customTypeFaceForLabels);
            tv_schedule.setTypeface(customTypeFaceForLabels);
            tv_publish.setTypeface(customTypeFaceForLabels);
            tv_delete.setTypeface(customTypeFaceForLabels);

        }

    }

    /**
     * Returns the servingUrl value from a JSON object text. It returns null when the text lacks
     * the substring servingUrl or is not valid JSON. A key that only contains that text, such as
     * servingUrlOld, passes the check, but optString then yields an empty string, which
     * onContentClicked treats like no value.
     */
    private String parseServingUrl(String servingUrl) {

        String userVideoUrl = null;

        try {

            if (null != servingUrl && !TextUtils.isEmpty(servingUrl) && servingUrl.contains("servingUrl")) {

                JSONObject jsonObject = new JSONObject(servingUrl);
                userVideoUrl = jsonObject.optString("servingUrl");

            }

        }catch (JSONException e){

            // A parse failure is only logged, and null is returned.
            e.printStackTrace();
        }

        return userVideoUrl;
    }



}
