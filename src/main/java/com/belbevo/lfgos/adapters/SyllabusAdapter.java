/*
 * Lists syllabus entries as expandable rows. Tapping a row's header flips the entry's selected
 * flag and shows or hides its detail area. Two download views ask for confirmation before handing
 * the resolved file URL to the hosting context. bindHolder fills the texts first and then attaches
 * listeners, which look up the entry by adapter position when clicked, not when bound. The
 * expanded state lives in each SyllabusData, and the constructor's context must be an Activity
 * that also implements DownloadFileListener.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.Syllabus;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.LogUtils;

import java.util.List;

public class SyllabusAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Syllabus.SyllabusData> items;
    /**
     * The same object as context, cast to the listener interface; it receives the resolved URL
     * when the user confirms a download.
     */
    private DownloadFileListener listener;

    public interface DownloadFileListener {
        /**
         * Receives the resolved download URL, a String, typed here as Object.
         */
        void onDownloadRequested (Object data);
    }

    public SyllabusAdapter (Context context, List<Syllabus.SyllabusData> items) {
        this.context  = context;
        this.items = items;
        // Throws ClassCastException at construction if the context does not implement
        // DownloadFileListener.
        this.listener = (DownloadFileListener) context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_header)
        RelativeLayout rl_header;

        @BindView(R.id.rl_data)
        RelativeLayout rl_data;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_download_main)
        TextView tv_download_main;

        @BindView(R.id.tv_description)
        TextView tv_description;

        @BindView(R.id.tv_download)
        TextView tv_download;

        @BindView(R.id.tv_className)
        TextView tv_className;

        private View rootView;

        ViewHolder (View view) {
            super(view);
            this.rootView = view;

            ButterKnife.bind(this, this.rootView);
            tv_download_main.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
            // The main download view gets the Font Awesome typeface and the title gets the narrow
            // bold font; this call casts context to Activity.
            AppUtil.setNarrowBoldFont(tv_title, (Activity) context);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_syllabus, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ViewHolder)viewHolder, i);
    }

    @RequiresApi
    public void bindHolder(@NonNull final ViewHolder viewHolder, int i) {

        bindData(viewHolder);
        // Listeners are reattached on every bind, replacing those set for the entry the holder
        // showed before.
        bindListeners(viewHolder);

    }

    @RequiresApi
    private void bindListeners(@NonNull final ViewHolder viewHolder) {

        viewHolder.rl_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the header is tapped, so a row that moved since it was
                // bound still flips the flag of its current entry.
                Syllabus.SyllabusData data = items.get(viewHolder.getAdapterPosition());
                boolean isSelected = data.isSelected();
                if (isSelected) {
                    data.setSelected(false);
                } else {
                    data.setSelected(true);
                }

                // Only this row's detail area is updated; other rows keep their state until they
                // are rebound.
                viewHolder.rl_data.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
            }
        });

        // Both download views start the same confirm-then-request flow.
        viewHolder.tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDownload(viewHolder);
            }
        });

        viewHolder.tv_download_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDownload(viewHolder);
            }
        });

    }

    private void requestDownload(@NonNull final ViewHolder viewHolder) {
        // AppUtil resolves the entry's path into the URL before the dialog opens, and that
        // resolved value is what the listener receives.
        final String path = AppUtil.resolveFileUrl(items.get(viewHolder.getAdapterPosition()).getPath());
        LogUtils.logInfo("", ">>>>>  Path (Syllabus): " + path);

        // Nothing is requested unless the user picks the positive button; the negative button only
        // dismisses the dialog.
        AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
            @Override
            public void onDialogPositive(DialogInterface dialog) {
                listener.onDownloadRequested(path);
            }

            @Override
            public void onDialogNegative(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, context.getString(R.string.download_alert_message), true);
    }

    private void bindData(@NonNull final ViewHolder viewHolder) {

        Syllabus.SyllabusData data = items.get(viewHolder.getAdapterPosition());

        if (data != null) {
            String title = data.getSubject();
            String downloadLink =  data.getPath();
            String description =  data.getDescription();
            String className = data.getClassName();
            String section = data.getSectionName();

            // With a subject, the title reads the subjects label, " : ", then the subject;
            // otherwise it shows a fixed not-available string resource.
            if (title != null && !TextUtils.isEmpty(title)) {
                title = context.getString(R.string.subjects) + " : " + title;
                viewHolder.tv_title.setText(title);
            } else {
                viewHolder.tv_title.setText(R.string.subject_not_available);
            }

            // Both download views are hidden when the entry has no path, so they cannot be tapped
            // for such an entry.
            if (downloadLink != null && !TextUtils.isEmpty(downloadLink)) {
                viewHolder.tv_download_main.setVisibility(View.VISIBLE);
                viewHolder.tv_download.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_download_main.setVisibility(View.GONE);
                viewHolder.tv_download.setVisibility(View.GONE);
            }

            if (className != null && !className.isEmpty()) {
                // The section is appended after a space, so class 5 and section A give "Class: 5
                // A".
                String classWithStyle = "Class: " + className + " " + section;

                SpannableStringBuilder spanText = new SpannableStringBuilder(classWithStyle);
                // Indices 0 to 6 cover exactly the six characters of "Class:", so only the label
                // is bold; the prefix literal and this end index must change together.
                spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                viewHolder.tv_className.setText(spanText);
            } else {
                viewHolder.tv_className.setText("");
            }

            if (description != null && !TextUtils.isEmpty(description)) {
                String descriptionWithStyle = "Description: " + description;

                SpannableStringBuilder spanText = new SpannableStringBuilder(descriptionWithStyle);
                // "Description:" is twelve characters, so 0 to 12 bolds the label and its colon
                // but not the space or the text after it.
                spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                viewHolder.tv_description.setText(spanText);
                viewHolder.tv_description.setVisibility(View.VISIBLE);
            } else {
                // With no description the view is hidden, and its old text is left in place.
                viewHolder.tv_description.setVisibility(View.GONE);
            }

            // the first item starts expanded
            if (viewHolder.getAdapterPosition() == 0) {
                data.setSelected(true);
            }

            // The expanded state comes from the data, so a recycled holder shows the expansion of
            // the entry it now holds.
            boolean selected = data.isSelected();

            viewHolder.rl_data.setVisibility(selected ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which is stored by reference.
        return items.size();
    }
}
