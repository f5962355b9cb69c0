/*
 * Lists homework attachments in a RecyclerView, one inflated row per entry of the caller's list,
 * each showing a file name, a preview image and a delete icon. On each bind, bindAttachment fills
 * the row and bindDeleteButton wires the icon to the listener. The screen name given at
 * construction picks how the image is filled. On the homework view screen it loads a remote
 * serving URL sized to 80 by 80; otherwise it loads the local file path and adds a file-type icon.
 * Deletion is only reported: the list itself is never changed here.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.domain.AttachmentData;
import com.belbevo.lfgos.fragments.HomeworkViewFragment;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

/**
 * Shows the attachments in a list
 */

public class AttachmentAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by position. It must not be null, since getItemCount calls size on it.
     */
    private List<AttachmentData> attachments;
    private Context context;
    private AttachmentListner attachmentListener;
    /**
     * Compared case-insensitively with the simple class name of HomeworkViewFragment to choose the
     * image source, so it must not be null.
     */
    private String fragmentName;

    public AttachmentAdapter(Context context, List<AttachmentData> attachments, String fragmentName) {
        this.context = context;
        this.attachments = attachments;
        this.fragmentName=fragmentName;
    }

    @Override
    public int getItemCount() {
        return this.attachments.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_homework_attachment, viewGroup, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    public void setAttachmentListener(AttachmentListner mAttachmentListener) {
        this.attachmentListener = mAttachmentListener;
    }

    @RequiresApi
    public void bindViewHolder(@NonNull final ViewHolder holder, int position) {

        bindAttachment(holder);
        bindDeleteButton(holder);
    }

    private void bindAttachment(ViewHolder holder) {
        // Reads the holder's current adapter position rather than the position argument passed to
        // onBindViewHolder.
        final AttachmentData attachment = this.attachments.get(holder.getAdapterPosition());

        if (attachment != null) {
            String attachFilePath = attachment.getAttachFilePath();
            String attachFileName = attachment.getAttachFileName();
            String attachFileType = attachment.getAttachFileType();
            String attachedFileServingUrl = attachment.getAttachedFileServingUrl();

            // A null or empty name shows the n_a string resource instead.
            if (attachFileName != null && !TextUtils.isEmpty(attachFileName)) {
                holder.tv_attachFileName.setText(attachFileName);
            } else {
                holder.tv_attachFileName.setText(context.getString(R.string.n_a));
            }

            if(fragmentName.equalsIgnoreCase(HomeworkViewFragment.class.getSimpleName() )){
                if(attachedFileServingUrl!=null && !attachedFileServingUrl.isEmpty())
                Glide.with(context).load(attachedFileServingUrl).apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).into(holder.iv_attachImg);

                // The 80 by 80 size is in pixels, as layout params use, and is applied even when
                // there is no URL to load.
                ViewGroup.LayoutParams params = holder.iv_attachImg.getLayoutParams();
                params.width = 80;
                params.height = 80;
                holder.iv_attachImg.setLayoutParams(params);
            }else {

                if (attachFilePath != null && !attachFilePath.isEmpty())
                    Glide.with(context).load(attachFilePath).apply(new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)).into(holder.iv_attachImg);
                // Clears any icon left from the row's previous binding. If no extension below
                // matches, the row keeps no background.
                holder.iv_attachImg.setBackgroundResource(0);
                if (attachFileName != null) {
                    // These are substring tests, case-sensitive and checked in this order. For
                    // example, 'notes.docx' gets the Word icon and 'sheet.xlsx' the Excel icon,
                    // while 'REPORT.PDF' matches nothing and gets no icon.
                    if (attachFileName.contains("pdf")) {
                        holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_pdf);
                    } else if (attachFileName.contains("doc") || attachFileName.contains("docs")) {
                        holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_word);
                    } else if (attachFileName.contains("xls") || attachFileName.contains("xlsx")) {
                        holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_excel);
                    } else if (attachFileName.contains("txt")) {
                        holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_txt);
                    } else if (attachFileName.contains("ppt") || attachFileName.contains("pptx")) {
                        holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_ppt);
                    }
                }

            }

        }

    }

    private void bindDeleteButton(final ViewHolder holder) {
        holder.iv_deleteAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the row's position at click time, boxed as the listener's Object
                // argument. setAttachmentListener must have been called before this click runs.
                attachmentListener.onAttachmentDelete(holder.getAdapterPosition());
            }
        });

    }

    /**
     * Inner class, so its constructor can read the adapter's context, which must be an Activity
     * for the font cast.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        @BindView(R.id.iv_attachImg)
        ImageView iv_attachImg;

        @BindView(R.id.tv_attachFileName)
        TextView tv_attachFileName;

        @BindView(R.id.iv_deleteAttachment)
        ImageView iv_deleteAttachment;

        ViewHolder(View view) {
            super(view);

            this.rootView = view;
            ButterKnife.bind(this, view);

            // Fonts
            AppUtil.setNarrowRegularFontAlt(tv_attachFileName, (Activity) context);

        }

    }

    /**
     * Callback for the delete icon. Its argument is the adapter position from bindDeleteButton,
     * not the AttachmentData item.
     */
    public interface AttachmentListner {
        void onAttachmentDelete(Object attachment);
    }

}
