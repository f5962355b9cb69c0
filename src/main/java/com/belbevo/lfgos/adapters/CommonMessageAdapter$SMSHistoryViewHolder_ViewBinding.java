/*
 * Connects an SMSHistoryViewHolder to its row view through four required, typed lookups: the
 * recipient, date, message text and clickable container. unbind, which may run only once, releases
 * them.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CommonMessageAdapter$SMSHistoryViewHolder_ViewBinding implements Unbinder {
  private CommonMessageAdapter.SMSHistoryViewHolder viewHolder;

  @UiThread
  public CommonMessageAdapter$SMSHistoryViewHolder_ViewBinding(CommonMessageAdapter.SMSHistoryViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;
    viewHolder.tv_to = Utils.findRequiredViewAsType(source,
        R.id.tv_to, "field 'tv_to'", TextView.class);
    viewHolder.tv_date = Utils.findRequiredViewAsType(source,
        R.id.tv_date, "field 'tv_date'", TextView.class);
    // The message field is looked up under the id tv_messageAlumni, so the row layout must use
    // that id.
    viewHolder.tv_message = Utils.findRequiredViewAsType(source,
        R.id.tv_messageAlumni, "field 'tv_message'", TextView.class);
    viewHolder.rl_main = Utils.findRequiredViewAsType(source,
        R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMessageAdapter.SMSHistoryViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is cleared first, so a repeated unbind reaches the throw above.
    this.viewHolder = null;

    viewHolder.tv_to = null;
    viewHolder.tv_date = null;
    viewHolder.tv_message = null;
    viewHolder.rl_main = null;
  }
}
