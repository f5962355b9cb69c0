/*
 * Feeds a RecyclerView with one row per chapter. Each row shows the chapter's name, description,
 * last-seen note and topic count, plus the sizes of its video, audio, document and web-link lists.
 * Each holder is inflated from the chapter row layout, gets its views bound by ButterKnife and has
 * one typeface applied. On each bind the position is stored on the holder, the row is filled from
 * the chapter at that position and a click handler is attached. A click reports the row's current
 * adapter position to the listener, which is the same object as the context passed to the
 * constructor.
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
import com.belbevo.lfgos.elearning_module.domain.ELearningChaptersModel;
import com.belbevo.lfgos.elearning_module.domain.ELearningCommonData;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class ELearningChaptersAdapter extends RecyclerView.Adapter{

    /**
     * Must be an Activity, because every holder casts it to one when loading its typeface.
     */
    private Context context;
    private List<ELearningChaptersModel.ChaptersData> chapters;
    private Listeners.CommonListener listener;


    public ELearningChaptersAdapter(Context context, List<ELearningChaptersModel.ChaptersData> chapters) {
        this.context = context;
        // The context must also implement Listeners.CommonListener, or this cast throws
        // ClassCastException as the adapter is built.
        this.listener = (Listeners.CommonListener) context;
        this.chapters = chapters;
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_elearning_chapter,viewGroup,false);
        return new ELearningChaptersAdapter.ViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (@NonNull ViewGroup viewGroup,int viewType)
    {
        return inflateViewHolder(viewGroup,viewType);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind((ViewHolder) holder,position);
    }

    @RequiresApi
    public void bind(@NonNull ViewHolder holder,int pos)
    {
        // Must be set before bindChapter runs, because bindChapter reads the chapter from it.
        holder.boundPosition = pos;
        bindChapter(holder);
        setClickListener(holder);
    }

    private void bindChapter(@NonNull ELearningChaptersAdapter.ViewHolder holder)
    {
        ELearningChaptersModel.ChaptersData data = chapters.get(holder.boundPosition);
        if(data != null)
        {
            String chapterName = data.getChapterName();
            String chapterDesc = data.getChapterDescription();
            String lastSeen = data.getSeenOn();
            ArrayList<ELearningCommonData> audios = data.getAudios();
            data.getContents();
            ArrayList<ELearningCommonData> videos = data.getVideos();
            ArrayList<ELearningCommonData> docs = data.getDocuments();
            ArrayList<ELearningCommonData> webdocs = data.getWebDocuments();
            int topicCount = data.getTopicCount();

            // Both branches set visibility because holders are reused: a row that showed a
            // last-seen note must hide it again when the next chapter has none. A value X is shown
            // as "Seen By: X".
            if(lastSeen != null && lastSeen.length() > 0)
            {
                lastSeen = "Seen By: " + lastSeen;
                holder.tv_last_seen.setText(lastSeen);
                holder.tv_last_seen.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.tv_last_seen.setVisibility(View.GONE);
            }

            // Null and empty names both end as "", so the text view always receives a string and a
            // reused row loses its old name.
            chapterName = (chapterName == null || TextUtils.isEmpty(chapterName) ? "" : chapterName);
            holder.tv_chapter.setText(chapterName);

            chapterDesc = (chapterDesc == null || TextUtils.isEmpty(chapterDesc) ? "" : chapterDesc);
            holder.tv_chapter_description.setText(chapterDesc);

            // A missing list counts as 0, so a chapter with a null video list and three audio
            // items shows "0" and "3".
            holder.tv_topicCount.setText(String.valueOf(topicCount));
            holder.tv_videoCount.setText(String.valueOf((videos != null ? videos.size() : 0)));
            holder.tv_audioCount.setText(String.valueOf((audios != null ? audios.size() : 0)));
            holder.tv_docsCount.setText(String.valueOf((docs != null ? docs.size() : 0)));
            holder.tv_weblinkCount.setText(String.valueOf((webdocs != null ? webdocs.size() : 0)));
        }
    }

    @RequiresApi
    private void setClickListener(@NonNull ELearningChaptersAdapter.ViewHolder holder)
    {
        // Each bind replaces the previous listener on the container, so a reused row never keeps a
        // stale handler.
        holder.cl_main.setOnClickListener(v -> onItemClick(holder,v));
    }

    private void onItemClick(@NonNull ELearningChaptersAdapter.ViewHolder holder,View view)
    {
        // getAdapterPosition returns NO_POSITION while the row is being removed or a data change
        // is not yet laid out, and such clicks are dropped. The live adapter position is sent
        // instead of boundPosition, so later inserts or removals do not shift the reported index.
        // No data object is passed with it.
        if(listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
        {
            listener.onCommonActionWithData(holder.getAdapterPosition(),null);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Position last passed to bind; used by bindChapter to pick the chapter.
         */
        int boundPosition;

        @BindView(R.id.cl_main)
        ConstraintLayout cl_main;

        @BindView(R.id.tv_chapter)
        TextView tv_chapter;

        @BindView(R.id.tv_last_seen)
        TextView tv_last_seen;

        @BindView(R.id.tv_chapter_description)
        TextView tv_chapter_description;

        @BindView(R.id.tv_docsCount)
        TextView tv_docsCount;

        @BindView(R.id.tv_videoCount)
        TextView tv_videoCount;

        @BindView(R.id.tv_weblinkCount)
        TextView tv_weblinkCount;

        @BindView(R.id.tv_audioCount)
        TextView tv_audioCount;

        @BindView(R.id.tv_topicCount)
        TextView tv_topicCount;

        ViewHolder(View itemView)
        {
            super(itemView);
            // ButterKnife.bind fills the annotated fields, so it must come before the typeface
            // calls below, which dereference them.
            ButterKnife.bind(this,itemView);
            // Casts the adapter's context to Activity, which throws ClassCastException on the
            // first row if the context is not an Activity.
            Typeface gothamMedium = AppUtil.getKefaTypeface((Activity) context);
            AppUtil.getOpenSansTypeface((Activity) context);

            tv_chapter.setTypeface(gothamMedium);
            tv_chapter_description.setTypeface(gothamMedium);
            tv_last_seen.setTypeface(gothamMedium);
            tv_weblinkCount.setTypeface(gothamMedium);
            tv_docsCount.setTypeface(gothamMedium);
            tv_audioCount.setTypeface(gothamMedium);
            tv_videoCount.setTypeface(gothamMedium);
            tv_topicCount.setTypeface(gothamMedium);
        }
    }
}
