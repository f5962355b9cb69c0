/*
 * Looks up the lead name, time and expense TextViews and the circular image of a MyDayAdapter row
 * in its root view and assigns them to the holder; each lookup throws if the id is missing or the
 * view has another type. unbind() nulls all four fields and may be called only once, as a second
 * call throws.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.CircularImageView;

public class MyDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDayAdapter.ViewHolder target;

  @UiThread
  public MyDayAdapter$ViewHolder_ViewBinding(MyDayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_leadName = Utils.findRequiredViewAsType(source, R.id.tv_leadName, "field 'tv_leadName'", TextView.class);
    target.tv_setTime = Utils.findRequiredViewAsType(source, R.id.tv_setTime, "field 'tv_setTime'", TextView.class);
    target.tv_expence = Utils.findRequiredViewAsType(source, R.id.tv_expence, "field 'tv_expence'", TextView.class);
    target.iv_ImageMeet = Utils.findRequiredViewAsType(source, R.id.iv_ImageMeet, "field 'iv_ImageMeet'", CircularImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_leadName = null;
    target.tv_setTime = null;
    target.tv_expence = null;
    target.iv_ImageMeet = null;
  }
}
