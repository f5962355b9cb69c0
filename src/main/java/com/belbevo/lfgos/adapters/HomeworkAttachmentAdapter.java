/*
 * Lists attachment file names; tapping one asks for confirmation and, if the user confirms,
 * requests that file from the server. bindItem fills the name, attaches the tap handler, and hides
 * viewAttach when the list holds exactly one attachment. The download URL carries the attachment's
 * metadata as a percent-encoded JSON key, built in downloadFile. The context must be an Activity
 * because the holder casts it for the font call.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.CircularModel.Circular.AttachmentArray;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkAttachmentAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list is kept as given; positions index into it both at bind time and at click time.
     */
    private List<AttachmentArray> attachments;

    public HomeworkAttachmentAdapter(Context context, List<AttachmentArray> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    public interface DownloadFileListener {
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attachment_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        bindItem(holder, position);
    }

    @RequiresApi
    public void bindItem(@NonNull final ViewHolder holder, int position) {
        bindFileName(holder);
        bindClickListener(holder);
        // viewAttach is hidden when the list holds exactly one attachment.
        if (attachments.size() == 1) {
            holder.viewAttach.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fileName)
        TextView tv_fileName;
        @BindView(R.id.viewAttach)
        View viewAttach;
        /**
         * Keeps the row view that ButterKnife binds against.
         */
        private View rootView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, rootView);
            AppUtil.setNarrowBoldFont(tv_fileName, (Activity) context);
        }
    }

    private void bindFileName(ViewHolder holder) {
        AttachmentArray attachmentArray = attachments.get(holder.getAdapterPosition());
        if (attachmentArray != null) {
            String fileName = attachmentArray.getFileName();
            // A null or empty name shows R.string.n_a instead.
            holder.tv_fileName.setText(fileName != null && fileName.length() > 0 ? fileName : context.getString(R.string.n_a));
        }
    }

    @RequiresApi
    private void bindClickListener(final ViewHolder holder) {
        holder.tv_fileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time; NO_POSITION yields
                // null, so a later confirmation does nothing.
                final AttachmentArray chosen = holder.getAdapterPosition() == RecyclerView.NO_POSITION ? null : attachments.get(holder.getAdapterPosition());
                String message = context.getString(R.string.download_alert_message);
                AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                    @Override
                    public void onDialogPositive(DialogInterface dialog) {
                        if (chosen != null) {
                            downloadFile(chosen);
                        }
                    }

                    @Override
                    public void onDialogNegative(DialogInterface dialog) {
                        // Cancelling only closes the dialog; no request is made.
                        dialog.dismiss();
                    }
                }, message, true);
            }
        });
    }

    /**
     * Collects six attachment fields into a JSON object; a JSONException is only printed, and the
     * request is still sent with whatever fields were added.
     */
    private void downloadFile(AttachmentArray attachmentArray) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("filename", attachmentArray.getFileName());
            jsonObject.put("content_type", attachmentArray.getContentType());
            jsonObject.put("created_on", attachmentArray.getCreatedOn());
            jsonObject.put("savefilename", attachmentArray.getSaveFileName());
            jsonObject.put("download_file_path", attachmentArray.getDownloadFilePath());
            jsonObject.put("servingUrl", attachmentArray.getServingUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The attachment metadata is sent as the key of the file request
        String url = "/file?key=" + Uri.encode(jsonObject.toString()) + "&download=false";
        // Uri.encode escapes the JSON so that its braces, quotes and any '&' cannot break the
        // query string.
        AppUtil.downloadFileFromServer(context, url, false, true, null);
    }
}
