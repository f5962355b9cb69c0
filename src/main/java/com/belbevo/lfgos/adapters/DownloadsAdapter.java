/*
 * Feeds a RecyclerView with download entries. Each row shows a date-and-name title, an optional
 * description, and download and open-link actions, plus a detail area that a header tap toggles
 * through the entry's flagged state. A download tap either lists the entry's attachments in a
 * dialog through MultiAttachmentAdapter or, when there are none, asks for confirmation and hands
 * the resolved path to the DownloadFileListener the context must implement. setDownloads fills a
 * separate full copy and filter rebuilds the displayed list from it, so setDownloads must be
 * followed by filter for new data to appear.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.CircularModel.Circular.AttachmentArray;
import com.belbevo.lfgos.domains.tables.Downloads;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.ViewHolder>{

   private Context context;
   /**
    * Shared state: each bind replaces it with a list holding the bound entry's images, and
    * showAttachments clears and refills it before passing it to the dialog's adapter.
    */
   private List<AttachmentArray> attachmentList;
   /**
    * The displayed rows, and the same object the caller passed in, so filter's clear and refill
    * change the caller's list too.
    */
   private List<Downloads.DownloadsData> downloads;
   /**
    * Unfiltered source for filter, filled only by setDownloads; while it is empty, any filter call
    * leaves no rows.
    */
   private List<Downloads.DownloadsData> allDownloads ;
   private DownloadFileListener fileListener;

    public DownloadsAdapter(Context context, List<Downloads.DownloadsData> downloads) {
        this.context = context;
        this.downloads = downloads;
        // Throws ClassCastException unless the context implements DownloadFileListener.
        this.fileListener = (DownloadFileListener) context;
        allDownloads = new ArrayList<>();
    }

    private void bindItemViews(DownloadsAdapter.ViewHolder viewHolder) {
        Downloads.DownloadsData data = downloads.get(viewHolder.getAdapterPosition());
        attachmentList = new ArrayList<>();
        if (data != null) {

            String title = "";
            String headerTitle = "";
            String path = data.getPath();
            String description = data.getDescription();
            String date = data.getDate();
            String url = data.getWebUrl();
            data.getPath();
            boolean flagged = data.isFlagged();

            // The title is the date label and date, then the download label and name, each label
            // joined to its value by " : ".
            if (path != null && !TextUtils.isEmpty(path)) {
                headerTitle = context.getString(R.string.download) + " : " + data.getName();
                title = context.getString(R.string.date) + " : " + date;
                title = title + " " + headerTitle;
            } else {
                headerTitle = context.getString(R.string.download) + " : " + data.getName();
                title = context.getString(R.string.date) + " : " + date;
                title = title + " " + headerTitle;
            }

            viewHolder.tv_title.setText(title);

            // Both download actions appear only for a non-empty path, so an entry without one
            // never reaches confirmDownload from this row.
            if (path != null && !TextUtils.isEmpty(path)) {
                viewHolder.tv_download_main.setVisibility(View.VISIBLE);
                 viewHolder.tv_download.setVisibility(View.VISIBLE);
            } else {
                 viewHolder.tv_download_main.setVisibility(View.GONE);
                 viewHolder.tv_download.setVisibility(View.GONE);
            }


            if (url != null && !TextUtils.isEmpty(url)) {
                viewHolder.tv_openLink.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_openLink.setVisibility(View.GONE);
            }

            if (description != null && !TextUtils.isEmpty(description)) {
                String descText = "Description: " + description;
                SpannableStringBuilder mString = new SpannableStringBuilder(descText);
                // Bold covers indices 0 to 12, exactly the 12 characters of "Description:" without
                // the trailing space. Exclusive-inclusive means text later inserted at index 12
                // would also be bold.
                mString.setSpan(new StyleSpan(Typeface.BOLD), 0, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                viewHolder.tv_description.setText(mString);
                viewHolder.tv_description.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_description.setVisibility(View.GONE);
            }

            // The detail area follows flagged, which the header click toggles.
            viewHolder.rl_data.setVisibility(flagged ? View.VISIBLE : View.GONE);
            attachmentList.clear();
            attachmentList.addAll(data.getImageArray());

        }
    }

    private void showAttachments(Downloads.DownloadsData data) {
        LayoutInflater li = LayoutInflater.from(context);
        // Inflated without a parent; the match-parent layout params are supplied at setContentView
        // instead.
        View promptsView = li.inflate(R.layout.dialog_attachment_array, null);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(promptsView, lp);
        TextView tvBack = promptsView.findViewById(R.id.tvBack);
        TextView tvTitle = promptsView.findViewById(R.id.tvTitle);
        tvTitle.setText(context.getString(R.string.attachment));
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        // Refilling here makes the dialog show this entry's images rather than those of whichever
        // row was bound last.
        attachmentList.clear();
        attachmentList.addAll(data.getImageArray());
        RecyclerView recyclerView = promptsView.findViewById(R.id.recyclerView);

        if (data.getImageArray().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MultiAttachmentAdapter adapter = new MultiAttachmentAdapter(context, attachmentList, "");
        recyclerView.setAdapter(adapter);

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so Back and outside touches leave it open; tvBack's click is what
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The entry is captured from position at bind time, so these listeners act on it until the row
     * is rebound. confirmDownload, by contrast, re-reads the entry from the holder's current
     * adapter position.
     */
    @RequiresApi
    private void setClickListeners(DownloadsAdapter.ViewHolder viewHolder, int position) {

        final Downloads.DownloadsData data = downloads.get(position);
        viewHolder.rl_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifying the whole data set rebinds every row, which is how bindItemViews
                // applies the new flag to rl_data.
                data.setFlagged(!data.isFlagged());
                notifyDataSetChanged();
            }
        });

        viewHolder.tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With attachments the dialog lists them; otherwise the entry's own path is
                // offered. tv_download_main below behaves the same way.
                if (data.getImageArray().size() > 0) {
                    showAttachments(data);
                } else {
                    confirmDownload(viewHolder);
                }
            }
        });

        viewHolder.tv_openLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = data.getWebUrl();
                if (url != null && !TextUtils.isEmpty(url)) {
                    // ACTION_VIEW lets the system choose an app for the URL; startActivity throws
                    // ActivityNotFoundException if none can handle it.
                    Uri webpage = Uri.parse(url);
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    context.startActivity(myIntent);
                }
            }
        });

        viewHolder.tv_download_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getImageArray().size() > 0) {
                    showAttachments(data);
                } else {
                    confirmDownload(viewHolder);
                }
            }
        });
    }

    /**
     * Does nothing for an entry without a path. Otherwise it resolves the path with
     * AppUtil.resolveFileUrl and logs it. Only a positive answer to the confirmation passes the
     * resolved string to the listener.
     */
    private void confirmDownload(DownloadsAdapter.ViewHolder viewHolder) {

        Downloads.DownloadsData data = downloads.get(viewHolder.getAdapterPosition());
        String downloadPath = data.getPath();
        if (downloadPath!= null && !TextUtils.isEmpty(downloadPath)) {
            String path = AppUtil.resolveFileUrl(downloadPath);
            LogUtils.logInfo("", ">>>>>  Path (Downloads): "+path);
            AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                @Override
                public void onDialogPositive(DialogInterface dialog) {
                    fileListener.onDownloadRequested(path);
                }

                @Override
                public void onDialogNegative(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }, context.getString(R.string.download_alert_message), true);
        }
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_downloads, parent,
                false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull DownloadsAdapter.ViewHolder viewHolder, int position) {
        bindItemViews(viewHolder);
        setClickListeners(viewHolder, position);
    }

    public void filter(String filter) {
        // The name is matched case-insensitively with contains; the raw date with contains against
        // the lowercased query; the reformatted date must equal the whole query ignoring case.
        String charText = filter.toLowerCase(Locale.getDefault());
        downloads.clear();
        // An empty query restores every entry from allDownloads.
        if (charText.length() == 0) {
            downloads.addAll(allDownloads);
        } else {
            for (Downloads.DownloadsData data : allDownloads)
            {
                String date =  AppUtil.reformatDate(data.getDate(),"dd-MM-yyyy","dd/MM/yyyy");
                if (data.getName().toLowerCase(Locale.getDefault()).contains(charText) || data.getDate().contains(charText) || date.equalsIgnoreCase(charText))
                {
                    downloads.add(data);
                }

            }
        }
       // A full refresh is needed because any number of rows may have been added or removed.
       notifyDataSetChanged();
    }

    /**
     * Replaces the unfiltered copy without touching the displayed list or notifying; call filter
     * afterwards, for example filter("") to show everything.
     */
    public void setDownloads(List<Downloads.DownloadsData> downloads) {
        this.allDownloads.clear();
        this.allDownloads.addAll(downloads);
    }

    /**
     * Receives the path string resolved in confirmDownload.
     */
    public interface DownloadFileListener {
        void onDownloadRequested(Object downloadDetails);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_data) RelativeLayout rl_data;
        @BindView(R.id.rl_header) RelativeLayout rl_header;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_download_main) TextView tv_download_main;
        @BindView(R.id.tv_description) TextView tv_description;
        @BindView(R.id.tv_download) TextView tv_download;
        @BindView(R.id.tv_openLink) TextView tv_openLink;
        private View rootView;
        ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);

             // The (Activity) casts below throw ClassCastException unless the adapter was built
             // with an Activity; fonts are set once per holder, not per bind.
             tv_download_main.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));

            AppUtil.setNarrowRegularFontAlt(tv_title, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_description, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_download, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_openLink, (Activity) context);
        }
    }
}
