package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class EConnectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EConnectAdapter.ViewHolder target;

  @UiThread
  public EConnectAdapter$ViewHolder_ViewBinding(EConnectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_topic = Utils.b(source, R.ViewIds.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_description = Utils.b(source, R.ViewIds.tv_description, "field 'tv_description'", TextView.class);
    target.tv_meetingTime = Utils.b(source, R.ViewIds.tv_meetingTime, "field 'tv_meetingTime'", TextView.class);
    target.tv_nameOrClass = Utils.b(source, R.ViewIds.tv_nameOrClass, "field 'tv_nameOrClass'", TextView.class);
    target.tvConnect = Utils.b(source, R.ViewIds.tvConnect, "field 'tvConnect'", TextView.class);
    target.iv_userImage = Utils.b(source, R.ViewIds.iv_userImage, "field 'iv_userImage'", ImageView.class);
    target.view = Utils.a(source, R.ViewIds.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EConnectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_topic = null;
    target.tv_description = null;
    target.tv_meetingTime = null;
    target.tv_nameOrClass = null;
    target.tvConnect = null;
    target.iv_userImage = null;
    target.view = null;
  }
}
