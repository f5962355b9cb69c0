/*
 * Binds a file-name TextView and the view with id viewAttach into a
 * HomeworkAttachmentAdapter.ViewHolder; viewAttach is looked up as a plain View without a type
 * check. unbind clears both fields once and throws on a second call.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class HomeworkAttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeworkAttachmentAdapter.ViewHolder target;

  @UiThread
  public HomeworkAttachmentAdapter$ViewHolder_ViewBinding(HomeworkAttachmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_fileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tv_fileName'", TextView.class);
    target.viewAttach = Utils.findRequiredView(source, R.id.viewAttach, "field 'viewAttach'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkAttachmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields so that a repeated unbind hits the guard above.
    this.target = null;

    target.tv_fileName = null;
    target.viewAttach = null;
  }
}
