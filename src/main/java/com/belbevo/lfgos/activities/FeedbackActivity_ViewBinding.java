package com.belbevo.lfgos.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.questionText = Utils.b(source, R.ViewIds.questionText, "field 'questionText'", TextView.class);
    target.radioRecycler = Utils.b(source, R.ViewIds.radioRecycler, "field 'radioRecycler'", RecyclerView.class);
    target.etReply = Utils.b(source, R.ViewIds.etReply, "field 'etReply'", EditText.class);
    target.btnForward = Utils.b(source, R.ViewIds.btnForward, "field 'btnForward'", Button.class);
    target.btnPrevious = Utils.b(source, R.ViewIds.btnPrevious, "field 'btnPrevious'", Button.class);
    target.rl_feedback = Utils.b(source, R.ViewIds.rl_feedback, "field 'rl_feedback'", RelativeLayout.class);
    target.feedbackLayout = Utils.b(source, R.ViewIds.feedbackLayout, "field 'feedbackLayout'", RelativeLayout.class);
    target.tv_noData = Utils.b(source, R.ViewIds.tv_noData, "field 'tv_noData'", TextView.class);
  }
}
