/*
 * Lists the chapters of an e-content item, one row per ChaptersData with its name, description,
 * last-seen text and counts of topics, videos, audio, documents and web links. The constructor
 * also uses the context as the click listener, so the context must implement
 * Listeners.CommonListener. onBindViewHolder fills the row through bindItem and makes the whole
 * row report its adapter position to that listener when tapped.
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

public class EContentChaptersAdapter extends RecyclerView.Adapter<EContentChaptersAdapter.ViewHolder>{
    private Context context;
    /**
     * Cast from context in the constructor, so a context that does not implement CommonListener
     * makes construction throw ClassCastException.
     */
    private Listeners.CommonListener listener;
    private List<EContentModel.ChaptersData> chapters;

    public EContentChaptersAdapter(Context context, List<EContentModel.ChaptersData> chapters) {
        this.context = context;
        this.listener = (Listeners.CommonListener)context;
        this.chapters = chapters;
    }

    private void bindItem(@NonNull EContentChaptersAdapter.ViewHolder holder) {
        EContentModel.ChaptersData objChapter = this.chapters.get(holder.getAdapterPosition());

        if (objChapter!=null){
            String chapterName = objChapter.getChapterName();
            String chapterDescription = objChapter.getChapterDescription();
            String lastSeenOn = objChapter.getSeenOn();

            ArrayList<EContentCommonData> audios = objChapter.getAudios();
            ArrayList<EContentCommonData> contents = objChapter.getContents();
            ArrayList<EContentCommonData> videos = objChapter.getVideos();
            ArrayList<EContentCommonData> documents = objChapter.getDocuments();
            ArrayList<EContentCommonData> webDocuments = objChapter.getWebDocuments();
            int topicCount = objChapter.getTopicCount();

            // A non-empty seen value is shown with a "Seen By: " prefix, and a null or empty value
            // hides the label so a recycled row does not keep an old value.
            if(lastSeenOn != null && lastSeenOn.length() > 0) {
                lastSeenOn = "Seen By: " + lastSeenOn;
                holder.tv_last_seen.setText(lastSeenOn);
                holder.tv_last_seen.setVisibility(View.VISIBLE);
            }else{
                holder.tv_last_seen.setVisibility(View.GONE);
            }

            // Null and empty names and descriptions are both shown as empty text.
            holder.tv_chapter.setText( (chapterName != null && !TextUtils.isEmpty(chapterName)) ? chapterName : "");
            holder.tv_chapter_description.setText( (chapterDescription != null && !TextUtils.isEmpty(chapterDescription)) ? chapterDescription : "");

            // topicCount is a stored int, while the other counts are the sizes of the media lists,
            // with a null list counted as 0; three videos and no audio list show 3 and 0.
            holder.tv_topicCount.setText(String.valueOf(topicCount));
            holder.tv_videoCount.setText(String.valueOf(videos != null ? videos.size() : 0));
            holder.tv_audioCount.setText(String.valueOf(audios != null ? audios.size() : 0));
            holder.tv_docsCount.setText(String.valueOf(documents != null ? documents.size() : 0));
            holder.tv_weblinkCount.setText(String.valueOf(webDocuments != null ? webDocuments.size() : 0));

        }
    }

    private void onItemClick(@NonNull EContentChaptersAdapter.ViewHolder holder, View view) {
        if ( this.listener != null)  {
            // Passes only the adapter position to onCommonActionWithData, with null as the data.
            this.listener.onCommonActionWithData(holder.getAdapterPosition(),null);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the chapter list passed to the constructor as it is at call time, since the list
        // is not copied.
        return this.chapters.size();
    }

    @NonNull
    @Override
    public  EContentChaptersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated against the parent without being attached, because RecyclerView adds
        // them itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_econtent_chapter, parent, false);
        return new EContentChaptersAdapter.ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull EContentChaptersAdapter.ViewHolder holder, int position) {
        this.bindItem(holder);
        this.setClickListeners(holder);
    }

    @RequiresApi
    private void setClickListeners(EContentChaptersAdapter.ViewHolder holder) {
        // The listener is replaced on each bind and reads the holder's position when the row is
        // tapped, not when it is bound.
        holder.cl_main.setOnClickListener( view -> this.onItemClick(holder,view) );
    }

    /**
     * Holds a chapter row's views; fonts are applied once when the holder is created, with the
     * Kefa typeface on all eight text views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chapter) TextView tv_chapter;
        @BindView(R.id.tv_last_seen) TextView tv_last_seen;
        @BindView(R.id.tv_chapter_description) TextView tv_chapter_description;
        @BindView(R.id.cl_main) ConstraintLayout cl_main;

        @BindView(R.id.tv_videoCount) TextView tv_videoCount;
        @BindView(R.id.tv_audioCount) TextView tv_audioCount;
        @BindView(R.id.tv_docsCount) TextView tv_docsCount;
        @BindView(R.id.tv_weblinkCount) TextView tv_weblinkCount;
        @BindView(R.id.tv_topicCount) TextView tv_topicCount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // context must be an Activity for these casts.
            Typeface kefaTypeface = AppUtil.getKefaTypeface((Activity) context);
            Typeface openSansTypeface = AppUtil.getOpenSansTypeface((Activity) context);
            tv_chapter.setTypeface(kefaTypeface);
            tv_chapter_description.setTypeface(kefaTypeface);
            tv_last_seen.setTypeface(kefaTypeface);
            tv_weblinkCount.setTypeface(kefaTypeface);
            tv_docsCount.setTypeface(kefaTypeface);
            tv_audioCount.setTypeface(kefaTypeface);
            tv_videoCount.setTypeface(kefaTypeface);
            tv_topicCount.setTypeface(kefaTypeface);
        }
    }
}
