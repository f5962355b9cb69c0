/*
 * Lists attachments as rows with a file name, a preview image or file-type icon, and a delete
 * button. Binding fills each row from its AttachmentData, and a tap on delete is passed to the
 * listener set by setListener with the row's current position; the adapter itself removes nothing,
 * so dropping the entry and refreshing is left to that listener. onCreateViewHolder and
 * onBindViewHolder only forward to createItemViewHolder and bindViewHolder.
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
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class MultiAttachAdapter extends RecyclerView.Adapter {
    private List<AttachmentData> attachments;
    private Context context;
    /**
     * Receives delete taps; set it with setListener before rows can be tapped.
     */
    private AttachmentListner listener;

    public MultiAttachAdapter(Context context, List<AttachmentData> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @NonNull
    public MultiAttachAdapter.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_homework_attachment, parent, false);
        return new MultiAttachAdapter.ViewHolder(v);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((MultiAttachAdapter.ViewHolder) holder, position);
    }

    public void setListener(AttachmentListner listener) {
        this.listener = listener;
    }

    @RequiresApi
    public void bindViewHolder(@NonNull final MultiAttachAdapter.ViewHolder holder, final int position) {
        bindAttachment(holder);
        // The delete listener is set again on each bind and reads the position when tapped, not
        // when bound.
        bindDeleteListener(holder);

    }

    private void bindDeleteListener(ViewHolder holder) {
        holder.iv_deleteAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time and boxed into an Integer, since onDelete takes
                // Object.
                listener.onDelete(holder.getAdapterPosition());
            }
        });
    }

    private void bindAttachment(ViewHolder holder) {
        // Reads the row through its current adapter position instead of the position argument.
        AttachmentData attachmentData = attachments.get(holder.getAdapterPosition());
        if (attachmentData != null) {
            // This storage path is what Glide loads for the preview.
            String base64Img = attachmentData.getImageStoragePath();
            String filename = attachmentData.getFilename();
            attachmentData.getContentType();

            // Check whether a file name is available
            if (filename != null && !TextUtils.isEmpty(filename))
                holder.tv_attachFileName.setText(filename);
            else
                holder.tv_attachFileName.setText(context.getString(R.string.n_a));

            // Both caches are skipped, so each bind reloads the file from its path; with no path,
            // clear cancels any load left on a recycled view.
            if (base64Img != null && !base64Img.isEmpty()) {
                Glide.with(context).
                        load(base64Img).
                        apply(new RequestOptions().skipMemoryCache(true).
                                diskCacheStrategy(DiskCacheStrategy.NONE)).into(holder.iv_attachImg);
            } else {
                Glide.with(context).clear(holder.iv_attachImg);
            }

            // To set image of file
            holder.iv_attachImg.setBackgroundResource(0);
            // The background is reset first, then set from the first matching substring in the
            // order pdf, doc, xls, txt, ppt: "report.xlsx" gets the Excel icon, "notes.pdf.txt"
            // the PDF icon, and a name matching none keeps no background.
            if (filename != null) {
                if (filename.contains("pdf"))
                    holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_pdf);
                else if (filename.contains("doc") || filename.contains("docs"))
                    holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_word);
                else if (filename.contains("xls") || filename.contains("xlsx"))
                    holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_excel);
                else if (filename.contains("txt"))
                    holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_txt);
                else if (filename.contains("ppt") || filename.contains("pptx"))
                    holder.iv_attachImg.setBackgroundResource(R.drawable.vw_ic_ppt);

            }


        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Callback for row deletion; o is the adapter position as an Integer.
     */
    public interface AttachmentListner {
        void onDelete(Object o);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        @BindView(R.id.iv_attachImg)
        ImageView iv_attachImg;

        @BindView(R.id.iv_deleteAttachment)
        ImageView iv_deleteAttachment;

        @BindView(R.id.tv_attachFileName)
        TextView tv_attachFileName;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
            // The context is the one passed to the constructor and must be an Activity for this
            // cast.
            AppUtil.setNarrowRegularFontAlt(tv_attachFileName, (Activity) context);
        }
    }
}
