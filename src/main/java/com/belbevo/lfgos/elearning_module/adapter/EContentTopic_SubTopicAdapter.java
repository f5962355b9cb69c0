/*
 * Shows either a topic list or a subtopic list with the same row layout, chosen by the type string
 * given to the constructor. A type equal to TOPIC, ignoring case, makes the count and binding use
 * topicList; any other value uses subTopicList, so only the chosen list has to be non-null.
 * Binding stores the bind position in the holder and fills the name, description, last-seen line
 * and media counts. The subtopic-count block is shown only for topics. Row taps go to the hosting
 * context, which must implement Listeners.CommonListener.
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
import com.belbevo.lfgos.elearning_module.domain.EContentCommonData;
import com.belbevo.lfgos.elearning_module.domain.EContentModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class EContentTopic_SubTopicAdapter extends RecyclerView.Adapter<EContentTopic_SubTopicAdapter.ViewHolder> {


    private Context context;
    private List<EContentModel.EContentTopicData> topicList;
    private List<EContentModel.EContentSubTopicData> subTopicList;
    /**
     * Fixed at construction, and read by getItemCount and bindViewByType on each call.
     */
    private String type;
    private Listeners.CommonListener listener;


    public EContentTopic_SubTopicAdapter(Context context,
                                         List<EContentModel.EContentTopicData> topicList,
                                         List<EContentModel.EContentSubTopicData> subTopicList,
                                         String type) {
        this.context = context;
        this.topicList = topicList;
        this.subTopicList = subTopicList;
        // The cast makes construction fail if the context does not implement CommonListener.
        this.listener = (Listeners.CommonListener)context;
        this.type = type;

    }

    @Override
    public int getItemCount() {
        return ((type.equalsIgnoreCase("TOPIC"))? topicList.size() : subTopicList.size());
    }

    @Override
    @NonNull
    public EContentTopic_SubTopicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_econtent_topic_subtopic, parent, false);
        return new EContentTopic_SubTopicAdapter.ViewHolder(view);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull EContentTopic_SubTopicAdapter.ViewHolder holder, int position) {
        // Saved so bindTopic and bindSubTopic read the item at the position being bound; clicks
        // instead use getAdapterPosition at tap time.
        holder.boundPosition = position;
        bindViewByType(holder);
        // The listener is set on every bind; the lambda captures the holder, not the position.
        attachClickListener(holder);
    }

    private void bindViewByType(EContentTopic_SubTopicAdapter.ViewHolder holder) {

        if (type.equalsIgnoreCase("TOPIC")){
            bindTopic(holder);
        }else {
            bindSubTopic(holder);
        }

    }

    @RequiresApi
    private void attachClickListener(EContentTopic_SubTopicAdapter.ViewHolder holder) {

        holder.cl_main.setOnClickListener(v -> onItemClicked(holder,v));
    }

    private void onItemClicked(ViewHolder holder, View v) {

        // Taps while the holder has no adapter position, reported as NO_POSITION, are dropped, so
        // the listener never receives -1.
        if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
            listener.onCommonActionWithData(holder.getAdapterPosition(), null);

    }

    /**
     * Fills the same views as bindTopic but hides cl_topic; tv_subtopicCount keeps whatever it
     * held, hidden along with its block.
     */
    private void bindSubTopic(EContentTopic_SubTopicAdapter.ViewHolder holder){

        EContentModel.EContentSubTopicData data = subTopicList.get(holder.boundPosition);

        if(null != data) {

            String topicName = data.getTopicName();
            String topicDesc = data.getTopicDescription();
            String lastSeenBy = data.getLastSeenBy();
            ArrayList<EContentCommonData> audios = data.getAudios();
            data.getAlphaAudios();
            ArrayList<EContentCommonData> videos = data.getVideos();
            ArrayList<EContentCommonData> documents = data.getDocuments();
            ArrayList<EContentCommonData> weblinks = data.getWeblinks();

            // A last-seen value produces a Seen By line; null or empty hides the line so a
            // recycled row does not keep another item's text.
            if (null != lastSeenBy && lastSeenBy.length() > 0){
                String text = "Seen By: " + lastSeenBy;
                holder.tv_last_seen.setText(text);
                holder.tv_last_seen.setVisibility(View.VISIBLE);
            }else {
                holder.tv_last_seen.setVisibility(View.GONE);
            }

            holder.cl_topic.setVisibility(View.GONE);

            // Null or empty names and descriptions are written as empty text, so recycled rows are
            // always overwritten.
            holder.tv_topic_subtopic.setText( (topicName != null && !TextUtils.isEmpty(topicName))?topicName:"" );
            holder.tv_topic_subtopic_description.setText((topicDesc != null && !TextUtils.isEmpty(topicDesc))?topicDesc:"");

            // Counts are list sizes, with a null list shown as 0; for example, three videos and no
            // audio list give 3 and 0.
            holder.tv_videoCount.setText(String.valueOf((videos != null) ? videos.size() : 0));
            holder.tv_audioCount.setText(String.valueOf((audios != null) ? audios.size() : 0));
            holder.tv_docsCount.setText(String.valueOf((documents != null) ? documents.size() : 0));
            holder.tv_weblinkCount.setText(String.valueOf((weblinks != null) ? weblinks.size() : 0));

        }

    }

    /**
     * Same steps as bindSubTopic, plus the subtopic total, shown in the cl_topic block, which is
     * made visible for every topic row.
     */
    private void bindTopic(EContentTopic_SubTopicAdapter.ViewHolder holder){

        EContentModel.EContentTopicData data = topicList.get(holder.boundPosition);

        if(null != data) {

            String topicName = data.getTopicName();
            String topicDesc = data.getTopicDescription();
            String lastSeenBy = data.getLastSeenBy();
            ArrayList<EContentCommonData> audios = data.getAudios();
            data.getAlphaAudios();
            ArrayList<EContentCommonData> videos = data.getVideos();
            ArrayList<EContentCommonData> documents = data.getDocuments();
            ArrayList<EContentCommonData> weblinks = data.getWeblinks();
            int totalSubtopics = data.getTotalSubtopics();

            if (null != lastSeenBy && lastSeenBy.length() > 0){
                String text = "Seen By: " + lastSeenBy;
                holder.tv_last_seen.setText(text);
                holder.tv_last_seen.setVisibility(View.VISIBLE);
            }else {
                holder.tv_last_seen.setVisibility(View.GONE);
            }

            holder.cl_topic.setVisibility(View.VISIBLE);

            holder.tv_topic_subtopic_description.setText((topicDesc != null && !TextUtils.isEmpty(topicDesc))?topicDesc:"");
            holder.tv_topic_subtopic.setText( (topicName != null && !TextUtils.isEmpty(topicName))?topicName:"" );
            // String.valueOf keeps setText from treating the int as a string resource id.
            holder.tv_subtopicCount.setText(String.valueOf(totalSubtopics));
            holder.tv_videoCount.setText(String.valueOf((videos != null) ? videos.size() : 0));
            holder.tv_audioCount.setText(String.valueOf((audios != null) ? audios.size() : 0));
            holder.tv_docsCount.setText(String.valueOf((documents != null) ? documents.size() : 0));
            holder.tv_weblinkCount.setText(String.valueOf((weblinks != null) ? weblinks.size() : 0));

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Position recorded in onBindViewHolder and read only by the two bind methods.
         */
        int boundPosition;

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


        /**
         * ButterKnife.bind must run before the typeface calls because it fills these fields; the
         * cast needs the adapter's context to be an Activity.
         */
        ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);

            Typeface customFont = AppUtil.getKefaTypeface((Activity) context);

            AppUtil.getOpenSansTypeface((Activity) context);

            tv_topic_subtopic.setTypeface(customFont);
            tv_topic_subtopic_description.setTypeface(customFont);
            tv_last_seen.setTypeface(customFont);
            tv_weblinkCount.setTypeface(customFont);
            tv_docsCount.setTypeface(customFont);
            tv_audioCount.setTypeface(customFont);
            tv_videoCount.setTypeface(customFont);

        }

    }


}
