/*
 * Shows a list of topic or subtopic entries as RecyclerView rows, each with a name, a description
 * line and five counts, and reports taps to the hosting context. The context has two roles: it is
 * cast to Listeners.CommonListener for callbacks and to Activity for typefaces, so it must be
 * both. Each bind fills the row from the entry at the holder's adapter position and then
 * reattaches the click handlers. A row tap sends the position with "FOR_NAVIGATION", and an
 * edit-icon tap sends it with "FOR_EDIT".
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

public class ELearningTeacherTopicSubTopicAdapter extends RecyclerView.Adapter<ELearningTeacherTopicSubTopicAdapter.ViewHolder> {

    private Context context;
    /**
     * Row data. getItemCount returns its size, and tap positions index it.
     */
    private List<ELearningTeacherModel.ChapterOrTopicData> topics;
    private Listeners.CommonListener listener;
    public ELearningTeacherTopicSubTopicAdapter(Context context, List<ELearningTeacherModel.ChapterOrTopicData> topics) {
        this.context = context;
        // Throws ClassCastException if the context does not implement Listeners.CommonListener. A
        // null context gives a null listener, which the click handlers check for.
        this.listener = (Listeners.CommonListener) context;
        this.topics = topics;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_elearning_teacher_topic_subtopic, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position argument is unused; binding and clicks use the holder's adapter position.
        bindTopicData(holder);
        setListeners(holder);
    }

    private void bindTopicData(ViewHolder holder) {
        // For a null entry nothing is written, so a reused row keeps its older text.
        ELearningTeacherModel.ChapterOrTopicData topic = topics.get(holder.getAdapterPosition());
        if (topic != null) {
            String topicName = topic.getName();
            String topicDescription = topic.getDescription();
            int audioCount = topic.getAudioCount();
            int videoCount = topic.getVideoCount();
            int docsCount = topic.getDocsCount();
            int weblinkCount = topic.getWeblinkCount();
            int topicCount = topic.getTopicCount();

            String topic_subTopic = "";
            // A null or empty name becomes an empty title, so the text "null" is never shown.
            if (topicName != null && !TextUtils.isEmpty(topicName)) {
                topic_subTopic = topicName;
            }

            String topic_description_ = "";
            if (topicDescription != null && !TextUtils.isEmpty(topicDescription)) {
                topic_description_ = topicDescription;
            }

            // Example: a description of "Fractions" gives "Description: Fractions", and a missing
            // one gives "Description: ".
            String description = "Description: "+topic_description_;
            holder.tv_topic_subtopic.setText(""+topic_subTopic);
            holder.tv_description.setText(""+description);
            // Each count is shown as its decimal string; for example, 12 shows as "12".
            holder.tv_topicCount.setText(String.valueOf(topicCount));
            holder.tv_videoCount.setText(String.valueOf(videoCount));
            holder.tv_audioCount.setText(String.valueOf(audioCount));
            holder.tv_docsCount.setText(String.valueOf(docsCount));
            holder.tv_weblinkCount.setText(String.valueOf(weblinkCount));
        }
    }

    @RequiresApi
    private void setListeners(ViewHolder holder) {
        // Handlers capture the holder, not the bound position, so the position is read when the
        // tap happens.
        holder.cl_main.setOnClickListener(v -> onNavigationClick(holder, v));
        holder.ivEdit.setOnClickListener(view -> onEditClick(holder, view));
    }

    private void onNavigationClick(ViewHolder holder, View v){
        if (listener!=null){
            listener.onCommonActionWithData(holder.getAdapterPosition(), "FOR_NAVIGATION");
        }
    }

    private void onEditClick(ViewHolder holder, View view) {
        // Edit taps use the same callback as row taps; only the tag differs.
        if (listener!=null){
            listener.onCommonActionWithData(holder.getAdapterPosition(), "FOR_EDIT");
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_topic_subtopic)
        TextView tv_topic_subtopic;

        @BindView(R.id.cl_main)
        ConstraintLayout cl_main;

        @BindView(R.id.tv_description)
        TextView tv_description;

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

        @BindView(R.id.ivEdit)
        ImageView ivEdit;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both casts require an Activity; a holder built from another Context throws here.
            Typeface typefaceMedium = AppUtil.getKefaTypeface((Activity)context);
            Typeface typefaceRegular = AppUtil.getRegularTypeface((Activity)context);
            // Every text field in the row gets typefaceMedium.
            tv_topic_subtopic.setTypeface(typefaceMedium);
            tv_description.setTypeface(typefaceMedium);

            tv_weblinkCount.setTypeface(typefaceMedium);
            tv_docsCount.setTypeface(typefaceMedium);
            tv_audioCount.setTypeface(typefaceMedium);
            tv_videoCount.setTypeface(typefaceMedium);
            tv_topicCount.setTypeface(typefaceMedium);
        }
    }
}
