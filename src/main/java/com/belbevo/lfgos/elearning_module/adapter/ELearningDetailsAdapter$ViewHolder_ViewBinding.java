/*
 * Connects the detail row holder's topic text, icon and clickable container to the views of an
 * inflated row by resource id. On unbind it clears those three fields and the stored target.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class ELearningDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ELearningDetailsAdapter.ViewHolder target;

  @UiThread
  public ELearningDetailsAdapter$ViewHolder_ViewBinding(ELearningDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks the id or if the view there has another type.
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ELearningDetailsAdapter.ViewHolder target = this.target;
    // Reached on a second unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_topic = null;
    target.iv_icon = null;
    target.ll_main = null;
  }
}
