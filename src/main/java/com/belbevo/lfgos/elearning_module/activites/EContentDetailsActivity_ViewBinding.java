/*
 * Wires the e-content details screen for Butter Knife: it finds each view by ID, stores it in the
 * activity's package-private fields, and attaches click handlers that forward to the activity's
 * own methods. The base binder runs first for shared views. Each clickable container is assigned
 * both to a field and to a held reference here, with a debouncing listener that calls one handler
 * method on the activity. The add button is only wired for clicks and has no field of its own.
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

public class EContentDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EContentDetailsActivity target;

  /**
   * These fields hold the clickable views that receive the listeners below; they are written once
   * in the constructor.
   */
  private View videosView;
  private View docsView;
  private View weblinkView;
  private View audioView;
  private View topicSubtopicView;
  private View addChapterView;

  @UiThread
  public EContentDetailsActivity_ViewBinding(EContentDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused temporary for each clickable view, so it can be both cast into a field and given a
    // listener.
    View view;
    // Every findRequiredViewAsType call throws if the layout lacks the ID or the view has a
    // different type.
    target.tv_chapter_text = Utils.findRequiredViewAsType(source, R.id.tv_chapter_text, "field 'tv_chapter_text'", TextView.class);
    target.tv_chapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tv_chapter'", TextView.class);
    target.tv_topic_subtopic = Utils.findRequiredViewAsType(source, R.id.tv_topic_subtopic, "field 'tv_topic_subtopic'", TextView.class);
    target.tv_topic_subtopic_count = Utils.findRequiredViewAsType(source, R.id.tv_topic_subtopic_count, "field 'tv_topic_subtopic_count'", TextView.class);
    target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", TextView.class);
    target.tv_summary_text = Utils.findRequiredViewAsType(source, R.id.tv_summary_text, "field 'tv_summary_text'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_videoCount = Utils.findRequiredViewAsType(source, R.id.tv_videoCount, "field 'tv_videoCount'", TextView.class);
    target.tv_docs = Utils.findRequiredViewAsType(source, R.id.tv_docs, "field 'tv_docs'", TextView.class);
    target.tv_docsCount = Utils.findRequiredViewAsType(source, R.id.tv_docsCount, "field 'tv_docsCount'", TextView.class);
    target.tv_weblink = Utils.findRequiredViewAsType(source, R.id.tv_weblink, "field 'tv_weblink'", TextView.class);
    target.tv_weblinkCount = Utils.findRequiredViewAsType(source, R.id.tv_weblinkCount, "field 'tv_weblinkCount'", TextView.class);
    target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
    target.tv_audioCount = Utils.findRequiredViewAsType(source, R.id.tv_audioCount, "field 'tv_audioCount'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tv_latest_resouces = Utils.findRequiredViewAsType(source, R.id.tv_latest_resouces, "field 'tv_latest_resouces'", TextView.class);
    target.tv_swipe = Utils.findRequiredViewAsType(source, R.id.tv_swipe, "field 'tv_swipe'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Found first as a plain View, then cast to ConstraintLayout, because the same object also
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.cl_videos, "field 'cl_videos' and method 'onVideoClick'");
    target.cl_videos = Utils.castView(view, R.id.cl_videos, "field 'cl_videos'", ConstraintLayout.class);
    videosView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onVideoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVideoClick();
      }
    });
    // Documents, web links and audio follow the same pattern as videos, each forwarding to its own
    // handler.
    view = Utils.findRequiredView(source, R.id.cl_docs, "field 'cl_docs' and method 'onDocClick'");
    target.cl_docs = Utils.castView(view, R.id.cl_docs, "field 'cl_docs'", ConstraintLayout.class);
    docsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDocClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_weblink, "field 'cl_weblink' and method 'onWebLinkClick'");
    target.cl_weblink = Utils.castView(view, R.id.cl_weblink, "field 'cl_weblink'", ConstraintLayout.class);
    weblinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWebLinkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_audio, "field 'cl_audio' and method 'onAudioClick'");
    target.cl_audio = Utils.castView(view, R.id.cl_audio, "field 'cl_audio'", ConstraintLayout.class);
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAudioClick();
      }
    });
    // The topic/subtopic row is a LinearLayout, unlike the ConstraintLayout resource rows above.
    view = Utils.findRequiredView(source, R.id.ll_topic_subtopic, "field 'll_topic_subtopic' and method 'onTopic_SubTopicClick'");
    target.ll_topic_subtopic = Utils.castView(view, R.id.ll_topic_subtopic, "field 'll_topic_subtopic'", LinearLayout.class);
    topicSubtopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTopic_SubTopicClick();
      }
    });
    // These five are bound as plain View with no cast, so any view type in the layout fits.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view_audio = Utils.findRequiredView(source, R.id.view_audio, "field 'view_audio'");
    target.view_doc = Utils.findRequiredView(source, R.id.view_doc, "field 'view_doc'");
    target.view_weblink = Utils.findRequiredView(source, R.id.view_weblink, "field 'view_weblink'");
    target.view_videos = Utils.findRequiredView(source, R.id.view_videos, "field 'view_videos'");
    // The floating add button is looked up only to attach addChapter; it is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.fab_add, "method 'addChapter'");
    addChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addChapter();
      }
    });
  }
}
