/*
 * Fills ViewImagesPagerAdapter's five view fields from an inflated page, looking each one up by
 * id, and clears them in unbind. The adapter binds every new page, so each new binding overwrites
 * the fields set by the one before. unbind clears its target first, so a binding can be unbound
 * only once.
 */
package com.belbevo.lfgos.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.TouchImageView;

public class ViewImagesPagerAdapter_ViewBinding implements Unbinder {
  private ViewImagesPagerAdapter target;

  @UiThread
  public ViewImagesPagerAdapter_ViewBinding(ViewImagesPagerAdapter target, View source) {
    this.target = target;

    // A missing id, or a view of another type, such as an image view that is not a TouchImageView,
    // fails here with an error that names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.iv_galleryImages = Utils.findRequiredViewAsType(source, R.id.iv_galleryImages, "field 'iv_galleryImages'", TouchImageView.class);
  }

  @Override
  public void unbind() {
    ViewImagesPagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.tv_title = null;
    target.tv_share = null;
    target.tv_close = null;
    target.progress = null;
    target.iv_galleryImages = null;
  }
}
