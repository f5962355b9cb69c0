/*
 * Connects the nine view fields of a topic-row ViewHolder to their views in the row layout and
 * clears them on unbind. The constructor must run first. unbind() then works once and throws
 * IllegalStateException on any later call, because the target reference is gone.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ELearningTeacherTopicSubTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null after unbind, which is how a repeat unbind is detected.
   */
  private ELearningTeacherTopicSubTopicAdapter.ViewHolder target;

  @UiThread
  public ELearningTeacherTopicSubTopicAdapter$ViewHolder_ViewBinding(
      ELearningTeacherTopicSubTopicAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name, so
    // the layout must hold all nine ids.
    target.tv_topic_subtopic = Utils.findRequiredViewAsType(source, R.id.tv_topic_subtopic, "field 'tv_topic_subtopic'", TextView.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_videoCount = Utils.findRequiredViewAsType(source, R.id.tv_videoCount, "field 'tv_videoCount'", TextView.class);
    target.tv_audioCount = Utils.findRequiredViewAsType(source, R.id.tv_audioCount, "field 'tv_audioCount'", TextView.class);
    target.tv_docsCount = Utils.findRequiredViewAsType(source, R.id.tv_docsCount, "field 'tv_docsCount'", TextView.class);
    target.tv_weblinkCount = Utils.findRequiredViewAsType(source, R.id.tv_weblinkCount, "field 'tv_weblinkCount'", TextView.class);
    target.tv_topicCount = Utils.findRequiredViewAsType(source, R.id.tv_topicCount, "field 'tv_topicCount'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ELearningTeacherTopicSubTopicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row views.
    target.tv_topic_subtopic = null;
    target.cl_main = null;
    target.tv_description = null;
    target.tv_videoCount = null;
    target.tv_audioCount = null;
    target.tv_docsCount = null;
    target.tv_weblinkCount = null;
    target.tv_topicCount = null;
    target.ivEdit = null;
  }
}
