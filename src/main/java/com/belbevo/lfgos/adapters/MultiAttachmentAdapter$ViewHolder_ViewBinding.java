/*
 * Finds the file-name TextView and the viewAttach view inside a MultiAttachmentAdapter row and
 * writes them into the holder's fields; unbind() clears them again so the holder stops referring
 * to the row's views.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class MultiAttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiAttachmentAdapter.ViewHolder target;

  @UiThread
  public MultiAttachmentAdapter$ViewHolder_ViewBinding(MultiAttachmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_fileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tv_fileName'", TextView.class);
    target.viewAttach = Utils.findRequiredView(source, R.id.viewAttach, "field 'viewAttach'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiAttachmentAdapter.ViewHolder target = this.target;
    // A second unbind() call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fileName = null;
    target.viewAttach = null;
  }
}
