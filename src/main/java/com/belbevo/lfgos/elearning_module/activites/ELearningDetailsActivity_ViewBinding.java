/*
 * Connects ELearningDetailsActivity to its inflated layout by looking up each view by id and
 * assigning it to the activity's matching field. For the four tab containers and the
 * topic/subtopic row, it also installs a click listener that calls the matching handler on the
 * activity. The superclass constructor runs first with the same target and root view. Every lookup
 * is required, so a layout missing any of these ids fails while binding rather than leaving a null
 * field for later code to hit.
 */
package com.belbevo.lfgos.elearning_module.activites;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.BaseActivity_ViewBinding;

public class ELearningDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled in here and whose handlers the listeners call.
     */
    private ELearningDetailsActivity target;

    /**
     * Holds the five views that were given click listeners, one per clickable container.
     */
    private View videosClickView;
    private View docsClickView;
    private View weblinkClickView;
    private View audioClickView;
    private View topicClickView;

    @UiThread
    public ELearningDetailsActivity_ViewBinding(ELearningDetailsActivity target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredViewAsType checks that the id exists and casts the view to the given class.
        // The quoted text names the field in the error raised if either step fails.
        target.tv_chapter_text = Utils.findRequiredViewAsType(view, R.id.tv_chapter_text, "field 'tv_chapter_text'", TextView.class);
        target.tv_chapter = Utils.findRequiredViewAsType(view, R.id.tv_chapter, "field 'tv_chapter'", TextView.class);
        target.tv_topic_subtopic = Utils.findRequiredViewAsType(view, R.id.tv_topic_subtopic, "field 'tv_topic_subtopic'", TextView.class);
        target.tv_topic_subtopic_count = Utils.findRequiredViewAsType(view, R.id.tv_topic_subtopic_count, "field 'tv_topic_subtopic_count'", TextView.class);
        target.tv_summary = Utils.findRequiredViewAsType(view, R.id.tv_summary, "field 'tv_summary'", TextView.class);
        target.tv_summary_text = Utils.findRequiredViewAsType(view, R.id.tv_summary_text, "field 'tv_summary_text'", TextView.class);
        target.tv_video = Utils.findRequiredViewAsType(view, R.id.tv_video, "field 'tv_video'", TextView.class);
        target.tv_videoCount = Utils.findRequiredViewAsType(view, R.id.tv_videoCount, "field 'tv_videoCount'", TextView.class);
        target.tv_docs = Utils.findRequiredViewAsType(view, R.id.tv_docs, "field 'tv_docs'", TextView.class);
        target.tv_docsCount = Utils.findRequiredViewAsType(view, R.id.tv_docsCount, "field 'tv_docsCount'", TextView.class);
        target.tv_weblink = Utils.findRequiredViewAsType(view, R.id.tv_weblink, "field 'tv_weblink'", TextView.class);
        target.tv_weblinkCount = Utils.findRequiredViewAsType(view, R.id.tv_weblinkCount, "field 'tv_weblinkCount'", TextView.class);
        target.tv_audio = Utils.findRequiredViewAsType(view, R.id.tv_audio, "field 'tv_audio'", TextView.class);
        target.tv_audioCount = Utils.findRequiredViewAsType(view, R.id.tv_audioCount, "field 'tv_audioCount'", TextView.class);

        target.tv_noData = Utils.findRequiredViewAsType(view, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        target.tv_latest_resouces = Utils.findRequiredViewAsType(view, R.id.tv_latest_resouces, "field 'tv_latest_resouces'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // Each clickable container is looked up once, cast for the field, and then given the
        // listener, so the field and the click source are the same view. The description names
        // both the field and the handler.
        View view_videos = Utils.findRequiredView(view, R.id.cl_videos, "field 'cl_videos' and method 'onVideoClick'");
        target.cl_videos = Utils.castView(view_videos, R.id.cl_videos, "field 'cl_videos'", ConstraintLayout.class);
        videosClickView = view_videos;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive right after a handled
        // one, so a quick double tap calls onVideoClick once.
        view_videos.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoClick();
            }
        });

        View view_docs = Utils.findRequiredView(view, R.id.cl_docs, "field 'cl_docs' and method 'onDocClick'");
        target.cl_docs = Utils.castView(view_docs, R.id.cl_docs, "field 'cl_docs'", ConstraintLayout.class);
        docsClickView = view_docs;
        // Same pattern for the documents tab, forwarding to onDocClick.
        view_docs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDocClick();
            }
        });

        View view_weblink = Utils.findRequiredView(view, R.id.cl_weblink, "field 'cl_weblink' and method 'onWebLinkClick'");
        target.cl_weblink = Utils.castView(view_weblink, R.id.cl_weblink, "field 'cl_weblink'", ConstraintLayout.class);
        weblinkClickView = view_weblink;
        // Same pattern for the web link tab, forwarding to onWebLinkClick.
        view_weblink.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWebLinkClick();
            }
        });

        View view_audio = Utils.findRequiredView(view, R.id.cl_audio, "field 'cl_audio' and method 'onAudioClick'");
        target.cl_audio = Utils.castView(view_audio, R.id.cl_audio, "field 'cl_audio'", ConstraintLayout.class);
        audioClickView = view_audio;
        // Same pattern for the audio tab, forwarding to onAudioClick.
        view_audio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAudioClick();
            }
        });

        // The row always gets its listener here, even though populateSubTopic later hides it.
        View topicClick = Utils.findRequiredView(view, R.id.ll_topic_subtopic, "field 'll_topic_subtopic' and method 'onTopic_SubTopicClick'");
        target.ll_topic_subtopic = Utils.castView(topicClick, R.id.ll_topic_subtopic, "field 'll_topic_subtopic'", LinearLayout.class);
        topicClickView = topicClick;
        topicClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopic_SubTopicClick();
            }
        });

        // Plain View fields need no cast; the activity only toggles their visibility.
        target.view1 = Utils.findRequiredView(view, R.id.view1, "field 'view1'");

        target.view_audio = Utils.findRequiredView(view, R.id.view_audio, "field 'view_audio'");
        target.view_doc = Utils.findRequiredView(view, R.id.view_doc, "field 'view_doc'");
        target.view_weblink = Utils.findRequiredView(view, R.id.view_weblink, "field 'view_weblink'");
        target.view_videos = Utils.findRequiredView(view, R.id.view_videos, "field 'view_videos'");
    }
}
