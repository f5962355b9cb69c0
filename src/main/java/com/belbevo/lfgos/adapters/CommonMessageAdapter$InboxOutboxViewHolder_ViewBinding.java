/*
 * Fills an InboxOutboxViewHolder's fields from a message row view. The constructor looks up eight
 * views by id: the name, avatar-initial text, subject, reply marker, date, attachment marker,
 * clickable container and user image. Each lookup is required and cast to its expected type, so
 * the row layout must contain all of them or binding fails at once. unbind releases every view so
 * the holder keeps no references to the row.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class CommonMessageAdapter$InboxOutboxViewHolder_ViewBinding implements Unbinder {
  private CommonMessageAdapter.InboxOutboxViewHolder viewHolder;

  @UiThread
  public CommonMessageAdapter$InboxOutboxViewHolder_ViewBinding(CommonMessageAdapter.InboxOutboxViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;
    // The quoted string is used only to name the field in the failure message.
    viewHolder.tv_name = Utils.findRequiredViewAsType(source,
        R.id.tv_name, "field 'tv_name'", TextView.class);
    viewHolder.tv_text = Utils.findRequiredViewAsType(source,
        R.id.tv_text, "field 'tv_text'", TextView.class);
    viewHolder.tv_subjects = Utils.findRequiredViewAsType(source,
        R.id.tv_subjects, "field 'tv_subjects'", TextView.class);
    viewHolder.tv_reply = Utils.findRequiredViewAsType(source,
        R.id.tv_reply, "field 'tv_reply'", TextView.class);
    viewHolder.tv_date = Utils.findRequiredViewAsType(source,
        R.id.tv_date, "field 'tv_date'", TextView.class);
    viewHolder.tv_attachment = Utils.findRequiredViewAsType(source,
        R.id.tv_attachment, "field 'tv_attachment'", TextView.class);
    viewHolder.rl_main = Utils.findRequiredViewAsType(source,
        R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    viewHolder.iv_userImage = Utils.findRequiredViewAsType(source,
        R.id.iv_userImage, "field 'iv_userImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMessageAdapter.InboxOutboxViewHolder viewHolder = this.viewHolder;
    // Only one unbind is allowed. Clearing the stored holder first makes any later call throw
    // here.
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;

    viewHolder.tv_name = null;
    viewHolder.tv_text = null;
    viewHolder.tv_subjects = null;
    viewHolder.tv_reply = null;
    viewHolder.tv_date = null;
    viewHolder.tv_attachment = null;
    viewHolder.rl_main = null;
    viewHolder.iv_userImage = null;
  }
}
