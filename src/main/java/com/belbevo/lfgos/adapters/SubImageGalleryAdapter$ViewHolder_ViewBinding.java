/*
 * Assigns a SubImageGalleryAdapter.ViewHolder's four view fields from its row by id, and clears
 * them again on unbind. The target reference held between the two calls is what unbind checks
 * before clearing.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;

public class SubImageGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubImageGalleryAdapter.ViewHolder target;

  @UiThread
  public SubImageGalleryAdapter$ViewHolder_ViewBinding(SubImageGalleryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Any id missing from the row, or a view of the wrong type, makes construction throw with the
    // field name in the message.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_taggedPersons = Utils.findRequiredViewAsType(source, R.id.tv_taggedPersons, "field 'tv_taggedPersons'", TextView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubImageGalleryAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_text = null;
    target.tv_taggedPersons = null;
    target.rl_main = null;
  }
}
