/*
 * Shows a list of Homework items as expandable RecyclerView rows, with an attachment dialog and a
 * submit button. onBindViewHolder hands each row to bindItem, which first fills text and
 * visibility in bindViewData and then attaches handlers in bindClickListeners. Tapping a header
 * flips that item's selected flag and redraws all rows, which shows or hides its detail section.
 * Either download view opens a dialog listing the item's attachments, and the submit button passes
 * the item to the ItemClickListener. userRole is read when each holder is built and is reused by
 * bindViewData, and the context must be an Activity because the holder casts it.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.CircularModel.Circular.AttachmentArray;
import com.belbevo.lfgos.domains.tables.Homework;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class HomeworkAdapter extends RecyclerView.Adapter {
    /**
     * Used for strings, fonts and dialogs, and cast to Activity in ViewHolder, so it must be an
     * Activity.
     */
    private Context context;
    /**
     * The list passed in is kept as given, so getItemCount and every bind read it directly.
     */
    private List<Homework> homeworks;
    /**
     * May be null; notifyItemClicked then does nothing.
     */
    private Listeners.ItemClickListener itemClickListener;
    /**
     * Set in each ViewHolder constructor from AppUtil.getCurrentUserType, so it has a value before
     * any bind runs.
     */
    private String userRole;
    /**
     * Replaced with a fresh list on every bind and filled by showAttachmentDialog just before that
     * dialog's adapter receives it.
     */
    private List<AttachmentArray> attachments;

    public HomeworkAdapter(Context context, List<Homework> homeworks, Listeners.ItemClickListener itemClickListener) {
        this.context = context;
        this.homeworks = homeworks;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return homeworks.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_homework, parent, false);
        return new ViewHolder(v);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from onCreateViewHolder, which only creates this ViewHolder type.
        ViewHolder holder = (ViewHolder) viewHolder;
        bindItem(holder, position);
    }

    @RequiresApi
    public void bindItem(@NonNull final ViewHolder holder, int position) {
        // Data is bound before listeners, but the two steps do not depend on each other.
        bindViewData(holder, position);
        bindClickListeners(holder, position);
    }

    /**
     * Fonts and role-based visibility are set once per holder here rather than on every bind, so
     * recycled rows keep them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_header)
        RelativeLayout rl_header;
        @BindView(R.id.rl_data)
        RelativeLayout rl_data;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_download_main)
        TextView tv_download_main;
        @BindView(R.id.tv_title_text)
        TextView tv_title_text;
        @BindView(R.id.tv_title_header)
        TextView tv_title_header;
        @BindView(R.id.tv_dueDate)
        TextView tv_dueDate;
        @BindView(R.id.tv_description)
        TextView tv_description;
        @BindView(R.id.tv_description_header)
        TextView tv_description_header;
        @BindView(R.id.tv_dueDate_header)
        TextView tv_dueDate_header;
        @BindView(R.id.tv_download)
        TextView tv_download;
        @BindView(R.id.tv_class_header)
        TextView tv_class_header;
        @BindView(R.id.tv_classSec)
        TextView tv_classSec;
        @BindView(R.id.btnSubmitHomework)
        Button btnSubmitHomework;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the font calls, because the bound fields stay null until this call.
            ButterKnife.bind(this, itemView);
            // tv_download_main gets the Font Awesome typeface from AppUtil, while the other text
            // views get narrow fonts.
            tv_download_main.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
            AppUtil.setNarrowBoldFont(tv_title, (Activity) context);
            AppUtil.setNarrowBoldFont(tv_title_header, (Activity) context);
            AppUtil.setNarrowBoldFont(tv_description_header, (Activity) context);
            AppUtil.setNarrowBoldFont(tv_dueDate_header, (Activity) context);
            AppUtil.setNarrowBoldFont(btnSubmitHomework, (Activity) context);
            AppUtil.setNarrowBoldFont(tv_class_header, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_title_text, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_description, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_dueDate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_classSec, (Activity) context);
            // Compared ignoring case below; a role other than teacher, student or parent hides the
            // class views and the submit button.
            userRole = AppUtil.getCurrentUserType();
            // Class and section are shown only to teachers, submission only to students and parents
            tv_class_header.setVisibility(userRole.equalsIgnoreCase("teacher") ? View.VISIBLE : View.GONE);
            tv_classSec.setVisibility(userRole.equalsIgnoreCase("teacher") ? View.VISIBLE : View.GONE);
            btnSubmitHomework.setVisibility((userRole.equalsIgnoreCase("student") || userRole.equalsIgnoreCase("parent")) ? View.VISIBLE : View.GONE);
        }
    }

    private void bindViewData(ViewHolder holder, int position) {
        Homework homework = homeworks.get(position);
        attachments = new ArrayList<>();
        if (homework != null) {
            final String title = homework.getSubjectName();
            String type = homework.getAssignmentType();
            homework.getPath();
            String dueDate = homework.getName();
            String date = homework.getDeadlineDate();
            String description = homework.getDescription();
            String classNumber = homework.getClassName();
            String sectionName = homework.getSectionName();
            boolean isSelected = homework.getSelected();
            // Builds the title from subject and type: subject "Math" with type "Project" gives
            // "Math / Project", only a type gives "Project", and neither gives R.string.na.
            if (title != null && !TextUtils.isEmpty(title)) {
                String titleHeader = title;
                if (type != null && !TextUtils.isEmpty(type)) {
                    titleHeader += " / " + type;
                }
                holder.tv_title.setText(titleHeader);
            } else if (type != null && !TextUtils.isEmpty(type)) {
                holder.tv_title.setText(type);
            } else {
                holder.tv_title.setText(R.string.na);
            }
            // Both download views appear only when the item has at least one attachment; they are
            // hidden otherwise because a recycled row keeps its previous visibility.
            if (homework.getAttachmentArray() != null && homework.getAttachmentArray().size() > 0) {
                holder.tv_download_main.setVisibility(View.VISIBLE);
                holder.tv_download.setVisibility(View.VISIBLE);
            } else {
                holder.tv_download_main.setVisibility(View.GONE);
                holder.tv_download.setVisibility(View.GONE);
            }
            // The value from getName is rendered as HTML in tv_title_text together with its
            // header, and both are hidden when it is empty.
            if (dueDate != null && !TextUtils.isEmpty(dueDate)) {
                holder.tv_title_text.setText(Html.fromHtml(dueDate));
                holder.tv_title_text.setVisibility(View.VISIBLE);
                holder.tv_title_header.setVisibility(View.VISIBLE);
            } else {
                holder.tv_title_text.setVisibility(View.GONE);
                holder.tv_title_header.setVisibility(View.GONE);
            }
            // The deadline is shown as plain text with its header, or both are hidden.
            if (date != null && !TextUtils.isEmpty(date)) {
                holder.tv_dueDate.setText(date);
                holder.tv_dueDate.setVisibility(View.VISIBLE);
                holder.tv_dueDate_header.setVisibility(View.VISIBLE);
            } else {
                holder.tv_dueDate.setVisibility(View.GONE);
                holder.tv_dueDate_header.setVisibility(View.GONE);
            }
            if (classNumber != null && !TextUtils.isEmpty(classNumber)) {
                // Class "5" and section "B" give "5-B"; visibility is checked against the role
                // again so that only teachers see it.
                String classSec = classNumber + "-" + sectionName;
                holder.tv_classSec.setText(classSec);
                holder.tv_classSec.setVisibility(userRole.equalsIgnoreCase("teacher") ? View.VISIBLE : View.GONE);
            } else {
                holder.tv_classSec.setVisibility(View.GONE);
                holder.tv_classSec.setText(context.getString(R.string.n_a));
            }
            if (description != null && !TextUtils.isEmpty(description)) {
                holder.tv_description.setText(Html.fromHtml(description));
            } else {
                // Cleared explicitly so a recycled row does not keep the previous item's
                // description.
                holder.tv_description.setText("");
            }
            // The detail section follows the item's selected flag, which toggleExpanded flips.
            holder.rl_data.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
    }

    @RequiresApi
    private void bindClickListeners(final ViewHolder holder, int position) {
        Homework homework = homeworks.get(position);
        // A header tap expands or collapses the row.
        holder.rl_header.setOnClickListener(v -> HomeworkAdapter.this.toggleExpanded(homework, v));
        holder.tv_download.setOnClickListener(v -> HomeworkAdapter.this.onDownloadClick(homework, holder, v));
        // This view and tv_download lead to the same attachment dialog.
        holder.tv_download_main.setOnClickListener(v -> HomeworkAdapter.this.onAttachmentsClick(homework, holder, v));
        holder.btnSubmitHomework.setOnClickListener(v -> HomeworkAdapter.this.notifyItemClicked(homework, v));
    }

    /**
     * Passes the homework with null as the second argument; nothing happens when no listener was
     * given.
     */
    private void notifyItemClicked(final Homework homework, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(homework, null);
        }
    }

    /**
     * The flag is stored on the Homework object, so the expanded state lives in the data and
     * survives view recycling; notifyDataSetChanged rebinds every row, not just this one.
     */
    private void toggleExpanded(final Homework homework, View v) {
        homework.setSelected(!homework.getSelected());
        notifyDataSetChanged();
    }


    /**
     * These views are only visible when the attachment array is non-empty, so this size check
     * repeats the test in bindViewData.
     */
    private void onAttachmentsClick(Homework homework, ViewHolder holder, View v) {
        if (homework.getAttachmentArray().size() > 0) {
            showAttachmentDialog(homework);
        }
    }

    private void onDownloadClick(Homework homework, ViewHolder holder, View v) {
        if (homework.getAttachmentArray().size() > 0) {
            showAttachmentDialog(homework);
        }
    }

    /**
     * Builds a dialog listing the homework's attachments through MultiAttachmentAdapter; the
     * dialog cannot be cancelled, so tvBack is the only way to close it.
     */
    private void showAttachmentDialog(Homework homework) {
        // Inflated without a parent, so the layout params are supplied in setContentView instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_attachment_array, null);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Dialog attachmentDialog = new Dialog(context);
        attachmentDialog.setContentView(view, linearLayoutParams);
        TextView tvBack = (TextView) view.findViewById(R.id.tvBack);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(context.getString(R.string.attachment));
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        // The shared list is emptied before refilling so that it holds only this homework's
        // attachments.
        attachments.clear();
        attachments.addAll(homework.getAttachmentArray());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The list view is hidden when there is nothing to show.
        if (homework.getAttachmentArray().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MultiAttachmentAdapter multiAttachmentAdapter = new MultiAttachmentAdapter(context, attachments, "");
        recyclerView.setAdapter(multiAttachmentAdapter);
        tvBack.setOnClickListener(view1 -> HomeworkAdapter.dismissDialog(attachmentDialog, view1));
        // Back presses and taps outside the dialog do not close it.
        attachmentDialog.setCancelable(false);
        attachmentDialog.show();
    }

    /**
     * Closes the dialog captured by the back-view listener.
     */
    private static void dismissDialog(final Dialog dialog, View v) {
        dialog.dismiss();
    }
}
