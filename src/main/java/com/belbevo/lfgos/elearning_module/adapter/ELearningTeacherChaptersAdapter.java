/*
 * Shows a list of chapter entries as rows in a RecyclerView and reports taps back to the hosting
 * context. The constructor uses the context both as the source of typefaces and as the
 * Listeners.CommonListener receiver, so that context must be an Activity that implements that
 * interface. For each row, onBindViewHolder first fills the text fields from the chapter at the
 * holder's adapter position, then attaches click handlers. A tap on the row body sends that
 * position with the tag "FOR_NAVIGATION", a tap on the edit icon sends it with "FOR_EDIT", and the
 * receiver tells them apart by the tag.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class ELearningTeacherChaptersAdapter extends RecyclerView.Adapter<ELearningTeacherChaptersAdapter.ViewHolder> {

    private Context context;
    /**
     * Row data read on every bind. Its size is the row count, and the positions reported to the
     * listener are positions in this list.
     */
    private List<ELearningTeacherModel.ChapterOrTopicData> chapters;
    private Listeners.CommonListener listener;
    public ELearningTeacherChaptersAdapter(Context context, List<ELearningTeacherModel.ChapterOrTopicData> chapters) {
        this.context = context;
        // Throws ClassCastException here if the context does not implement
        // Listeners.CommonListener.
        this.listener = (Listeners.CommonListener) context;
        this.chapters = chapters;
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_elearning_teacher_chapter, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position argument is not used; both helpers read holder.getAdapterPosition()
        // instead.
        bindChapterData(holder);
        setListeners(holder);
    }

    private void bindChapterData(ViewHolder holder) {
        // A null entry writes nothing, so a reused holder keeps whatever text it had from an
        // earlier bind.
        ELearningTeacherModel.ChapterOrTopicData chapter = chapters.get(holder.getAdapterPosition());
        if (chapter != null) {
            String chapterName = chapter.getName();
            String chapterDescription = chapter.getDescription();
            int audioCount = chapter.getAudioCount();
            int videoCount = chapter.getVideoCount();
            int docsCount = chapter.getDocsCount();
            int weblinkCount = chapter.getWeblinkCount();
            int topicCount = chapter.getTopicCount();
            int questionCount = chapter.getQuestionCount();

            String chapter_name = "";
            // A null or empty name shows as an empty title rather than the text "null".
            if (chapterName != null && !TextUtils.isEmpty(chapterName)) {
               chapter_name = chapterName ;
            }

            String description = "";
            if (chapterDescription != null && !TextUtils.isEmpty(chapterDescription)) {
                description = chapterDescription;
            }

            // Example: an empty description gives "Description: ", and a questionCount of 3 gives
            // "Questions: 3".
            String chapter_description_ = "Description: "+description;
            String chapter_questions_ = "Questions: "+questionCount+"";
            holder.tv_chapter.setText(""+chapter_name);
            holder.tv_chapter_description.setText(""+chapter_description_);
            holder.tv_chapter_question.setText(""+chapter_questions_);
            // Counts are set as plain decimal text; for example, a videoCount of 0 displays as
            // "0".
            holder.tv_topicCount.setText(String.valueOf(topicCount));
            holder.tv_videoCount.setText(String.valueOf(videoCount));
            holder.tv_audioCount.setText(String.valueOf(audioCount));
            holder.tv_docsCount.setText(String.valueOf(docsCount));
            holder.tv_weblinkCount.setText(String.valueOf(weblinkCount));
        }
    }

    @RequiresApi
    private void setListeners(ViewHolder holder) {
        // Listeners are reattached on every bind. Each lambda captures the holder, not the
        // position, so the position is looked up at click time and stays current after items move.
        holder.cl_main.setOnClickListener(v -> onNavigationClick(holder, v));
        holder.ivEdit.setOnClickListener(view -> onEditClick(holder, view));
    }

    private void onNavigationClick(ViewHolder holder, View v){
        // listener is null only when the constructor got a null context, since casting null
        // succeeds.
        if (listener!=null){
            listener.onCommonActionWithData(holder.getAdapterPosition(), "FOR_NAVIGATION");
        }
    }

    private void onEditClick(ViewHolder holder, View view) {
        if (listener!=null){
            listener.onCommonActionWithData(holder.getAdapterPosition(), "FOR_EDIT");
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_chapter)
        TextView tv_chapter;

        @BindView(R.id.tv_chapter_description)
        TextView tv_chapter_description;

        @BindView(R.id.cl_main)
        ConstraintLayout cl_main;

        @BindView(R.id.tv_videoCount)
        TextView tv_videoCount;

        @BindView(R.id.tv_audioCount)
        TextView tv_audioCount;

        @BindView(R.id.tv_docsCount)
        TextView tv_docsCount;

        @BindView(R.id.tv_weblinkCount)
        TextView tv_weblinkCount;

        @BindView(R.id.tv_topicCount)
        TextView tv_topicCount;

        @BindView(R.id.tv_chapter_question)
        TextView tv_chapter_question;

        @BindView(R.id.ivEdit)
        ImageView ivEdit;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Typefaces are fetched per holder, so the context must be an Activity or this cast
            // throws ClassCastException.
            Typeface typefaceMedium = AppUtil.getKefaTypeface((Activity)context);
            Typeface typefaceRegular = AppUtil.getRegularTypeface((Activity)context);
            // Every text field in the row gets the same typefaceMedium.
            tv_chapter.setTypeface(typefaceMedium);
            tv_chapter_description.setTypeface(typefaceMedium);
            tv_chapter_question.setTypeface(typefaceMedium);

            tv_weblinkCount.setTypeface(typefaceMedium);
            tv_docsCount.setTypeface(typefaceMedium);
            tv_audioCount.setTypeface(typefaceMedium);
            tv_videoCount.setTypeface(typefaceMedium);
            tv_topicCount.setTypeface(typefaceMedium);
        }
    }
}
