/*
 * Connects an EConnectAdapter.ViewHolder to the views of one row. The constructor finds six typed
 * views and one plain View by id inside the root view and stores them in the holder, and unbind
 * clears them again.
 */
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
  /**
   * Null after unbind, which marks the bindings as released.
   */
  private EConnectAdapter.ViewHolder target;

  @UiThread
  public EConnectAdapter$ViewHolder_ViewBinding(EConnectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_meetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meetingTime, "field 'tv_meetingTime'", TextView.class);
    target.tv_nameOrClass = Utils.findRequiredViewAsType(source, R.id.tv_nameOrClass, "field 'tv_nameOrClass'", TextView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tvConnect, "field 'tvConnect'", TextView.class);
    target.iv_userImage = Utils.findRequiredViewAsType(source, R.id.iv_userImage, "field 'iv_userImage'", ImageView.class);
    // findRequiredView checks only that the id exists; it accepts any View class. The lookups
    // above also check the type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EConnectAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tv_topic = null;
    target.tv_description = null;
    target.tv_meetingTime = null;
    target.tv_nameOrClass = null;
    target.tvConnect = null;
    target.iv_userImage = null;
    target.view = null;
  }
}
