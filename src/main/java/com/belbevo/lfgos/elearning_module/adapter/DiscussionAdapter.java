/*
 * Shows a list of discussions in a RecyclerView, one row per DiscussionListData item with author,
 * title, creation time, avatar and an attachment marker. onBindViewHolder fills the row through
 * bindItem and then wires the row's tap to onItemClick, which reports the adapter position to a
 * listener set with setItemClickListener. The adapter reads the list passed to its constructor
 * directly, so getItemCount and binding follow whatever that list holds.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.discussion_module.domain.DiscussionModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class DiscussionAdapter extends RecyclerView.Adapter<DiscussionAdapter.ViewHolder> {
    private List<DiscussionModel.DiscussionListData> items ;
    private Listeners.ItemClickListener itemClickListener;
    private Context context;
    /**
     * Holds the row bound most recently, and each bindItem call overwrites it.
     */
    private DiscussionModel.DiscussionListData selectedItem;

    public DiscussionAdapter(Context context, List<DiscussionModel.DiscussionListData> items) {
        this.context = context;
        this.items = items;
    }

    private void bindItem(@NonNull ViewHolder holder) {
        // Resets the avatar first, since a recycled row may still show the previous author's
        // image; it stays as this placeholder when imageUrl is null.
        holder.iv_img.setImageResource(R.drawable.blank_user);
        this.selectedItem = this.items.get(holder.getAdapterPosition());

        if (this.selectedItem!= null) {
            String createdBy = selectedItem.getCreatedBy();
            String title = selectedItem.getTitle();
            String createdOn = selectedItem.getCreatedOn();
            String attachment = selectedItem.getAttachment();
            String imageUrl = selectedItem.getEmployeeUniversalFilePath();

            // Both parts come from the same dd-MM-yyyy HH:mm value, so a value ending in 14:30
            // gives 14:30 as timeOnly and only its day part as dateOnly.
            String dateOnly = AppUtil.reformatDate(createdOn, "dd-MM-yyyy HH:mm", "dd-MM-yyyy");
            String timeOnly = AppUtil.reformatDate(createdOn, "dd-MM-yyyy HH:mm", "HH:mm");

            String today = AppUtil.formatNow("dd-MM-yyyy"); // get today's date

            // items created today show only the time, older ones only the date
            int result_diff = AppUtil.compareDates(dateOnly,today,"dd-MM-yyyy");
            if(result_diff==0){
                holder.tv_creationData.setText( (timeOnly != null) ? timeOnly : "");
            }else{
                holder.tv_creationData.setText( (dateOnly != null) ? dateOnly : "");
            }
            // A missing author shows N/A, while a missing title becomes empty text.
            holder.tv_Name.setText( (createdBy != null) ? createdBy : "N/A");
            holder.tv_title.setText( (title != null) ? title : "");

            if (imageUrl != null)  {
                AppUtil.loadImageWithPlaceholder(this.context,R.drawable.blank_user,holder.iv_img,imageUrl);
            }
            // An attachment counts only if it is non-null, non-empty and not the empty JSON object
            // "{}", compared case-insensitively.
            boolean showAttachmentTextView = attachment != null && attachment.length() > 0
                    && !attachment.equalsIgnoreCase("{}");
            holder.tv_download.setVisibility(( showAttachmentTextView ) ? View.VISIBLE : View.GONE);
        }
    }

    private void onItemClick(@NonNull ViewHolder holder, View view) {
        if ( this.itemClickListener != null)  {
            // Only the position is passed, and the second argument is null here, so a listener has
            // to look up the item itself.
            this.itemClickListener.onItemClick(holder.getAdapterPosition(),null);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public DiscussionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_discussion, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        this.bindItem(holder);
        this.setClickListeners(holder);
    }

    @RequiresApi
    private void setClickListeners(ViewHolder holder) {
        // Set again on every bind, replacing the listener of the recycled row; the position is
        // read when the row is tapped, not when it is bound.
        holder.rlMain.setOnClickListener( view -> this.onItemClick(holder,view) );
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds a row's views, and its fonts are applied once when the holder is created rather than
     * on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.rlMain) RelativeLayout rlMain;
        @BindView(R.id.iv_img) ImageView iv_img;
        @BindView(R.id.tv_Name) TextView tv_Name;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_creationData) TextView tv_creationData;
        @BindView(R.id.tv_download) TextView tv_download;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // context must be an Activity here, or these casts throw ClassCastException.
            Typeface boldTypeface = AppUtil.getBoldTypeface((Activity) context);
            Typeface openSansTypeface = AppUtil.getOpenSansTypeface((Activity) context);

            tv_Name.setTypeface(boldTypeface);
            tv_creationData.setTypeface(openSansTypeface);
            tv_title.setTypeface(openSansTypeface);
            tv_download.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        }
    }
}
