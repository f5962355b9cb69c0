/*
 * Shows a quiz's image attachments in one of two row styles, chosen once for the whole list by the
 * index given at construction. Index 0 gives rows with a delete icon that also collapse hidden
 * items, and any other index gives image-only rows. Binding loads each image from its URL with
 * caching off. It then attaches click handlers that report the row's current position to one
 * listener, with a second argument of null for an image tap or "Delete" for a delete tap. The
 * listener must be set before any row is tapped.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.domain.QuizDetailsModel;

import java.util.List;

public class AttachmentQuizTeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<QuizDetailsModel.ImageArrayData > data;
    private AttachmentListner listener;
    /**
     * Fixed at construction; getItemViewType maps 0 to view type 0 and any other value to 1, for
     * every position.
     */
    private int index;

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_attachImg)
        ImageView iv_attachImg;

        private View rootView;
        // Constructor accepts the entire item row
        // and does the view lookups to find each sub view

        ViewHolder(View rootView) {

            super(rootView);
            this.rootView = rootView;
            // Injection ButterKnife for View binding
            ButterKnife.bind(this, rootView);

        }
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    class TeacherViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_attachImg)
        ImageView iv_attachImg;

        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        @BindView(R.id.clMain)
        ConstraintLayout clMain;

        private View rootView;
        // Constructor accepts the entire item row
        // and does the view lookups to find each sub view

        TeacherViewHolder(View rootView) {

            super(rootView);
            this.rootView = rootView;
            // Injection ButterKnife for View binding
            ButterKnife.bind(this, rootView);

        }
    }

    public AttachmentQuizTeacherAdapter(Context context, List<QuizDetailsModel.ImageArrayData> items, int index) {
        this.mContext = context;
        this.data = items;
        this.index = index;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // View type 0 inflates the layout with the delete icon into a TeacherViewHolder, and type
        // 1 inflates the image-only layout into a ViewHolder.
        if(viewType == 0){
            View contactView = LayoutInflater.from(context)
                        .inflate(R.layout.adapter_quiz_attachment_teacher_2, parent, false);
            return new TeacherViewHolder(contactView);
        } else {
            View contactView = LayoutInflater.from(context)
                        .inflate(R.layout.adapter_quiz_attachment_teacher, parent, false);
            return new ViewHolder(contactView);
        }
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder genericHolder, int position) {
        // The cast must match the holder made in onCreateViewHolder, which is why both methods
        // branch on the same view type.
        if(getItemViewType(position) == 0){
            bindTeacherHolder((TeacherViewHolder)genericHolder, position);
            // Listeners are set on every bind, after binding, and replace any handler left from
            // the holder's previous row.
            setTeacherListeners((TeacherViewHolder)genericHolder);
        } else {
            bindImageHolder((ViewHolder)genericHolder, position);
            setImageListeners((ViewHolder)genericHolder);
        }
    }

    private void setTeacherListeners(TeacherViewHolder holder){
        holder.iv_attachImg.setOnClickListener(v -> onTeacherImageClick(holder, v));

        holder.iv_delete.setOnClickListener(v -> onDeleteClick(holder, v));
    }

    private void setImageListeners(ViewHolder holder){
        holder.iv_attachImg.setOnClickListener(v -> onImageClick(holder, v));
    }

    private void onImageClick(ViewHolder holder, View v){
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        // An image tap passes null as the second argument, so the listener can tell it apart from
        // a delete tap.
        listener.onSelect(holder.getAdapterPosition(), null);
    }

    private void onTeacherImageClick(TeacherViewHolder holder, View v){
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        listener.onSelect(holder.getAdapterPosition(), null);
    }

    private void onDeleteClick(TeacherViewHolder holder, View v){
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        // The literal Delete is the only marker of a delete tap, so the listener must compare
        // against the same text.
        listener.onSelect(holder.getAdapterPosition(), "Delete");
    }

    private void bindTeacherHolder(TeacherViewHolder holder, int position){
        final QuizDetailsModel.ImageArrayData attachmentData = data.get(position);
        if(attachmentData != null){
            String path = attachmentData.getImageUrl();
            Boolean hide = attachmentData.isHidden();
            // Visible items get full width, wrapped height and 10, 15, 10, 15 pixel margins;
            // hidden ones get zero height, so they take no space while staying in the list.
            if(!hide){
                if (path != null && !path.isEmpty()) {
                    Glide.with(mContext)
                            .load(path)
                            .apply(new RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(holder.iv_attachImg);
                } else {
                    // Clearing the image stops a recycled holder from showing the previous row's
                    // picture when this item has no URL.
                    Glide.with(mContext).clear(holder.iv_attachImg);
                }
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                holder.clMain.setLayoutParams(layoutParams);
                // mlp is the object just set on clMain, so setting margins on it changes the new
                // parameters.
                ConstraintLayout.LayoutParams mlp = (ConstraintLayout.LayoutParams) holder.clMain.getLayoutParams();
                mlp.setMargins(10, 15, 10, 15);
            } else {
                // Hidden images collapse the row to zero height
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0
                );
                holder.clMain.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Unlike the teacher row, this style does not read the hidden flag, so hidden items still show
     * at normal size.
     */
    private void bindImageHolder(ViewHolder holder, int position){
        QuizDetailsModel.ImageArrayData attachmentData = data.get(position);
        if(attachmentData != null){
            String path = attachmentData.getImageUrl();
            if(path != null && !path.isEmpty()) {
                // Memory and disk caching are both turned off, so each bind loads the image from
                // the URL again.
                Glide.with(mContext)
                        .load(path)
                        .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(holder.iv_attachImg);
            } else {
                Glide.with(mContext).clear(holder.iv_attachImg);
            }
        }
    }

    @Override
    public int getItemViewType(int pos) {
        // The position is not used: for example, index 0 makes every row type 0, and index 2 makes
        // every row type 1.
        if(index == 0){
            return 0;
        } else {
            return 1;
        }
    }
    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        // The list is kept by reference from the constructor and must not be null.
        return data.size();
    }

    public void setAttachmentListener(AttachmentListner listener) {
        this.listener = listener;
    }

    public interface AttachmentListner {
        /**
         * The first argument is the tapped row's adapter position; the second is null or Delete,
         * as set by the click handlers.
         */
        void onSelect(Object o, Object o2);
    }
}
