/*
 * Shows a list of attachments as rows with a thumbnail, a file name and a delete icon. Each bind
 * loads the image from the item's path with caching off and gives rows flagged hidden zero height.
 * It also wires the delete icon to report the row's current position to the listener the owner
 * set. The context passed in must be an Activity, because each holder casts it to one when setting
 * the file name font.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.domain.AttachmentData;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class AttachmentQuizAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<AttachmentData> data;
    /**
     * Set through setAttachmentListener; it must be set before any delete icon is tapped, because
     * the click handler calls it directly.
     */
    private AttachmentListner listener;

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_attachImg)
        ImageView iv_attachImg;

        @BindView(R.id.iv_deleteAttachment)
        ImageView iv_deleteAttachment;

        @BindView(R.id.tv_attachFileName)
        TextView tv_attachFileName;

        @BindView(R.id.rlMain)
        RelativeLayout rlMain;

        private View rootView;
        // Constructor accepts the entire item row
        // and does the view lookups to find each sub view

        ViewHolder(View rootView) {

            super(rootView);
            this.rootView = rootView;
            // Injection ButterKnife for View binding
            ButterKnife.bind(this, rootView);

            // mContext is read from the outer adapter and cast to Activity, so a non-Activity
            // context throws here.
            AppUtil.setNarrowRegularFontAlt(tv_attachFileName, (Activity) mContext);
        }
    }

    public AttachmentQuizAdapter(Context context, List<AttachmentData> items) {
        this.mContext = context;
        this.data = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewHolder, int viewType) {
        return createHolder(viewHolder, viewType);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder genericHolder, int position) {
        bindHolder((ViewHolder)genericHolder, position);
    }

    @RequiresApi
    public void bindHolder(@NonNull ViewHolder holder, int position){
        bindAttachment(holder, position);

        setupDeleteClick(holder, position);
    }

    private void bindAttachment (ViewHolder holder, int position) {
        final AttachmentData attachmentData = data.get(position);
        if(attachmentData != null){
            String path = attachmentData.getPath();
            String name = attachmentData.getFilename();
            String id = attachmentData.getId();

            if(!attachmentData.isHidden()){
                // A null or empty name shows the n_a string instead.
                if(name == null || TextUtils.isEmpty(name))
                    name = mContext.getString(R.string.n_a);

                holder.tv_attachFileName.setText(name);
                if (path != null && !path.isEmpty()) {
                    // Both caches are skipped, so each bind loads the image afresh from the path
                    // rather than reusing a cached copy.
                    Glide.with(mContext)
                            .load(path)
                            .apply(new RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(holder.iv_attachImg);
                } else {
                    // Clearing matters because holders are recycled: without it, a row with no
                    // path would keep the previous item's image.
                    Glide.with(mContext).clear(holder.iv_attachImg);
                }
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                holder.rlMain.setLayoutParams(layoutParams);
                // mlp is the same object just set on rlMain, so these 10, 15, 10, 15 pixel margins
                // apply in the layout pass that setLayoutParams requested.
                ConstraintLayout.LayoutParams mlp = (ConstraintLayout.LayoutParams) holder.rlMain.getLayoutParams();
                mlp.setMargins(10, 15, 10, 15);
            } else {
                // Hidden attachments collapse the row to zero height
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0
                );
                holder.rlMain.setLayoutParams(layoutParams);
            }
        }
    }

    private void setupDeleteClick(ViewHolder holder, int position){
        AttachmentData object = data.get(position);
        // The handler reads the holder's position at click time rather than the bound position, so
        // it stays right after rows above are inserted or removed without a rebind.
        holder.iv_deleteAttachment.setOnClickListener(v -> onDeleteClick(holder, v));
    }

    private void onDeleteClick(ViewHolder holder, View v){
        // NO_POSITION means the row has been removed or the adapter is mid-update, so the tap is
        // ignored.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        listener.onSelect(holder.getAdapterPosition());
    }

    public void setAttachmentListener(AttachmentListner listener) {
        this.listener = listener;
    }

    public interface AttachmentListner {
        /**
         * Receives the tapped row's adapter position, boxed as an Integer.
         */
        void onSelect(Object o);
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup viewHolder, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(viewHolder.getContext())
                .inflate(R.layout.adapter_quiz_attachment, viewHolder,
                        false);

        return new ViewHolder(contactView);
    }
    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        // The list given to the constructor is held by reference, so later changes to it show
        // after a notify call; it must not be null.
        return data.size();
    }
}
