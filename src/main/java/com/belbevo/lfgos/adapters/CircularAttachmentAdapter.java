/*
 * Lists one circular's attachments as rows of file names and downloads a file after the user
 * confirms. Binding a row sets its name text and installs a click listener. The click opens a
 * confirm dialog, and only its positive button calls downloadFile, which packs the attachment's
 * metadata into JSON and hands a request path to the shared download helper. The attachment list
 * belongs to the caller and is read by position.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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

public class CircularAttachmentAdapter extends RecyclerView.Adapter<CircularAttachmentAdapter.ViewHolder> {

    /**
     * Also cast to Activity when each holder styles its file name, so the adapter must be built
     * with an Activity context.
     */
    private Context context;
    private List<AttachmentArray> attachments;

    public CircularAttachmentAdapter(Context context, List<AttachmentArray> attatchments) {
        this.context = context;
        this.attachments = attatchments;
    }

    public interface DownloadFileListener {
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fileName)
        TextView tv_fileName;

        @BindView(R.id.viewAttach)
        View viewAttach;

        private View rootView;

        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
            AppUtil.setNarrowBoldFont(tv_fileName, (Activity) context);
        }
    }

    private void bindFileName(ViewHolder holder) {
        AttachmentArray attachmentArray = attachments.get(holder.getAdapterPosition());
        if (attachmentArray != null) {
            String fileName = attachmentArray.getFileName();
            // A null or empty name shows the not-available string instead of blank text.
            holder.tv_fileName.setText(fileName == null || fileName.length() <= 0 ? context.getString(R.string.n_a) : fileName);
        }
    }

    @RequiresApi
    private void setupDownloadClick(final ViewHolder holder) {
        // The listener is set on every bind, so a recycled holder replaces its listener rather
        // than adding a second one.
        holder.tv_fileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm before downloading when the file name is clicked
                AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                    @Override
                    public void onDialogPositive(DialogInterface dialogInterface) {
                        // The download runs only from the positive button; the negative button
                        // just closes the dialog.
                        downloadFile(holder);
                    }

                    @Override
                    public void onDialogNegative(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                }, context.getString(R.string.download_alert_message), true);
            }
        });
    }


    private void downloadFile(ViewHolder holder) {
        // The position is read again at click time because the row may have moved or been removed
        // since binding; NO_POSITION cancels the download.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION)
            return;
        AttachmentArray attachmentArray = attachments.get(position);
        JSONObject object = new JSONObject();
        try {
            object.put("filename", attachmentArray.getFileName());
            object.put("content_type", attachmentArray.getContentType());
            object.put("created_on", attachmentArray.getCreatedOn());
            object.put("savefilename", attachmentArray.getSaveFileName());
            object.put("download_file_path", attachmentArray.getDownloadFilePath());
            object.put("servingUrl", attachmentArray.getServingUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text becomes the key parameter: a file named a.pdf gives /file?key= followed by
        // an object containing "filename":"a.pdf", then &download=false.
        String path = "/file?key=" + object.toString() + "&download=false";

        AppUtil.downloadFileFromServer(context, path, false, true, null);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_attachment_list, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        this.bindFileName(holder);
        this.setupDownloadClick(holder);
        // With a single attachment, the row's divider is hidden.
        if (attachments.size() == 1)
            holder.viewAttach.setVisibility(View.GONE);
    }
}
