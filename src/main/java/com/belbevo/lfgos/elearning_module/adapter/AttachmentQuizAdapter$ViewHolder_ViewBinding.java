package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class AttachmentQuizAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachmentQuizAdapter.ViewHolder target;

  @UiThread
  public AttachmentQuizAdapter$ViewHolder_ViewBinding(AttachmentQuizAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_attachImg = Utils.b(source, R.ViewIds.iv_attachImg, "field 'iv_attachImg'", ImageView.class);
    target.iv_deleteAttachment = Utils.b(source, R.ViewIds.iv_deleteAttachment, "field 'iv_deleteAttachment'", ImageView.class);
    target.tv_attachFileName = Utils.b(source, R.ViewIds.tv_attachFileName, "field 'tv_attachFileName'", TextView.class);
    target.rlMain = Utils.b(source, R.ViewIds.rlMain, "field 'rlMain'", RelativeLayout.class);
  }
}
