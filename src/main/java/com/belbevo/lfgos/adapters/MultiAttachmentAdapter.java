/*
 * Lists attachments in a RecyclerView, showing each file name and asking for confirmation when a
 * name is tapped. After a positive answer, the attachment's fields are packed into a JSON object
 * and URL-encoded into a relative file path. That path is either handed to AppUtil's download
 * routine or opened through an ACTION_VIEW intent, depending on the server info code, the stored
 * school code and the app name. The context passed to the constructor must be an Activity, since
 * each ViewHolder casts it for font setup.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.belbevo.lfgos.utils.PreferenceService;
import com.belbevo.lfgos.utils.ServerData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiAttachmentAdapter extends RecyclerView.Adapter<MultiAttachmentAdapter.ViewHolder> {

    private Context context;
    private List<AttachmentArray> attachments;
    private String appName;


    public MultiAttachmentAdapter(Context ctx, List<AttachmentArray> attachments, String appName) {
        super();
        this.context = ctx;
        this.attachments = attachments;
        this.appName = appName;
    }


    private void setFileName(ViewHolder holder) {

        // Reads the item at the holder's current adapter position rather than a passed index; a
        // null entry skips the update, and an empty name shows the n_a string.
        AttachmentArray attachments = this.attachments.get(holder.getAdapterPosition());

        if (attachments != null) {
            String fileName = attachments.getFileName();

            if (fileName != null && fileName.length() > 0) {
                holder.tv_fileName.setText(fileName);

            } else {
                holder.tv_fileName.setText(context.getString(R.string.n_a));
            }


        }
    }


    private void showDownloadDialog(final ViewHolder holder, final View view) {
        final int position = holder.getAdapterPosition();
        // A holder with no adapter position yields null, so confirming then fetches nothing; the
        // negative button only dismisses the dialog.
        final AttachmentArray chosen = position == RecyclerView.NO_POSITION ? null : attachments.get(position);
        AppUtil.showConfirmDialog(this.context, new Listeners.DialogListener() {
            @Override
            public void onDialogPositive(DialogInterface dialog) {
                if (chosen != null) {
                    downloadAttachment(chosen);
                }
            }

            @Override
            public void onDialogNegative(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, this.context.getString(R.string.download_alert_message), true);
    }


    public interface DownloadFileListener {
    }


    @RequiresApi
    private void setClickListener(ViewHolder holder) {
        // The listener reads the holder's position only when tapped, so a recycled row acts on the
        // item it shows at that moment.
        holder.tv_fileName.setOnClickListener((view) -> {
            showDownloadDialog(holder, view);
        });
    }


    private void downloadAttachment(AttachmentArray attachments) {
        //the attachment the user chose when the dialog opened
        JSONObject object = new JSONObject();

        try {

            // A null getter value makes JSONObject.put drop that key, so the key JSON can lack
            // fields; a JSONException is only printed, and the URL is still built from whatever
            // was added.
            object.put("filename", attachments.getFileName());
            object.put("content_type", attachments.getContentType());
            object.put("created_on", attachments.getCreatedOn());
            object.put("savefilename", attachments.getSaveFileName());
            object.put("download_file_path", attachments.getDownloadFilePath());
            object.put("servingUrl", attachments.getServingUrl());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // For example, an object holding only a filename of a b.pdf encodes the key as
        // %7B%22filename%22%3A%22a%20b.pdf%22%7D.
        String url = "/file?key=" + Uri.encode(object.toString()) + "&download=false";

        // Because of short-circuiting, the stored school code is compared only when the info code
        // is 1; with info code 186 and a matching app name every clause is false, so the else
        // branch runs.
        String enterSchoolCode = PreferenceService.getInstance()
                .getString("EnteredSchoolCode");


        // only the communicate app on server 186 opens the document in an external viewer
        if ((ServerData.getInfoCode() == 1 && enterSchoolCode.equalsIgnoreCase("renbsr") || ServerData.getInfoCode() != 186 || !appName.equalsIgnoreCase(context
                .getString(R.string.app_name_communicate)))) {
            AppUtil.downloadFileFromServer(context, url, false, true,
                    null);
        } else {
            String communicateUrlForDoc = AppUtil.buildServerUrl(url);
            Intent openDoc = new Intent(Intent.ACTION_VIEW, Uri.parse(communicateUrlForDoc));
            context.startActivity(openDoc);
        }
    }


    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @NonNull
    @Override
    public MultiAttachmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_attachment_list, parent, false);

        return new MultiAttachmentAdapter.ViewHolder(view);
    }


    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        setFileName(viewHolder);

        setClickListener(viewHolder);

        // With exactly one attachment the viewAttach view is hidden; for longer lists its
        // visibility is not set here.
        if (attachments.size() == 1) {
            viewHolder.viewAttach.setVisibility(View.GONE);
        }


    }


    class ViewHolder extends RecyclerView.ViewHolder {


        private View rootView;


        ViewHolder(View v) {
            super(v);
            rootView = v;
            // Binding must come before the font call, because tv_fileName is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, rootView);
            AppUtil.setNarrowBoldFont(tv_fileName, (Activity) context);

        }

        @BindView(R.id.tv_fileName)
        TextView tv_fileName;

        @BindView(R.id.viewAttach)
        View viewAttach;

    }


}
