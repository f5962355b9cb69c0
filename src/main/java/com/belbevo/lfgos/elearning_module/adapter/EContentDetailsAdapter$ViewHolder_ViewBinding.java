/*
 * Connects the views of one details row to the fields of EContentDetailsAdapter.ViewHolder, and
 * releases them again in unbind. The constructor fills each field by looking up its id inside the
 * row view. The holder's ButterKnife.bind call finds this class by its name and runs the
 * constructor.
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
import com.belbevo.lfgos.utils.swipe.SwipeRevealLayout;

public class EContentDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EContentDetailsAdapter.ViewHolder target;

  @UiThread
  public EContentDetailsAdapter$ViewHolder_ViewBinding(EContentDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // has another type, so the layout and these fields must change together.
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    // The tv_hide field is bound to the id tvHide, not to an id named tv_hide.
    target.tv_hide = Utils.findRequiredViewAsType(source, R.id.tvHide, "field 'tv_hide'", TextView.class);
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    target.tv_schedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipeRevealLayout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EContentDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws.
    this.target = null;

    target.tv_topic = null;
    target.iv_icon = null;
    target.tv_edit = null;
    target.tv_hide = null;
    target.tv_publish = null;
    target.tv_schedule = null;
    target.tv_delete = null;
    target.ll_main = null;
    target.swipeRevealLayout = null;
  }
}
