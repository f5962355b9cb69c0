/*
 * Shows either topics or subtopics in one RecyclerView row layout, choosing the source by the type
 * string given at construction. getItemCount and bindItem test that string the same way: "TOPIC"
 * in any case reads the topic list, and anything else reads the subtopic list, so the list that
 * matches the type must be non-null. Each bind fills a name, a description, a "Seen By" line and
 * counts of video, audio, document and web-link items. A click on the row is reported to the
 * hosting context, which must implement Listeners.CommonListener.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.domain.ELearningCommonData;
import com.belbevo.lfgos.elearning_module.domain.ELearningSubTopicData;
import com.belbevo.lfgos.elearning_module.domain.ELearningTopicData;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class ELearningTopic_SubTopicAdapter extends RecyclerView.Adapter<ELearningTopic_SubTopicAdapter.ViewHolder> {
    /**
     * Used by ViewHolder for typeface lookups, where it is cast to Activity.
     */
    private Context context;
    private List<ELearningTopicData> topicList;
    private List<ELearningSubTopicData> subTopicList;
    private Listeners.CommonListener listener;
    /**
     * Compared case-insensitively with "TOPIC", so "topic" also selects the topic list; a null
     * type throws in getItemCount.
     */
    private String type;

    public ELearningTopic_SubTopicAdapter(Context context, List<ELearningTopicData> list, List<ELearningSubTopicData> subtopicList
            , String type) {
        this.context = context;
        this.topicList = list;
        this.subTopicList = subtopicList;
        // A context that does not implement Listeners.CommonListener fails this cast at
        // construction. A null context gives a null listener, which onItemClick tolerates.
        listener = (Listeners.CommonListener) context;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // For example, type "Topic" with 5 topics returns 5 whatever the subtopic list holds.
        if (type.equalsIgnoreCase("TOPIC")) {
            return topicList.size();
        } else {
            return subTopicList.size();
        }
    }

    @Override
    @NonNull
    public ELearningTopic_SubTopicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_elearning_topic_subtopic, parent, false);

        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ELearningTopic_SubTopicAdapter.ViewHolder holder, int position) {
        // Neither step uses position; the bind methods read holder.getAdapterPosition()
        // themselves.
        bindItem(holder);
        setClickListener(holder);
    }


    private void bindItem(@NonNull ViewHolder holder) {
        if (type.equalsIgnoreCase("TOPIC")) {
            bindTopic(holder);
        } else {
            bindSubTopic(holder);
        }


    }


    private void onItemClick(ELearningTopic_SubTopicAdapter.ViewHolder holder, View v) {
        if (listener != null) {
            // Passes null as data, so the receiver gets only the row's position at click time.
            listener.onCommonActionWithData(holder.getAdapterPosition(), null);
        }
    }


    private void bindSubTopic(@NonNull ViewHolder holder) {
        // If the entry at this position is null, the row keeps whatever an earlier bind put into
        // its views.
        ELearningSubTopicData data = subTopicList.get(holder.getAdapterPosition());
        if (data != null) {
            String subTopicName = data.getSubtopicName();
            String subTopicDescription = data.getSubTopicDescription();
            String last_seen = data.getLastSeen();
            ArrayList<ELearningCommonData> arrayDocumentList = data.getAudioList();
            ArrayList<ELearningCommonData> qbList = data.getQbList();
            ArrayList<ELearningCommonData> lecModelList = data.getVideoList();
            ArrayList<ELearningCommonData> iprList = data.getDocumentList();
            ArrayList<ELearningCommonData> lecList = data.getWebLinkList();

            // A null or empty value hides the line with GONE so it takes no space. Otherwise a
            // value such as "abc" is shown as "Seen By: abc".
            if (last_seen != null && last_seen.length() > 0) {
                String last_seenByName = "Seen By: " + last_seen;

                holder.tv_last_seen.setText(last_seenByName);
                holder.tv_last_seen.setVisibility(View.VISIBLE);
            } else {
                holder.tv_last_seen.setVisibility(View.GONE);
            }

            // Subtopic rows hide cl_topic and bindTopic shows it, so a recycled holder always gets
            // the right state.
            holder.cl_topic.setVisibility(View.GONE);

            // A null or empty name becomes "" so a recycled row does not keep the previous item's
            // text.
            holder.tv_topic_subtopic.setText(subTopicName != null && !TextUtils.isEmpty(subTopicName) ? subTopicName : "");
            holder.tv_topic_subtopic_description.setText(subTopicDescription != null && !TextUtils.isEmpty(subTopicDescription) ? subTopicDescription : "");
            // Each count is the list size, or 0 for a null list. Video comes from getVideoList,
            // audio from getAudioList, docs from getDocumentList and web links from
            // getWebLinkList.
            holder.tv_videoCount.setText(String.valueOf(lecModelList != null ? lecModelList.size() : 0));
            holder.tv_audioCount.setText(String.valueOf(arrayDocumentList != null ? arrayDocumentList.size() : 0));
            holder.tv_docsCount.setText(String.valueOf(iprList != null ? iprList.size() : 0));
            holder.tv_weblinkCount.setText(String.valueOf(lecList != null ? lecList.size() : 0));


        }
    }

    private void bindTopic(@NonNull ViewHolder holder) {
        // Same lookup as in bindSubTopic, but from topicList.
        ELearningTopicData data = topicList.get(holder.getAdapterPosition());
        if (data != null) {
            String topicName = data.getTopicName();
            String topicDescription = data.getTopicDescription();
            String last_seen = data.getLastSeen();
            ArrayList<ELearningCommonData> arrayDocumentList = data.getAudioList();
            ArrayList<ELearningCommonData> qbList = data.getQbList();
            ArrayList<ELearningCommonData> lecModelList = data.getVideoList();
            ArrayList<ELearningCommonData> iprList = data.getDocumentList();
            ArrayList<ELearningCommonData> lecList = data.getWebLinkList();
            // An int taken as is from the topic data, not counted from the subtopic list.
            int subTopicCount = data.getSubtopicCount();

            if (last_seen != null && last_seen.length() > 0) {
                String last_seenByName = "Seen By: " + last_seen;

                holder.tv_last_seen.setText(last_seenByName);
                holder.tv_last_seen.setVisibility(View.VISIBLE);
            } else {
                holder.tv_last_seen.setVisibility(View.GONE);
            }
            holder.cl_topic.setVisibility(View.VISIBLE);
            holder.tv_topic_subtopic_description.setText(topicDescription != null && !TextUtils.isEmpty(topicDescription) ? topicDescription : "");
            holder.tv_topic_subtopic.setText(topicName != null && !TextUtils.isEmpty(topicName) ? topicName : "");
            // Only topic rows write this view.
            holder.tv_subtopicCount.setText(String.valueOf(subTopicCount));
            holder.tv_videoCount.setText(String.valueOf(lecModelList != null ? lecModelList.size() : 0));
            holder.tv_audioCount.setText(String.valueOf(arrayDocumentList != null ? arrayDocumentList.size() : 0));
            holder.tv_docsCount.setText(String.valueOf(iprList != null ? iprList.size() : 0));
            holder.tv_weblinkCount.setText(String.valueOf(lecList != null ? lecList.size() : 0));

        }
    }

    @RequiresApi
    private void setClickListener(ELearningTopic_SubTopicAdapter.ViewHolder holder) {
        // A new listener is set on every bind. It captures the holder rather than a position, so
        // each click reads the row's position at the time of the click.
        holder.cl_main.setOnClickListener(v -> onItemClick(holder, v));
    }


    /**
     * Non-static so it can reach the adapter's context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_topic_subtopic)
        TextView tv_topic_subtopic;
        @BindView(R.id.tv_topic_subtopic_description)
        TextView tv_topic_subtopic_description;
        @BindView(R.id.tv_subtopicCount)
        TextView tv_subtopicCount;
        @BindView(R.id.cl_main)
        ConstraintLayout cl_main;
        @BindView(R.id.cl_topic)
        ConstraintLayout cl_topic;
        @BindView(R.id.tv_videoCount)
        TextView tv_videoCount;
        @BindView(R.id.tv_audioCount)
        TextView tv_audioCount;
        @BindView(R.id.tv_docsCount)
        TextView tv_docsCount;
        @BindView(R.id.tv_weblinkCount)
        TextView tv_weblinkCount;
        @BindView(R.id.tv_last_seen)
        TextView tv_last_seen;


        ViewHolder(View view) {
            super(view);
            // Fields must be bound before the typeface calls below, which use them.
            ButterKnife.bind(this, view);
            // The cast to Activity means the adapter works only when it is built with an Activity
            // context.
            Typeface typeface_medium = AppUtil.getKefaTypeface((Activity) context);
            AppUtil.getRegularTypeface((Activity) context);

            // The same typeface goes to seven text views; tv_subtopicCount keeps the layout's
            // font.
            tv_topic_subtopic.setTypeface(typeface_medium);
            tv_topic_subtopic_description.setTypeface(typeface_medium);
            tv_last_seen.setTypeface(typeface_medium);
            tv_weblinkCount.setTypeface(typeface_medium);
            tv_docsCount.setTypeface(typeface_medium);
            tv_audioCount.setTypeface(typeface_medium);
            tv_videoCount.setTypeface(typeface_medium);

        }
    }
}
